/*
 * Abstract data-binding base that exposes the views of a profile info layout as public final
 * fields, assigned once in the constructor. Unlike ProfileHeaderBaseBinding, its badge is a
 * TextView and there is no image badge, so the two bases' badge fields have different types.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProfileInfoBaseBinding extends ViewDataBinding {

    public final View divider;
    public final ImageView avatar;
    public final LinearLayout container;
    public final View dividerBottom;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView badge;

    protected ProfileInfoBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , View divider
            , ImageView avatar
            , LinearLayout container
            , View dividerBottom
            , TextView titleText
            , TextView subtitleText
            , TextView badge
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.divider = divider;
        this.avatar = avatar;
        this.container = container;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badge = badge;
    }
}
