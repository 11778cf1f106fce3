/*
 * Abstract data-binding base for a media chat item with a title, subtitle, thumbnail and avatar.
 * It holds the views given by its subclass, keeps the MediaMessage item, and declares setItem,
 * which the subclass implements.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ChatItemTextBinding extends ViewDataBinding {

    public final TextView titleText;
    public final LinearLayout containerLayout;
    public final ImageView thumbnail;
    public final TextView subtitleText;
    public final RoundedImageView avatarImage;
    /**
     * Written by setItem; the subclass reads it in executeBindings to pick the thumbnail and the
     * visibilities.
     */
    protected MediaMessage mItem;

    protected ChatItemTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, LinearLayout containerLayout, ImageView thumbnail, TextView subtitleText, RoundedImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
    }

    public abstract void setItem(MediaMessage item);
}
