/*
 * Concrete binding for the empty-list layout with a FrameLayout root. The constructor maps four
 * views, passes the empty view, the list and the refresh layout to EmptyRefreshBinding, and keeps
 * the root. It binds no data, so the rebind cycle only sets the dirty flag to 1 and clears it
 * again.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.EmptyDataView;

public final class EmptyRefreshFrameBinding extends EmptyRefreshBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = 0-0x1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i_, 1);
        sViewsWithIds.put(R.id.yp, 2);
        sViewsWithIds.put(R.id.vj, 3);
    }

    public EmptyRefreshFrameBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, EmptyRefreshFrameBinding.sIncludes, EmptyRefreshFrameBinding.sViewsWithIds));
    }

    private EmptyRefreshFrameBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot order differs from parameter order: the empty view is slot 1, the RecyclerView slot
        // 3 and the SwipeRefreshLayout slot 2, matching the indices registered in sViewsWithIds.
        super(dataBindingComponent, view, 0, (EmptyDataView)array[1], (RecyclerView)array[3], (SwipeRefreshLayout)array[2]);
        this.rootFrame = (FrameLayout) array[0];
        this.rootFrame.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial all-bits value.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * Accepts any variable id without storing the value.
     */
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
