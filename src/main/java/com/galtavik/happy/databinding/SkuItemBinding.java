/*
 * Holds references to a purchasable-item layout's icon, title, subtitle, price and flag view,
 * which a subclass passes in. It adds no binding logic.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.billing.SkuItemFlagView;

public abstract class SkuItemBinding extends ViewDataBinding {
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView iconImage;
    public final SkuItemFlagView flagView;


    /**
     * Parameter order (price, icon, subtitle, flag, title) differs from the field order;
     * subclasses must pass views in exactly this sequence.
     */
    protected SkuItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView priceText, ImageView iconImage, TextView subtitleText, SkuItemFlagView flagView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.flagView = flagView;
        this.titleText = titleText;
    }
}
