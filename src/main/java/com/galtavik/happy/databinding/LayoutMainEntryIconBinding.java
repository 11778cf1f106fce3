/*
 * Concrete binding for layout_main_entry_icon over ActivityEntryBinding, built the same way as the
 * first-show variant: three mapped slots go to the parent as a FrameLayout, a ConstraintLayout and
 * a ChatEntryView. Setting variable 24 stores a click listener and marks bit 2 dirty.
 * executeBindings clears every flag and sets the stored listener on breathingView.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.galtavik.happy.module.activities.view.ChatEntryView;

/**
 * Binding of layout/layout_main_entry_icon. Its views are found by their binding_N tags.
 */
public final class LayoutMainEntryIconBinding extends ActivityEntryBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public LayoutMainEntryIconBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots, matching the indexes 0 to 2 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutMainEntryIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (ChatEntryView) bindings[2]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false, and a value for id 24 that is not a listener fails
        // at the cast.
        if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 2 is ORed in, so a bit already set by invalidateAll is kept, and
            // hasPendingBindings reports true until executeBindings runs.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This runs even when no flag was set, and mClickListener may still be null if no listener
        // was ever given.
        this.breathingView.setOnClickListener(mClickListener);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
