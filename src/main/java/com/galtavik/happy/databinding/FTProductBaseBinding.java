/*
 * Holds the views and bound data for one product card: the concrete binding hands its looked-up
 * icon, container and price views to the constructor and later stores the product and listener it
 * is given.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.fpay.MiFTProductsActivity;

public abstract class FTProductBaseBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView icon;
    /**
     * No setter is declared for it here; subclasses assign it from setVariable.
     */
    protected VCProto.FTProduct ftProduct;
    protected MiFTProductsActivity.FTProductListener listener;
    public final TextView price;

    protected FTProductBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon, FrameLayout container, TextView price) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.price = price;
    }

    public abstract void setListener(MiFTProductsActivity.FTProductListener fTProductListener);
}
