/*
 * Binds a layout with a FrameLayout root to four views found by id: a title TextView, an
 * ImageView, a RecyclerView and a footer TextView, exposed through FeedItemBindingBase. No
 * variables exist, so a bind pass only resets the dirty flag. invalidateAll sets the flag to 0x1
 * and requests a rebind, and hasPendingBindings is true until executeBindings clears it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class FeedItemBinding extends FeedItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: hm is slot 1, vk slot 2, a0w slot 3 and mh slot 4. With
     * the root at slot 0, the array has 5 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hm, 1);
        sViewsWithIds.put(R.id.vk, 2);
        sViewsWithIds.put(R.id.a0w, 3);
        sViewsWithIds.put(R.id.mh, 4);
    }
    private final FrameLayout mRootView;
    private long mDirtyFlags = -1;

    public FeedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleView, slot 4 imageView, slot 2 recyclerView and slot 3 footerView.
        // The order of arguments, not the order of slots, decides which field gets which view.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mRootView = (FrameLayout) bindings[0];
        // Clears any tag on the root view before setRootTag ties this binding to it.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces the all-ones initial value with the single bit 0x1, so hasPendingBindings stays
        // true until the next executeBindings.
        synchronized (this) {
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
        // No view is updated here. Resetting the flags under the lock is the only effect of a bind
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
