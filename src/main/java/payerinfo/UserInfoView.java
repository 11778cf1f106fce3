package payerinfo;

import android.os.Bundle;

/** The payer-information screen as its page bridge sees it. */
public interface UserInfoView {
    /**
     * Called on the page's JavaScript thread through the bridge; a null return reaches the page as
     * is.
     */
    String getPaymentToken();

    /** The page's own back button. */
    void onBack();

    /** The page sent the form with every field filled. */
    void onUserInfoFilled(Bundle userInfo);

    /** The page sent the form with a field left empty. */
    void onUserInfoRefused(String emptyField);
}
