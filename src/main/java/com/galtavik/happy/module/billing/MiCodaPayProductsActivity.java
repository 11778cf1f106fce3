/*
 * Lists CodaPay products through the base screen under the fixed key "CODA"; start passes only the
 * source, so root stays null.
 */
package com.galtavik.happy.module.billing;

import android.app.Activity;
import android.content.Intent;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * Products sold through CodaPay.
 */
public class MiCodaPayProductsActivity extends ChannelProductsActivity {

    public interface CodaPayProductListener {
        void onProductClick(VCProto.CodaPInfo info);
    }

    public static void start(Activity activity, String source) {
        Intent intent = new Intent(activity, MiCodaPayProductsActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    @Override
    String getChannelKey() {
        return "CODA";
    }
}
