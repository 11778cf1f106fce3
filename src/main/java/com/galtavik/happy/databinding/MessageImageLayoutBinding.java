/*
 * Abstract data-binding base for an image message row built around a LinearLayout. It keeps final
 * references to five views and two bindable values, a nickname and a media message item. A
 * concrete subclass stores the values through the abstract setters and applies them to the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class MessageImageLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView avatarView;
    public final SendStateView sendStateView;
    public final TextView contentView;
    public final RoundedImageView imageView;
    /**
     * The subclass's setters write these and its executeBindings reads them; each is null until
     * set.
     */
    protected String nickname;
    protected MediaMessage messageItem;

    /**
     * The views arrive already cast by the subclass from its bindings array, and the
     * observed-field count is handed on to ViewDataBinding.
     */
    protected MessageImageLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , ImageView avatarView
            , SendStateView sendStateView
            , TextView contentView
            , RoundedImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.avatarView = avatarView;
        this.sendStateView = sendStateView;
        this.contentView = contentView;
        this.imageView = imageView;
    }

    public abstract void setNickname(String nickname);

    public abstract void setMessageItem(MediaMessage messageItem);
}
