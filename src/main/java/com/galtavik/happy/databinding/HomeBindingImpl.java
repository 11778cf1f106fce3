/*
 * Binds an inflated layout by id. The static table maps six view ids to slots 1–6, mapBindings
 * fills a seven-slot array whose slot 0 is the FrameLayout root, and the private constructor casts
 * each slot to its HomeBinding field. After that the dirty flag is the only state: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it
 * because no variables need to be pushed into views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.home.HomeViewPager;
import com.galtavik.happy.ui.widgets.BottomBar;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.HollowLayout;

public final class HomeBindingImpl extends HomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put gives a view id its slot in the bindings array, and the constructor's casts
        // depend on it. For example, R.id.ko is slot 1 and becomes viewPager through
        // (HomeViewPager) bindings[1]. A slot holding the wrong view type throws
        // ClassCastException at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ko, 1);
        sViewsWithIds.put(R.id.cv, 2);
        sViewsWithIds.put(R.id.ki, 3);
        sViewsWithIds.put(R.id.a0e, 4);
        sViewsWithIds.put(R.id.a0d, 5);
        sViewsWithIds.put(R.id.e0, 6);
    }
    // views
    private final FrameLayout mRootView;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 is the array size: root slot 0 plus the six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomBar) bindings[2]
            , (CountDownView) bindings[6]
            , (HollowLayout) bindings[3]
            , (HomeViewPager) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            );
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
