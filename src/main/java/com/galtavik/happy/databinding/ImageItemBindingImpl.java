/*
 * Loads a ShareMessage's image URL into the image view. Two dirty bits drive it: setVariable sets
 * bit 1 when the item changes, and invalidateAll sets bit 2. executeBindings snapshots and clears
 * the flags under the lock, then reloads the image when either bit is set (mask 3).
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class ImageItemBindingImpl extends ImageItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the avatar (slot 2) is found by id. Slot 1, the image, is left out of this map, and
        // its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.a5j, 2);
    }

    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,  (ImageView) bindings[1],  (RoundedImageView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image.setTag(null);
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
        // Accepts only id 32. It stores the item, sets bit 1, notifies listeners of property 32
        // and schedules a rebind. A null item is allowed and leads to a null image on the next
        // pass.
        if (32 == variableId) {
            this.item = (ShareMessage) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void executeBindings() {
        String image;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareMessage item = this.item;
        image=null;
        // For example, after setVariable the flags are 1, and 1 & 3 is non-zero, so the image is
        // reloaded. With a null item, image stays null and loadImage receives null.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                image = item.image;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.loadImage(this.image, image);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
