package com.galtavik.happy.module.billing.ui.webview;

import databinding.WebPaymentBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import callback.OrderErrorListener;
import callback.VerifySuccessListener;

import com.facebook.accountkit.f_2;
import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.billing.util.ReceiverManager;
import com.galtavik.happy.utility.UIHelper;

import account.AccountManager;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import analytics.PurchaseListener;
import verification.VerifyErrorListener;
import verify.OrderVerifier;
import holder.PurchaseListenerHolder;
import disposable.Disposable;
import order.OrderSuccessListener;
import rxsupport.RxUtils;
import payutil.PaymentUtils;

/**
 * Creates a payment order from the "sku" bundle, then verifies the result that comes back for
 * request 597 and broadcasts the outcome through ReceiverManager.
 */
public class WebViewChannelActivity extends MiVideoChatActivity<WebPaymentBinding> {

    public static final int DEFAULT_RESULT_CODE = 0;

    public Bundle extraBundle;

    /**
     * Holds every subscription started here so onDestroy can dispose of them and no callback
     * reaches a destroyed activity.
     */
    public final ArrayList disposables = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.web_payment_layout;
    }

    @Override
    public final void init() {
        if (this.getWindow() != null) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        Intent intent = this.getIntent();
        if (intent != null) {
            this.extraBundle = intent.getBundleExtra("extra_bundle");
        }
        // Without a "sku" there is no order to request, so the activity closes without reporting
        // any result.
        if (this.extraBundle != null && this.extraBundle.containsKey("sku")) {
            UIHelper.fixStatusBar(binding.toolbar.d);
            // The loading view stays visible until the order success or error listener responds.
            binding.loading.d.setVisibility(View.VISIBLE);
            disposables.add(RxUtils.subscribe(ApiProvider.requestPaymentOrder(PaymentUtils.toOrderRequest(this.extraBundle)), null,
                    new OrderSuccessListener(this, 11), new OrderErrorListener(this, 12)));
            return;
        }
        this.finish();
    }

    /**
     * The caller's data is merged in only for "success"; other results carry only the result
     * string and message.
     */
    public final void reportResult(String result, String resultMessage, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_result", result);
        bundle.putString("extra_msg", resultMessage);
        if (TextUtils.equals(result, "success")
                && data != null) {
            bundle.putAll(data);
        }
        ReceiverManager.getInstance().sendResult(bundle);
        WebViewChannelActivity.this.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 597:
                // result code 4: the user cancelled the payment
                if (resultCode == 4) {
                    for (PurchaseListener listener : (List<PurchaseListener>) ((PurchaseListenerHolder) ((f_2) Analytics.getInstance().listenerStore).a).listeners) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                }
                // Only results with an orderId are verified; the pending purchase is cleared in
                // every case, so a retry starts fresh.
                Bundle bundle = PaymentUtils.getResultBundle(data);
                if (bundle.containsKey("orderId")) {
                    OrderVerifier.verify(bundle, new VerifySuccessListener(this, bundle),
                            new VerifyErrorListener(3, this, bundle));
                }

                AccountManager.getInstance().setPendingPurchase(null);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        for (Disposable d : (ArrayList<Disposable>) this.disposables) {
            d.dispose();
        }
        this.disposables.clear();
    }

}
