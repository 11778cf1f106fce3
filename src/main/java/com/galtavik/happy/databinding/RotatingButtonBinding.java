/*
 * Binds a frame layout with a header row, an icon, several texts, a state-animated button and a
 * footer row to StateButtonPanelBinding, and tilts the footer according to layout direction. It
 * has no variables. invalidateAll sets bit 1, and executeBindings does its only work when that bit
 * is present in the snapshot. Example: with a right-to-left layout the footer is rotated by 20
 * degrees, otherwise by -20, and only when getBuildSdkInt reports 11 or higher.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;
import com.galtavik.happy.utility.AppUtils;

public final class RotatingButtonBinding extends StateButtonPanelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root frame from slot 0, which the base class does not hold.
     */
    private final FrameLayout rootFrame;
    private long mDirtyFlags = -1;

    static {
        // Slot 1, the footer row, is not listed here; mapBindings finds it by its layout tag,
        // which the constructor clears afterwards.
        sViewsWithIds.put(R.id.gm, 2);
        sViewsWithIds.put(R.id.mi, 3);
        sViewsWithIds.put(R.id.a1f, 4);
        sViewsWithIds.put(R.id.a4d, 5);
        sViewsWithIds.put(R.id.de, 6);
        sViewsWithIds.put(R.id.wt, 7);
        sViewsWithIds.put(R.id.wy, 8);
        sViewsWithIds.put(R.id.ws, 9);
    }
    public RotatingButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RotatingButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StateAnimatorButton) bindings[6], (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[9], (TextView) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[5]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // The footer's tag is cleared like the root's because it was located through that tag.
        this.footerLayout.setTag(null);
        setRootTag(root);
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
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted, though no variable is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock so that an invalidateAll arriving meanwhile
            // is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0 && (dirtyFlags & 1) != 0) {
            if (AppUtils.isRtl()) {
                dirtyFlags |= 4;
            } else {
                dirtyFlags |= 2;
            }
        }
        // The rotation is applied only on a full invalidation, so it runs once per invalidateAll.
        // It is skipped below API 11, where View.setRotation does not exist.
        if ((1 & dirtyFlags) != 0 && getBuildSdkInt() >= 11) {
            this.footerLayout.setRotation(AppUtils.isRtl() ? (float) 20 : -20.0f);
        }
    }
}
