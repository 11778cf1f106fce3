/*
 * Hands an already created order to an external payment app and reports the outcome through
 * PaymentHelper.sendRechargeResult before finishing. initViews reads the payment extras and the
 * create-order response from the intent. Status 1 launches the payment intent; any other response,
 * or none, goes straight to an order-status poll. When the user returns from the payment app,
 * onResume polls the order. Every outcome ends in finishWithResult, which adds the result and
 * message to the shared paymentExtras bundle.
 */
package com.galtavik.happy.module.billing.ui.intent;

import com.galtavik.happy.databinding.ActivityUpiLayoutBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;

import android.text.TextUtils;

import orders.PaymentOrders;
import payment.PaymentArgs;

public class BrowserPaymentActivity extends MiVideoChatActivity<ActivityUpiLayoutBinding> {
    public static final int INITIAL_STATUS = 0;

    public Bundle paymentExtras = new Bundle();
    public boolean wasPaused;
    public VCProto.GpayCreateOrderResponse orderResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upi_layout;
    }

    @Override
    public void initViews() {
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        Intent intent = getIntent();
        paymentExtras = PaymentArgs.fromIntent(intent);
        // The create-order response travels in the launching intent; it may be null, which the
        // status check below handles.
        orderResponse = intent.getParcelableExtra("extra_create_order_resp");

        binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);

        String packageName = paymentExtras.getString("package_name");
        // The bundle is rebuilt with the order data so that later polls and result reports carry
        // it.
        paymentExtras = PaymentArgs.buildBundle(paymentExtras, orderResponse, packageName);

        // Status 1 is treated as a created order that can be paid. A null response or any other
        // status is logged as a failure but still polled, so the final result comes from the poll.
        if (orderResponse != null && orderResponse.status == 1) {

            Intent payIntent = PaymentArgs.buildIntent(paymentExtras, orderResponse, packageName);

            try {
                startActivity(payIntent);
            } catch (Exception e) {
                paymentExtras.putString("from", "startPay");
                AnalyticsEvents.logSdkResult("event_upi_payment_result", "failed", "Launch intent APP Error " + e.getMessage(), paymentExtras);
                finishWithResult("failed", "exception");
            }
        } else {
            paymentExtras.putString("from", "upiPurchase");
            String reason = orderResponse == null ? "orderResponse is null" : String.valueOf(orderResponse.status);
            AnalyticsEvents.logSdkResult("event_upi_payment_result", "failed", "Response Error " + reason, paymentExtras);
            PaymentOrders.poll(paymentExtras,
                    response -> finishWithResult(TextUtils.equals("TXN_SUCCESS", response.payStatus) ? "success" : "failed", response.payStatus),
                    error -> finishWithResult("failed", String.valueOf(error.getMessage())));
        }
    }

    /**
     * Stores result and message under extra_result and extra_msg, sends the recharge result, hides
     * the loader and finishes; each path in this activity ends here.
     */
    public void finishWithResult(String result, String msg) {
        paymentExtras.putString("extra_result", result);
        paymentExtras.putString("extra_msg", msg);

        PaymentHelper.sendRechargeResult(paymentExtras);
        if (binding != null) {
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving for the payment app pauses this activity; the flag lets onResume tell a return
        // from a first resume.
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPaused) {
            // Without an orderId there is nothing to poll, so the activity just closes.
            if (paymentExtras != null && (paymentExtras.containsKey("orderId"))) {
                // Clearing the flag first keeps a later resume from starting a second poll.
                wasPaused = false;
                // "-2" marks a status check triggered by resuming rather than by a result from the
                // payment app.
                paymentExtras.putString("extra_result_code", "-2");
                PaymentOrders.poll(paymentExtras,
                    response -> finishWithResult(TextUtils.equals("TXN_SUCCESS", response.payStatus) ? "success" : "failed", response.payStatus),
                    error -> finishWithResult("failed", String.valueOf(error.getMessage())));
            } else {
                BrowserPaymentActivity.this.finish();
            }
        }
    }
}
