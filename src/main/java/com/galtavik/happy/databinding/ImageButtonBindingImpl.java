/*
 * Binds a layout with no variables. Four ids map to slots 1 to 4, and the constructor casts those
 * slots to the icon, text and button views. One dirty flag holds the pending-rebind state:
 * invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reads it.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ImageButtonBindingImpl extends ImageButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.mh, 1);
        sViewsWithIds.put(R.id.a45, 2);
        sViewsWithIds.put(R.id.a1v, 3);
        // The constructor reads these out of order: slot 1 is the icon, slot 3 the title, slot 4
        // the button and slot 2 the subtitle.
        sViewsWithIds.put(R.id.a3e, 4);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public ImageButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 is root slot 0 plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (Button) bindings[4], (TextView) bindings[2]);
        // -1 sets every bit, so the binding counts as pending until the first executeBindings().
        dirtyFlags = -1;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One flag bit; executeBindings() only clears it and writes no view.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so nothing here marks the binding dirty.
        return false;
    }
}
