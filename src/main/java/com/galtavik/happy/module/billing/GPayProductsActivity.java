/*
 * Opened with a sub-channel's display name, it finds the key that PaymentChannelFactory maps to
 * that name and lets the base screen list that channel's products.
 */
package com.galtavik.happy.module.billing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galtavik.happy.module.billing.coin.item.PaymentChannelFactory;

import java.util.Map;

/**
 * Products of one GPay sub-channel (gpay, havale, krediKarti or mobilOdeme).
 */
public class GPayProductsActivity extends ChannelProductsActivity {

    public static void start(Context context, String source, String channelName) {
        Intent intent = new Intent(context, GPayProductsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("channel", channelName);
        context.startActivity(intent);
    }

    @Override
    String getChannelKey() {
        String name = getIntent().getStringExtra("channel");
        // Reverse lookup by value: the first matching entry wins, and a name with no match returns
        // null, which makes the base screen close.
        for (Map.Entry<String, String> entry : PaymentChannelFactory.channelNames.entrySet()) {
            if (TextUtils.equals(entry.getValue(), name)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
