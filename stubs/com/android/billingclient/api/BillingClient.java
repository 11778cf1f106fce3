/* Stand-in for the Play billing client (not served): no store here; the connection comes up, the
 * store sells only the products a test's own call gives it (setProducts), every purchase flow ends
 * unpaid (BILLING_UNAVAILABLE), no purchase is owned. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BillingClient {

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The products the store sells: none until a test's own call gives them. */
    private static final List<SkuDetails> products = new ArrayList<>();

    /** A test's own call: the store sells these products (in place of those given before). */
    public static void setProducts(SkuDetails... sold) {
        synchronized (products) {
            products.clear();
            products.addAll(Arrays.asList(sold));
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract int launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void consumeAsync(String purchaseToken, ConsumeResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null || listener == null) {
                throw new IllegalArgumentException("context and listener are required");
            }
            return new UnpaidClient(listener);
        }
    }

    /** Answers on the main thread, as the real client does. */
    private static final class UnpaidClient extends BillingClient {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener listener;
        private boolean ready;

        UnpaidClient(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(final BillingClientStateListener stateListener) {
            // isReady is true at once, before onBillingSetupFinished runs; the library reports
            // ready only after it has bound to the Play service.
            ready = true;
            handler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public int launchBillingFlow(Activity activity, BillingFlowParams params) {
            final int code = ready ? BillingResponse.BILLING_UNAVAILABLE : BillingResponse.SERVICE_UNAVAILABLE;
            handler.post(() -> listener.onPurchasesUpdated(code, null));
            return code;
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            return new Purchase.PurchasesResult(ready ? BillingResponse.OK : BillingResponse.SERVICE_UNAVAILABLE,
                    new ArrayList<Purchase>());
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
            final int code = ready ? BillingResponse.OK : BillingResponse.SERVICE_UNAVAILABLE;
            // the products on sale of the type asked for, among those asked for
            final List<SkuDetails> found = new ArrayList<>();
            synchronized (products) {
                for (SkuDetails product : products) {
                    if (ready && params.getSkusList().contains(product.getSku()) && product.getType().equals(params.getSkuType())) {
                        found.add(product);
                    }
                }
            }
            handler.post(() -> detailsListener.onSkuDetailsResponse(code, found));
        }

        @Override
        public void consumeAsync(final String purchaseToken, final ConsumeResponseListener consumeListener) {
            // Every token is refused with ITEM_UNAVAILABLE whether or not the client is ready; the
            // library sends the token to Play to consume.
            handler.post(() -> consumeListener.onConsumeResponse(BillingResponse.ITEM_UNAVAILABLE, purchaseToken));
        }
    }
}
