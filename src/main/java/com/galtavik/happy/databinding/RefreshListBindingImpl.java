/*
 * Builds a RefreshListBinding over a FrameLayout root. mapBindings fills a five-slot array, with
 * slot 0 holding the root and slots 1 to 4 holding views located through sViewsWithIds. With no
 * variables or observed fields, dirtyFlags only tracks the refresh requested by invalidateAll, and
 * executeBindings just clears it.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavik.happy.ui.widgets.TipsView;

public final class RefreshListBindingImpl extends RefreshListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lj, 1);
        sViewsWithIds.put(R.id.vo, 2);
        sViewsWithIds.put(R.id.vl, 3);
        // Slot 4 is cast to TipsView, slot 3 to RecyclerView and slot 2 to SmartRefreshLayout;
        // reordering these slots requires matching changes to the constructor casts.
        sViewsWithIds.put(R.id.qe, 4);
    }
    // views
    private final FrameLayout root;
    private long dirtyFlags = -1L;

    public RefreshListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RefreshListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TipsView) bindings[4]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.root = (FrameLayout) bindings[0];
        // Resets the root's tag after mapBindings has read it; setRootTag then links the root to
        // this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id but stores nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step here, and afterwards hasPendingBindings
            // returns false.
            this.dirtyFlags = 0;
        }
    }
}
