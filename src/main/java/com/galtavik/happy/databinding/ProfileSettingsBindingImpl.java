/*
 * Binds a settings layout whose root is a constraint layout. mapBindings collects the root and
 * eleven identified views into a twelve-slot array, the private constructor casts them into the
 * base class's fields, and invalidateAll schedules the first rebind. No data is bound, so
 * executeBindings only resets the dirty flag, and setVariable accepts any id without storing it.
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

public final class ProfileSettingsBindingImpl extends ProfileSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits are set until invalidateAll narrows the flag to 1; either value makes
     * hasPendingBindings return true.
     */
    private long dirtyFlags = -1;
    /**
     * Keeps the root separately because it is passed to no base-class parameter.
     */
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mh, 1);
        viewsWithIds.put(R.id.o6, 2);
        viewsWithIds.put(R.id.a45, 3);
        viewsWithIds.put(R.id.nz, 4);
        viewsWithIds.put(R.id.ny, 5);
        viewsWithIds.put(R.id.o0, 6);
        viewsWithIds.put(R.id.nx, 7);
        viewsWithIds.put(R.id.o1, 8);
        viewsWithIds.put(R.id.a3s, 9);
        viewsWithIds.put(R.id.a41, 10);
        viewsWithIds.put(R.id.n7, 11);
    }

    public ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedBindings, viewsWithIds));
    }

    private ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes eight image views and three text views in the order the base constructor expects.
        // Slots 3, 9 and 10 are the text views, and every other slot from 1 to 11 holds an image.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[2], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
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
