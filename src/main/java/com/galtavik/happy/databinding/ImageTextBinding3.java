/*
 * Binds a card layout whose LinearLayout root holds two images and a text, with no variables to
 * bind. The constructor maps the view tree and passes the four views to CardBaseBinding. After
 * that, the dirty flag only records that a rebind is pending, and executeBindings clears it
 * without changing any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ImageTextBinding3 extends CardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1, 2 and 3 of the array from mapBindings; slot 0 is left for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.mc, 1);
        sViewsWithIds.put(R.id.a45, 2);
        sViewsWithIds.put(R.id.mk, 3);
    }

    public ImageTextBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 and 3 are the two images, slot 0 the root LinearLayout and slot 2 the text, in
        // the order CardBaseBinding's constructor takes them; changing an id's slot means changing
        // the matching cast.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it, as the layout declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
