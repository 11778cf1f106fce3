/*
 * Abstract binding base holding four views of an inflated layout as public final fields: an image,
 * two text views and a button. ImageButtonBindingImpl fills them once from its slot array, and
 * nothing here reads or writes them.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final Button actionButton;
    public final TextView subtitleText;

    protected ImageButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     ImageView iconView, TextView titleText,
                                     Button actionButton, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }
}
