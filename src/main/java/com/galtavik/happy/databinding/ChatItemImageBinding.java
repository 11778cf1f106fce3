/*
 * Abstract data-binding base for an image chat item. It holds the container, media image, caption
 * and avatar views passed in by its subclass, keeps the TranslatableMessage item, and declares
 * setItem for the subclass to implement.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ChatItemImageBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;
    public final ImageView mediaImage;
    public final TextView captionText;
    public final RoundedImageView avatarImage;
    /**
     * Written by setItem, which the subclass also reaches from setVariable with id 32.
     */
    protected TranslatableMessage mItem;

    protected ChatItemImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout containerLayout, ImageView mediaImage, TextView captionText, RoundedImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.mediaImage = mediaImage;
        this.captionText = captionText;
        this.avatarImage = avatarImage;
    }

    public abstract void setItem(TranslatableMessage item);
}
