/*
 * Shows the cities of one province and returns the one tapped. Each record in
 * RegionCodes.regionRecords that starts with the province string is split on "|", and its second
 * field is listed. A tap puts that name under "city", sets RESULT_OK and finishes, and
 * MiSelectCitiesActivity reads that extra.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.OneRecyclerBinding;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MiSelectCityActivity extends MiVideoChatActivity<OneRecyclerBinding> {
    List<String> cities;

    public static void start(Activity from, int requestCode, String country) {
        Intent intent = new Intent(from, MiSelectCityActivity.class);
        // The value is stored under "province" even though the parameter is named country;
        // initViews reads the same key.
        intent.putExtra("province", country);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aq;
    }

    @Override
    public void initViews() {

        String province = getIntent().getStringExtra("province");


        binding.recyclerView.init(new OneRecyclerAdapter() {
            @Override
            public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                return new CityNameHolder(parent);
            }

            @Override
            public boolean isForViewType(int position, Object item) {
                return true;
            }
        });

        List<String> list = new ArrayList<>();
        for (String cc : RegionCodes.regionRecords) {
            // A plain prefix test, so any record whose text begins with the province string is
            // taken; each matching record needs a "|" for s[1] to exist.
            if (cc.startsWith(province)) {
                String[] s = cc.split("\\|");
                list.add(s[1]);
            }
        }
        cities = list;
        binding.recyclerView.setData((List) cities);
    }

    final class CityNameHolder extends OneRecyclerViewHolder {

        public CityNameHolder(ViewGroup parent) {
            super(parent, R.layout.gz);
        }

        @Override
        public void bind(int position, Object item) {
            final String name = (String)item;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.putExtra("city", name);
                    // There is no search or multi-select here: the first tap ends the screen with
                    // its result.
                    setResult(RESULT_OK, i);
                    finish();
                }
            });
            TextView tv = (TextView) itemView.findViewById(R.id.a1p);
            tv.setText(name);
        }
    }
}
