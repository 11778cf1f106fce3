package com.galtavik.happy.module.paymenthistory;

import binding.PaymentHistoryBinding;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.g_2;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.dialog.EventBus;
import com.galtavik.happy.module.game.WebClient;
import com.galtavik.happy.utility.UIHelper;

import java.util.LinkedHashMap;

import com.galtavik.happy.support.aihelp.EventTracker;

import request.RequestHelper;
import analytics.Analytics;
import account.AccountManager;
import support.SupportHelper;
import event.PaymentEvent;
import success.SuccessListener;
import params.ParamMap;
import web.WebViewHelper;
import jsbridge.PaymentJsInterface;
import jsbridge.PaymentPageCallback;
import failure.FailureListener;

/**
 * Shows the payment history page in a WebView and lets the page call back through a JavaScript
 * bridge for refresh, close and support contact.
 */
public class PaymentHistoryActivity extends MiVideoChatActivity<PaymentHistoryBinding> implements EventBus.Subscriber, PaymentPageCallback, WebClient.Callback {
    public WebClient webClient;
    public String targetUrl = null;
    public String orderId;
    public PaymentJsInterface jsInterface = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_payment_history;
    }

    @Override
    public final void init() {
        EventBus.get().register(this);
        UIHelper.fixStatusBar2(binding.header);
        final Intent intent = getIntent();
        try {
            targetUrl = intent.getStringExtra("target_url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or missing "target_url" ends the activity, but finish() does not return, so the
        // rest of init() still runs.
        if (TextUtils.isEmpty(targetUrl)) {
            Toast.makeText(getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            finish();
        }

        WebView webView = binding.webView;
        // The bridge object is kept in a field so onDestroy can hand it to fixWebViewLeak.
        jsInterface = new PaymentJsInterface(this);
        LinkedHashMap<String, Object> jsMap = new LinkedHashMap<>();
        // The page reaches this bridge under the JavaScript name "jsInteractive", so renaming the
        // key breaks every page call.
        jsMap.put("jsInteractive", jsInterface);
        webClient = new WebClient(this);
        WebViewHelper.bind(webView, jsMap, null, webClient);
        webView.setBackgroundColor(Color.WHITE);

        binding.loadingLayout.loadingText.setText(R.string.loading);
        // The loading layer stays up until the token request reports back through its success or
        // failure listener.
        setLoading(true);

        RequestHelper.execute(ApiProvider.requestPaymentToken(), getRequestTag(), new SuccessListener(this, 12), new FailureListener(this, 18));

        Analytics.track("event_payment_history_page_show");
    }

    @Override
    public final void onBackPressed() {
        // Without a binding the WebView cannot be asked about history, so back falls through to
        // the default.
        if (null == binding) {
            super.onBackPressed();
            return;
        }
        // Back steps through the page history first and leaves the activity only when the WebView
        // has nothing to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // init() registers on every call, including from onNewIntent, so one unregister here
        // covers one registration.
        EventBus.get().unregister(this);
        if (webClient != null) {
            // Clearing the callback stops the WebClient from calling into this activity after it
            // is destroyed.
            webClient.callback = null;
        }
        if (null == binding) {
            return;
        }

        UIHelper.fixWebViewLeak(binding.webView, binding.webContainer, jsInterface);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before init() so that getIntent() there reads the new "target_url".
        setIntent(intent);
        init();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (null != binding) {
            binding.webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (null != binding) {
            binding.webView.onResume();
        }
    }

    @Override
    public final void showLoading(String msg) {
        if (null != binding) {
            binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading(String msg) {
        if (null != binding) {
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public final void refreshPage() {
        // The bridge may call this off the main thread, so the refresh is posted to the UI thread.
        runOnUiThread(new g_2(this, 12));
    }

    @Override
    public final void closePage() {
        finish();
    }

    @Override
    public final void contactSupport(String orderId, ParamMap paramMap) {
        String accountName = AccountManager.getAccountName();
        if (!TextUtils.isEmpty(accountName)) {
            int indexPrefix = accountName.indexOf("@");
            // Keeps only the part of the account name before "@", so "ann@mail" with order "42"
            // gives the id "ann_order_42".
            if (indexPrefix >= 0 && indexPrefix < accountName.length()) {
                accountName = accountName.substring(0, indexPrefix);
            }
        }
        String userId = accountName + "_" + "order" + "_" + orderId;
        SupportHelper.prepare();
        String welcomeMsg = "";
        // Any failure in building or showing the support screen is caught and printed so the
        // bridge call never throws back into the page.
        try {
            welcomeMsg = MiApp.app.getString(R.string.recharge_auto_recevie_message);
            SupportHelper.recordOrder(paramMap, userId, welcomeMsg);
            EventTracker.startChat(userId, "payment_history");
            ParamMap map = Analytics.createParams();
            map.put("uid", userId);
            map.put("source", "payment_history");
            Analytics.trackWithParams("event_pay_help_click", map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final String getOrderId() {
        return orderId;
    }

    @Override
    public final void onPaymentEvent(PaymentEvent event) {

    }
}
