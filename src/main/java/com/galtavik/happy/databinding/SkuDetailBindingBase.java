/*
 * Exposes the eight views of the SkuDetail layout as public final fields and keeps the two
 * variables that the subclass's setVariable writes. The constructor forwards the root and the
 * observed-field count to ViewDataBinding, then stores each view; the variables keep their
 * defaults until set.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.billing.SkuItemFlagView;

public abstract class SkuDetailBindingBase extends ViewDataBinding {

    public final TextView priceText;

    public final LinearLayout container;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final ImageView iconImage;

    /**
     * Filled from slot 8 of SkuDetailBinding's array; it is the same widget type that
     * FlagItemBindingBase holds.
     */
    public final SkuItemFlagView flagView;

    /**
     * Written by setVariable with id 52; 0 until then.
     */
    protected int selectedIndex;

    /**
     * Written by setVariable with id 61; false until then.
     */
    protected boolean selected;

    public final TextView valueText;

    public final TextView footerText;

    protected SkuDetailBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView priceText, LinearLayout container, ConstraintLayout contentLayout, TextView titleText, ImageView iconImage, SkuItemFlagView flagView, TextView valueText, TextView footerText) {
        super(bindingComponent, root_, localFieldCount);
        this.priceText = priceText;
        this.container = container;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.flagView = flagView;
        this.valueText = valueText;
        this.footerText = footerText;
    }

}
