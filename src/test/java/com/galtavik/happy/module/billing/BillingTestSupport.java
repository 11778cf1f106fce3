package com.galtavik.happy.module.billing;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.utility.ResponseCache;
import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Logs a user in at the API stand-in, whose catalog lists the store's SKUs, and gives the store
 * prices an earlier session cached (the billing stand-in's store knows no product).
 */
final class BillingTestSupport {
    final ApiStandInServer server;
    /** Requests the stand-in received before this test's own. */
    private final int mark;

    BillingTestSupport() throws Exception {
        server = ApiStandInServer.start();
        server.catalog().iabSkus = new VCProto.IabSku[]{
                sku("coins_100", "inapp", 1, 100, 0.2f), sku("coins_500", "inapp", 1, 500, -1f),
                sku("vip_1m", "subs", 2, 0, 0f)};
        server.catalog().primeRequireGems = 300;
        // no main info an earlier test left: the wait below is for this catalog's
        AppInfoManager.getInstance().logout();
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create()
                .put("openId", "fb-billing").put("loginToken", "token").put("loginChannel", 1))
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        AppInfoManager.getInstance().setUserInfo(login.userInfo);
        AppInfoManager.getInstance().refreshMainInfo(null);
        idleUntil(() -> AppInfoManager.getUserAccount() != null && AppInfoManager.getInstance().getMainInfo() != null);
        Map<Integer, Map<String, SkuItem>> cached = new HashMap<>();
        cached.put(1, new HashMap<String, SkuItem>());
        cached.get(1).put("coins_100", price("coins_100", "$0.99"));
        cached.get(1).put("coins_500", price("coins_500", "$4.99"));
        cached.put(2, new HashMap<String, SkuItem>());
        cached.get(2).put("vip_1m", price("vip_1m", "$9.99"));
        ResponseCache.getInstance().put("cache_key_bsi", JSON.toJSON(cached).toString().getBytes());
        mark = server.received().size();
    }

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

    private static SkuItem price(String id, String price) {
        SkuItem item = new SkuItem();
        item.setProductId(id);
        item.setPrice(price);
        item.setCurrency("USD");
        return item;
    }

    <T extends MessageNano> T lastReceived(Class<T> type) {
        List<MessageNano> received = server.received();
        for (int i = received.size() - 1; i >= mark; i--) {
            if (type.isInstance(received.get(i))) return type.cast(received.get(i));
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The view a user taps: on screen, with a size. */
    static void assertShown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static <V> void find(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
