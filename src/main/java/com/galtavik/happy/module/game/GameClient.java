/*
 * Turns the web view's page callbacks into Listener events for the activity pages: page started,
 * page finished, main-page HTTP error and main-page load error. The listener is a public field
 * that callers may replace or leave null, and null drops every event. The superclass handlers run
 * first each time, so the default WebViewClient behaviour is kept.
 */
package com.galtavik.happy.module.game;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Description: 活动页面的 WebViewClient, 把加载开始、完成、失败和错误交给监听者
 * (written from its callers: the activity pages).
 */
public class GameClient extends WebViewClient {

    /**
     * onGameStarted and onPageFailed have empty defaults, so an implementer must supply only
     * onGameLoaded and onGameError.
     */
    public interface Listener {
        default void onGameStarted(String url) {
        }

        void onGameLoaded(String url);

        /** The main page answered with an HTTP error. */
        default void onPageFailed(String url) {
        }

        void onGameError(GameError error);
    }

    public Listener listener;

    public GameClient(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onGameStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onGameLoaded(url);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // isForMainFrame filters out failing images, scripts and frames, so only a failure of the
        // page itself counts as the page failing.
        if (listener != null && request.isForMainFrame()) {
            listener.onPageFailed(request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (listener != null && request.isForMainFrame()) {
            // The int code and the CharSequence description both become strings; a null
            // description becomes the text "null".
            listener.onGameError(new GameError(String.valueOf(error.getErrorCode()), String.valueOf(error.getDescription())));
        }
    }
}
