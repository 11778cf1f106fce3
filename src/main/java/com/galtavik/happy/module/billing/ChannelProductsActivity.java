/*
 * Subclasses supply only the channel key. onCreate builds the channel from it, hands it the source
 * and root extras, flattens the channel's SKU groups into one list, and shows one row per product.
 * onDestroy releases the channel. The products list and the rows are filled in the same order, so
 * a tapped position picks the product for that row.
 */
package com.galtavik.happy.module.billing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.coin.item.PaymentChannelFactory;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannel;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the products of one third-party payment channel (from the loaded channel response); a tap
 * starts that channel's payment for the product.
 */
abstract class ChannelProductsActivity extends AppCompatActivity {
    PaymentChannel channel;
    final List<SkuItem> products = new ArrayList<>();

    /** The channel key of PaymentChannelFactory. */
    abstract String getChannelKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getChannelKey();
        // With no key or no loaded channel response there is nothing to list, so the screen closes
        // at once and channel stays null, which onDestroy checks.
        if (key == null || PaymentChannelManager.getInstance().response == null) {
            finish();
            return;
        }
        channel = PaymentChannelFactory.createChannel(this, key);
        channel.setSource(getIntent().getStringExtra("source"));
        // The Paytm start passes root; the GPay and CodaPay starts leave it null.
        channel.setExtra(getIntent().getStringExtra("root"));
        Map<Integer, List<SkuItem>> groups = channel.getSkuGroups();
        List<String> rows = new ArrayList<>();
        if (groups != null) {
            for (List<SkuItem> group : groups.values()) {
                for (SkuItem item : group) {
                    products.add(item);
                    // E.g. 100 coins at "$0.99" read "100  $0.99"; a null price shows only the
                    // count.
                    rows.add(item.getCounts() + "  " + (item.getPrice() == null ? "" : item.getPrice()));
                }
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> pay(products.get(position)));
        setContentView(listView);
    }

    void pay(SkuItem item) {
        channel.startPayment(item, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (channel != null) {
            channel.release();
        }
    }
}
