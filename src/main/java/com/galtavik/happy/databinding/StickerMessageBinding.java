/*
 * Abstract binding base for a share message layout. It holds final references to a send-state
 * view, an ImageView and a rounded image view, with a nickname and a share message item for a
 * subclass to bind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class StickerMessageBinding extends ViewDataBinding {

    public final SendStateView sendStateView;
    public final ImageView avatarView;
    public final RoundedImageView imageView;
    /**
     * The subclass reads these on each bind pass. Only the nickname has an abstract setter, so the
     * item is stored by the subclass itself.
     */
    protected String nickname;
    protected ShareMessage messageItem;

    protected StickerMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SendStateView sendStateView
            , ImageView avatarView
            , RoundedImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sendStateView = sendStateView;
        this.avatarView = avatarView;
        this.imageView = imageView;
    }

    public abstract void setNickname(String nickname);
}
