/*
 * Binds a layout with a LinearLayout root holding two TextViews and a Button, and no variables.
 * mapBindings fills four slots. The Button and the two TextViews go to BaseButtonTwoTextBinding in
 * a reordered sequence, and the root stays here. invalidateAll sets the single dirty bit and
 * executeBindings clears it without touching the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class LinearButtonTwoTextBinding extends BaseButtonTwoTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 3 are found by view id: 1 and 2 are TextViews, 3 is the Button. Slot 0 is the
        // root.
        sViewsWithIds.put(R.id.a44, 1);
        sViewsWithIds.put(R.id.a1v, 2);
        sViewsWithIds.put(R.id.dg, 3);
    }

    public LinearButtonTwoTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LinearButtonTwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the Button (slot 3), then slot 2 as firstTextView and slot
        // 1 as secondTextView, so the view found for slot 1 becomes the second one.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the bit; nothing is applied to the views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Its initializer runs before the constructor body, so invalidateAll replaces this value with
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
