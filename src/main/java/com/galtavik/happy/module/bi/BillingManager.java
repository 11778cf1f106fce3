/*
 * Builds the product list for a purchase screen and runs purchases through either Google Play
 * billing or a third-party payment channel, reporting to a PurchaseListener. start picks the path.
 * On the Play path it connects the billing helper, loads cached SKU items, rebuilds them from the
 * server's IabSku definitions in the main info, then merges store details and publishes the list
 * grouped by placement and sorted by priority. Purchase, consume and setup events come back
 * through callbacks installed in the constructor. Purchases are cached, verified with the server,
 * consumed when in-app, and end in a dismissed loading dialog or a lucky-draw check.
 * skuItemsByPlacement, purchases, selectedSku and root are shared by all of these steps, and
 * release detaches the callbacks and disposes subscriptions.
 */
package com.galtavik.happy.module.bi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.iab.listener.BillingStateListener;
import com.galtavik.happy.module.bi.iab.listener.ConsumeCallback;
import com.galtavik.happy.module.bi.iab.listener.PurchaseCallback;
import com.galtavik.happy.module.bi.iab.listener.SkuDetailsCallback;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.billing.LuckDrawManager;
import com.galtavik.happy.module.billing.MiLuckDrawActivity;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelManager;
import com.galtavik.happy.module.billing.coin.pre.PaymentDialog;
import com.galtavik.happy.module.billing.coin.pre.PaymentFlow;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.login.accountkit.PhoneBindDialogFragment;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.LoadingDialog;
import com.galtavik.happy.utility.FileUtils;
import com.galtavik.happy.utility.ResponseCache;
import com.galtavik.happy.utility.ResponseCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds the billing state for one screen: construct it with a listener, call start, and call
 * release when the screen goes away.
 */
public final class BillingManager {
    /**
     * Receives every UI-facing result: SKU lists, purchase results, verification and state
     * changes.
     */
    PurchaseListener view;
    /**
     * The constructor overwrites the callback fields of the helper returned by getInstance, so if
     * that helper is shared, the manager built last gets its events.
     */
    public BillingHelper billingHelper;
    /**
     * Tag sent with analytics, with verification params and as the coin flow's orderId.
     */
    public String source;
    /**
     * Used for the channel picker dialog and the coin fallback after a failed in-app purchase, so
     * it must be set before a SKU is clicked.
     */
    public android.support.v4.app.FragmentManager fragmentManager;

    /**
     * Every Rx subscription and verify request is collected here so release can dispose of them.
     */
    private Set<Disposable> disposables = new HashSet<>();
    /**
     * Owned purchases. publishSkus looks them up by product id to attach them to items, and the
     * consume callback removes entries whose token was consumed.
     */
    Map<String, Purchase> purchases = new HashMap<>();
    /**
     * Outer key is the SkuPlacement value and inner key is the product id. The whole map is saved
     * as JSON under cache_key_bsi and read back by loadCachedSkus.
     */
    Map<Integer, Map<String, SkuItem>> skuItemsByPlacement = new HashMap<>();
    /**
     * Set by launchPurchase and read by the purchase callback for price, currency and the coin
     * fallback.
     */
    SkuItem selectedSku;
    /**
     * Dismissals are posted here so the dialog is touched on the main looper whichever thread a
     * callback runs on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    Context context;
    LoadingDialog loadingDialog;

    /**
     * Third-party payment flow; it gets this manager as its launcher so it can hand control back.
     */
    private PaymentFlow coinPrePurchase;

    public BillingManager(Context context, PurchaseListener purchaseListener) {
        this.context = context;
        view = purchaseListener;
        billingHelper = BillingHelper.getInstance(this.context,
                MiApp.getInstance().getString(com.hoogo.hoogo.R.string.c_));
        // google billing listener
        billingHelper.stateListener = iabListener;
        billingHelper.purchaseCallback = purchaseListener2;
        billingHelper.consumeCallback = consumeListener;
        billingHelper.skuDetailsCallback = skuDetailsListener;
        coinPrePurchase = new PaymentFlow(this.context);
        coinPrePurchase.launcher = this;
    }

    public final void start() {
        // The returned instance is unused; only the static isThirdPartyPayment check decides the
        // path.
        PaymentHelper.getInstance();
        if (!PaymentHelper.isThirdPartyPayment()) {
            billingHelper.connect();
            loadSkuCache();
        } else {
            PaymentFlow flow = coinPrePurchase;
            // Registered before the channel request so the request's outcome always reaches
            // onCoinReady.
            flow.finishListener = this::onCoinReady;
            if (flow.channelCache == null) {
                flow.channelCache = PaymentChannelManager.getInstance();
            }
            flow.channelCache.addListener(flow.responseListener);
            // Asks for channels in the Play currency that skuDetailsListener saved earlier; before
            // any details have loaded, it gets whatever default the preferences return.
            flow.channelCache.requestChannels(ConfigPreferences.getInstance().getStringDefault("gp_currency"));
        }
    }

    private void onCoinReady(boolean succeed) {
        // Falls back to Google Play billing when channel loading fails or the chosen channel is
        // Google itself. Otherwise the channel's own SKU list is shown.
        if (!succeed || coinPrePurchase.channelCache.isGoogleChannel()) {
            billingHelper.connect();
            loadSkuCache();
        } else {
            // The channel's groups go straight to the view, bypassing skuItemsByPlacement and
            // publishSkus.
            view.onSkuListLoaded(coinPrePurchase.channel.getSkuGroups());
        }
    }

    /**
     * Called by LuckDrawManager after a verified purchase. The loading dialog is always dismissed,
     * and the draw screen opens only on success.
     */
    private void onRechargeFinished(boolean succeed) {
        postDismiss();
        if (succeed) {
            MiLuckDrawActivity.start(MiApp.getInstance(), "change", source, 0);
        }
    }

    // >>> init with cached skus & iap skus
    private void loadSkuCache() {
        // The cache read happens inside map, so it runs wherever RxHelper subscribes; the emitted
        // key string only triggers it and is not used by apply.
        disposables.add(RxHelper.subscribe(Observable.just("cache_key_bsi")
                        .map(new Function<String, Map<Integer, Map<String, SkuItem>>>() {
                            @Override
                            public Map<Integer, Map<String, SkuItem>> apply(String s) throws Exception {
                                return loadCachedSkus();
                            }
                        })
                , new Consumer<Map<Integer, Map<String, SkuItem>>>() {
                    @Override
                    public void accept(Map<Integer, Map<String, SkuItem>> processedPush) throws Exception {
                        // An empty result, with no cache and no usable asset, leaves the current
                        // items untouched.
                        if (!processedPush.isEmpty()) {
                            skuItemsByPlacement.clear();
                            skuItemsByPlacement.putAll(processedPush);
                            // When the main info already has IabSku definitions, the cached items
                            // are rebuilt onto them; otherwise the cache is published as it is.
                            mergeCachedSkus();
                        }
                    }
                }, new ErrorConsumer()));

        // Main info is fetched only when it has no IabSkus yet. If it already has them, the store
        // query is left to onSetupFinished.
        if (getIabSkusByPlacement().isEmpty()) {
            AppInfoManager.getInstance().loadMainInfo(new ResponseCallback<VCProto.MainInfoResponse>() {
                @Override
                public void onResponse(VCProto.MainInfoResponse mainInfoResponse) {
                    // Only status 1 is acted on; any other response keeps the cached list.
                    if (mainInfoResponse != null && mainInfoResponse.status == 1) {
                        mergeCachedSkus();
                        // Does nothing until the billing client is ready, so if setup has not
                        // finished, onSetupFinished issues the query later.
                        querySkuDetails();
                    }
                }
            });
        }
    }

    /**
     * Flattens all placements by product id. If one id appears in two placements, the one iterated
     * last wins, and HashMap order is not defined.
     */
    final Map<String, SkuItem> getAllSkuItems() {
        Map<String, SkuItem> skuItemMap = new HashMap<>();
        for (Map<String, SkuItem> innerMap : skuItemsByPlacement.values()) {
            skuItemMap.putAll(innerMap);
        }
        return skuItemMap;
    }

    /**
     * An item is shown when it is active or owned, and its purchase is set each time, so a
     * consumed purchase is cleared (set to null). Placements where nothing qualifies still get an
     * empty list.
     */
    final void publishSkus() {
        Map<Integer, List<SkuItem>> all = new HashMap<>();
        for (Integer placement : skuItemsByPlacement.keySet()) {
            final List<SkuItem> list = new ArrayList<>();
            final Map<String, SkuItem> original = skuItemsByPlacement.get(placement);
            if (original != null) {
                for (SkuItem item : original.values()) {
                    if (item.isActive() || purchases.get(item.getProductId()) != null) {
                        item.setPurchase(purchases.get(item.getProductId()));
                        list.add(item);
                    }
                }
            }
            if (!list.isEmpty()) {
                // Ascending priority, so an item with priority 1 comes before one with 3.
                Collections.sort(list, new PriorityComparator());
            }
            all.put(placement, list);
        }
        view.onSkuListLoaded(all);
    }

    /**
     * Reads the cached bytes or, when there are none, the bundled default asset. Any read or parse
     * failure, or text shorter than two characters, yields an empty map rather than null.
     */
    public static Map<Integer, Map<String, SkuItem>> loadCachedSkus() {
        try {
            byte[] bytes = ResponseCache.getInstance().get("cache_key_bsi");
            String skuStr;
            if (bytes != null && bytes.length > 0) {
                // Decoded with the platform default charset, the same charset getBytes uses when
                // skuDetailsListener writes the cache.
                skuStr = new String(bytes);
            } else {
                skuStr = FileUtils.readAssetText(MiApp.getInstance(), "bi_default.json");
            }
            if (!TextUtils.isEmpty(skuStr) && skuStr.length() > 1) {
                return JSON.parseObject(skuStr,
                        new TypeReference<Map<Integer, Map<String, SkuItem>>>() {
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    // <<<

    private static Map<String, VCProto.IabSku> getAllIabSkus() {
        final Map<String, VCProto.IabSku> skuMap = new HashMap<>();
        final Map<SkuPlacement, Map<String, VCProto.IabSku>> iabSkusMap = getIabSkusByPlacement();
        if (!iabSkusMap.isEmpty()) {
            for (Map<String, VCProto.IabSku> map : iabSkusMap.values()) {
                skuMap.putAll(map);
            }
        }
        return skuMap;
    }

    /**
     * Groups the main info's IabSkus by placement, and returns an empty map while the main info is
     * null.
     */
    static Map<SkuPlacement, Map<String, VCProto.IabSku>> getIabSkusByPlacement() {
        final Map<SkuPlacement, Map<String, VCProto.IabSku>> iabSkuMap = new HashMap<>();
        VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
        if (mainInfo == null) {
            return iabSkuMap;
        }
        if (mainInfo.iabSkus != null && mainInfo.iabSkus.length > 0) {
            for (VCProto.IabSku sku : mainInfo.iabSkus) {
                SkuPlacement placement = SkuPlacement.fromValue(sku.placement);
                Map<String, VCProto.IabSku> inner = iabSkuMap.get(placement);
                if (inner == null) {
                    inner = new HashMap<>();
                }
                // A second IabSku with the same id in one placement replaces the first.
                inner.put(sku.sku, sku);
                iabSkuMap.put(placement, inner);
            }
        }
        return iabSkuMap;
    }
    // >>> skuItemListener ------------------------------------------

    public final void onSkuClicked(Activity activity, SkuItem item) {
        if (item == null || TextUtils.isEmpty(item.getProductId())) {
            return;
        }
        PaymentHelper.getInstance();
        if (PaymentHelper.isThirdPartyPayment()) {
            // The coin flow carries source in its orderId field, and the dialog receives it from
            // there.
            coinPrePurchase.orderId = source;
            if (coinPrePurchase.prepareChannels(item)) {
                coinPrePurchase.fragmentManager = fragmentManager;
                PaymentDialog.showDialog(coinPrePurchase.fragmentManager, item,
                        coinPrePurchase.orderId, coinPrePurchase);
                return;
            }
            if (coinPrePurchase.channel != null && !coinPrePurchase.channelCache.isGoogleChannel()) {
                coinPrePurchase.channel.setSource(source);
                coinPrePurchase.channel.setExtra(root);
                coinPrePurchase.channel.startPayment(item, null);
                return;
            }
        }
        launchPurchase(activity, item, null);
    }

    /**
     * Gives the same decision as onSkuClicked: true only when a click would start a non-Google
     * channel payment directly, without showing the picker dialog.
     */
    public final boolean shouldUseCoin(SkuItem item) {
        PaymentHelper.getInstance();
        if (!PaymentHelper.isThirdPartyPayment()) {
            return false;
        }
        if (coinPrePurchase.prepareChannels(item)) {
            return false;
        }
        return coinPrePurchase.channel != null && !coinPrePurchase.channelCache.isGoogleChannel();
    }

    public final void launchPurchase(Activity activity, SkuItem sku, ArrayList<String> skus) {
        selectedSku = sku;
        // The click is logged before the readiness check, so attempts that never launch are still
        // recorded.
        AnalyticsEvents.logBillingClick(sku, skus, billingHelper.billingClient.isReady(), source, root);

        if (sku != null && !TextUtils.isEmpty(sku.getProductId())) {
            if (!billingHelper.billingClient.isReady()) {
                // When the client is not ready, the SKU is handed back to the view instead of a
                // purchase being launched.
                view.onSkuItemLoaded(sku);
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            // Shown before launching. It is closed by the failure branch of the purchase callback,
            // by verification completing, or by the lucky-draw callback.
            loadingDialog.show(false);
            if (sku.getType() == SkuType.INAPP) {
                billingHelper.launchInAppPurchase(activity, sku.getProductId());
            } else if (sku.getType() == SkuType.SUBS) {
                // A non-empty list of existing subscription ids makes this an update of those
                // subscriptions rather than a new one.
                if (skus != null && !skus.isEmpty()) {
                    billingHelper.launchSubscriptionUpdate(activity, skus, sku.getProductId());
                } else {
                    billingHelper.launchSubscription(activity, sku.getProductId());
                }
            }
        } else {
            // A missing or blank SKU is reported as a result with code 6 through
            // onPurchasesRestored.
            view.onPurchasesRestored(new BillingResult<>(6));
        }
    }

    // >>> listener ------------------------------------------
    private BillingStateListener iabListener = new BillingStateListener() {
        @Override
        public void onSetupFinished(BillingResult result) {
            AnalyticsEvents.logBillingSetup(result, source);
            if (result.isSuccess()) { // restore
                querySkuDetails();
                // verify restored purchases
                verifyPurchasesBySource(true);
            }
            // The view gets the setup result whether or not it succeeded.
            view.onRestoreResult(result);
        }

        @Override
        public void onDisconnected() {
            AnalyticsEvents.logBillingDisconnected(source);
        }
    };

    /**
     * Turns store details into SKU items and always publishes and rewrites the cache, even when
     * the query failed.
     */
    private SkuDetailsCallback skuDetailsListener = new SkuDetailsCallback() {
        @Override
        public void onSkuDetailsResult(BillingResult<Map<String, SkuDetails>> result) {
            // A failed or null result counts as no details, so only the publish-and-cache step
            // below runs.
            Map<String, SkuDetails> detailsMap = result != null && result.isSuccess() ? result.data : null;
            // merge skuDetails and iabSkus
            if (detailsMap != null && !detailsMap.isEmpty()) {
                final Map<SkuPlacement, Map<String, VCProto.IabSku>> allIabSku = getIabSkusByPlacement();
                for (SkuPlacement placement : allIabSku.keySet()) {
                    final Map<String, VCProto.IabSku> iabSkuMap = allIabSku.get(placement);
                    if (iabSkuMap != null && !iabSkuMap.isEmpty()) {
                        for (String sku : iabSkuMap.keySet()) {
                            // Only server SKUs the store returned details for are rebuilt; other
                            // existing items keep their earlier state.
                            if (detailsMap.get(sku) != null) {
                                Map<String, SkuItem> map = skuItemsByPlacement.get(placement.value);
                                if (map == null) {
                                    map = new HashMap<>();
                                }
                                // The item is rebuilt from the server definition plus store
                                // details and replaces any existing item for that id, so fields
                                // from the cached item are not carried over.
                                final SkuItem skuItem = SkuItem.parse(iabSkuMap.get(sku));
                                map.put(sku, skuItem.mergeStoreSku(detailsMap.get(sku)));
                                skuItemsByPlacement.put(placement.value, map);
                            }
                        }
                    }
                }
                // save currency.
                SkuDetails detail = null;
                // Takes whichever entry the map yields first; every product is assumed to share
                // one currency.
                for (Map.Entry<String, SkuDetails> entry : detailsMap.entrySet()) {
                    detail = entry.getValue();
                    break;
                }
                if (detail != null && !TextUtils.isEmpty(detail.getPriceCurrencyCode())) {
                    if (!TextUtils.equals(ConfigPreferences.getInstance().getStringDefault("gp_currency"),
                            detail.getPriceCurrencyCode())) {
                        // This stored code is what start later passes to requestChannels.
                        ConfigPreferences.getInstance().putString2("gp_currency", detail.getPriceCurrencyCode());
                    }
                }
            }
            // publish & cache skuList
            publishSkus();
            ResponseCache.getInstance().put("cache_key_bsi",
                    JSON.toJSON(skuItemsByPlacement).toString().getBytes());
        }
    };

    /**
     * Logs the outcome, then verifies purchases, re-verifies on code 7, or offers the coin
     * fallback.
     */
    private PurchaseCallback purchaseListener2 = new PurchaseCallback() {
        @Override
        public void onPurchaseFinished(BillingResult<Map<String, Purchase>> result) {
            try {
                // Micros to units: 4990000 gives "4.99". A null selectedSku throws here, and the
                // catch logs the event without price or currency.
                final String price = String.valueOf(selectedSku.getPriceMicros() / 1000000d);
                final String currency = selectedSku.getCurrency();
                AnalyticsEvents.logBillingPurchase(result, source, price, currency, root);
            } catch (Exception e) {
                AnalyticsEvents.logBillingPurchase(result, source, null, null, root);
            }

            // The view sees the raw result before any verification starts.
            view.onPurchasesRestored(result);
            if (result.isSuccess()) { // bought
                verifyPurchases(result.data, false, true);
            } else if (result.responseCode == 7) {
                {
                    // Code 7 queries what the account already holds and verifies it as a fresh
                    // purchase (fromRestore false).
                    verifyPurchasesBySource(false);
                }
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The coin fallback is offered only for in-app SKUs, and only while the context is
                // a live Activity.
                boolean showDialog = selectedSku != null
                        && selectedSku.getType() == SkuType.INAPP
                        && context instanceof Activity && LiveHelper.isActivityAlive((Activity) context);
                if (showDialog) {
                    PaymentHelper.getInstance().payWithCoin(fragmentManager,
                            selectedSku, source, root);
                }
            }
        }
    };

    /**
     * Drops every cached purchase whose token matches the consumed one. The list is not
     * republished here, so the UI changes on the next publishSkus.
     */
    private ConsumeCallback consumeListener = new ConsumeCallback() {
        @Override
        public void onConsumeFinished(BillingResult<String> result) {
            if (result.isSuccess()) {
                // remove consumed purchase
                final String consumedToken = result.data;
                final Iterator<Map.Entry<String, Purchase>> iterator =
                        purchases.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().getValue().getPurchaseToken(), consumedToken)) {
                        iterator.remove();
                    }
                }
            }
            AnalyticsEvents.logBillingConsume(result, source);
        }
    };
    // <<< listener ------------------------------------------

    final void verifyPurchases(Map<String, Purchase> purchaseMap, final boolean fromRestore, final boolean trackOrder) {
        if (purchaseMap == null || purchaseMap.size() <= 0) {
            return;
        }
        final Map<String, VCProto.IabSku> allIabSkus = getAllIabSkus();
        // Held in a one-element array so the anonymous callback can change it. With two known
        // purchases it goes 2, 1, 0, and only the response that brings it to 0 notifies the view.
        final int[] taskCount = {0};
        // Cached before verification so owned items show at once, even if verification later
        // fails.
        cachePurchases(purchaseMap);
        VCProto.MainInfoResponse mainInfoResponse = AppInfoManager.getInstance().getMainInfo();
        // When true, the purchase event is logged only after a valid verification; when false, it
        // is logged up front if trackOrder is set.
        final boolean logOnVerify = mainInfoResponse != null && mainInfoResponse.logPurchaseVerify;
        for (final Purchase purchase : purchaseMap.values()) {
            final VCProto.IabSku iabSku = allIabSkus.get(purchase.getSku());
            // Purchases of products missing from the server definitions are cached but never
            // verified and do not count toward taskCount.
            if (iabSku != null) {
                final Map<String, String> params = LiveHelper.buildPurchaseParams(purchase);
                params.put("source", source);
                // event log if needed.
                if (!logOnVerify && trackOrder) {
                    SkuItem skuItem = getAllSkuItems().get(iabSku.sku);
                    if (skuItem != null) {
                        // Price micros 10000000 with discount 0.8 gives (long) 8000000.0 / 1e6 =
                        // 8.0. A discount of zero or less logs the full price.
                        float discount = iabSku.logPurchasediscount > 0 ? iabSku.logPurchasediscount : 1f;
                        AnalyticsEvents.logPurchaseIfEligible(
                                (long) (skuItem.getPriceMicros() * discount) / 1e6, skuItem.getCurrency(), params);
                    }
                }

                // verify & consume if permitted.
                taskCount[0]++;
                Disposable disposable = PurchaseVerifier.verifyPurchase(purchase.getSku(), purchase.getPurchaseToken(), iabSku.type, new ResponseCallback<VCProto.IABVerifyResponse>() {
                    @Override
                    public void onResponse(VCProto.IABVerifyResponse response) {
                        String price = null;
                        String currency = null;
                        boolean verified = false;

                        if (PurchaseVerifier.isValidResponse(response)) {
                            AppInfoManager.getInstance().setAccountInfo(response.accountInfo);
                            if (TextUtils.equals(iabSku.type, SkuType.INAPP.toString())) {
                                // Only in-app products are consumed; subscriptions stay owned.
                                billingHelper.consume(purchase);
                            }
                            SkuItem skuItem = getAllSkuItems().get(iabSku.sku);
                            // The purchase event is logged only when the server reports the
                            // expected owner type.
                            if (skuItem != null && response.ownerType == AppConstants.PURCHASE_OWNER_TYPE) {
                                if (logOnVerify) {
                                    AnalyticsEvents.logPurchaseIfEligible(skuItem.getPriceMicros() / 1e6, skuItem.getCurrency(), params);
                                }
                                price = String.valueOf(skuItem.getPriceMicros() / 1e6);
                                currency = skuItem.getCurrency();
                                params.put("extra_payment", "GOOGLE");
                                params.put("sku", purchase.getSku());
                                params.put("extra_price_micros", price);
                                params.put("extra_currency", currency);
                                params.put("root", root);
                                AnalyticsEvents.logPurchaseEvent(params);
                            }
                            verified = true;
                        }

                        // Decremented for every response, valid or not, so one failed verification
                        // still lets the batch finish.
                        taskCount[0]--;
                        if (taskCount[0] == 0) {
                            // Reports the response, type and purchase of whichever verification
                            // finished last.
                            view.onPurchaseVerified(response, fromRestore, SkuType.valueOf(iabSku.type.toUpperCase(Locale.US)), purchase);
                            view.onStateChanged(fromRestore);
                            if (verified) {
                                // A required phone binding runs before the lucky-draw check; its
                                // completion continues to postDismissWithSku.
                                if (PhoneBindDialogFragment.needsPhoneBind(
                                        PhoneBindDialogFragment.DialogType.WARNING,
                                        source)) {
                                    PhoneBindDialogFragment.show(context, PhoneBindDialogFragment.DialogType.WARNING, 0,
                                            () -> onPhoneBindDone(iabSku), "recharge");
                                } else {
                                    postDismissWithSku(iabSku.sku);
                                }
                            } else {
                                postDismiss();
                            }
                        }
                        AnalyticsEvents.logBillingVerify(purchase, response, source, price, currency, root);
                    }

                    private void onPhoneBindDone(final VCProto.IabSku sku) {
                        postDismissWithSku(sku.sku);
                    }
                });
                if (disposable != null) {
                    disposables.add(disposable);
                }
            }
        }

        // Nothing was sent for verification, so the view is notified and the dialog closed right
        // away.
        if (taskCount[0] == 0) {
            view.onStateChanged(fromRestore);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    private void postDismiss() {
        mainHandler.post(this::dismissLoading);
    }

    /**
     * In review mode the lucky-draw check is skipped and only the dialog is dismissed.
     */
    private void postDismissWithSku(final String sku) {
        if (AppInfoManager.isForReview()) {
            postDismiss();
            return;
        }
        LuckDrawManager.getInstance().checkDrawForSku(sku,
                BillingManager.this::onRechargeFinished);
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Merges new purchases into the cache. The list is republished only when there are SKU items
     * to attach them to.
     */
    private void cachePurchases(Map<String, Purchase> purchaseMap) {
        if (purchaseMap.isEmpty()) {
            return;
        }
        purchases.putAll(purchaseMap);
        if (skuItemsByPlacement.isEmpty()) {
            return;
        }
        publishSkus();
    }

    /**
     * Raw Comparator over SkuItem that orders by ascending priority by subtracting the two
     * priorities.
     */
    public static final class PriorityComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return ((SkuItem) lhs).getPriority() - ((SkuItem) rhs).getPriority();
        }
    }


    /**
     * Always verifies in-app purchases. Subscriptions of VIP users are only cached, so they show
     * as owned without re-verification; for other users they are verified too.
     */
    private void verifyPurchasesBySource(final boolean fromRestore) {
        verifyPurchases(billingHelper.queryPurchases(SkuType.INAPP.toString()), fromRestore, false);
        AccountManager.getInstance();
        if (AccountManager.isVip()) {
            cachePurchases(billingHelper.queryPurchases(SkuType.SUBS.toString()));
            return;
        }
        verifyPurchases(billingHelper.queryPurchases(SkuType.SUBS.toString()), fromRestore, false);
    }


    /**
     * Analytics and payment tag, and the coin flow's extra. Empty by default, and setRoot never
     * sets it back to empty.
     */
    String root = "";

    public final void setRoot(String _root) {
        if (!TextUtils.isEmpty(_root)) {
            this.root = _root;
            coinPrePurchase.extra = _root;
        }
    }

    /**
     * Marks the helper released, cancels its pending retry, ends the connection and detaches all
     * callbacks, so late billing events no longer reach this manager. It then releases the coin
     * flow and dialog, disposes subscriptions and clears cached state.
     */
    public final void release() {
        try {
            selectedSku = null;
            if (billingHelper != null) {
                billingHelper.released.set(true);
                billingHelper.handler.removeCallbacks(billingHelper.retryRunnable);
                try {
                    // Errors from ending the connection are logged and do not stop the rest of the
                    // teardown.
                    if (billingHelper.billingClient != null) billingHelper.billingClient.endConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                billingHelper.serviceState = BillingHelper.ServiceState.STOP;

                billingHelper.stateListener = null;
                billingHelper.consumeCallback = null;
                billingHelper.purchaseCallback = null;
                billingHelper.skuDetailsCallback = null;

                billingHelper.stateListener = null;
                billingHelper.purchaseCallback = null;
                billingHelper.consumeCallback = null;
                billingHelper.skuDetailsCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (coinPrePurchase != null) {
            coinPrePurchase.release();
        }
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
        LiveHelper.disposeAll(disposables);
        purchases.clear();
        skuItemsByPlacement.clear();
    }

    /**
     * Rebuilds the items from the server definitions, merging in any cached item with the same id.
     * Cached items the server no longer lists are dropped. With no server definitions, the current
     * map is published unchanged.
     */
    private void mergeCachedSkus() {
        final Map<SkuPlacement, Map<String, VCProto.IabSku>> iabSkuMaps = getIabSkusByPlacement();
        if (iabSkuMaps.isEmpty()) {
            publishSkus();
            return;
        }

        final Map<String, SkuItem> cachedSkuMap = getAllSkuItems();
        Map<Integer, Map<String, SkuItem>> placementSkuMap = new HashMap<>();
        for (SkuPlacement palacement : iabSkuMaps.keySet()) {
            Map<String, SkuItem> skuItemMap = new HashMap<>();
            Map<String, VCProto.IabSku> iabSkuMap = iabSkuMaps.get(palacement);
            for (VCProto.IabSku sku : iabSkuMap.values()) {
                SkuItem sameCached = cachedSkuMap.get(sku.sku);
                SkuItem skuItem = SkuItem.parse(sku).mergeCachedSku(sameCached);
                skuItemMap.put(sku.sku, skuItem);
            }
            placementSkuMap.put(palacement.value, skuItemMap);
        }
        skuItemsByPlacement.clear();
        skuItemsByPlacement.putAll(placementSkuMap);
        publishSkus();
    }

    /**
     * Sends one store query per SKU type that has server-defined ids, so publishSkus can run once
     * for each type that answers. Nothing is sent while the client is not ready.
     */
    private void querySkuDetails() {
        if (billingHelper.billingClient.isReady()) {
            List<String> list;
            for (SkuType skuType : SkuType.values()) {
                // Recomputed on every pass; each pass keeps only the ids whose type string matches
                // that SkuType.
                final Map<String, VCProto.IabSku> map = getAllIabSkus();
                if (map.isEmpty()) {
                    list = new ArrayList<>();
                } else {
                    list = new ArrayList<>();
                    for (VCProto.IabSku sku : map.values()) {
                        if (TextUtils.equals(sku.type, skuType.toString())) {
                            list.add(sku.sku);
                        }
                    }
                }
                if (!list.isEmpty()) {
                    BillingHelper helper = billingHelper;
                    final String type = skuType.toString();
                    try {
                        // Builds the query from the type and product ids. If an
                        // IllegalArgumentException is thrown, the listener receives code 6 with no
                        // details, so onSkuDetailsResult still runs and publishes.
                        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(type).setSkusList(list).build();
                        helper.billingClient.querySkuDetailsAsync(params, helper.skuDetailsResponseListener);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        helper.skuDetailsResponseListener.onSkuDetailsResponse(6, null);
                    }
                }
            }
        }
    }
}
