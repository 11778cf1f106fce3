/*
 * Exposes the seven views of the image row as public final fields, stored once in the constructor
 * after the root goes to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ImageRowBindingBase extends ViewDataBinding {

    /**
     * Filled from bindings slot 2; rightImage comes from slot 5.
     */
    public final ImageView leftImage;

    public final ImageView rightImage;

    public final LinearLayout container;

    public final RelativeLayout row;

    /**
     * When built by ImageRowBinding, this holds the root view itself.
     */
    public final FrameLayout badgeFrame;

    public final TextView titleText;

    public final TextView subtitleText;

    protected ImageRowBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView leftImage, ImageView rightImage, LinearLayout container, RelativeLayout row, FrameLayout badgeFrame, TextView titleText, TextView subtitleText) {
        // ImageRowBinding passes 0 as the count, so no observable fields are tracked.
        super(bindingComponent, root_, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
        this.row = row;
        this.badgeFrame = badgeFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
