/*
 * Gives the billing tests one shared setup. The constructor fills the catalog, logs a user in,
 * loads the main info, registers the matching products with BillingClient, and then records how
 * many requests the server has seen. That count bounds lastReceived, so tests see only the
 * requests they caused themselves. The static helpers let tests drive asynchronous UI: idleUntil
 * polls a condition while running the main looper, and texts and find walk a view tree depth-first
 * to collect visible text or views of one class.
 */
package com.galtavik.happy.module.billing;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.google.protobuf.nano.MessageNano;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Logs a user in at the API stand-in, whose catalog lists the store's SKUs, and gives the billing
 * stand-in's store those products with their prices.
 */
final class BillingTestSupport {
    /**
     * Exposed so that tests can change the catalog and reset it afterwards.
     */
    final ApiStandInServer server;
    /** Requests the stand-in received before this test's own. */
    private final int mark;

    BillingTestSupport() throws Exception {
        server = ApiStandInServer.start();
        // Three SKUs: coins_100 with discount 0.2, which the store shows as "20%", coins_500 with
        // discount -1, and a one-month subscription under placement 2.
        server.catalog().iabSkus = new VCProto.IabSku[]{
                sku("coins_100", "inapp", 1, 100, 0.2f), sku("coins_500", "inapp", 1, 500, -1f),
                sku("vip_1m", "subs", 2, 0, 0f)};
        server.catalog().primeRequireGems = 300;
        // no main info an earlier test left: the wait below is for this catalog's
        AppInfoManager.getInstance().logout();
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create()
                .put("openId", "fb-billing").put("loginToken", "token").put("loginChannel", 1))
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        // Setting the login answer's user info first lets refreshMainInfo send this session.
        AppInfoManager.getInstance().setUserInfo(login.userInfo);
        AppInfoManager.getInstance().refreshMainInfo(null);
        // The boolean result is not checked here; if the wait times out, the later assertions fail
        // instead.
        idleUntil(() -> AppInfoManager.getUserAccount() != null && AppInfoManager.getInstance().getMainInfo() != null);
        // the store sells them (its product query answers with these)
        BillingClient.setProducts(product("coins_100", "inapp", "$0.99"), product("coins_500", "inapp", "$4.99"),
                product("vip_1m", "subs", "$9.99"));
        // Taken after the login and main-info requests, so lastReceived skips them and anything
        // sent earlier.
        mark = server.received().size();
    }

    /**
     * The priority equals the coin count, so coins_100 (100) sorts before coins_500 (500); months
     * is 1 only for "subs".
     */
    private static VCProto.IabSku sku(String id, String type, int placement, int counts, float discount) {
        VCProto.IabSku sku = new VCProto.IabSku();
        sku.sku = id;
        sku.type = type;
        sku.placement = placement;
        sku.counts = counts;
        sku.discount = discount;
        sku.months = type.equals("subs") ? 1 : 0;
        sku.isActive = true;
        sku.priority = counts;
        return sku;
    }

    /**
     * Drops the leading currency sign and scales the rest to micros: "$0.99" gives 0.99 × 1e6,
     * which is 990000.
     */
    private static SkuDetails product(String id, String type, String price) throws Exception {
        return new SkuDetails(new JSONObject().put("productId", id).put("type", type).put("price", price)
                .put("price_amount_micros", (long) (Double.parseDouble(price.substring(1)) * 1e6))
                .put("price_currency_code", "USD").toString());
    }

    <T extends MessageNano> T lastReceived(Class<T> type) {
        List<MessageNano> received = server.received();
        // Stops at mark rather than 0, and returns null when nothing matches, so that tests can
        // assertNull that a request was never sent.
        for (int i = received.size() - 1; i >= mark; i--) {
            if (type.isInstance(received.get(i))) return type.cast(received.get(i));
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        // Idles first, then checks, so work posted by the step under test runs before each check;
        // 200 rounds of 50 ms make up the ten seconds. It returns false rather than throwing, and
        // the callers decide whether to assert.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    static void texts(View view, List<String> out) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        // Recursing in child order means the list comes out in layout order, which the tests rely
        // on when they compare positions with indexOf.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Unlike texts, this ignores visibility, and it keeps descending into a match that is itself a
     * ViewGroup.
     */
    static <V> void find(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
