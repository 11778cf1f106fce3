/*
 * Abstract data-binding base for a SKU row. It exposes a flag view and four text views as public
 * final fields, and holds the SkuItem and position variables that a subclass reads during a
 * rebind. setSkuItem is abstract so that the subclass can mark its own dirty bit and request the
 * rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.SkuItemFlagView;

public abstract class SkuItemBaseBinding2 extends ViewDataBinding {

    public final SkuItemFlagView flagView;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView monthsText;
    public final TextView discountText;
    protected SkuItem skuItem;
    /**
     * Stored as a plain int, so a position that was never set reads 0.
     */
    protected int position;

    protected SkuItemBaseBinding2(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , SkuItemFlagView flagView
            , TextView titleText
            , TextView priceText
            , TextView monthsText
            , TextView discountText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.flagView = flagView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.monthsText = monthsText;
        this.discountText = discountText;
    }

    public abstract void setSkuItem(SkuItem skuItem);
}
