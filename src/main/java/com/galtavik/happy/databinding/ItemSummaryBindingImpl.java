/*
 * Binds a layout with a LinearLayout root to four TextViews found by id and exposes them through
 * ItemSummaryBindingBase. The layout has no variables, so a bind pass only resets the dirty flag
 * set by invalidateAll. hasPendingBindings stays true until that reset happens.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ItemSummaryBindingImpl extends ItemSummaryBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: a07 is 1, cs is 2, a7k is 3 and sy is 4. The root takes slot 0,
     * so 5 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a07, 1);
        sViewsWithIds.put(R.id.cs, 2);
        sViewsWithIds.put(R.id.a7k, 3);
        sViewsWithIds.put(R.id.sy, 4);
    }
    private final LinearLayout mRootView;
    private long mDirtyFlags = -1;

    public ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleView, slot 4 subtitleView, slot 1 valueView and slot 3 actionView.
        // Reordering the table without updating these indices would put the wrong views in the
        // fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the root view's tag; setRootTag then stores this binding on root.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with 0x1 and schedules a bind.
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

    // this layout declares no variables
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // Resets the flags under the lock; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
