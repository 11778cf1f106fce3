/*
 * Binds the empty-pager layout. The constructor maps six slots, passes five views to the base
 * class, keeps the LinearLayout root and triggers one pass. That pass runs only on the
 * full-invalidate bit 1 and pads the pager horizontally from the current screen width. There are
 * no variables or observed fields, so the padding is recomputed only when invalidateAll runs.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.support.mvvm.utility.ScreenSizeHelper;

public final class EmptyPagerBinding extends EmptyPagerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The toolbar, FrameLayout, RecyclerView and empty view are found by id, in slots 2 to 5.
        // The pager in slot 1 is found through its binding tag, which the constructor then clears.
        sparseIntArray.put(R.id.a0h, 2);
        sViewsWithIds.put(R.id.vs, 3);
        sViewsWithIds.put(R.id.lo, 4);
        sViewsWithIds.put(R.id.i_, 5);
    }

    public EmptyPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private EmptyPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (EmptyView) bindings[5], (RecyclerView) bindings[4], (FrameLayout) bindings[3], (ViewPager) bindings[1], (Toolbar) bindings[2]);
        // All bits are set here until invalidateAll below leaves only bit 1.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.pager.setTag(null);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so an invalidateAll that
            // arrives mid-pass is kept for the next pass.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Same horizontal padding on both sides of the pager, a tenth of the screen's width, so
            // that the neighbouring pages peek in
            ViewPager viewPager = this.pager;
            // A 1080-pixel-wide screen gives 108.0, which pixelsToDimensionPixelSize rounds to 108
            // pixels of left padding; top, right and bottom keep their current values.
            viewPager.setPadding(ViewBindingAdapter.pixelsToDimensionPixelSize(ScreenSizeHelper.getScreenWidth() * 0.1f), viewPager.getPaddingTop(), viewPager.getPaddingRight(), viewPager.getPaddingBottom());
            ViewPager viewPager2 = this.pager;
            int paddingRight = ViewBindingAdapter.pixelsToDimensionPixelSize(ScreenSizeHelper.getScreenWidth() * 0.1f);
            // getPaddingLeft is read after the call above, so the left padding just set survives
            // while the right side gets the same width.
            viewPager2.setPadding(viewPager2.getPaddingLeft(), viewPager2.getPaddingTop(), paddingRight, viewPager2.getPaddingBottom());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled; nothing is stored.
        return true;
    }
}
