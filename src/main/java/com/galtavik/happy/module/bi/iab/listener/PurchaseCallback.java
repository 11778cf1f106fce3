package com.galtavik.happy.module.bi.iab.listener;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.module.bi.iab.model.BillingResult;

import java.util.Map;

/**
 * Result of a purchase flow; the data maps product id to the purchases made.
 */
public interface PurchaseCallback {
    /**
     * Only signature-checked purchases are in the map, so an OK code comes with at least one.
     */
    void onPurchaseFinished(BillingResult<Map<String, Purchase>> result);
}
