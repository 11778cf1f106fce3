/*
 * Holds the two views that AvatarBinding2 binds, a rounded avatar and a plain image, as public
 * final fields set once in the constructor. localFieldCount is passed straight to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarBindingBase2 extends ViewDataBinding{

    public final RoundedImageView avatar;
    public final ImageView image;

    protected AvatarBindingBase2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundedImageView avatar
            , ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.image = image;
    }

}
