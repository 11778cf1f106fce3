/*
 * Forwards page calls to a PaymentPageCallback and does nothing once detach has cleared it.
 * contactSupport first parses the page's parameter string into a map. getOrderId hands a value
 * back to JavaScript, or null when detached.
 */
package jsbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.galtavik.happy.module.game.Detachable;

import java.util.HashMap;
import java.util.Map;

/**
 * JavaScript bridge of the payment history page ("jsInteractive"): the page shows or hides the
 * loading layer, refreshes or closes itself and asks for the help chat about an order.
 */
public final class PaymentJsInterface implements Detachable {
    private PaymentPageCallback callback;

    public PaymentJsInterface(PaymentPageCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void showLoading(String msg) {
        if (callback != null) {
            callback.showLoading(msg);
        }
    }

    @JavascriptInterface
    public void hideLoading(String msg) {
        if (callback != null) {
            callback.hideLoading(msg);
        }
    }

    @JavascriptInterface
    public void refreshPage() {
        if (callback != null) {
            callback.refreshPage();
        }
    }

    @JavascriptInterface
    public void closePage() {
        if (callback != null) {
            callback.closePage();
        }
    }

    /** params: "key:value;key:value" pairs about the order. */
    @JavascriptInterface
    public void contactSupport(String orderId, String params) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(params)) {
            for (String pair : params.split(";")) {
                // Each pair splits at its first colon only, so values may contain colons. Pairs
                // without a colon are dropped, and a repeated key keeps its last value. For
                // example, "a:1;b:x:y;c" gives a=1 and b=x:y.
                String[] kv = pair.split(":", 2);
                if (kv.length == 2) {
                    map.put(kv[0], kv[1]);
                }
            }
        }
        // Parsing runs even when detached; the map is then discarded.
        if (callback != null) {
            callback.contactSupport(orderId, map);
        }
    }

    @JavascriptInterface
    public String getOrderId() {
        return callback != null ? callback.getOrderId() : null;
    }

    @Override
    public void detach() {
        callback = null;
    }
}
