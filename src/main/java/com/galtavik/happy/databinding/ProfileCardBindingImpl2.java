/*
 * Binds the profile card layout. mapBindings collects the root and seven identified views into an
 * eight-slot array, and the private constructor casts each slot into the base field it belongs to,
 * starting a rebind at once. No variables exist, so executeBindings only resets the dirty flag,
 * and hasPendingBindings is true exactly while that flag is nonzero.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class ProfileCardBindingImpl2 extends ProfileCardBinding4 {
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set so a rebind counts as pending during construction; invalidateAll
     * then sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ub, 1);
        viewsWithIds.put(R.id.u7, 2);
        viewsWithIds.put(R.id.u6, 3);
        viewsWithIds.put(R.id.u8, 4);
        viewsWithIds.put(R.id.u9, 5);
        viewsWithIds.put(R.id.u5, 6);
        viewsWithIds.put(R.id.u_, 7);
    }

    public ProfileCardBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedBindings, viewsWithIds));
    }

    private ProfileCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes rootLayout, so no separate root field is kept. For example,
        // slot 6 goes to avatarImage and slot 1 to iconImage, as assigned in viewsWithIds.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[3], (TextView) bindings[2], (RoundedImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[7], (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        // Clears the tag that mapBindings used to identify the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
