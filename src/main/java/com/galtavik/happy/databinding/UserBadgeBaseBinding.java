/*
 * Abstract data-binding base that exposes an icon and two text views of one layout as public final
 * fields, assigned once by a subclass constructor. It declares no variables and writes nothing to
 * the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class UserBadgeBaseBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;

    protected UserBadgeBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView icon
            , TextView titleText
            , TextView subtitleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
