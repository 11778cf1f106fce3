/*
 * Wraps one process-wide billing client. getInstance builds it once around the application context
 * and a public key. connect opens the store connection and reports setup or loss to the two state
 * listeners. The launch methods start purchase flows whose results come back in
 * onPurchasesUpdated, and queryPurchases and consume read or use up owned purchases. Purchases
 * from the store pass through verify before any caller sees them. Each result goes out through a
 * public callback field, which callers assign before the call whose result they want.
 */
package com.galtavik.happy.module.bi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.galtavik.happy.module.bi.iab.SignatureVerifier;
import com.galtavik.happy.module.bi.iab.listener.BillingStateListener;
import com.galtavik.happy.module.bi.iab.listener.ConsumeCallback;
import com.galtavik.happy.module.bi.iab.listener.PurchaseCallback;
import com.galtavik.happy.module.bi.iab.listener.SkuDetailsCallback;
import com.galtavik.happy.module.bi.iab.model.BillingResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One connection to the store's billing client, shared by the screens. Purchases the store hands
 * over count only when their signature checks against the app's public key.
 */
public final class BillingHelper implements PurchasesUpdatedListener {

    /**
     * STOP holds until the first connect. CONNECTING blocks a second startConnection. CONNECTED or
     * DISCONNECTED follows the setup result, and DISCONNECTED also follows a lost service.
     */
    public enum ServiceState {STOP, CONNECTING, CONNECTED, DISCONNECTED}

    private static final long RETRY_DELAY_MS = 3000;
    /**
     * Set once by getInstance and kept for the life of the process; later calls get it back
     * whatever context and key they pass.
     */
    private static BillingHelper instance;

    private final Context context;
    private final String publicKey;
    public BillingClient billingClient;
    /**
     * Written from the client's callbacks and read by connect; volatile so a read on another
     * thread sees the latest state.
     */
    public volatile ServiceState serviceState = ServiceState.STOP;
    /**
     * While true, a lost connection schedules no retry; connect clears it, so each new connection
     * is again retried.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so the delayed retry runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same Runnable instance is posted each time, so a pending retry can be removed from the
     * handler by identity.
     */
    public final Runnable retryRunnable = this::connect;

    /** The open screen's listener, and the app-wide restore's. */
    public BillingStateListener stateListener;
    public BillingStateListener billingStateListener;
    /**
     * Each callback field holds one receiver; assigning it replaces the last one, and while it is
     * null that kind of result is dropped.
     */
    public PurchaseCallback purchaseCallback;
    public ConsumeCallback consumeCallback;
    public SkuDetailsCallback skuDetailsCallback;

    /**
     * Turns the store's detail list into a map by product id. A null list gives an empty map, a
     * later entry with the same id replaces an earlier one, and the response code is passed
     * through unchanged.
     */
    public final SkuDetailsResponseListener skuDetailsResponseListener = (code, list) -> {
        Map<String, SkuDetails> details = new HashMap<>();
        if (list != null) {
            for (SkuDetails skuDetails : list) {
                details.put(skuDetails.getSku(), skuDetails);
            }
        }
        if (skuDetailsCallback != null) {
            skuDetailsCallback.onSkuDetailsResult(new BillingResult<>(code, details));
        }
    };

    /**
     * Keeps only the application context, so the long-lived singleton holds no screen; this helper
     * is the client's purchase listener.
     */
    private BillingHelper(Context context, String publicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
        billingClient = BillingClient.newBuilder(this.context).setListener(this).build();
    }

    /**
     * synchronized so two first calls cannot build two clients; the context and key of the first
     * call win.
     */
    public static synchronized BillingHelper getInstance(Context context, String publicKey) {
        if (instance == null) {
            instance = new BillingHelper(context, publicKey);
        }
        return instance;
    }

    /**
     * Connects unless connecting; a connected client answers at once, so each screen that asks gets
     * its setup result (and queries its products). A lost connection is retried after a delay.
     */
    public void connect() {
        released.set(false);
        // A second call during setup does nothing; its caller hears the result through the shared
        // listeners when the first setup finishes.
        if (serviceState == ServiceState.CONNECTING) {
            return;
        }
        serviceState = ServiceState.CONNECTING;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Any code but OK leaves DISCONNECTED rather than CONNECTING, so a later connect
                // will try again.
                serviceState = responseCode == BillingClient.BillingResponse.OK
                        ? ServiceState.CONNECTED : ServiceState.DISCONNECTED;
                // Both listeners hear the same result; the array lets one null check serve each of
                // them.
                for (BillingStateListener listener : new BillingStateListener[]{stateListener, billingStateListener}) {
                    if (listener != null) {
                        listener.onSetupFinished(new BillingResult<>(responseCode));
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                serviceState = ServiceState.DISCONNECTED;
                for (BillingStateListener listener : new BillingStateListener[]{stateListener, billingStateListener}) {
                    if (listener != null) {
                        listener.onDisconnected();
                    }
                }
                // After RETRY_DELAY_MS (3000 ms) retryRunnable calls connect again, which clears
                // released and starts a fresh connection.
                if (!released.get()) {
                    handler.postDelayed(retryRunnable, RETRY_DELAY_MS);
                }
            }
        });
    }

    public void launchInAppPurchase(Activity activity, String sku) {
        launch(activity, BillingFlowParams.newBuilder().setSku(sku)
                .setType(BillingClient.SkuType.INAPP).build());
    }

    public void launchSubscription(Activity activity, String sku) {
        launch(activity, BillingFlowParams.newBuilder().setSku(sku)
                .setType(BillingClient.SkuType.SUBS).build());
    }

    public void launchSubscriptionUpdate(Activity activity, ArrayList<String> oldSkus, String sku) {
        // oldSkus names the subscriptions that this one replaces.
        launch(activity, BillingFlowParams.newBuilder().setSku(sku).setOldSkus(oldSkus)
                .setType(BillingClient.SkuType.SUBS).build());
    }

    /** The result comes back through onPurchasesUpdated. */
    private void launch(Activity activity, BillingFlowParams params) {
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        Map<String, Purchase> verified = verify(purchases);
        // Purchases whose signature fails are dropped; if none is left the purchase failed.
        if (responseCode == BillingClient.BillingResponse.OK && verified.isEmpty()) {
            // E.g. OK with one purchase whose signature fails gives ERROR with an empty map; a
            // cancel or other failure code passes through as it is.
            responseCode = BillingClient.BillingResponse.ERROR;
        }
        if (purchaseCallback != null) {
            purchaseCallback.onPurchaseFinished(new BillingResult<>(responseCode, verified));
        }
    }

    /** Owned purchases of a type ("inapp" or "subs") by product id, signature checked. */
    public Map<String, Purchase> queryPurchases(String type) {
        // The result comes back at once from this call; a null result or any non-OK code gives an
        // empty map, not an error.
        Purchase.PurchasesResult result = billingClient.queryPurchases(type);
        if (result == null || result.getResponseCode() != BillingClient.BillingResponse.OK) {
            return new HashMap<>();
        }
        return verify(result.getPurchasesList());
    }

    public void consume(Purchase purchase) {
        // Only the purchase token goes to the store, and consumeCallback gets the response code
        // with the token that was consumed.
        billingClient.consumeAsync(purchase.getPurchaseToken(), (code, token) -> {
            if (consumeCallback != null) {
                consumeCallback.onConsumeFinished(new BillingResult<>(code, token));
            }
        });
    }

    /**
     * Keyed by product id, so of two valid purchases of the same product only the later is kept; a
     * null list gives an empty map.
     */
    private Map<String, Purchase> verify(List<Purchase> purchases) {
        Map<String, Purchase> map = new HashMap<>();
        if (purchases == null) {
            return map;
        }
        for (Purchase purchase : purchases) {
            boolean valid;
            try {
                valid = SignatureVerifier.verifySignature(publicKey, purchase.getOriginalJson(), purchase.getSignature());
            } catch (IllegalArgumentException e) {
                // A key that does not decode verifies nothing.
                valid = false;
            }
            if (valid) {
                map.put(purchase.getSku(), purchase);
            }
        }
        return map;
    }
}
