/*
 * Renders a media chat message. The thumbnail and the visibility of the title and of an extra
 * image follow the item's cover and isPlayed fields. The bubble background and the avatar from
 * ChatManager's primary conversation follow a full rebind. Bits are 0x1 for a profile field
 * change, 0x2 for a new item and 0x4 for a full rebind. executeBindings snapshots and clears them,
 * then updates item views on mask 0x6 and the background and avatar on 0x4.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.utility.AppUtils;

public final class ChatItemTextBindingImpl extends ChatItemTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The subtitle is found by id into slot 6; slots 0 to 5 are tagged views, including the
        // extra image in slot 5, which has no public field.
        sViewsWithIds.put(R.id.a26, 6);
    }
    private final FrameLayout mboundView0;
    private final ImageView mboundView5;
    private long mDirtyFlags = -1;

    public ChatItemTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observable slot, 0, that onFieldChange
        // accepts.
        super(bindingComponent, root, 1, (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (RoundedImageView) bindings[1]
            );
        this.titleText.setTag(null);
        this.containerLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits, and the constructor's call turns the
                // initial -1 into just 0x4.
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
            setItem((MediaMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(MediaMessage Item) {
        this.mItem = Item;
        // A new item sets bit 0x2, which covers the thumbnail and both visibilities but not the
        // avatar.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProfile((UserProfile) object, fieldId);
    }

    private boolean onChangeProfile(UserProfile Profile, int fieldId) {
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
        MediaMessage item = mItem;
        // Full-rebind work reads ChatManager's shared primaryConversation, so changes there show
        // up only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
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
        // These are the defaults when mask 0x6 is clear; they reach the views only inside the same
        // 0x6 check further down.
        int titleTextVisibility = 0;
        String itemD;
        int mboundView5Visibility;
        if ((dirtyFlags & 0x6L) != 0) {
            boolean itemN;
            // A null item counts as not played: no cover, title visible (0) and extra image gone
            // (8).
            if (item != null) {
                itemD = item.cover;
                itemN = item.isPlayed;
            }
            else {
                itemD = null;
                itemN = false;
            }
            if (itemN) {
                // These bits only record the branch taken; the visibility values below are what
                // the views actually receive.
                dirtyFlags = dirtyFlags | 0x100L | 0x400L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x80L | 0x200L;
            }
            // item.n hides the title and shows the extra image; otherwise the reverse
            titleTextVisibility = itemN ? 8 : 0;
            mboundView5Visibility = itemN ? 0 : 8;
        }
        else {
            itemD = null;
            mboundView5Visibility = 0;
        }
        // loadThumbnail is called even when the cover is null, so an item without one passes null
        // to the adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
            ImageBindingAdapter.loadThumbnail(this.thumbnail, itemD);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.setBackground(this.containerLayout, AppUtils.isRtl() ? getDrawableFromResource(this.containerLayout, R.drawable.yw) : getDrawableFromResource(this.containerLayout, R.drawable.yv));
            // The avatar is loaded only on a full rebind; with no primary conversation the URL
            // passed is null.
            ImageBindingAdapter.loadImage(this.avatarImage, ChatManager.getInstance().primaryConversation != null ? ChatManager.getInstance().primaryConversation.profile.getAvatarUrl() : defaultAvatarUrl);
        }
    }
}
