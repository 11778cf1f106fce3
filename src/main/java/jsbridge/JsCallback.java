package jsbridge;

/** What a payment web page asks of its screen through the "jsInteractive" bridge. */
public interface JsCallback {
    void showLoading(String message);

    void hideLoading(String message);

    void onClose();
}
