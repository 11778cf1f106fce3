/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding one rounded avatar image.
 * setImageUrl stores the URL, sets dirty bit 0x1 and requests a rebind. The later executeBindings
 * pass snapshots and clears the flags under the lock, then passes the avatar and URL to
 * ImageBindingAdapter.loadImage. invalidateAll sets the separate bit 0x2, so the image is loaded
 * on a full rebind even if no URL was ever set.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class AvatarUrlBinding extends AvatarUrlBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public AvatarUrlBinding(android.databinding.DataBindingComponent bindingComponent, View root_) {
        // mapBindings fills a 2-slot array with no id map or includes; slot 0 becomes the root
        // layout and slot 1 the avatar, as the private constructor reads them.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 2, sIncludedLayouts, sViewsWithIds));
    }

    private AvatarUrlBinding(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
                , (RoundedImageView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Binding tags on the captured views are cleared once they have been read into fields.
        this.avatar.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];

        this.mRootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and replaces, rather than ORs with, any pending URL bit;
            // executeBindings treats either bit as a reason to reload the image.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 51 is handled; any other id returns false so the caller knows it
            // was not consumed.
            case 51: {
                setImageUrl((String) variable);
                return true;
            }        }
        return false;
    }

    @Override
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String imageUrl = this.imageUrl;
        // bit 0x1: imageUrl changed, bit 0x2: full rebind
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, imageUrl);
        }
    }

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
