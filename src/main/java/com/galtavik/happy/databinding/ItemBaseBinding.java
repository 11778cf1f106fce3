/*
 * Abstract holder for a list item layout's icon, image, container, divider and title views;
 * ItemBinding resolves them from the layout and passes them in. It declares no variables, so the
 * subclass only tracks whether a pass is pending.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final View divider;
    public final AppCompatImageView iconView;
    public final ImageView imageView;
    public final TextView titleView;

    /**
     * divider is typed as a plain View, so the layout may use any view class in that position.
     */
    protected ItemBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, AppCompatImageView iconView, ImageView imageView, LinearLayout container, View divider, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.imageView = imageView;
        this.container = container;
        this.divider = divider;
        this.titleView = titleView;
    }
}
