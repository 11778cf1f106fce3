/*
 * Abstract binding base for an avatar message layout. It holds final references to a send-state
 * view, an ImageView and a rounded image view, plus a nickname and a voice message item that a
 * subclass binds into them.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class MessageAvatarBinding extends ViewDataBinding {

    public final SendStateView sendStateView;
    public final ImageView avatarView;
    public final RoundedImageView imageView;
    /**
     * The subclass reads these when its bindings run. Only the nickname has an abstract setter
     * here, so the item is stored by the subclass itself.
     */
    protected String nickname;
    protected VoiceMessage messageItem;

    protected MessageAvatarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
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
