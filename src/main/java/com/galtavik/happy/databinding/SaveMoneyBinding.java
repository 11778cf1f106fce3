/*
 * Exposes a SaveMoneyView and two TextViews, titleView and priceView, as final fields assigned
 * once by a subclass constructor. The base ViewDataBinding receives the root view and the
 * observed-field count.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.billing.vip.SaveMoneyView;

public abstract class SaveMoneyBinding extends ViewDataBinding {

    public final SaveMoneyView saveMoneyView;

    public final TextView titleView;

    public final TextView priceView;

    protected SaveMoneyBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            SaveMoneyView saveMoneyView, TextView titleView, TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveMoneyView = saveMoneyView;
        this.titleView = titleView;
        this.priceView = priceView;
    }

}
