/*
 * Passes the web view's load progress (0 to 100) to a GameProgressListener, together with the
 * visibility its progress indicator should have. A null listener drops both.
 */
package com.galtavik.happy.module.game;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Description: 把页面加载进度交给监听者
 */
public class GameChromeClient extends WebChromeClient {

    public GameProgressListener listener;

    public GameChromeClient(GameProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgressChanged(newProgress);
            // Only a full 100 hides the indicator; 99 still leaves it VISIBLE.
            listener.onVisibilityChanged(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
