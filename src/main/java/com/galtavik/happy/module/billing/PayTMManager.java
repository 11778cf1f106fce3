/*
 * Runs PayTM payments through a shared singleton. Callers set context, callback and the tracking
 * fields; startPayment then sends an order request with the sku, price and a customer id, and
 * opens WebPaymentActivity with the returned URLs. The callback frames the order request with
 * onPaymentStarted and onPaymentFinished. VerifyConsumer and VerifyErrorConsumer deliver the
 * verification result and call trackResult, which sends the fuller bundle only on success. After
 * clear drops context and callback, startPayment does nothing.
 */
package com.galtavik.happy.module.billing;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AppUtils;

import io.reactivex.functions.Consumer;

public class PayTMManager {
    /**
     * Must be set before startPayment; while it is null, startPayment returns at once.
     */
    public PaymentCallback callback;
    public String sku;
    /**
     * Holds the display copy passed to startPayment, not the price sent to the server.
     */
    public String price;
    public String source;
    /**
     * trackResult adds this only to success bundles.
     */
    public String priceMicros;
    public String paymentMethod;
    public String rootPage;
    public Context context;
    /**
     * Filled by VerifyConsumer on a verified payment and merged into the success bundle.
     */
    Bundle resultExtras;
    private String customerId;

    private PayTMManager() {
    }

    /**
     * Double-checked creation on the volatile instance field declared further down.
     */
    public static PayTMManager getInstance() {
        if (instance == null) {
            synchronized (PayTMManager.class) {
                if (instance == null) {
                    instance = new PayTMManager();
                }
            }
        }
        return instance;
    }

    public final void startPayment(String sku, String price, String copy) {
        // Without a context to launch from or a callback to report to, no order is requested.
        if (context == null || callback == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("sku", sku);
        params.put("price", price);
        params.put("mobileNo", "");
        params.put("email", "");
        params.put("flag", 1);

        // The customer id falls back in order: account id, then user jid, then hardware id.
        // Without account info, the hardware id is used directly.
        if (AppInfoManager.getInstance().getAccountInfo() != null) {
            customerId = AppInfoManager.getInstance().getAccountInfo().id;
            if (TextUtils.isEmpty(customerId)) {
                customerId = AppInfoManager.getUserJid();
                if (TextUtils.isEmpty(customerId)) {
                    customerId = AppUtils.getHardwareId(context);
                }
            }
        } else {
            customerId = AppUtils.getHardwareId(context);
        }
        params.put("custId", customerId);

        this.sku = sku;
        // The display copy is stored here, while the price goes in the request.
        this.price = copy;
        callback.onPaymentStarted();
        // The subscription is not kept, and clear only nulls fields, so the handlers below check
        // context and callback again.
        RxHelper.subscribe(ApiProvider.requestPayTMOrder(params),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        VCProto.PayTMOrderResponse response = (VCProto.PayTMOrderResponse) o;
                        if (response != null && response.status == 1) {
                            // Checked again because clear may have run while the request was
                            // pending.
                            if (context != null && callback != null) {
                                paymentMethod = response.method;
                                Bundle bundle = new Bundle();
                                bundle.putString("EXTRA_URL", response.targetURL);
                                bundle.putString("extra_order_id", response.orderId);
                                bundle.putString("extra_call_back", response.callbackURL);
                                bundle.putString("root", rootPage);
                                WebPaymentActivity.start(context, bundle);
                            }
                        } else {
                            trackResult("failed", "exception");
                        }
                        // onPaymentFinished runs when the order step ends, success or not; the
                        // verify consumers report again later.
                        if (callback != null) {
                            callback.onPaymentFinished();
                        }

                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable throwable = (Throwable) o;
                        // Logs the failure with the display copy as price and the error message,
                        // or an empty string when there is none.
                        AnalyticsEvents.logPaytmReportSdkResult("failed", source, sku, copy, null, "get orderId failed", throwable == null ? "" : throwable.getMessage(), paymentMethod, rootPage);

                        if (callback != null) {
                            callback.onPaymentFinished();
                        }
                        trackResult("failed", "exception");
                    }
                });
    }

    public final void clear() {
        if (context != null) {
            context = null;
        }
        if (callback != null) {
            callback = null;
        }
    }

    public static volatile PayTMManager instance;

    /**
     * Every bundle carries the result, the message and the root page. A "success" result also adds
     * price micros, the INR currency and any verification extras before PaymentHelper sends it.
     */
    public final void trackResult(final String result, String msg) {
        final Bundle bundle = new Bundle();
        bundle.putString("extra_result", result);
        bundle.putString("extra_msg", msg);
        bundle.putString("root", rootPage);
        if (TextUtils.equals(result, "success")) {
            bundle.putString("extra_price_micros", priceMicros);
            bundle.putString("extra_currency", "INR");
            if (resultExtras != null) {
                bundle.putAll(resultExtras);
            }
        }
        PaymentHelper.getInstance().sendRechargeResult(bundle);
    }

    public interface PaymentCallback {
        void onPaymentStarted();

        void onPaymentFinished();
    }
}
