/*
 * Handles a failed PayTM verify request: tracks a failure, logs it with the error message and
 * order id, and tells the manager's callback the payment finished.
 */
package com.galtavik.happy.module.billing;

import com.galtavik.happy.module.track.AnalyticsEvents;

import io.reactivex.functions.Consumer;

public final class VerifyErrorConsumer implements Consumer {

    final PayTMManager manager;
    final String orderId;

    public VerifyErrorConsumer(PayTMManager payTMManager, String orderId) {
        manager = payTMManager;
        this.orderId = orderId;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        // No resultExtras are written here, so the tracked bundle holds only the result, the
        // message and the root page.
        manager.trackResult("failed", "exception");
        // A null throwable is logged with an empty message.
        AnalyticsEvents.logPaytmReportVerifyResult("failed", manager.source, manager.sku, manager.price,
                orderId, "paytm verify failed", throwable == null ? "" : throwable.getMessage(),  manager.paymentMethod, manager.rootPage);

        if (manager.callback != null) {
            manager.callback.onPaymentFinished();
        }
    }
}
