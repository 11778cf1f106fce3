package com.galtavik.happy.module.bi.iab.listener;

import com.galtavik.happy.module.bi.iab.model.BillingResult;

/**
 * Result of consuming a purchase; the data is the consumed purchase token.
 */
public interface ConsumeCallback {
    /**
     * The callback called is the one set when the store answers, not when consume was called.
     */
    void onConsumeFinished(BillingResult<String> result);
}
