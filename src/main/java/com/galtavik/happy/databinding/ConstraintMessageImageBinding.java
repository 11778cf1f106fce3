/*
 * Abstract data-binding base for a chat message row built on a ConstraintLayout. It keeps final
 * references to five views and two bindable values, a nickname string and a translatable message
 * item. A concrete subclass stores those values through the two abstract setters and pushes them
 * into the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ConstraintMessageImageBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView avatarView;
    public final SendStateView sendStateView;
    public final TextView contentView;
    public final RoundedImageView imageView;
    /**
     * Bindable values that the subclass's setters store and its executeBindings reads; both stay
     * null until something sets them.
     */
    protected String nickname;
    protected TranslatableMessage messageItem;

    /**
     * The subclass passes in the views already cast from its bindings array, and the
     * observed-field count goes on to ViewDataBinding unchanged.
     */
    protected ConstraintMessageImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout container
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

    public abstract void setMessageItem(TranslatableMessage messageItem);
}
