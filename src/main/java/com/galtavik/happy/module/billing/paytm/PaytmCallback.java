package com.galtavik.happy.module.billing.paytm;

import android.os.Bundle;

/**
 * Receives the Paytm page's response, one string value per key.
 */
public interface PaytmCallback {
    /**
     * Called with the page's response, read from the bundle by key.
     */
    void onPaytmResult(Bundle result);
}
