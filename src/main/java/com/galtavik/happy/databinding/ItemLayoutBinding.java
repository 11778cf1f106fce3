/*
 * Binds an item layout with a ConstraintLayout root to BaseItemBinding, passing it an ImageView, a
 * Space and a TextView found by view id. There are no variables: setVariable accepts anything and
 * onFieldChange never marks a change. executeBindings only clears the dirty bit that invalidateAll
 * sets, so after the constructor this class changes nothing on the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ItemLayoutBinding extends BaseItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 3 come from view ids: 1 the TextView, 2 the ImageView, 3 the Space. Slot 0 is
        // the root.
        sViewsWithIds.put(R.id.a2s, 1);
        sViewsWithIds.put(R.id.n9, 2);
        sViewsWithIds.put(R.id.y_, 3);
    }

    public ItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the ImageView (slot 2), the Space (slot 3) and the
        // TextView (slot 1), so this argument order must match its parameters.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (Space) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a pending pass that does nothing but clear the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; no value is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Its initializer runs before the constructor body, so invalidateAll replaces this value with
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
