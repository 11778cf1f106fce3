/*
 * Binds a status layout that has no expressions. The constructor maps six slots, gives all of them
 * to the base class with the root FrameLayout as frameLayout, and schedules one pass that only
 * clears the dirty flags. No variables or observed fields exist, so after that pass
 * hasPendingBindings stays false until invalidateAll is called.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class StatusBinding extends StatusBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 5 are found by id: the progress bar in slot 1, the footer in 2, the title in
        // 3, the subtitle in 4 and the icon in 5.
        sparseIntArray.put(R.id.gj, 1);
        sViewsWithIds.put(R.id.u3, 2);
        sViewsWithIds.put(R.id.cf, 3);
        sViewsWithIds.put(R.id.gk, 4);
        sViewsWithIds.put(R.id.u2, 5);
    }

    public StatusBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3], (FrameLayout) bindings[0], (ProgressBar) bindings[1], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        // The root is the base class's frameLayout, so its tag is cleared through that field.
        this.frameLayout.setTag(null);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims any variable id as handled without storing it.
        return true;
    }
}
