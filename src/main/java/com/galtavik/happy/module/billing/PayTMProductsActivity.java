/*
 * Lists Paytm products through the base screen under the fixed key "PAYTM"; start also passes
 * root, which the base screen hands to the channel as its extra.
 */
package com.galtavik.happy.module.billing;

import android.app.Activity;
import android.content.Intent;

/**
 * Products sold through Paytm.
 */
public class PayTMProductsActivity extends ChannelProductsActivity {

    public static void start(Activity activity, String source, String root) {
        Intent intent = new Intent(activity, PayTMProductsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        activity.startActivity(intent);
    }

    @Override
    String getChannelKey() {
        return "PAYTM";
    }
}
