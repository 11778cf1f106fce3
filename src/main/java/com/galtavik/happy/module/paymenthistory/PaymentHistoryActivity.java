/*
 * Shows a payment-history web page in a WebView and lets that page call back into the app.
 * initViews reads the "target_url" extra, sets up the WebView with a PaymentJsInterface bridge and
 * a GameClient, then asks ApiHelper for a token and loads the URL with that token added. The
 * page's bridge calls refreshPage, closePage and contactSupport here, and GameClient reports page
 * start, finish and error to show or hide the loading overlay. EventBus registration happens in
 * initViews and is removed in onDestroy, which also clears the client's listener and hands the
 * WebView and bridge to UIHelper.
 */
package com.galtavik.happy.module.paymenthistory;

import com.galtavik.happy.databinding.PaymentHistoryBinding;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.dialog.EventBus;
import com.galtavik.happy.module.game.Detachable;
import com.galtavik.happy.module.game.GameClient;
import com.galtavik.happy.module.game.GameError;
import com.galtavik.happy.module.game.GameWebHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import com.galtavik.happy.support.aihelp.EventTracker;

import event.PaymentEvent;
import jsbridge.PaymentJsInterface;
import jsbridge.PaymentPageCallback;

public class PaymentHistoryActivity extends MiVideoChatActivity<PaymentHistoryBinding> implements EventBus.Subscriber, PaymentPageCallback, GameClient.Listener {
    public GameClient webClient;
    /**
     * Re-read from the intent on every initViews call, and stored without the token; the token is
     * added only to the URL actually loaded.
     */
    public String targetUrl = null;
    public String orderId;
    /**
     * Kept in a field so onDestroy can pass it to UIHelper.fixWebViewLeak along with the WebView.
     */
    public PaymentJsInterface jsInterface = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_payment_history;
    }

    @Override
    public final void initViews() {
        EventBus.get().register(this);
        UIHelper.fixStatusBarSpacer(binding.header);
        final Intent intent = getIntent();
        // If reading the extra throws, targetUrl keeps its earlier value, which is null on first
        // launch, and the empty check below then closes the screen.
        try {
            targetUrl = intent.getStringExtra("target_url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(targetUrl)) {
            Toast.makeText(getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            finish();
        }

        WebView webView = binding.webView;
        jsInterface = new PaymentJsInterface(this);
        LinkedHashMap<String, Detachable> jsMap = new LinkedHashMap<>();
        jsMap.put("jsInteractive", jsInterface);
        webClient = new GameClient(this);
        GameWebHelper.setupWebView(webView, jsMap, null, webClient);
        webView.setBackgroundColor(Color.WHITE);

        binding.loadingLayout.loadingText.setText(R.string.loading);
        // The overlay stays up until the token request fails or GameClient reports that the page
        // loaded or failed.
        showLoading("");

        // The page is opened with the user's web page token; without one it cannot load.
        ApiHelper.requestGameToken(bindToLifecycle(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String token) {
                // The token is appended as a query parameter and existing parameters are kept; for
                // example, "/history?lang=en" with token "abc" loads "/history?lang=en&token=abc".
                binding.webView.loadUrl(Uri.parse(targetUrl).buildUpon().appendQueryParameter("token", token).build().toString());
            }

            @Override
            public void onFail(String error) {
                // On failure no URL is loaded, so the WebView stays blank behind the toast.
                hideLoading(error);
                Toast.makeText(getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            }
        });

        AnalyticsEvents.logEvent("event_payment_history_page_show");
    }

    /**
     * Back first steps through the page's own WebView history and only closes the activity when
     * there is none left.
     */
    @Override
    public final void onBackPressed() {
        if (null == binding) {
            super.onBackPressed();
            return;
        }
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.get().unregister(this);
        // Clearing the listener stops page callbacks that arrive after destroy from reaching this
        // activity's loading methods.
        if (webClient != null) {
            webClient.listener = null;
        }
        if (null == binding) {
            return;
        }

        UIHelper.fixWebViewLeak(binding.webView, binding.webContainer, jsInterface);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first so initViews reads its target_url; the whole web setup
        // and the token request then run again.
        setIntent(intent);
        initViews();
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
        // Bridge callbacks can arrive off the UI thread, and WebView methods must run on the UI
        // thread, so the reload is posted there.
        runOnUiThread(() -> binding.webView.reload());
    }

    @Override
    public final void closePage() {
        finish();
    }

    @Override
    public final void contactSupport(String orderId, Map<String, String> paramMap) {
        // Only the part before the first "@" is kept; for example, account "u123@chat" with order
        // "42" gives "u123_order_42". With an empty account the ID starts with that empty or null
        // value as is.
        String accountName = AppInfoManager.getUserJid();
        if (!TextUtils.isEmpty(accountName)) {
            int indexPrefix = accountName.indexOf("@");
            if (indexPrefix >= 0 && indexPrefix < accountName.length()) {
                accountName = accountName.substring(0, indexPrefix);
            }
        }
        String userId = accountName + "_" + "order" + "_" + orderId;
        EventTracker.init(this);
        // Any Throwable from the help chat is caught and printed, so a chat failure leaves the
        // page open instead of crashing it.
        try {
            // The help chat picks its welcome text and logs the help click (uid, source) itself.
            EventTracker.startChat(userId, "payment_history");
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

    @Override
    public final void onGameStarted(String url) {
        showLoading(url);
    }

    @Override
    public final void onGameLoaded(String url) {
        hideLoading(url);
    }

    @Override
    public final void onGameError(GameError error) {
        // An error only hides the overlay and shows no message to the user.
        hideLoading(null);
    }
}
