/*
 * Holds the views and bound data for one payment product card: a concrete binding passes its
 * looked-up icon, container and price views to the constructor, and callers supply the product
 * info and click listener through the two abstract setters, which the subclass stores and turns
 * into view updates.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.MiCodaPayProductsActivity;

public abstract class CodaPayProductBaseBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView icon;
    protected VCProto.CodaPInfo codaPInfo;
    protected MiCodaPayProductsActivity.CodaPayProductListener listener;
    public final TextView price;

    protected CodaPayProductBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon, FrameLayout container, TextView price) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.price = price;
    }

    /**
     * Implementations store the info and schedule a rebind of the card.
     */
    public abstract void setCodaPInfo(VCProto.CodaPInfo codaPInfo);

    public abstract void setListener(MiCodaPayProductsActivity.CodaPayProductListener codaPayProductListener);
}
