/*
 * Reads the Fortumo countries from the channel response that PaymentChannelManager already holds
 * and shows one row per country name. A tap starts MiFTProductsActivity with that country's code
 * and the same source. The page view is logged with the number of countries, which is 0 when the
 * response or its list is missing.
 */
package com.galtavik.happy.module.billing.fpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelManager;
import com.galtavik.happy.module.track.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries where Fortumo sells coins; a tap opens that country's products.
 */
public class MiFTCountryActivity extends AppCompatActivity {

    /** The model a country row (CountryItemBinding) hands its tapped country to. */
    public static class CountryPickerModel {
        public com.galtavik.happy.ui.widgets.ItemClickListener<VCProto.FTCountry> itemClickListener;
    }

    public static void start(Activity activity, String source) {
        Intent intent = new Intent(activity, MiFTCountryActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
        // A missing response or list becomes an empty array, so the screen shows an empty list
        // instead of closing.
        final VCProto.FTCountry[] countries = response == null || response.fTCountries == null
                ? new VCProto.FTCountry[0] : response.fTCountries;
        final String source = getIntent().getStringExtra("source");
        List<String> names = new ArrayList<>();
        for (VCProto.FTCountry country : countries) {
            names.add(country.countryName);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) ->
                MiFTProductsActivity.start(this, source, countries[position].countryCode));
        setContentView(listView);
        AnalyticsEvents.logFortumoCountryPageShow(source, countries.length);
    }
}
