/*
 * Declares the views of an animated-message chat item (container, image, divider, label and
 * avatar) and the AnimatedMessage it shows. ViewItemBindingImpl supplies the views and binds the
 * item.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ViewItemBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final View divider;

    public final TextView label;

    public final RoundedImageView avatar;

    public final ImageView image;

    protected AnimatedMessage item;

    /**
     * The parameter order is container, image, divider, label, avatar, which differs from the
     * field order above. Callers must pass the views positionally in this order.
     */
    protected ViewItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container, ImageView image, View divider, TextView label, RoundedImageView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.divider = divider;
        this.label = label;
        this.avatar = avatar;
    }

}
