/*
 * Holds final references to one button, one image view and two text views of a layout, so callers
 * reach them as fields instead of looking them up. The subclass decides which views fill them.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    protected ButtonImageTextBinding(DataBindingComponent bindingComponent, View root_, int i, Button button, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root_, i);
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
