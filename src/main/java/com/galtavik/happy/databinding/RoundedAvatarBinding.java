/*
 * Holds a rounded avatar image and a badge image, plus a text value. No setter is declared here;
 * RoundedAvatarBindingImpl fills mText through setVariable.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class RoundedAvatarBinding extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final ImageView badge;
    protected String mText;

    protected RoundedAvatarBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, RoundedImageView avatar, ImageView badge) {
        super(bindingComponent, view, localFieldCount);
        this.avatar = avatar;
        this.badge = badge;
    }
}
