/*
 * Finds the chosen country's products in the loaded channel response by country code and lists
 * each with its coin count, price and currency. A tap goes through createOrder, which asks the
 * server for a web order and, when status is 1, opens WebPaymentActivity with the order and
 * product details. Each outcome is logged with source, SKU, country and count. Only one order
 * request is kept: a new tap disposes the previous one, and onDestroy disposes the last.
 */
package com.galtavik.happy.module.billing.fpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.WebPaymentActivity;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Fortumo products of one country; a tap creates a web order and opens its payment page.
 */
public class MiFTProductsActivity extends AppCompatActivity {

    public interface FTProductListener {
        void onProductClick(VCProto.FTProduct product);
    }

    private String source;
    private String countryCode;
    /**
     * The order request in flight, if any; disposed before a new one starts and when the screen is
     * destroyed.
     */
    private Disposable orderDisposable;

    public static void start(Activity activity, String source, String countryCode) {
        Intent intent = new Intent(activity, MiFTProductsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("country", countryCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra("source");
        countryCode = getIntent().getStringExtra("country");
        VCProto.FTProduct[] found = new VCProto.FTProduct[0];
        VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
        if (response != null && response.fTCountries != null) {
            for (VCProto.FTCountry country : response.fTCountries) {
                // The loop does not stop at a match, so with a repeated code the last country that
                // has products wins; a matching country without products is skipped.
                if (TextUtils.equals(country.countryCode, countryCode) && country.fTProducts != null) {
                    found = country.fTProducts;
                }
            }
        }
        final VCProto.FTProduct[] products = found;
        List<String> rows = new ArrayList<>();
        for (VCProto.FTProduct product : products) {
            // E.g. an embedded SKU of 100 coins at 0.99 USD reads "100  0.99 USD"; a product
            // without one shows 0 coins.
            rows.add((product.iabSku == null ? 0 : product.iabSku.counts) + "  " + product.price + " " + product.currency);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        FTProductListener listener = this::createOrder;
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onProductClick(products[position]));
        setContentView(listView);
    }

    private void createOrder(final VCProto.FTProduct product) {
        // A product without an embedded SKU still orders, with an empty product id and count "0"
        // in the request and the logs.
        final String sku = product.iabSku == null ? "" : product.iabSku.sku;
        final String count = product.iabSku == null ? "0" : String.valueOf(product.iabSku.counts);
        RequestParams params = new RequestParams();
        params.put("product_id", sku);
        // Fortumo orders are created as one-off "inapp" purchases in the product's own currency.
        params.put("type", "inapp");
        params.put("currency", product.currency);
        // A pending order from an earlier tap is disposed, so its result is never logged and its
        // page never opens.
        if (orderDisposable != null) {
            orderDisposable.dispose();
        }
        // Both the result and an error are logged; a request error counts as failed, just as a
        // refused order does.
        orderDisposable = RxHelper.subscribe(ApiProvider.requestFPayWebCreateOrder(params), order -> {
            // Only status 1 counts as created; a null order or any other status is logged as
            // failed and opens nothing.
            boolean created = order != null && order.status == 1;
            AnalyticsEvents.logFortumoOrderCreateResult(created ? "success" : "failed", source, sku, countryCode, count);
            if (created) {
                Bundle bundle = new Bundle();
                // The order's link goes in as the page URL and its id travels with it, with
                // FORTUMO as the payment name plus the SKU, source and currency.
                bundle.putString("EXTRA_URL", order.link);
                bundle.putString("extra_order_id", order.orderId);
                bundle.putString("extra_payment", "FORTUMO");
                bundle.putString("sku", sku);
                bundle.putString("source", source);
                bundle.putString("extra_currency", product.currency);
                WebPaymentActivity.start(this, bundle);
                AnalyticsEvents.logFortumoWebPayPageShow(source, sku, countryCode, count);
            }
        }, e -> AnalyticsEvents.logFortumoOrderCreateResult("failed", source, sku, countryCode, count));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here drops a pending order, so no payment page opens after the screen is gone.
        if (orderDisposable != null) {
            orderDisposable.dispose();
        }
    }
}
