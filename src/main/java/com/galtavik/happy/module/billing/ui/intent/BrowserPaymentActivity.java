package com.galtavik.happy.module.billing.ui.intent;

import bindings.ActivityUpiLayoutBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.util.ReceiverManager;

import actions.PaymentErrorCallback;
import analytics.Analytics;
import consumers.PaymentCallbacks;
import orders.PaymentOrders;
import payment.PaymentArgs;

/**
 * Opens an external app for an order already created, then polls the order status when the user
 * returns.
 */
public class BrowserPaymentActivity extends MiVideoChatActivity<ActivityUpiLayoutBinding> {
    public static final int INITIAL_STATUS = 0;

    public Bundle paymentExtras = new Bundle();
    public boolean wasPaused;
    public VCProto.PaymentOrderResponse orderResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upi_layout;
    }

    @Override
    public void init() {
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        Intent intent = getIntent();
        paymentExtras = PaymentArgs.fromIntent(intent);
        orderResponse = intent.getParcelableExtra("extra_create_order_resp");

        binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);

        String packageName = paymentExtras.getString("package_name");
        // The bundle is rebuilt with the order response and package name so later logging and
        // polling see the order id.
        paymentExtras = PaymentArgs.buildBundle(paymentExtras, orderResponse, packageName);

        // Only status 1 launches the payment app; any other status or a missing response goes
        // straight to polling.
        if (orderResponse != null && orderResponse.status == 1) {

            Intent payIntent = PaymentArgs.buildIntent(paymentExtras, orderResponse, packageName);

            try {
                startActivity(payIntent);
            } catch (Exception e) {
                paymentExtras.putString("from", "startPay");
                Analytics.logResult("failed", "Launch intent APP Error", paymentExtras, e.getMessage
                        ());
                finishWithResult("failed", "exception");
            }
        } else {
            paymentExtras.putString("from", "upiPurchase");
            String reason = orderResponse == null ? "orderResponse is null" : String.valueOf(orderResponse.status);
            Analytics.logResult("failed", "Response Error ", paymentExtras, reason);
            PaymentOrders.poll(paymentExtras, new PaymentCallbacks(this, 9), new PaymentErrorCallback(this, 8));
        }
    }

    public void finishWithResult(String result, String msg) {
        paymentExtras.putString("extra_result", result);
        paymentExtras.putString("extra_msg", msg);

        // Notifies listeners before finishing so they get the result even though the activity goes
        // away.
        ReceiverManager.getInstance().notifyResult(paymentExtras);
        if (binding != null) {
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the payment app triggers a status poll with result code "-2"; without an
        // order id there is nothing to query, so the activity closes.
        if (wasPaused) {
            if (paymentExtras != null && (paymentExtras.containsKey("orderId"))) {
                wasPaused = false;
                paymentExtras.putString("extra_result_code", "-2");
                PaymentOrders.poll(paymentExtras, new PaymentCallbacks(this, 9), new PaymentErrorCallback(this, 8));
            } else {
                BrowserPaymentActivity.this.finish();
            }
        }
    }
}
