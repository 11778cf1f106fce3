/*
 * Stores six views of a payment dialog as final fields set by a subclass through the protected
 * constructor: a RecyclerView list, a ProgressBar, texts for the coins and the price, a bonus row
 * and a pay button.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The payment dialog: payment channels, the coins, their bonus and price, and the pay button.
 */
public abstract class PaymentDialogBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    public final TextView tvCoins;
    public final LinearLayout bonusLayout;
    public final TextView tvPrice;
    public final TextView btnPay;

    /**
     * PrePaymentDialogLayoutBinding passes bindings[1] to bindings[6] in this parameter order, so
     * reordering the parameters means changing that call too.
     */
    protected PaymentDialogBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            RecyclerView recyclerView,
            ProgressBar loadingView,
            TextView tvCoins,
            LinearLayout bonusLayout,
            TextView tvPrice,
            TextView btnPay) {
        super(bindingComponent, _root, localFieldCount);
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.tvCoins = tvCoins;
        this.bonusLayout = bonusLayout;
        this.tvPrice = tvPrice;
        this.btnPay = btnPay;
    }
}
