package jsbridge;

import java.util.Map;

/** What the payment history page asks of its screen through the JavaScript bridge. */
public interface PaymentPageCallback {
    void showLoading(String msg);

    void hideLoading(String msg);

    void refreshPage();

    void closePage();

    /**
     * From PaymentJsInterface, paramMap is never null; it is empty when the page sent no pairs.
     */
    void contactSupport(String orderId, Map<String, String> paramMap);

    String getOrderId();
}
