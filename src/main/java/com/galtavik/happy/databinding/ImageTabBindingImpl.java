/*
 * Builds an ImageTabBinding from an inflated view tree. mapBindings fills an eight-slot array:
 * slot 0 holds the root LinearLayout, and sViewsWithIds places seven views found by id. The layout
 * has no variables or observed fields, so dirtyFlags only records whether the refresh requested by
 * invalidateAll is still pending, and executeBindings just clears it.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;
import com.galtavik.happy.utility.customtab.SlidingTabLayout;

public final class ImageTabBindingImpl extends ImageTabBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here match the indexes cast in the constructor; for example, slot 1 becomes
        // firstContainer and slot 7 becomes pager.
        sViewsWithIds.put(R.id.ps, 1);
        sViewsWithIds.put(R.id.mc, 2);
        sViewsWithIds.put(R.id.zf, 3);
        sViewsWithIds.put(R.id.q_, 4);
        sViewsWithIds.put(R.id.a3u, 5);
        sViewsWithIds.put(R.id.m8, 6);
        sViewsWithIds.put(R.id.a6u, 7);
    }
    // views
    private final LinearLayout container;
    private long dirtyFlags = -1L;

    public ImageTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: slot 0 for the root plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ImageTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (SlidingTabLayout) bindings[3]
            , (TextView) bindings[5]
            , (RtlViewPager) bindings[7]
            );
        this.container = (LinearLayout) bindings[0];
        // Resets the root's tag after mapBindings has used it; setRootTag then links the root to
        // this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing anything, so callers cannot tell an
            // unknown id from an accepted one.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole step, and afterwards
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
