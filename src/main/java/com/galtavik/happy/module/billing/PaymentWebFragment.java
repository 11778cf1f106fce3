/*
 * Hosts a payment web page and lets its JavaScript report back to the hosting activity.
 * newInstance stores the URL and progress flag as arguments, and onCreateView exposes the fragment
 * itself to the page under the name "callback". onAttach keeps the activity for whichever of the
 * two listener interfaces it implements. Calls from the page are forwarded to those listeners, and
 * onDetach drops them again.
 */
package com.galtavik.happy.module.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import com.galtavik.happy.base.WebViewFragment;
import com.galtavik.happy.module.billing.paytm.PaytmCallback;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Payment web page; exposes its payment callbacks to JavaScript as "callback".
 */
public final class PaymentWebFragment extends WebViewFragment {

    private BillingStateListener paymentListener;
    private PaytmCallback paytmListener;
    public WebViewClient webViewClient;

    public static PaymentWebFragment newInstance(String url, boolean showProgress) {
        Bundle args = new Bundle();
        args.putString("EXTRA_URL", url);
        args.putBoolean("EXTRA_SHOW_PROGRESS", showProgress);
        PaymentWebFragment fragment = new PaymentWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The page can reach only the @JavascriptInterface methods below, called as
        // callback.methodName(...).
        webView.addJavascriptInterface(this, "callback");
        return view;
    }

    @Override
    public final WebViewClient createWebViewClient() {
        // Returns whatever the owner assigned to the public field, or null if nothing was;
        // onDetach resets it to null.
        return webViewClient;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof BillingStateListener) {
            paymentListener = (BillingStateListener) activity;
        }
        if (activity instanceof PaytmCallback) {
            paytmListener = (PaytmCallback) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        paymentListener = null;
        paytmListener = null;
        if (null != webViewClient) {
            webViewClient = null;
        }
    }

    /**
     * Bridge methods run on a WebView background thread, not the UI thread; this one and
     * finishPayment call the listener directly from there and do nothing once detached.
     */
    @JavascriptInterface
    public void handlePaymentResult(boolean b) {
        if (null != paymentListener) {
            paymentListener.onStateChanged(b);
        }
    }

    @JavascriptInterface
    public void finishPayment() {
        if (null != paymentListener) {
            paymentListener.onRetry();
        }
    }

    @JavascriptInterface
    public void processResponse(final String response) {
        // Moves to the UI thread before parsing and notifying the Paytm listener; any exception is
        // printed and swallowed.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bundle bundler = parseResponse(response);
                    if (paytmListener != null) {
                        paytmListener.onPaytmResult(bundler);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Flattens the top-level JSON object into string extras, coercing non-strings:
     * {"a":"x","b":10} gives a="x" and b="10". Malformed input yields an empty or partly filled
     * Bundle instead of an error.
     */
    synchronized private Bundle parseResponse(String result) {
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.length() > 0) {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    bundle.putString(key, jsonObject.getString(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }
}
