/*
 * Binds an image URL to one rounded avatar view, which is the layout's root. setImageUrl stores
 * the URL, sets a dirty bit and schedules a rebind. executeBindings then loads the image at a
 * minimum size read from a dimension resource. The label is only stored; no view receives it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter2;
import com.galtavik.happy.support.mvvm.utility.ImageSize;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class AvatarImageBinding extends ImageLabelBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Pending-change bits: 2 marks a new image URL and 4 a full invalidation. The constructor's
     * invalidateAll replaces the starting value of -1.
     */
    private long dirtyFlags = -1;
    private final RoundedImageView avatar;

    public AvatarImageBinding(DataBindingComponent bindingComponent, View root) {
        // Maps a single slot, the root itself, with no includes and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes,
                viewsWithIds));
    }

    private AvatarImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, so the avatar field holds the inflated view itself.
        this.avatar = (RoundedImageView) bindings[0];
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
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
        // Id 42 stores the label without flagging a rebind. Id 13 goes through setImageUrl, so the
        // change is flagged and scheduled.
        if (42 == variableId) {
            this.label = (String) variable;
            return true;
        } else if (13 == variableId) {
            setImageUrl((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset under the lock, so a setter that runs during binding sets a fresh bit
            // and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        // Mask 6 covers bits 2 and 4. After setImageUrl alone the flags are 2, and 2 & 6 = 2, so
        // the image reloads; with flags 0 nothing loads.
        if ((dirtyFlags & 6) != 0) {
            ImageBindingAdapter2.loadImage(this.avatar, imageUrl, null, null,
                    ImageSize.createAtLeastSize((int) this.avatar.getResources().getDimension(R.dimen.eo)), null,
                    null, null, null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
