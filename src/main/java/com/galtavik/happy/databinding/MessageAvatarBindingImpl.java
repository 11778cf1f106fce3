/*
 * Concrete binding for the avatar message layout. Setters record dirty bits and request a rebind,
 * and executeBindings takes and clears them. It loads a voice image from the message item's url
 * into avatarView when bit 0x2 or 0x4 is set, and an avatar from the nickname into imageView when
 * bit 0x1 or 0x4 is set. There is no background step, so 0x4 serves only as the full-rebind
 * marker.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.AvatarItemModel;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

public final class MessageAvatarBindingImpl extends MessageAvatarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the send-state view is found by id, and it takes slot 3 of the four-slot bindings
        // array.
        sViewsWithIds.put(R.id.xo, 3);
    }

    private final FrameLayout container;
    /**
     * Dirty bits: 0x1 nickname, 0x2 message item, 0x4 full rebind. The constructor replaces the
     * initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public MessageAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.galtavik.happy.module.chat.content.adapter.SendStateView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.galtavik.happy.ui.widgets.drawable.RoundedImageView) bindings[2]
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Slots 0 to 2 come from layout tags, which are cleared once mapped; the id-mapped
        // send-state view keeps its tag.
        this.container.setTag(null);
        this.avatarView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            setNickname((String) variable);
        } else if (32 == variableId) {
            // There is no item setter, so this branch repeats the setter pattern inline: it stores
            // the item, sets bit 0x2 under the lock, notifies id 32 and requests a rebind.
            this.messageItem = (VoiceMessage) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(32);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together, so bits set by a setter during this pass survive
            // for the next.
            mDirtyFlags = 0;
        }
        java.lang.String nickname = this.nickname;
        AvatarItemModel messageItem = this.messageItem;
        java.lang.String messageItemImageUrl = null;

        // For example, invalidateAll leaves 0x4, and 0x6 & 0x4 is non-zero, so the first pass
        // loads the voice image even before an item is set, passing a null url.
        long dirtyFlagsItem = 0x6L & dirtyFlags;
        if (dirtyFlagsItem != 0 && messageItem != null) {
            // read messageItem.imageUrl
            messageItemImageUrl = messageItem.url;
        }
        if (dirtyFlagsItem != 0) {
            ImageBindingAdapter.loadVoiceImage(avatarView, messageItemImageUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 matches the nickname bit and the full-rebind bit, so changing only the item
            // never reloads this image.
            ImageBindingAdapter.loadAvatar(imageView, nickname);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change is ever handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
