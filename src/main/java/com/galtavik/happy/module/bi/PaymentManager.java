/*
 * Restores and verifies purchases that the store still holds, once account info first becomes
 * available. The first non-null account info connects the billing helper. A successful setup then
 * queries in-app purchases, plus subscriptions for non-VIP users, and sends each one to server
 * verification. An accepted purchase updates account info, is consumed if it is in-app, and has
 * its revenue logged. Every outcome is also logged as a restore verification, priced from a lazily
 * built sku map.
 */
package com.galtavik.happy.module.bi;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.iab.listener.BillingStateListener;
import com.galtavik.happy.module.bi.iab.listener.ConsumeCallback;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 应用内购买管理类
 */
public class PaymentManager implements AccountInfoListener {
    private static PaymentManager instance = null;
    private final BillingHelper billingHelper;
    /**
     * Guards onChange so that the connection, and therefore the restore, starts at most once for
     * the singleton.
     */
    private final AtomicBoolean restoreStarted = new AtomicBoolean(false);
    private BillingStateListener billingStateListener = new BillingStateListener() {
        @Override
        public final void onSetupFinished(BillingResult billingResult) {
            // A null or failed setup result restores nothing.
            if (billingResult != null && billingResult.isSuccess()) {
                verifyPurchases(billingHelper.queryPurchases("inapp"), "inapp");
                AccountManager.getInstance();
                if (!AccountManager.isVip()) {
                    verifyPurchases(billingHelper.queryPurchases("subs"), "subs");
                }
            }
        }

        @Override
        public final void onDisconnected() {

        }
    };

    private PaymentManager() {
        billingHelper = BillingHelper.getInstance(MiApp.getInstance(), MiApp.getInstance().getString(R.string.c_));
        billingHelper.billingStateListener = billingStateListener;
        // Both listeners are assigned before this object registers for account changes, so they
        // are in place before onChange can start a connection.
        billingHelper.consumeCallback = restoreListener;
        AppInfoManager.getInstance().addAccountInfoListener(this);
    }

    public static PaymentManager getInstance() {
        if (instance == null) {
            synchronized (PaymentManager.class) {
                if (instance == null) {
                    instance = new PaymentManager();
                }
            }
        }
        return instance;
    }

    private ConsumeCallback restoreListener = new ConsumeCallback() {
        @Override
        public final void onConsumeFinished(BillingResult<String> result) {
            AnalyticsEvents.logBillingConsume(result, "restore");
        }
    };

    private Map<String, SkuItem> skuMap = null;

    /**
     * Each purchase gets its own asynchronous request, so callbacks may arrive in any order. On
     * request failure the callback receives null, which isValidResponse rejects.
     */
    private void verifyPurchases(Map<String, Purchase> purchases, final String type) {
        if (purchases == null || purchases.isEmpty()) {
            return;
        }
        for (final Purchase eachPurchase: purchases.values()) {
            PurchaseVerifier.verifyPurchase(eachPurchase.getSku(), eachPurchase.getPurchaseToken(), type, response -> {
                if (PurchaseVerifier.isValidResponse(response)) {
                    AppInfoManager.getInstance().setAccountInfo(response.accountInfo);
                    if (TextUtils.equals(type, "inapp")) {
                        // Only in-app purchases are consumed, and only after the server accepts
                        // them.
                        billingHelper.consume(eachPurchase);
                    }

                    SkuItem skuItem = getSkuItem(eachPurchase.getSku());
                    // Revenue is logged only for cached skus that the server reports with the
                    // Google owner type. Micros become units by dividing by one million, e.g.
                    // 990000 gives 0.99.
                    if (skuItem != null && response.ownerType == AppConstants.OWNER_TYPE_GOOGLE) {
                        Map<String, String> params = LiveHelper.buildPurchaseParams(eachPurchase);
                        AnalyticsEvents.logPurchaseIfEligible(skuItem.getPriceMicros() / 1000000d, skuItem.getCurrency(), params);
                        params.put("extra_payment", "GOOGLE");
                        params.put("root", "billing_restore");
                        AnalyticsEvents.logPurchaseEvent(params);
                    }
                }

                // Runs for every response, whether valid, invalid or null. If the lookup or the
                // first log call throws, it logs again without price or currency.
                try {
                    SkuItem skuItem = getSkuItem(eachPurchase.getSku());
                    if (skuItem != null) {
                        String priceStr = String.valueOf(skuItem.getPriceMicros() / 1000000d);
                        AnalyticsEvents.logBillingVerify(eachPurchase, response, "restore", priceStr, skuItem.getCurrency(), "billing_restore");
                    } else {
                        AnalyticsEvents.logBillingVerify(eachPurchase, response, "restore", null, null, "billing_restore");
                    }
                } catch (Exception e) {
                    AnalyticsEvents.logBillingVerify(eachPurchase, response, "restore", null, null, "billing_restore");
                }
            });
        }
    }

    /**
     * skuMap is created before the cache is read, so a cache that is empty at first use leaves the
     * map empty for good, and later lookups return null.
     */
    private SkuItem getSkuItem(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return null;
        }
        if (skuMap == null) {
            skuMap = new HashMap<>();
            Map<Integer, Map<String, SkuItem>> map = BillingManager.loadCachedSkus();
            if (map == null || map.isEmpty()) {
                return null;
            }
            for (Map<String, SkuItem> map1: map.values()) {
                if (map1 != null && !map1.isEmpty()) {
                    // putAll means an sku found in several groups keeps the item from whichever
                    // group is iterated last.
                    skuMap.putAll(map1);
                }
            }
        }
        if (skuMap != null && !skuMap.isEmpty()) {
            return skuMap.get(sku);
        }
        return null;
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        // getAndSet returns the previous value, so only the first non-null account info reaches
        // connect.
        if (restoreStarted.getAndSet(true)) {
            // no more than once
            return;
        }
        if (billingHelper != null) {
            billingHelper.connect();
        }
    }
}
