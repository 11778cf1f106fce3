package com.galtavik.happy.module.bi;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.bi.iab.model.SkuType;

import java.util.List;
import java.util.Map;

/**
 * Receives billing events: restored purchases, the restore result, sku lists grouped by an integer
 * key, a single loaded sku, a purchase verification result with its sku type, and whether billing
 * is supported.
 */
public interface PurchaseListener {

    void onPurchasesRestored(BillingResult<Map<String, Purchase>> purchases);

    void onRestoreResult(BillingResult result);

    void onSkuListLoaded(Map<Integer, List<SkuItem>> skuMap);

    void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean success, SkuType skuType, Purchase purchase);

    void onSkuItemLoaded(SkuItem skuItem);

    void onStateChanged(boolean isSupported);

}
