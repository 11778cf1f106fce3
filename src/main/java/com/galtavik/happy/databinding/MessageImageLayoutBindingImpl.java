/*
 * Concrete binding for the LinearLayout image message layout. Setting the nickname or item records
 * a dirty bit and requests a rebind; executeBindings consumes the bits and touches only the views
 * they cover. On a full rebind the container's background depends on layout direction. The item's
 * name is loaded into avatarView as a media image, and the nickname is loaded into imageView as an
 * avatar.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.utility.AppUtils;

public final class MessageImageLayoutBindingImpl extends MessageImageLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The send-state and content views are looked up by id and placed in slots 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.xo, 4);
        sViewsWithIds.put(R.id.a26, 5);
    }

    private final FrameLayout rootLayout;
    /**
     * Bit 0x1 tracks the nickname, 0x2 the item and 0x4 a full rebind. The all-ones start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MessageImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped: the root, three tagged views and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MessageImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.galtavik.happy.module.chat.content.adapter.SendStateView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.galtavik.happy.ui.widgets.drawable.RoundedImageView) bindings[3]
        );
        // Tagged views have their binding tags cleared after mapping; the views at slots 4 and 5
        // are left alone.
        this.container.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Queues the initial pass with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full rebind needs only 0x4, because that bit falls inside every mask
            // executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true whenever a requested pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, which tells the caller this layout has no such
        // variable.
        if (51 == variableId) {
            setNickname((String) variable);
        } else if (32 == variableId) {
            setMessageItem((MediaMessage) variable);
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
    public final void setMessageItem(MediaMessage MessageItem) {
        this.messageItem = MessageItem;
        synchronized (this) {
            // Bit 0x2 selects only the item path in executeBindings, so the avatar and background
            // are not redone for an item change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock means a setter racing with this pass still leaves its bit
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickname = this.nickname;
        java.lang.String messageItemName = null;
        MediaMessage messageItem = this.messageItem;

        long dirtyFlagsInit = dirtyFlags & 0x4L;
        if (dirtyFlagsInit != 0 && dirtyFlagsInit != 0) {
            if (AppUtils.isRtl()) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // Non-zero for an item change or a full rebind. For example, flags of 0x2 give 0x6 & 0x2 =
        // 0x2, so the name is read, while 0x5 & 0x2 = 0 skips the avatar.
        long dirtyFlagsItem = 0x6L & dirtyFlags;
        // A null item leaves the name null, and the image load still receives that null.
        if (dirtyFlagsItem != 0 && messageItem != null) {
            // read messageItem.name
            messageItemName = messageItem.name;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // isRtl is consulted only on a full rebind, so the background keeps its first
            // direction until invalidateAll runs again.
            ViewBindingAdapter.setBackground(container, getDrawableFromResource(container, AppUtils.isRtl() ? R.drawable.z0 : R.drawable.yz));
        }
        if (dirtyFlagsItem != 0) {
            ImageBindingAdapter.loadMediaImage(avatarView, messageItemName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Nickname changes and full rebinds reload this image; item changes do not.
            ImageBindingAdapter.loadAvatar(imageView, nickname);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observable-field count is 0, so this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
