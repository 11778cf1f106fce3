/*
 * Holds the views and bound store item for one row; the concrete binding passes its looked-up
 * views to the constructor and sets the item from setVariable.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.SkuItemFlagView;

public abstract class SkuItemBaseBinding extends ViewDataBinding {

    public final SkuItemFlagView flag;
    public final ImageView icon;
    protected VCProto.GPInfo gpInfo;
    public final TextView price;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Price comes before subtitle in this parameter order, so the subclass's casts by slot must
     * follow it.
     */
    protected SkuItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SkuItemFlagView flag, ImageView icon, TextView title, TextView price, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.flag = flag;
        this.icon = icon;
        this.title = title;
        this.price = price;
        this.subtitle = subtitle;
    }
}
