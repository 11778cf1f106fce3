package com.galtavik.happy.module.bi;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.bi.iab.model.SkuType;

import java.util.List;
import java.util.Map;

/**
 * Supplies empty bodies for every PurchaseListener callback, so a subclass overrides only what it
 * needs. onRestoreResult and onStateChanged are final, so subclasses of this adapter cannot react
 * to those two events.
 */
public class PurchaseListenerAdapter implements PurchaseListener {

    @Override
    public void onPurchasesRestored(BillingResult<Map<String, Purchase>> purchases) {

    }

    @Override
    public final void onRestoreResult(BillingResult result) {

    }

    @Override
    public void onSkuListLoaded(Map<Integer, List<SkuItem>> skuMap) {

    }

    @Override
    public void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean success, SkuType skuType, Purchase purchase) {

    }

    @Override
    public void onSkuItemLoaded(SkuItem skuItem) {

    }

    @Override
    public final void onStateChanged(boolean isSupported) {

    }
}
