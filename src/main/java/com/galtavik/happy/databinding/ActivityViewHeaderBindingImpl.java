/*
 * Turns an inflated view tree into an ActivityViewHeaderBinding. The constructor resolves views
 * into an array by id, passes them to the parent, tags the root and schedules a first rebind. The
 * only mutable state is a dirty-flag word: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero, each under the instance lock. No view property
 * is written during a rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.header.ActivityViewHeader;
import com.galtavik.happy.ui.widgets.EmptyView;

public final class ActivityViewHeaderBindingImpl extends ActivityViewHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Here the ids use slots 1 through 8, and
     * slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.kd, 1);
        sViewsWithIds.put(R.id.ke, 2);
        sViewsWithIds.put(R.id.vm, 3);
        sViewsWithIds.put(R.id.a6n, 4);
        sViewsWithIds.put(R.id.jm, 5);
        sViewsWithIds.put(R.id.i9, 6);
        sViewsWithIds.put(R.id.uk, 7);
        sViewsWithIds.put(R.id.a6c, 8);
    }

    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityViewHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size 9 is the root plus the eight mapped ids, so adding an id means raising
        // it.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityViewHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order follows sViewsWithIds, not the parameter order; for example, slot 6 is
        // spaceTop and slot 1 is spaceBottom. A mismatched cast throws ClassCastException at
        // construction.
        super(bindingComponent, view, 0, (Space) bindings[6], (WebView) bindings[5],
                (Space) bindings[1], (ActivityViewHeader) bindings[2], (ProgressBar) bindings[7],
                (ImageView) bindings[3], (EmptyView) bindings[8],
                (SwipeRefreshLayout) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps a concurrent invalidateAll and executeBindings from losing an update to
        // the flag.
        synchronized (this) {
            mDirtyFlags = 1L;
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
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
