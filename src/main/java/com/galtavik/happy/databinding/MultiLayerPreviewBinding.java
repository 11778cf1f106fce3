/*
 * Shows or hides a caption from a loading flag. setVariable with id 57, or setLoading directly,
 * stores the flag in mLoading, sets bit 1 and schedules a rebind. executeBindings makes
 * captionText VISIBLE while loading and GONE otherwise. invalidateAll sets bit 2, so a full rebind
 * applies the flag as well.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class MultiLayerPreviewBinding extends MediaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2, 3 and 4 are found by id. The root in slot 0 and captionText have their tags
        // cleared in the constructor.
        sViewsWithIds.put(R.id.a5j, 2);
        sViewsWithIds.put(R.id.ts, 3);
        sViewsWithIds.put(R.id.v_, 4);
    }

    public MultiLayerPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MultiLayerPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 3, 4, 1 and 2 in that order, with zero observable fields.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (MultiLayerImageView) bindings[4], (TextView) bindings[1], (RoundedImageView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        if (57 == variableId) {
            // Unboxing means a null value throws NullPointerException and a non-Boolean throws
            // ClassCastException.
            setLoading(((Boolean) variable).booleanValue());
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int i;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (loading) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: loading true gives 0 (VISIBLE) and loading false gives 8 (GONE).
            if (loading) {
                i = 0;
            } else {
                i = 8;
            }
        } else {
            i = 0;
        }
        // Visibility is written only when bit 1 or 2 was set, so the default of 0 from the else
        // branch never reaches the view.
        if ((dirtyFlags & 3) != 0) {
            this.captionText.setVisibility(i);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
