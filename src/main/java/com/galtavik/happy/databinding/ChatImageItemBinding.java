/*
 * Binds an image chat row: it locates six views, then loads a multi-layer image from the message
 * item's content and the avatar image from the nickname string. The setters store their value and
 * each sets one dirty bit (0x1 for nickname, 0x2 for messageItem), and invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits under the lock and reloads only the views whose
 * inputs changed.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class ChatImageItemBinding extends MultiImageMessageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 5 come from these layout ids; slots 0 to 2 (root, multiImageView, avatarView)
     * come from binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xo, 3);
        sViewsWithIds.put(R.id.ts, 4);
        sViewsWithIds.put(R.id.nl, 5);
    }

    public ChatImageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatImageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[4]
                , (SendStateView) bindings[3]
                , (MultiLayerImageView) bindings[1]
                , (RoundedImageView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.multiImageView.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass loads both images.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 51 goes through setNickname. Id 65 is stored here as messageItem with the same dirty,
        // notify and rebind steps a setter runs. Any other id returns false.
        if (51 == variableId) {
            setNickname((String) variable);
        } else if (65 == variableId) {
            this.messageItem = (VideoMessage) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(65);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setNickname(String Nickname) {
        this.nickname = Nickname;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nickname = this.nickname;
        // Read through its AvatarItemModel type, whose content field supplies the image source.
        com.galtavik.happy.module.chat.content.adapter.model.AvatarItemModel messageItem = this.messageItem;
        java.lang.String messageItemContent = null;

        if ((dirtyFlags & 0x6L) != 0) {

// A null item leaves messageItemContent null, and that null is still passed to
// loadMultiLayerImage.
if (messageItem != null) {
                // read messageItem.content
                messageItemContent = messageItem.content;
            }
        }
        // Mask 0x6 reloads the multi-layer image when messageItem changed or on a full rebind.
        // After only setNickname the flags are 0x1, and 0x1 & 0x6 is 0, so the reload is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter.loadMultiLayerImage(this.multiImageView, messageItemContent);
        }
        // Mask 0x5 reloads the avatar for a nickname change or a full rebind. Flags of 0x2 from
        // setVariable(65, ...) give 0x2 & 0x5 = 0, so the avatar is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarView, nickname);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
