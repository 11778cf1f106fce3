/*
 * Holds the six views of a SKU item row as final fields, including a SkuItemFlagView, plus an int
 * that a subclass's setVariable writes. The constructor stores the views a subclass supplies.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.billing.SkuItemFlagView;

@SuppressWarnings("unused")
public abstract class AbstractSkuItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;
    public final SkuItemFlagView skuFlag;
    /**
     * Written by subclasses when setVariable receives their matching id; stays 0 until then.
     */
    protected int boundVariableId;

    /**
     * The flag view comes first, ahead of icon and container.
     */
    protected AbstractSkuItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , SkuItemFlagView flagView
            , ImageView icon
            , LinearLayout container
            , TextView title
            , TextView subtitle
            , TextView price
    ) {
        super(bindingComponent, root, localFieldCount);
        this.skuFlag = flagView;
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
    }

}
