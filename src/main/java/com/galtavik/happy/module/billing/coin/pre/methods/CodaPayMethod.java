/*
 * Turns the server's CodaPInfo records into SkuItems grouped by placement, and starts a purchase
 * by asking the server to create an order, then opening WebPaymentActivity with the returned link.
 * startPayment keeps the dialog callback in a field. The order result goes to onOrderCreated or
 * onOrderError, and both use that callback to hide the loading indicator and log the outcome.
 * setSource should be called before startPayment, because source is read by the analytics calls
 * and written into the payment bundle. release drops the context that createItem reads resources
 * from, so items should be created before release.
 */
package com.galtavik.happy.module.billing.coin.pre.methods;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.WebPaymentActivity;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannel;
import com.galtavik.happy.module.billing.coin.pre.PaymentDialogCallback;
import com.galtavik.happy.module.billing.coin.pre.PaymentItem;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.RxHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Coda Pay支付方式.
 */
public final class CodaPayMethod implements PaymentChannel {
    private PaymentDialogCallback listener;
    private Context context;
    private String source;
    private String channel;
    /**
     * Cache keyed by placement, null until the first getSkuGroups call; release empties it without
     * nulling it, so later calls return the empty map instead of rebuilding.
     */
    private Map<Integer, List<SkuItem>> skuItems;
    private VCProto.CodaPInfo[] codaPayInfos;

    public CodaPayMethod(VCProto.CodaPInfo[] codaPayInfos, Context context) {
        this.codaPayInfos = codaPayInfos;
        this.context = context;
    }

    @Override
    public final Map<Integer, List<SkuItem>> getSkuGroups() {
        // Built once from codaPayInfos; every later call returns the same map instance.
        if (skuItems == null) {
            skuItems = new HashMap<Integer, List<SkuItem>>();
            for (VCProto.CodaPInfo codaPayInfo : codaPayInfos) {
                // Infos with placements 1, 1, 2 give {1: [a, b], 2: [c]}, and each list keeps the
                // array order.
                List<SkuItem> skuItemList = skuItems.get(codaPayInfo.iabSku.placement);
                if (skuItemList == null) {
                    skuItemList = new ArrayList<>();
                    skuItems.put(codaPayInfo.iabSku.placement, skuItemList);
                }
                skuItemList.add(SkuItem.parseCodaPayInfo(codaPayInfo));
            }
        }
        return skuItems;
    }

    @Override
    public final void startPayment(final SkuItem skuItem, final PaymentDialogCallback listener) {
        // Stored so the asynchronous order handlers can hide the loading indicator when the
        // request ends.
        this.listener = listener;
        // Locale.US keeps the lower-casing independent of the device locale, for example under
        // Turkish dotless-i rules.
        RequestParams requestParams = RequestParams.create()
                .put("type", skuItem.getType().toString().toLowerCase(Locale.US))
                .put("price", skuItem.getPrice())
                .put("currency", skuItem.getCurrency())
                .put("product_id", skuItem.getProductId());
        if (this.listener != null) {
            this.listener.showLoading();
        }
        // A successful response goes to onOrderCreated and any error to onOrderError; each handler
        // receives the same skuItem for logging.
        RxHelper.subscribe(ApiProvider.requestCodaPayOrder(requestParams),
                response -> onOrderCreated(skuItem, response), e -> onOrderError(skuItem, e));
        // Logged as soon as the request is subscribed, before and regardless of the order outcome;
        // counts is sent as a string.
        AnalyticsEvents.logCodaPurchaseEvent(skuItem.getProductId(), skuItem.getPrice(),
                String.valueOf(skuItem.getCounts()), source, "");
    }

    /**
     * Hides loading in every case, but opens the web page only when the response is non-null with
     * status 1. The result is logged even for a null or failed response.
     */
    private void onOrderCreated(SkuItem skuItem, VCProto.CPayCreateOrderResponse response) throws Exception {
        if (listener != null) {
            listener.hideLoading();
        }
        if (response != null && response.status == 1) {
            Context context1 = context;
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_URL", response.link);
            bundle.putString("sku", skuItem.getProductId());
            bundle.putString("extra_order_id", response.orderId);
            bundle.putString("source", source);
            bundle.putString("extra_currency", skuItem.getCurrency());
            bundle.putString("extra_payment", "CODA");
            // With priceMicros 4990000 the value is 4990000 / 1000000.0 = "4.99". A value of 0 or
            // less falls back to the getPrice string.
            String extraPriceMicro = skuItem.getPriceMicros() > 0 ? String.valueOf(skuItem.getPriceMicros() / 1000000.0) : skuItem.getPrice();
            bundle.putString("extra_price_micros", extraPriceMicro);
            WebPaymentActivity.start(context1, bundle);
        }
        AnalyticsEvents.logCodaPayOrderResult(response, source, skuItem.getProductId(), "");
    }

    /**
     * A failed request is logged as a null response, with the throwable's message in the last
     * argument.
     */
    private void onOrderError(SkuItem skuItem, Throwable e) throws Exception {
        if (listener != null) {
            listener.hideLoading();
        }

        AnalyticsEvents.logCodaPayOrderResult(null, source,
                skuItem.getProductId(), e.getMessage());
    }

    @Override
    public final void release() {
        if (context != null) {
            context = null;
        }
        if (skuItems != null) {
            skuItems.clear();
        }
    }

    @Override
    public final PaymentItem createItem(SkuItem skuItem) {
        // Linear search by SKU. The bonus is the info's counts minus the item's counts, so 120
        // against 100 gives 20. Returns null when no info matches.
        for (VCProto.CodaPInfo info : codaPayInfos) {
            if (TextUtils.equals(info.iabSku.sku, skuItem.getProductId())) {
                int realCount = skuItem.getCounts();
                int extraCount = info.iabSku.counts - realCount;
                PaymentItem item = new PaymentItem();
                item.iconRes = R.drawable.a3p;
                item.label = "Free";
                item.bonus = extraCount;
                // Needs a non-null context, so this must run before release.
                item.title = context.getResources().getString(R.string.p0);
                return item;
            }
        }
        return null;
    }

    @Override
    public final void setSource(String source) {
        this.source = source;
    }

    @Override
    public final void setExtra(String channel) {
        this.channel = channel;
    }

    @Override
    public final String getChannelType() {
        return "CodaPay";
    }
}
