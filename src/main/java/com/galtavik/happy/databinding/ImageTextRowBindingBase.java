/*
 * Holds an image, a container and two text views of an image-and-text row as public final fields.
 * A subclass supplies the views. The constructor passes the root and the count of observed fields
 * to ViewDataBinding, then stores each view exactly as given.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ImageTextRowBindingBase extends ViewDataBinding {

    public final ImageView imageView;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    protected ImageTextRowBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView imageView, LinearLayout container, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root_, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
