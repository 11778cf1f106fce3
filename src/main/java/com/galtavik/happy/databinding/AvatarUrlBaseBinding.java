/*
 * Abstract data-binding base that exposes the avatar image view of its layout and holds the image
 * URL variable, which a subclass stores through setImageUrl and reads during its rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarUrlBaseBinding extends ViewDataBinding {

    public final RoundedImageView avatar;
    protected String imageUrl;

    protected AvatarUrlBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RoundedImageView avatar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setImageUrl(String imageUrl);
}
