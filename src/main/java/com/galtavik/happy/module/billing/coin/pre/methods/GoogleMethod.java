/*
 * A payment channel that offers no SKUs or purchase flow of its own: getSkuGroups returns null
 * rather than an empty map, and startPayment, setSource, setExtra and release do nothing. Only
 * createItem and getChannelType return values.
 */
package com.galtavik.happy.module.billing.coin.pre.methods;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannel;
import com.galtavik.happy.module.billing.coin.pre.PaymentDialogCallback;
import com.galtavik.happy.module.billing.coin.pre.PaymentItem;

import java.util.List;
import java.util.Map;

/**
 * Google支付方式.
 */
public final class GoogleMethod implements PaymentChannel {
    @Override
    public final Map<Integer, List<SkuItem>> getSkuGroups() {
        return null;
    }

    @Override
    public final void release() {

    }

    @Override
    public final void startPayment(final SkuItem skuItem, final PaymentDialogCallback listener) {
    }

    @Override
    public final void setSource(String source) {

    }

    @Override
    public final void setExtra(String extra) {

    }

    @Override
    public final String getChannelType() {
        return "Google";
    }

    @Override
    public final PaymentItem createItem(SkuItem skuItem) {
        // A new item on each call. It ignores skuItem, so every SKU gets the same entry with an
        // empty label and zero bonus.
        PaymentItem item = new PaymentItem();
        item.iconRes = R.drawable.a3v;
        item.label = "";
        item.bonus = 0;
        item.title = "Google Pay";
        return item;
    }
}
