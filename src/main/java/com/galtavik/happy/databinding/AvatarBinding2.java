/*
 * Binds a layout holding a rounded avatar and an image view, loading the current user's avatar URL
 * from LiveHelper into the avatar. The public constructor collects the views with mapBindings, and
 * the private one hands them to AvatarBindingBase2, clears the avatar's tag and calls
 * invalidateAll(). invalidateAll() sets the single dirty bit and schedules a rebind.
 * executeBindings() reads and clears the bits under the same lock and loads the image only when
 * that bit was set. No variables are taken: setVariable returns true for any id without storing
 * anything.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class AvatarBinding2 extends AvatarBindingBase2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the view with id R.id.mu to slot 2 of the array that mapBindings fills. Slots 0 and 1,
     * the root and the avatar, are cleared of their tags by the constructor.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout root;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mu, 2);
    }

    public AvatarBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 3 slots: 0 for the root LinearLayout, 1 for the avatar and 2 for the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private AvatarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.avatar.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, the only bit executeBindings() tests, so the next pass reloads the
            // avatar.
            dirtyFlags = 1;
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The avatar is fetched again only after a reset through invalidateAll().
        if ((dirtyFlags & 0x1) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, LiveHelper.getCurrentUserAvatarUrl());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
