/*
 * Exposes showLoading, hideLoading and close to page JavaScript and forwards each to the
 * JsCallback given at construction. Once detach drops the callback, every bridge call does
 * nothing.
 */
package jsbridge;

import android.webkit.JavascriptInterface;

import com.galtavik.happy.module.game.Detachable;

/** The general bridge of a payment web page ("jsInteractive"): loading layer and closing. */
public final class JsInteractive implements Detachable {
    private JsCallback callback;

    public JsInteractive(JsCallback callback) {
        this.callback = callback;
    }

    /**
     * WebView invokes these methods on its JavaScript bridge thread, not the main thread.
     */
    @JavascriptInterface
    public void showLoading(String message) {
        if (callback != null) {
            callback.showLoading(message);
        }
    }

    @JavascriptInterface
    public void hideLoading(String message) {
        if (callback != null) {
            callback.hideLoading(message);
        }
    }

    @JavascriptInterface
    public void close() {
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void detach() {
        callback = null;
    }
}
