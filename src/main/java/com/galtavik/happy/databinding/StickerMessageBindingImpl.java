/*
 * Concrete binding for the share message layout. Setters mark dirty bits and request a rebind, and
 * executeBindings consumes them. It loads a share image from the item's subtitle into avatarView
 * for bit 0x2 or 0x4, and an avatar from the nickname into imageView for bit 0x1 or 0x4. It has no
 * background step.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

public final class StickerMessageBindingImpl extends StickerMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The send-state view is mapped by id into slot 3 of the four-slot array.
        sViewsWithIds.put(R.id.xo, 3);
    }

    private final FrameLayout container;
    /**
     * Bits: 0x1 nickname, 0x2 item, 0x4 full rebind. The constructor overwrites the all-ones start
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    public StickerMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StickerMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.galtavik.happy.module.chat.content.adapter.SendStateView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.galtavik.happy.ui.widgets.drawable.RoundedImageView) bindings[2]
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        // The root and the two tagged views get their tags cleared after mapping; the id-mapped
        // send-state view keeps its tag.
        this.container.setTag(null);
        this.avatarView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Queues the first bind, so both image loads run once even before any variable is set.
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
            // The item is stored inline: bit 0x2, notify id 32, then request a rebind, the same
            // order the nickname setter follows.
            this.messageItem = (ShareMessage) variable;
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
            // Reset inside the lock so that bits a setter adds during this pass remain for the
            // next.
            mDirtyFlags = 0;
        }
        java.lang.String nickname = this.nickname;
        java.lang.String messageItemSubtitle = null;
        ShareMessage messageItem = this.messageItem;

        // Selected by an item change or a full rebind. For example, after only setNickname the
        // flags are 0x1 and 0x6 & 0x1 = 0, so the share image is not reloaded.
        long dirtyFlagsItem = 0x6L & dirtyFlags;
        // When the item is null the subtitle stays null, and the share image load is still called
        // with null.
        if (dirtyFlagsItem != 0 && messageItem != null) {
            // read messageItem.subtitle
            messageItemSubtitle = messageItem.subtitle;
        }
        if (dirtyFlagsItem != 0) {
            ImageBindingAdapter.loadShareImage(avatarView, messageItemSubtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for bit 0x1 or 0x4, so changing only the item never reloads the avatar.
            ImageBindingAdapter.loadAvatar(imageView, nickname);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
