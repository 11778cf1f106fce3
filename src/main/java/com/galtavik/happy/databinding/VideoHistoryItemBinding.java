/*
 * Connects a video history row layout to its binding: the constructor finds the eight views,
 * setVariable accepts only the item variable, and invalidateAll and executeBindings manage the
 * dirty flags without writing any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.messages.videohistory.VideoHistoryItem;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class VideoHistoryItemBinding extends VideoHistoryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Seven ids fill slots 1 to 7; slot 0, the container, is found by its layout tag.
        sViewsWithIds.put(R.id.wc, 1);
        sViewsWithIds.put(R.id.nn, 2);
        sViewsWithIds.put(R.id.a6x, 3);
        sViewsWithIds.put(R.id.a5k, 4);
        sViewsWithIds.put(R.id.a1f, 5);
        sViewsWithIds.put(R.id.a5x, 6);
        sViewsWithIds.put(R.id.oh, 7);
    }

    public VideoHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // The eight-slot array is unpacked by index in the private constructor, so slot numbers
        // and casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VideoHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[7],
                (RoundedImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (ImageView) bindings[3]);
        // Overwritten at once by invalidateAll, which sets bit 2.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The rebind this requests runs executeBindings, which just clears the flag, so
            // hasPendingBindings turns false again.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean hasVariable = true;
        // Id 12 stores the item and returns true; any other id returns false.
        if (12 == variableId) {
            this.videoHistory = (VideoHistoryItem) variable;
        } else {
            hasVariable = false;
        }
        return hasVariable;
    }

    @Override
    public final void executeBindings() {
        // nothing is bound from the variable, only the dirty state is cleared
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are tracked, so field changes are ignored.
        return false;
    }
}
