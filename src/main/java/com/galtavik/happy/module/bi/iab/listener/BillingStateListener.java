package com.galtavik.happy.module.bi.iab.listener;

import com.galtavik.happy.module.bi.iab.model.BillingResult;

/**
 * Billing connection state: setup finished with its result, or the service went away.
 */
public interface BillingStateListener {
    /**
     * The result holds only the response code; its data is null.
     */
    void onSetupFinished(BillingResult result);

    void onDisconnected();
}
