/*
 * Binds a timed chat row: it loads the avatar image from the text variable and picks the container
 * background by layout direction. setText sets dirty bit 0x1 and invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits under the lock before applying them.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class ChatTimeItemBinding extends AbstractChatTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 and 4 (timeView, statusView) come from these layout ids; slots 0 to 2 (root,
     * container, avatarView) come from binding tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xp, 3);
        sViewsWithIds.put(R.id.a5q, 4);
    }

    public ChatTimeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatTimeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RoundedImageView) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass both sets the background and loads the avatar.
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
        // Id 51 goes through setText, which requests a rebind; id 32 only assigns item; any other
        // id returns false.
        if (51 == variableId) {
            setText((String) variable);
        } else if (32 == variableId) {
            this.item = (TimedMessage) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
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
        java.lang.String text = this.text;

        if (((dirtyFlags & 0x4L) != 0) && (true)) {
            if (com.galtavik.happy.utility.AppUtils.isRtl()) {
                dirtyFlags |= 0x10L;
        } else {
            dirtyFlags |= 0x8L;
    }
        }

        // Mask 0x5 means a setText call (flags 0x1) or a full rebind (0x4) reloads the avatar from
        // text, which is still null if setText was never called.
        if ((dirtyFlags & 0x5L) != 0) {
            com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarView, text);
        }
        // The background is set only on a full rebind, because only invalidateAll sets bit 0x4.
        // AppUtils.isRtl() is read at that moment, so a direction change shows only after another
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.container, getDrawableFromResource(this.container, com.galtavik.happy.utility.AppUtils.isRtl() ? R.drawable.z1 : R.drawable.yy));
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
