/*
 * Turns each payment-result broadcast that carries "extra_price_micros" into analytics. The
 * constructor registers the receiver with ReceiverManager. Every bundle field except "extra_data"
 * becomes a string parameter; a purchase is logged at the discounted price only when the account's
 * main info allows it, and "event_purchase" is logged for every such broadcast.
 */
package com.galtavik.happy.module.billing.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import analytics.Analytics;
import account.AccountManager;
import prefs.PrefsManager;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.HashMap;
import java.util.Iterator;

final public class BillingTrackHelper {

    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (!ReceiverManager.getInstance().isPaymentResult(intent)) {
                return;
            }
            String action = intent.getAction();
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            if (bundle == null || !bundle.containsKey("extra_price_micros")) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            Iterator<String> iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // "extra_data" is skipped; it holds a nested bundle rather than a flat value.
                if (TextUtils.equals(key, "extra_data")) {
                    continue;
                }
                params.put(key, String.valueOf(bundle.get(key)));
            }
            float logDiscount = bundle.getFloat("extra_log_discount");
            // getFloat gives 0 when the key is missing, so a missing or non-positive discount
            // counts as 1.0: price 100.0 with discount 0.8 logs 80.0, and with no discount logs
            // 100.0.
            float discount = logDiscount > 0f ? logDiscount : 1.0f;
            double price = bundle.getDouble("extra_price_micros");
            double discountPrice = price * discount;
            String currency = bundle.getString("currency");
            VCProto.MainInfoResponse info = AccountManager.getInstance().getMainInfo();
            boolean logOtherPurchase = info != null && info.logOtherPurchase;
            // Needs logOtherPurchase and no earlier log per Analytics.hasLoggedPurchase; when
            // logPurchaseType is 1, the preference flag also limits it to the first purchase. The
            // flag is written before logging, whatever the type.
            if (logOtherPurchase && !Analytics.hasLoggedPurchase(params, info)
                    && !(info.logPurchaseType == 1 && PrefsManager.getInstance().getBoolean("has_record_facebook_billing"))) {
                PrefsManager.getInstance().putBoolean("has_record_facebook_billing", true);
                Analytics.getInstance().logPurchase(discountPrice, currency, params);
            }
            // Re-put from the typed getters, so the price is a double string, e.g. 19900000.0
            // becomes "1.99E7"; a missing currency is stored as null.
            params.put("extra_price_micros", String.valueOf(bundle.getDouble("extra_price_micros")));
            params.put("currency", bundle.getString("currency"));
            Analytics.logEvent("event_purchase", params);
        }
    };

    public BillingTrackHelper() {
        ReceiverManager.getInstance().registerReceiver(purchaseReceiver);
    }

}
