/*
 * Binds a screen layout with a RelativeLayout root to eleven views found by id: two RecyclerViews,
 * two ImageViews, two ProgressBars, a FrameLayout, two TextViews, a ViewSwitcher and an inner
 * RelativeLayout. They are exposed through ListScreenBindingBase. The layout has no variables, so
 * the binding writes no data. invalidateAll marks it dirty, executeBindings clears the mark, and
 * hasPendingBindings reports which of the two happened last.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.hoogo.hoogo.R;

public final class ListScreenBinding extends ListScreenBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids take slots 1 to 11. With the root at slot 0, mapBindings is asked for 12 slots. A
     * new id needs both a table entry and a larger count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mh, 1);
        sViewsWithIds.put(R.id.a45, 2);
        sViewsWithIds.put(R.id.a6s, 3);
        sViewsWithIds.put(R.id.vk, 4);
        sViewsWithIds.put(R.id.sr, 5);
        sViewsWithIds.put(R.id.xh, 6);
        sViewsWithIds.put(R.id.uk, 7);
        sViewsWithIds.put(R.id.k4, 8);
        sViewsWithIds.put(R.id.n6, 9);
        sViewsWithIds.put(R.id.a33, 10);
        sViewsWithIds.put(R.id.k5, 11);
    }
    private final RelativeLayout mRootView;
    /**
     * All bits are set at first, so a bind is reported as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order. rootLayout is slot 8, a RelativeLayout separate from the
        // root at slot 0. topRecycler is slot 11, leftImage 1, rightImage 9, leftProgress 5,
        // rightProgress 7, bottomRecycler 4, container 6, titleView 10, emptyView 2 and switcher
        // 3.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[11]
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
                , (ProgressBar) bindings[5]
                , (ProgressBar) bindings[7]
                , (RecyclerView) bindings[4]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (ViewSwitcher) bindings[3]
        );
        this.mRootView = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to the root view.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this layout uses.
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
        // Any variable id is accepted, and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // The only effect of a bind pass is this reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
