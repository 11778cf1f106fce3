/*
 * Runs payment through the PayTMManager singleton instead of creating an order itself.
 * startPayment copies source, root, context and this instance into the shared manager and then
 * asks it to start with the product id, price and subtitle. The manager reports back through
 * onPaymentStarted and onPaymentFinished, which show and hide loading on the stored dialog
 * callback. Because the manager is shared, its callback points at whichever instance called
 * startPayment last. SKU grouping and item building follow the same pattern as the other channels,
 * using PTMPyInfo records.
 */
package com.galtavik.happy.module.billing.coin.pre.methods;

import android.content.Context;
import android.text.TextUtils;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.PayTMManager;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannel;
import com.galtavik.happy.module.billing.coin.pre.PaymentDialogCallback;
import com.galtavik.happy.module.billing.coin.pre.PaymentItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PayTM支付方式.
 */
public final class PayTmMethod implements PaymentChannel, PayTMManager.PaymentCallback {
    private PaymentDialogCallback listener;
    private Context context;
    private String source;
    private String root;
    private Map<Integer, List<SkuItem>> skuItems;
    private VCProto.PTMPyInfo[] ptmInfos;

    public PayTmMethod(Context context, VCProto.PTMPyInfo[] ptmInfos) {
        this.ptmInfos = ptmInfos;
        this.context = context;
    }

    @Override
    public final void setSource(String source) {
        this.source = source;
    }

    @Override
    public final void setExtra(String extra) {
        this.root = extra;
    }

    @Override
    public final Map<Integer, List<SkuItem>> getSkuGroups() {
        if (skuItems == null) {
            skuItems = new HashMap<>();
            // One list per placement, in array order; the loop variable name is reused from the
            // GPay version.
            for (VCProto.PTMPyInfo gpInfo : ptmInfos) {
                List<SkuItem> skuItemList = skuItems.get(gpInfo.placement);
                if (skuItemList == null) {
                    skuItemList = new ArrayList<>();
                    skuItemList.add(SkuItem.parsePayTMInfo(gpInfo));
                    skuItems.put(gpInfo.placement, skuItemList);
                } else skuItemList.add(SkuItem.parsePayTMInfo(gpInfo));
            }
        }
        return skuItems;
    }

    @Override
    public final void startPayment(SkuItem skuItem, PaymentDialogCallback listener) {
        this.listener = listener;
        // These shared fields are filled in before the manager's startPayment call, since that
        // call takes only the product id, price and subtitle as arguments.
        PayTMManager.getInstance().source = source;
        PayTMManager.getInstance().rootPage = root;
        PayTMManager.getInstance().context = context;
        PayTMManager.getInstance().callback = this;
        PayTMManager.getInstance().startPayment(skuItem.getProductId(), skuItem.getPrice(), skuItem.getSubTitle());
    }

    @Override
    public final PaymentItem createItem(SkuItem skuItem) {
        for (VCProto.PTMPyInfo info : ptmInfos) {
            if (TextUtils.equals(info.sku, skuItem.getProductId())) {
                int realCount = skuItem.getCounts();
                // The bonus is the info's counts minus the SKU's counts, e.g. 55 − 50 = 5; null is
                // returned if no info has this SKU.
                int extraCount = info.counts - realCount;
                PaymentItem item = new PaymentItem();
                item.iconRes = R.drawable.a47;
                item.label = "Free";
                item.bonus = extraCount;
                item.title = "PayTM";
                return item;
            }
        }
        return null;
    }

    @Override
    public final void onPaymentStarted() {
        // Invoked by the manager through PaymentCallback; the listener is null until startPayment
        // has run.
        if (listener != null) listener.showLoading();
    }

    @Override
    public final void onPaymentFinished() {
        if (listener != null) listener.hideLoading();
    }

    @Override
    public final void release() {
        // Clears the shared manager, not only this instance's state, before dropping the context
        // and emptying the cache.
        PayTMManager.getInstance().clear();
        if (context != null) context = null;
        if (skuItems != null) skuItems.clear();
    }

    @Override
    public final String getChannelType() {
        return "paytm";
    }
}
