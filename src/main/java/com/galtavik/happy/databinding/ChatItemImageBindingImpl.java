/*
 * Renders an image chat message. The thumbnail follows the item, the avatar follows the profile of
 * ChatManager's primary conversation, and the bubble background follows layout direction. Three
 * dirty bits drive executeBindings: 0x1 for a profile field change, 0x2 for a new item and 0x4 for
 * a full rebind. Each view is refreshed only when a mask covering its bits is set.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.utility.AppUtils;

/**
 * Binding for an image chat item. It observes a UserProfile in local slot 0, and the thumbnail
 * comes from item.cover.
 */
public final class ChatItemImageBindingImpl extends ChatItemImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the caption is found by id, landing in slot 4 after the four tagged slots 0 to 3.
        sViewsWithIds.put(R.id.a26, 4);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public ChatItemImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that onFieldChange checks.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (RoundedImageView) bindings[1]
            );
        this.containerLayout.setTag(null);
        this.mediaImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setItem((TranslatableMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(TranslatableMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set before notifying and requesting a rebind, so the pending pass sees
            // the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 is ignored and reported as unchanged.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProfile((UserProfile) object, fieldId);
    }

    private boolean onChangeProfile(UserProfile Profile, int fieldId) {
        // A change to field 0 sets bit 0x1, which makes executeBindings reload the avatar.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TranslatableMessage item = mItem;
        if ((dirtyFlags & 0x4L) != 0) {
            // Bits 0x8/0x10 and 0x20/0x40 record which branch of the conversation and direction
            // conditions applies during a full rebind.
            if (ChatManager.getInstance().primaryConversation == null) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            if ((dirtyFlags & 0x4L) != 0) {
                if (AppUtils.isRtl()) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        String defaultAvatarUrl = null;
        long itemDirty = dirtyFlags & 0x6L;
        // Mask 0x6 means a new item or a full rebind; with a null item the thumbnail is loaded
        // with null.
        String itemD = itemDirty != 0 && item != null ? item.cover : null;
        if ((dirtyFlags & 0x4L) != 0) {
            // The background is chosen only on a full rebind; isRtl picks the first drawable.
            ViewBindingAdapter.setBackground(this.containerLayout, AppUtils.isRtl() ? getDrawableFromResource(this.containerLayout, R.drawable.yw) : getDrawableFromResource(this.containerLayout, R.drawable.yv));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 reloads the avatar on a profile change or a full rebind, and with no
            // primary conversation the URL is null. A new item alone (0x2) leaves the avatar as it
            // is.
            ImageBindingAdapter.loadImage(this.avatarImage, ChatManager.getInstance().primaryConversation != null ? ChatManager.getInstance().primaryConversation.profile.getAvatarUrl() : defaultAvatarUrl);
        }
        if (itemDirty != 0) {
            ImageBindingAdapter.loadThumbnail(this.mediaImage, itemD);
        }
    }
}
