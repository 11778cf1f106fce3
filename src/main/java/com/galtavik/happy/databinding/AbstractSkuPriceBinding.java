/*
 * Holds a SkuItemFlagView and four TextViews of a SKU price layout as final fields, along with an
 * int that a subclass's setVariable fills in.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.billing.SkuItemFlagView;

@SuppressWarnings("unused")
public abstract class AbstractSkuPriceBinding extends ViewDataBinding {

    public final SkuItemFlagView skuFlag;
    public final TextView name;
    public final TextView description;
    public final TextView price;
    public final TextView badge;
    /**
     * Defaults to 0 and changes only when a subclass accepts a matching variable id.
     */
    protected int boundVariableId;

    /**
     * Text views go to name, description, price and badge in argument order.
     */
    protected AbstractSkuPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , SkuItemFlagView skuFlagView
            , TextView name
            , TextView description
            , TextView price
            , TextView badge
    ) {
        super( bindingComponent, root, localFieldCount);
        this.skuFlag = skuFlagView;
        this.name = name;
        this.description = description;
        this.price = price;
        this.badge = badge;
    }

}
