/*
 * Maps the web view's page callbacks onto a Listener as GameStatus changes. A page start gives
 * LOADING; a page finish gives onLoadFinished with the URL and then LOADED; a main-page error
 * gives ERROR. A null listener drops every event, and this client makes no onMessage call.
 */
package com.galtavik.happy.module.game;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Description: 把页面的加载状态交给监听者
 */
public class GameWebViewClient extends WebViewClient {

    public interface Listener {
        void onLoadFinished(String url);

        void onStatusChanged(GameStatus status);

        void onMessage(String messageJson);
    }

    public Listener listener;

    public GameWebViewClient(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onStatusChanged(GameStatus.LOADING);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            // The URL is reported before the LOADED status, so a listener already knows which page
            // finished when the status changes.
            listener.onLoadFinished(url);
            listener.onStatusChanged(GameStatus.LOADED);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failing subresources are ignored; only an error loading the page itself turns the status
        // to ERROR.
        if (listener != null && request.isForMainFrame()) {
            listener.onStatusChanged(GameStatus.ERROR);
        }
    }
}
