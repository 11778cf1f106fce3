/*
 * Base binding for a chat row showing send state: a container, an avatar, a SendStateView, a time
 * label and a rounded image. It keeps the text and item variables that SendStateItemBinding2 fills
 * through setText and setVariable and reads in executeBindings to set the time label and load the
 * image.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class AbstractSendStateBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView avatarView;
    public final SendStateView stateView;
    public final TextView timeText;
    public final RoundedImageView imageView;
    protected String text;
    /**
     * SendStateItemBinding2 formats this item's duration into timeText; while it is null, a
     * duration of 0 is formatted instead.
     */
    protected AnimatedMessage item;

    protected AbstractSendStateBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , ImageView avatarView
            , SendStateView stateView
            , TextView timeText
            , RoundedImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.avatarView = avatarView;
        this.stateView = stateView;
        this.timeText = timeText;
        this.imageView = imageView;
    }


    public abstract void setText(String text);
}
