/*
 * Implements one payment channel whose behaviour is picked by the paymentType string given at
 * construction. Several types share this class and differ only in the request field, the analytics
 * tag and the item icon and title. getSkuGroups lazily groups GPInfo records by placement.
 * startPayment shows loading and sends a create-order request. The anonymous success consumer logs
 * the result tagged with a site value, hides loading, and on status 1 opens WebPaymentActivity
 * with the link. The error consumer only hides loading. The dialog callback is captured by these
 * consumers rather than stored in a field.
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
import com.galtavik.happy.module.billing.GPayProductsActivity;
import com.galtavik.happy.module.billing.WebPaymentActivity;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannel;
import com.galtavik.happy.module.billing.coin.pre.PaymentDialogCallback;
import com.galtavik.happy.module.billing.coin.pre.PaymentItem;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gpay支付方式.
 */
public final class GPayMethod implements PaymentChannel {
    private Map<Integer, List<SkuItem>> skuItems;
    private VCProto.GPInfo[] gpInfos;
    /**
     * Package-private fields; paymentType also serves as the channel type and selects the branch
     * in createItem.
     */
    Context context;
    String paymentType;
    public String source;
    /**
     * Holds the value passed to setExtra; it is forwarded as "root" in the payment bundle.
     */
    String root;

    public GPayMethod(Context context, VCProto.GPInfo[] gpInfos, String paymentType) {
        this.paymentType = paymentType;
        this.context = context;
        this.gpInfos = gpInfos;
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
            // Same grouping as the other channels: one list per placement, in array order.
            for (VCProto.GPInfo gpInfo : gpInfos) {
                List<SkuItem> skuItemList = skuItems.get(gpInfo.placement);
                if (skuItemList == null) {
                    skuItemList = new ArrayList<>();
                    skuItemList.add(SkuItem.parseGPayInfo(gpInfo));
                    skuItems.put(gpInfo.placement, skuItemList);
                } else skuItemList.add(SkuItem.parseGPayInfo(gpInfo));
            }
        }
        return skuItems;
    }

    @Override
    public final void startPayment(final SkuItem skuItem, final PaymentDialogCallback listener) {

        // Loading is shown before the request is built; only the two consumers below hide it
        // again.
        if (listener != null)
            listener.showLoading();

        RequestParams requestParams = new RequestParams();
        requestParams.put("sku", skuItem.getProductId());
        // The type is sent as toString() with no case change, while CodaPayMethod lower-cases the
        // same value.
        requestParams.put("type", skuItem.getType().toString());
        requestParams.put("currency", skuItem.getCurrency());
        requestParams.put("payment", paymentType);
        requestParams.put("price", skuItem.getPrice());
        requestParams.put("isVerify", 1);

        RxHelper.subscribe(ApiProvider.requestGPayCreateOrder(requestParams),
                new Consumer<VCProto.GpayCreateOrderResponse>() {
                    @Override
                    public void accept(VCProto.GpayCreateOrderResponse response) throws Exception {
                        // "multi" when the payment starts from GPayProductsActivity, otherwise
                        // "main". The same check is repeated below for the bundle.
                        String site = "main";
                        if (context instanceof GPayProductsActivity)
                            site = "multi";
                        // Runs for every response, including null or non-1 status, and before
                        // loading is hidden.
                        AnalyticsEvents.logGpayOrderCreateResult(response, source, paymentType, site);

                        if (listener != null)
                            listener.hideLoading();
                        if (response != null && response.status == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("EXTRA_URL", response.link);
                            bundle.putString("extra_payment", paymentType);
                            bundle.putString("extra_item_name", skuItem.getTitle());
                            bundle.putString("extra_order_id", response.orderId);
                            bundle.putString("source", source);
                            bundle.putString("extra_currency", skuItem.getCurrency());
                            bundle.putString("sku", skuItem.getProductId());
                            // Micros are converted as in CodaPayMethod, e.g. 2500000 becomes
                            // "2.5". The fallback here is getTotalPrice rather than getPrice.
                            String extraPriceMicro = skuItem.getPriceMicros() > 0
                                    ? String.valueOf(skuItem.getPriceMicros() / 1000000.0) : skuItem.getTotalPrice();
                            bundle.putString("extra_price_micros", extraPriceMicro);
                            if (context instanceof GPayProductsActivity) {
                                bundle.putString("site", "multi");
                            } else {
                                bundle.putString("site", "main");
                            }
                            bundle.putString("root", root);
                            WebPaymentActivity.start(context, bundle);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error nothing is logged; the indicator is only hidden.
                        if (listener != null) listener.hideLoading();
                    }
                });
    }

    @Override
    public final PaymentItem createItem(SkuItem skuItem) {
        for (VCProto.GPInfo info : gpInfos) {
            if (TextUtils.equals(info.sku, skuItem.getProductId())) {
                int realCount = skuItem.getCounts();
                int extraCount = info.counts - realCount;
                PaymentItem item = new PaymentItem();
                // Each known type sets the "Free" label and the computed bonus. An unknown type
                // returns null even when the SKU matched.
                switch (paymentType) {
                    case "gpay":
                        item.iconRes = R.drawable.a3q;
                        item.label = "Free";
                        item.bonus = extraCount;
                        item.title = "E-Cüzdan";
                        break;
                    case "krediKarti":
                        item.iconRes = R.drawable.a3n;
                        item.label = "Free";
                        item.bonus = extraCount;
                        item.title = "Kredi Kartı";
                        break;
                    case "havale":
                        item.iconRes = R.drawable.a3j;
                        item.label = "Free";
                        item.bonus = extraCount;
                        item.title = "Havale/ATM/PTT";
                        break;
                    case "mobilOdeme":
                        item.iconRes = R.drawable.a3x;
                        item.label = "Free";
                        item.bonus = extraCount;
                        item.title = "Mobil Ödeme";
                        break;
                    default:
                        return null;
                }
                return item;
            }
        }
        return null;
    }

    @Override
    public final void release() {
        // Dropping context stops startPayment from opening the web page afterwards; the emptied
        // cache is not rebuilt.
        if (context != null) context = null;
        if (skuItems != null) skuItems.clear();
    }

    @Override
    public final String getChannelType() {
        // Returns the constructor's paymentType, so each instance reports its own type.
        return paymentType;
    }
}
