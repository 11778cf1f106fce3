package com.galtavik.happy.module.bi.iab.listener;

import com.android.billingclient.api.SkuDetails;
import com.galtavik.happy.module.bi.iab.model.BillingResult;

import java.util.Map;

/**
 * Result of a product details query; the data maps product id to the store's details.
 */
public interface SkuDetailsCallback {
    /**
     * The map is never null. It is empty when the store returned no list.
     */
    void onSkuDetailsResult(BillingResult<Map<String, SkuDetails>> result);
}
