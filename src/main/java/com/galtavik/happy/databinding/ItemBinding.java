/*
 * Binds a list item layout that has no variables: it finds five views by id and the root by tag,
 * and its binding pass only clears the pending flag. invalidateAll sets the single flag and
 * requests a rebind, and hasPendingBindings stays true until executeBindings runs.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ItemBinding extends ItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps pl to slot 1 (container), mc to 2 (iconView), a45 to 3 (titleView), mk to 4 (imageView)
     * and a0g to 5 (divider).
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container3;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pl, 1);
        sViewsWithIds.put(R.id.mc, 2);
        sViewsWithIds.put(R.id.a45, 3);
        sViewsWithIds.put(R.id.mk, 4);
        sViewsWithIds.put(R.id.a0g, 5);
    }

    public ItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow ItemBaseBinding's parameter order, not slot order: slots 2, 4, 1, 5
        // and then 3.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[1], (View) bindings[5], (TextView) bindings[3]);
        this.container3 = (LinearLayout) bindings[0];
        // The root's tag is the only one cleared, because the other views are reached by id.
        this.container3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // With no variables, bit 1 is the only flag and executeBindings() just clears it.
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
        // Returns true for every id and stores nothing, so every variable set on this binding is
        // reported as accepted and has no effect.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
