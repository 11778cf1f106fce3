/*
 * Declares the views of an avatar chat item and the TimedMessage it holds. A concrete subclass
 * supplies the views through the protected constructor and does the binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {

    public final TextView nameText;

    public final RoundedImageView avatar;

    public final ImageView badge;

    public final LinearLayout container;

    protected TimedMessage item;

    /**
     * Hands localFieldCount to ViewDataBinding and keeps the four views as final fields, so the
     * subclass must resolve every view before calling this.
     */
    protected AvatarItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView nameText, RoundedImageView avatar, ImageView badge, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.avatar = avatar;
        this.badge = badge;
        this.container = container;
    }

}
