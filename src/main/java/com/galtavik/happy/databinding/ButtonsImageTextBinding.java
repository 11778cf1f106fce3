/*
 * Exposes the two buttons, the icon image and the two text views of one inflated layout as public
 * final fields, so callers reach them without looking them up by id. A subclass resolves the
 * views; this class only stores them.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ButtonsImageTextBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    protected ButtonsImageTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button firstButton, Button secondButton, ImageView iconView, TextView titleView, TextView subtitleView) {
        // localFieldCount is handed on unchanged; ViewDataBinding uses it as the number of
        // observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
