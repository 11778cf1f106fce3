/*
 * Creates an order through the API, launches the payment app with request code 11, then polls the
 * order status and shows the outcome in a dialog. A status check starts from onActivityResult when
 * the payment app returns, or from onResume if the activity was paused and no check has run yet.
 * queryOrderStatus clears shouldVerifyOnResume so the two paths do not both poll, and it keeps one
 * live poll in pollingDisposable. onPaymentResult broadcasts each result through PaymentHelper,
 * then shows an order detail, success or pending dialog; the pending dialog's retry action polls
 * again. A failed order creation shows CreateOrderFailedDialog, whose close button finishes the
 * activity.
 */
package com.galtavik.happy.module.billing.ui.intent;

import com.galtavik.happy.databinding.ActivityUpiLayoutBinding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.UIHelper;

import java.util.HashMap;
import java.util.Set;

import io.reactivex.disposables.Disposable;

import orders.PaymentOrders;
import payment.PaymentArgs;
import dialogs.OrderDetailDialog;
import dialogs.CreateOrderFailedDialog;
import dialogs.PaymentSuccessDialog;
import dialogs.PaymentPendingDialog;

public class IntentPaymentActivity extends MiVideoChatActivity<ActivityUpiLayoutBinding> {

    public static final int DEFAULT_START_TYPE = 0;

    public int pendingTimeOutSeconds;
    public Bundle paymentExtras = new Bundle();
    public boolean wasPaused;
    public int startType = DEFAULT_START_TYPE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upi_layout;
    }

    @Override
    public void initViews() {
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        if (getIntent() != null) {
            // A missing extra gives 30 seconds and DEFAULT_START_TYPE respectively.
            pendingTimeOutSeconds = getIntent().getIntExtra("pendingTimeOut", 30);
            startType = getIntent().getIntExtra("startType", DEFAULT_START_TYPE);
        }

        binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        Bundle bundle = PaymentArgs.fromIntent(intent);
        String packageName = bundle.getString("package_name");

        // Order creation is asynchronous. A network error and a non-1 status both end in the same
        // create-order-failed dialog.
        RxHelper.subscribe(ApiProvider.requestGPayCreateOrder(PaymentArgs.requestBody(bundle)),
                bindToLifecycle(),
                response -> {
                    // Status 1 is a created order: its link is opened in the payment app (request 11).
                    if (response.status != 1) {
                        showCreateOrderFailed();
                        return;
                    }
                    paymentExtras = PaymentArgs.buildBundle(bundle, response, packageName);
                    try {
                        // paymentExtras is replaced before the launch, so the result handlers
                        // below see the order data.
                        startActivityForResult(PaymentArgs.buildIntent(paymentExtras, response, packageName), 11);
                    } catch (Exception e) {
                        // A launch failure goes through onPaymentResult as "failed" with no order
                        // detail, which opens the pending dialog rather than the success dialog.
                        onPaymentResult("failed", "Launch intent APP Error " + e.getMessage(), null);
                    }
                },
                error -> showCreateOrderFailed());
    }

    /**
     * Starts true so that the first resume after leaving can trigger a check; queryOrderStatus
     * turns it off for good.
     */
    public boolean shouldVerifyOnResume = true;
    public void queryOrderStatus() {
        // Turning this off stops onResume from starting its own poll once any status check has
        // begun.
        shouldVerifyOnResume = false;
        // Disposing the previous poll before starting a new one keeps at most one poll reporting
        // into onPaymentResult.
        UIHelper.dispose(pollingDisposable);
        pollingDisposable = PaymentOrders.poll(paymentExtras,
                response -> onPaymentResult(TextUtils.equals("TXN_SUCCESS", response.payStatus) ? "success" : "pending", response.payStatus, null),
                error -> onPaymentResult("pending", String.valueOf(error.getMessage()), null));
    }

    /**
     * Created on the first result that carries an order detail; later results only update and
     * refresh it.
     */
    public OrderDetailDialog orderDialog = null;
    public Disposable pollingDisposable = null;

    /**
     * Records the result in paymentExtras and broadcasts it, then picks one dialog: order detail
     * when one is given, success for "success", otherwise a pending dialog offering
     * queryOrderStatus as retry. Each branch also logs an analytics event.
     */
    public void onPaymentResult(String result, String msg, VCProto.OrderDetail orderDetail) {
        paymentExtras.putString("extra_result", result);
        paymentExtras.putString("extra_msg", msg);

        PaymentHelper.sendRechargeResult(paymentExtras);
        if (binding != null) {
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
        }

        if (orderDetail != null) {
            if (orderDialog == null) {
                orderDialog = new OrderDetailDialog();

                Bundle args = new Bundle();
                args.putParcelable("order_detail", orderDetail);
                args.putString("result", result);
                orderDialog.setArguments(args);

                // Closing the order detail dialog finishes the activity.
                orderDialog.listener = this::finish;
                orderDialog.show(getSupportFragmentManager(), "PaymentOrderDialog");
            } else {
                orderDialog.result = result;
                orderDialog.refresh();
            }

            if (paymentExtras != null) {
                AnalyticsEvents.logSdkResult("event_upi_payment_result", result, msg, paymentExtras);
            }
        } else if (TextUtils.equals("success", result)) {
            PaymentSuccessDialog successDialog = new PaymentSuccessDialog();

            Bundle args = new Bundle();
            successDialog.setArguments(args);
            successDialog.show(getSupportFragmentManager(), "PaymentSuccess");

            if (paymentExtras != null) {
                AnalyticsEvents.logSdkResult("event_upi_payment_result", result, msg, paymentExtras);
            }

        } else if (UIHelper.isValidActivity(IntentPaymentActivity.this)) {
            // A new pending dialog is built on each non-success result; its retry action starts
            // another poll through queryOrderStatus.
            PaymentPendingDialog pendingDialog = new PaymentPendingDialog(IntentPaymentActivity.this, this::queryOrderStatus);

            // Cancelling the pending dialog, for example with back, finishes the activity.
            Dialog.OnCancelListener cancelListener = d -> finish();
            Dialog dialog = pendingDialog.dialog;
            if (dialog != null) {
                dialog.setOnCancelListener(cancelListener);
            }
            // Any exception from showing the dialog is swallowed, so the activity stays open
            // without it.
            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.setCancelable(true);
                    dialog.show();
                    if (dialog.getWindow() != null) {
                        // The transparent window background lets the dialog's own layout shape
                        // show without the default frame.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }
            } catch (Exception ignored) {
            }

            if (paymentExtras != null) {
                AnalyticsEvents.logSdkResult("event_upi_payment_pending_dialog_show", result, msg, paymentExtras);
            }
        }
    }

    public void showCreateOrderFailed() {
        Bundle arguments = new Bundle();
        CreateOrderFailedDialog dialog = new CreateOrderFailedDialog();
        dialog.setArguments(arguments);

        // The activity closes only when the user dismisses this dialog.
        dialog.closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentPaymentActivity.this.finish();
            }
        };

        dialog.show(getSupportFragmentManager(), "CreateOrderFailedDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            // Without an orderId the returned result is ignored.
            if (paymentExtras != null && (paymentExtras.containsKey("orderId"))) {
                // onActivityResult runs before onResume, and clearing the flag here, with
                // queryOrderStatus turning off shouldVerifyOnResume, stops the following resume
                // from starting a second poll.
                wasPaused = false;
                // The raw result code is kept, for example "-1" for RESULT_OK and "0" for
                // RESULT_CANCELED.
                paymentExtras.putString("extra_result_code", String.valueOf(resultCode));
                if (paymentExtras == null) {
                    paymentExtras = new Bundle();
                }
                if (data != null) {
                    String response = data.getStringExtra("response");
                    if (response != null) {
                        paymentExtras.putString("upi_payment_response", response);

                        JsonObject jsonObject = new JsonObject();
                        try {
                            // Parses an "a=1&b=2" style response: each pair becomes both a string
                            // in paymentExtras and a JSON property, giving {"a":"1","b":"2"}.
                            // Parts with no value, such as "a" or "a=", are skipped, and a
                            // repeated key keeps its last value.
                            String[] str = response.split("&");
                            HashMap<String, String> map = new HashMap<>();
                            for (String temp : str) {
                                try {
                                    String[] splitMap = temp.split("=");
                                    if (splitMap.length > 1) {
                                        map.put(splitMap[0], splitMap[1]);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            Set<String> keys = map.keySet();
                            for (String key : keys) {
                                String val = map.get(key);
                                paymentExtras.putString(key, val);
                                jsonObject.addProperty(key, val);
                            }
                        } catch (Exception ignored) {
                        }
                        // Written even when no pair parsed, in which case it is "{}".
                        paymentExtras.putString("extra_result_data", jsonObject.toString());
                    }
                }

                queryOrderStatus();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
        if (isFinishing()) {
            // A poll still running when the activity finishes is disposed, so its callbacks do not
            // open dialogs afterwards.
            UIHelper.dispose(pollingDisposable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A check runs on resume only if the activity was paused and no status check has started
        // yet.
        if (wasPaused && shouldVerifyOnResume) {
            // With no orderId, no order was created yet, so returning to the screen closes it.
            if (paymentExtras != null && (paymentExtras.containsKey("orderId"))) {
                wasPaused = false;
                // "-2" marks a check triggered by resuming rather than by a result code from the
                // payment app.
                paymentExtras.putString("extra_result_code", "-2");
                queryOrderStatus();
            } else {
                IntentPaymentActivity.this.finish();
            }
        }
    }

}
