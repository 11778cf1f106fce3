/*
 * Binds the animated pager layout. The constructor maps the inflated tree into three slots, hands
 * the image and pager to the base class and then marks everything dirty, so the first
 * executeBindings pass gives the image its press animator. The only dirty bit used is the
 * full-invalidate bit 1, and no variables or observable fields are tracked.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageView;
import com.galtavik.happy.utility.ViewAnimationHelper;

public final class AnimatedPagerBinding extends AnimatedPagerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the pager is looked up by id, into slot 2. Slot 0 is the root, and the image in
        // slot 1 is found by mapBindings through its binding tag, which the constructor then
        // clears.
        sparseIntArray.put(R.id.a72, 2);
    }

    public AnimatedPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AnimatedPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (StateAnimatorImageView) bindings[1], (ViewPager) bindings[2]);
        // All bits are set here until invalidateAll below narrows the flags to bit 1.
        this.mDirtyFlags = -1;
        this.animatedImage.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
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
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Only invalidateAll sets bit 1, so the animator is attached once per full rebind.
            animatedImage.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled, though this layout stores none.
        return true;
    }
}
