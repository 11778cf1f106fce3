/*
 * Keeps three views of a bottom bar as final fields filled by a subclass through the protected
 * constructor: two TextViews and a View. pulseView is a plain View, so any widget can serve.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * The bottom bar of the prime screen: the coins, the price and a pulsing highlight.
 */
public abstract class PrimeActivityBottomBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView priceText;
    public final View pulseView;

    /**
     * PrimeActivityBottomDefaultBinding passes slots 1 to 3 in this order.
     */
    protected PrimeActivityBottomBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView countText,
            TextView priceText,
            View pulseView) {
        super(bindingComponent, _root, localFieldCount);
        this.countText = countText;
        this.priceText = priceText;
        this.pulseView = pulseView;
    }
}
