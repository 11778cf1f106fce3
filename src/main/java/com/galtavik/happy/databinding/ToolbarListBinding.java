/*
 * Binding for a list screen whose LinearLayout root holds an included toolbar layout, a
 * RecyclerView and an id-addressed TextView, all passed to AbstractRecyclerBinding2. On a full
 * rebind it pads the root by the status bar inset, then installs a vertical linear layout manager
 * and a divider decoration built with a 16 dp value. Changes to the included binding arrive as
 * local field 0 and set bit 0x1. Every executeBindings pass ends by running the nested binding's
 * own bindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

public final class ToolbarListBinding extends AbstractRecyclerBinding2 {

    /**
     * Sized for four slots: the root, the RecyclerView, the included layout and the id-addressed
     * TextView.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include under slot 0 is tagged "toolbar", and its binding is placed in slot 2 using
        // the given layout resource.
        sIncludedLayouts.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{2
        }, new int[]{ R.layout.kc
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a45, 3);
    }

    private final LinearLayout mRootLayout;
    private long mDirtyFlags;

    public ToolbarListBinding(android.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 4, sIncludedLayouts, sViewsWithIds));
    }

    private ToolbarListBinding(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed field, which onFieldChange handles as id 0.
        super(bindingComponent, root_, 1
                , (ItemBaseBinding) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]

        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];

        this.mRootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The nested binding is invalidated as well, so a full rebind also refreshes the toolbar.
        binder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // With no changes of its own pending, the answer comes from binder, so pending work in the
        // toolbar still counts.
        return (binder.hasPendingBindings());
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ItemBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ItemBaseBinding binder, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    // Bit 0x1 is recorded, but executeBindings acts only on bit 0x2. Returning
                    // true makes the framework request a rebind, during which the nested binding
                    // is executed.
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // bit 0x2 is set only by invalidateAll: the static layout setup runs once per full rebind
        if ((dirtyFlags & 2) != 0) {
            // The padding is read from the current context when the rebind runs.
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mRootLayout, UIHelper.getInsetStatusBarHeight(mRoot.getContext()));
            RecyclerViewBindingAdapter.setLayoutManagerAndDecoration(this.recyclerView
                    , RecyclerViewHelper.linearLayoutManager(mRoot.getContext(), OrientationHelper.VERTICAL)
                    , RecyclerViewHelper.listItemDividerDecoration(mRoot.getContext()
                            , false
                            , false
                            , AppUtils.dpToPx(16))
            );
        }
        // This call sits outside the flag check, so the nested binding is executed on every pass,
        // including passes triggered only by bit 0x1.
        executeBindingsOn(binder);
    }
}
