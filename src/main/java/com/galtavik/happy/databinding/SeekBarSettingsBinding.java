/*
 * Binds a settings layout of six AppCompatSeekBar controls with seven TextViews, a plain View, a
 * Guideline and the root ConstraintLayout, all declared in BeautyLayoutBinding. Every non-root
 * view is found by id, so the root is the only tag the constructor clears. The only variable is
 * the VideoChatFragment under id 2, stored in the inherited fragment field; executeBindings just
 * clears the flags, so setting the fragment changes no view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;

public final class SeekBarSettingsBinding extends BeautyLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 15 are filled by id, which fits the 16 slots passed to mapBindings, with slot
        // 0 as the root.
        sparseIntArray.put(R.id.kc, 1);
        sViewsWithIds.put(R.id.zt, 2);
        sViewsWithIds.put(R.id.zp, 3);
        sViewsWithIds.put(R.id.c_, 4);
        sViewsWithIds.put(R.id.c7, 5);
        sViewsWithIds.put(R.id.zq, 6);
        sViewsWithIds.put(R.id.zr, 7);
        sViewsWithIds.put(R.id.c6, 8);
        sViewsWithIds.put(R.id.cc, 9);
        sViewsWithIds.put(R.id.zs, 10);
        sViewsWithIds.put(R.id.c9, 11);
        sViewsWithIds.put(R.id.ce, 12);
        sViewsWithIds.put(R.id.c8, 13);
        sViewsWithIds.put(R.id.a61, 14);
        sViewsWithIds.put(R.id.a1u, 15);
    }

    public SeekBarSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private SeekBarSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // This super call orders the slots by BeautyLayoutBinding's parameter list, not by slot
        // number; reordering it binds views to the wrong fields or fails a cast.
        super(bindingComponent, view, 0, (AppCompatSeekBar) bindings[8], (AppCompatSeekBar) bindings[5], (AppCompatSeekBar) bindings[13], (TextView) bindings[11], (AppCompatSeekBar) bindings[4], (AppCompatSeekBar) bindings[9], (AppCompatSeekBar) bindings[12], (Guideline) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[15], (View) bindings[14]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit; hasPendingBindings stays true until the next pass
            // clears it.
            this.mDirtyFlags = 2;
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
        // No expressions exist, so clearing the flags is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids other than 2 return false. The value is stored without marking anything dirty or
        // requesting a rebind.
        if (2 != variableId) {
            return false;
        }
        this.fragment = (VideoChatFragment) variable;
        return true;
    }
}
