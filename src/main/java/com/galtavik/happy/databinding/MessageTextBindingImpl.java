/*
 * Concrete binding for the text message layout. Setters mark dirty bits and request a rebind, and
 * executeBindings consumes the bits. It writes the item's originalText into textView, loads an
 * avatar from the nickname into imageView, and on a full rebind sets textView's background
 * according to layout direction.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.utility.AppUtils;

public final class MessageTextBindingImpl extends MessageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the send-state view is found by id, at slot 3 of four.
        sViewsWithIds.put(R.id.xo, 3);
    }

    private final FrameLayout container;
    /**
     * Bits: 0x1 nickname, 0x2 item, 0x4 full rebind. The all-ones start is replaced by 0x4 during
     * construction.
     */
    private long mDirtyFlags = -1L;

    public MessageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.galtavik.happy.module.chat.content.adapter.SendStateView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.galtavik.happy.ui.widgets.drawable.RoundedImageView) bindings[2]
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        // The text and image views came from tags, which are cleared once the views are mapped.
        this.textView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // The first pass is scheduled with bit 0x4, which makes executeBindings set the
        // background, the text and the avatar.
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
            // A leftover bit means a rebind is still outstanding.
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
            // With no item setter, this branch stores the item itself, sets bit 0x2, notifies id
            // 32 and asks for a rebind.
            this.messageItem = (TranslateMessage) variable;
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
            // Bit 0x1 makes the next pass reload only the avatar, because 0x6 & 0x1 is 0.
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
            // The snapshot is taken and the field zeroed together, so later setter calls are not
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String nickname = this.nickname;
        TranslateMessage messageItem = this.messageItem;
        java.lang.String messageItemOriginalText = null;

        long dirtyFlagsInit = dirtyFlags & 0x4L;
        if (dirtyFlagsInit != 0 && dirtyFlagsInit != 0) {
            if (AppUtils.isRtl()) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // An item change (0x2) or a full rebind (0x4) selects the text update. For example, 0x6 &
        // 0x4 = 0x4, so a full rebind with no item writes null text.
        long dirtyFlagsItem = 0x6L & dirtyFlags;
        if (dirtyFlagsItem != 0 && messageItem != null) {
            // read messageItem.originalText
            messageItemOriginalText = messageItem.originalText;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The background is chosen only on a full rebind, so a direction change is reflected
            // only after invalidateAll.
            ViewBindingAdapter.setBackground(textView, getDrawableFromResource(textView, AppUtils.isRtl() ? R.drawable.z1 : R.drawable.yy));
        }
        if (dirtyFlagsItem != 0) {
            TextViewBindingAdapter.setText(textView, messageItemOriginalText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when bit 0x1 or 0x4 is set, so item-only changes leave the avatar as is.
            ImageBindingAdapter.loadAvatar(imageView, nickname);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields means field changes are always reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
