/*
 * Creates a payment order from the caller's bundle, opens the order's link in WebPaymentActivity
 * and, when that returns, polls the order's status and broadcasts the outcome. reportResult is the
 * single exit after the order request starts: it sends the recharge result and finishes. A bundle
 * without "sku" finishes at once with no broadcast. Each Rx subscription is kept in disposables
 * and disposed in onDestroy.
 */
package com.galtavik.happy.module.billing.ui.webview;

import com.galtavik.happy.databinding.ToolbarProgressBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.billing.WebPaymentActivity;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import orders.PaymentOrders;
import payment.PaymentArgs;

public class WebViewChannelActivity extends MiVideoChatActivity<ToolbarProgressBinding> {

    public static final int DEFAULT_RESULT_CODE = 0;

    public Bundle extraBundle;

    /**
     * Raw list holding Disposable subscriptions; onDestroy casts it to walk them.
     */
    public final ArrayList disposables = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.m0;
    }

    @Override
    public final void initViews() {
        if (this.getWindow() != null) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        Intent intent = this.getIntent();
        if (intent != null) {
            this.extraBundle = intent.getBundleExtra("extra_bundle");
        }
        // Only a bundle with "sku" starts an order; otherwise the activity finishes below without
        // reporting anything.
        if (this.extraBundle != null && this.extraBundle.containsKey("sku")) {
            UIHelper.fixStatusBar(binding.toolbar.getRoot());
            binding.progressBar.setVisibility(View.VISIBLE);
            disposables.add(RxHelper.subscribe(ApiProvider.requestGPayCreateOrder(PaymentArgs.requestBody(this.extraBundle)),
                    response -> {
                        // The order's page opens in the payment web view; its result comes back
                        // for request 597.
                        binding.progressBar.setVisibility(View.GONE);
                        // A copy, so "EXTRA_URL" and "orderId" stay out of extraBundle;
                        // WebPaymentActivity returns this copy under "extra_data", which is how
                        // "orderId" reaches onActivityResult.
                        Bundle page = new Bundle(extraBundle);
                        page.putString("EXTRA_URL", response.link);
                        page.putString("orderId", response.orderId);
                        startActivityForResult(new Intent(this, WebPaymentActivity.class).putExtra("extra_bundle", page), 597);
                    }, error -> reportResult("failed", String.valueOf(error.getMessage()), null)));
            return;
        }
        this.finish();
    }

    /**
     * The data bundle is merged only on "success"; putAll runs last, so a key named "extra_result"
     * or "extra_msg" in data would replace the values set above.
     */
    public final void reportResult(String result, String resultMessage, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_result", result);
        bundle.putString("extra_msg", resultMessage);
        if (TextUtils.equals(result, "success")
                && data != null) {
            bundle.putAll(data);
        }
        PaymentHelper.sendRechargeResult(bundle);
        WebViewChannelActivity.this.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 597:
                // Result code 4 (the user cancelled) is verified like the others: the server decides.
                // Only results with an orderId are verified.
                Bundle bundle = data != null && data.hasExtra("extra_data") ? data.getBundleExtra("extra_data") : new Bundle();
                if (bundle.containsKey("orderId")) {
                    disposables.add(PaymentOrders.poll(bundle, response -> {
                        // Paid only when status is 1 and payStatus is exactly "TXN_SUCCESS";
                        // anything else is reported as "failed" with payStatus as the message.
                        boolean paid = response.status == 1 && TextUtils.equals("TXN_SUCCESS", response.payStatus);
                        reportResult(paid ? "success" : "failed", response.payStatus, bundle);
                    }, error -> reportResult("failed", String.valueOf(error.getMessage()), bundle)));
                } else {
                    // The result code becomes the message, e.g. result 0 is reported as "failed"
                    // with message "0".
                    reportResult("failed", String.valueOf(resultCode), null);
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still in flight, so their callbacks cannot run reportResult
        // after the activity is destroyed.
        for (Disposable d : (ArrayList<Disposable>) this.disposables) {
            d.dispose();
        }
        this.disposables.clear();
    }

}
