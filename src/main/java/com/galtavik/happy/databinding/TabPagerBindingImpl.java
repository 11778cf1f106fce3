/*
 * Binds the tabbed pager layout, which has no variables. The constructor maps the view tree,
 * passes five views to TabPagerBinding and keeps the LinearLayout from slot 0 as rootLayout. After
 * that, the dirty flag only records a pending rebind; executeBindings clears it and changes no
 * view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public final class TabPagerBindingImpl extends TabPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Slots 1 to 5 come from these ids and hold, in slot order, the bottom divider, container,
        // pager, top divider and tabs; the constructor's casts depend on this order.
        sViewsWithIds.put(R.id.a5n, 1);
        sViewsWithIds.put(R.id.en, 2);
        sViewsWithIds.put(R.id.a6i, 3);
        sViewsWithIds.put(R.id.a5m, 4);
        sViewsWithIds.put(R.id.zg, 5);
    }

    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[2], (TabLayout) bindings[5], (View) bindings[4], (View) bindings[1], (RtlViewPager) bindings[3]);
        // Every bit is set only until invalidateAll below narrows the flags to 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since no variables exist.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
