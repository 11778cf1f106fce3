/*
 * Forwards close and error calls from an in-game page's JavaScript to a GameEventListener, until
 * detach drops the listener.
 */
package com.galtavik.happy.module.game;

import android.webkit.JavascriptInterface;

/**
 * Description: 游戏内页面和 Native交互接口
 */
final class InGameBridge implements Detachable {

    private GameEventListener listener;

    InGameBridge(GameEventListener listener) {
        this.listener = listener;
    }

    /**
     * A page calls these on a WebView background thread, so listener callbacks do not run on the
     * UI thread.
     */
    @JavascriptInterface
    public final void close() {
        if (listener != null) {
            listener.close();
        }
    }

    @JavascriptInterface
    public final void onError(int errCode, String reason) {
        if (listener != null) {
            listener.onError(errCode, reason);
        }
    }

    @Override
    public final void detach() {
        // After this call, any later calls from the page are ignored.
        listener = null;
    }
}
