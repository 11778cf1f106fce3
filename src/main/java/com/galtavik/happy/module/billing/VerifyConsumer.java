/*
 * Handles the server's verdict on a PayTM order for PayTMManager. A payment succeeds only when
 * status is 1 and payStatus is TXN_SUCCESS; then the returned account info is stored, resultExtras
 * is filled and a success is tracked. Any other response tracks a failure. In both cases the
 * verify result is logged, and the manager's callback, if still set, is told the payment finished.
 */
package com.galtavik.happy.module.billing;

import android.os.Bundle;
import android.text.TextUtils;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.track.AnalyticsEvents;

import io.reactivex.functions.Consumer;

public final class VerifyConsumer implements Consumer {
    final PayTMManager manager;
    final String orderId;

    public VerifyConsumer(PayTMManager payTMManager, String orderId) {
        manager = payTMManager;
        this.orderId = orderId;
    }

    @Override
    public final void accept(Object o) throws Exception {
        VCProto.PayTMVerifyResponse response = (VCProto.PayTMVerifyResponse) o;
        String result;
        if (response != null && response.status == 1 && TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {

            result = "success";
            AppInfoManager.getInstance().setAccountInfo(response.accountInfo);
            // resultExtras must be set before trackResult, which merges it only into success
            // bundles.
            manager.resultExtras = new Bundle();
            manager.resultExtras.putString("extra_order_id", orderId);
            manager.resultExtras.putString("extra_status", response.payStatus);
            manager.resultExtras.putString("source", manager.source);
            manager.resultExtras.putString("sku", manager.sku);
            manager.resultExtras.putString("extra_payment", "PAYTM");
            manager.trackResult("success", "success");
        } else {
            result = "failed";
            manager.trackResult("failed", "exception");
        }
        AnalyticsEvents.logPaytmReportVerifyResult(result, manager.source, manager.sku, manager.price, orderId, null, null, manager.paymentMethod, manager.rootPage);
        if (manager.callback != null) {
            manager.callback.onPaymentFinished();
        }
    }
}
