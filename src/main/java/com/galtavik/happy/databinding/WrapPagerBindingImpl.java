/*
 * Binds the pager card layout, which has no variables. The constructor maps twelve slots from the
 * view tree, passes eleven views to WrapPagerBinding and keeps slot 0, a LinearLayout, as
 * rootLayout. After construction, the dirty flag only records a pending rebind, which
 * executeBindings clears without touching any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.WrapContentViewPager;

public final class WrapPagerBindingImpl extends WrapPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 11 come from these ids. Matched against the constructor's casts they hold: 1
        // divider, 2 frame, 3 hint text, 4 tabs, 5 pager, 6 root, 7 avatar, 8 title text, 9 count
        // text, 10 header, 11 subtitle text. Moving an id to another slot means changing the
        // matching cast.
        sViewsWithIds.put(R.id.a5n, 1);
        sViewsWithIds.put(R.id.en, 2);
        sViewsWithIds.put(R.id.a27, 3);
        sViewsWithIds.put(R.id.zg, 4);
        sViewsWithIds.put(R.id.a6i, 5);
        sViewsWithIds.put(R.id.cw, 6);
        sViewsWithIds.put(R.id.mj, 7);
        sViewsWithIds.put(R.id.a1f, 8);
        sViewsWithIds.put(R.id.a3e, 9);
        sViewsWithIds.put(R.id.gt, 10);
        sViewsWithIds.put(R.id.a1o, 11);
    }

    public WrapPagerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // A size of 12 covers slot 0 for the outer layout plus slots 1 through 11.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private WrapPagerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[6], (FrameLayout) bindings[2], (LinearLayout) bindings[10], (ImageView) bindings[7], (TabLayout) bindings[4], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[9], (View) bindings[1], (WrapContentViewPager) bindings[5]);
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
