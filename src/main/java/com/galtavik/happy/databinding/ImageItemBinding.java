/*
 * Declares the image and avatar views of a shared-image chat item plus the ShareMessage it shows.
 * A concrete subclass supplies both views through the constructor and binds the item into them.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final ImageView image;

    public final RoundedImageView avatar;

    protected ShareMessage item;

    protected ImageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image, RoundedImageView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.avatar = avatar;
    }

}
