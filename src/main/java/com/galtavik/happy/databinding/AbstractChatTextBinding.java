/*
 * Base binding for a chat row with a time label, avatar, status icon and container. It holds the
 * text and item variables that a subclass fills through setVariable and setText.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class AbstractChatTextBinding extends ViewDataBinding {
    public final TextView timeView;
    public final RoundedImageView avatarView;
    public final ImageView statusView;
    public final LinearLayout container;
    /**
     * Set through setText; ChatTimeItemBinding passes it to the avatar image loader in
     * executeBindings.
     */
    protected String text;
    protected TimedMessage item;

    protected AbstractChatTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView timeView
            , RoundedImageView avatarView
            , ImageView statusView
            , LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.timeView = timeView;
        this.avatarView = avatarView;
        this.statusView = statusView;
        this.container = container;
    }


    public abstract void setText(String text);
}
