/*
 * Lets the user build a list of cities for one country and returns it to the caller as JSON. The
 * caller passes the country as "code_name" and the cities already chosen as a JSON array; these
 * are shown in cityGroupView, and new picks are added there. The list shows the country's
 * sub-regions from RegionCodes with prefix search. Tapping a plain name adds it at once, while a
 * "code_name" region opens MiSelectCityActivity, whose picked city comes back through
 * onActivityResult.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AbstractCityBinding;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MiSelectCitiesActivity extends MiVideoChatActivity<AbstractCityBinding> {
    /**
     * Full sub-region list for the country; filterCities narrows what is displayed without
     * changing this list.
     */
    List<String> cities;

    public static void start(Activity from, int requestCode, String country, List<String> cities) {
        Intent intent = new Intent(from, MiSelectCitiesActivity.class);
        intent.putExtra("country", country);
        // The list travels as a JSON string and initViews parses it back.
        intent.putExtra("cities", com.alibaba.fastjson.JSON.toJSONString(cities));
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b7;
    }

    @Override
    public void initViews() {

        String country = getIntent().getStringExtra("country");
        String citiesJson = getIntent().getStringExtra("cities");
        String[] line = country.split("_");
        // A country value without an underscore ends setup here, leaving the toolbar, search and
        // list unwired.
        if (line.length < 2) return;
        // Cities chosen earlier are added back first, so the result keeps them.
        List<String> chosenCities = com.alibaba.fastjson.JSON.parseArray(citiesJson, String.class);
        if (chosenCities != null)
            for (String city : chosenCities)
                addCity(city);

        final String countryCode = line[0];
        final String countryName = line[1];

        // Confirm is always enabled, so an unchanged list can be returned as well.
        binding.toolbar.setConfirmEnabled(true);
        binding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns whatever cityGroupView holds, as a JSON array under "cities".
                String s = com.alibaba.fastjson.JSON.toJSONString(binding.cityGroupView.getCities());
                Intent i = new Intent();
                i.putExtra("cities", s);
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
        // Example: "US_United States" gives code "US" for the sub-region lookup and the title
        // "United States:".
        binding.titleText.setText(countryName + ":");
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
            @Override
            public void afterTextChanged(Editable editable) {
                binding.searchInput.setDrawable();
                String text = editable.toString().trim();
                filterCities(text);
            }
        });

        binding.recyclerView.init(new OneRecyclerAdapter() {
            @Override
            public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                return new CityViewHolder(parent);
            }

            @Override
            public boolean isForViewType(int position, Object item) {
                return true;
            }
        });

        cities = RegionCodes.getSubRegions(countryCode);
        // A null key shows the whole list.
        filterCities((String) null);

    }

    /**
     * Matching is a case-insensitive prefix test on the display name, so typing "san" keeps "San
     * Diego" and drops "Los Angeles".
     */
    private void filterCities(String key) {
        if (TextUtils.isEmpty(key))
            binding.recyclerView.setData((List) cities);
        else {
            List<Object> cityMatched = new ArrayList<>();
            for (String city : cities)
                if (city.contains("_")) {
                    // Skip the three-character code prefix before the name
                    if (city.toLowerCase().substring(3).startsWith(key.toLowerCase())) {
                        cityMatched.add(city);
                    }
                } else {
                    if (city.toLowerCase().startsWith(key.toLowerCase())) {
                        cityMatched.add(city);
                    }
                }
            binding.recyclerView.setData(cityMatched);
        }
    }

    final class CityViewHolder extends OneRecyclerViewHolder {

        public CityViewHolder(ViewGroup parent) {
            super(parent, R.layout.gz);
        }

        @Override
        public void bind(int position, Object item) {
            final String region = (String) item;
            final String[] line = region.split("_");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (line.length == 1) {
                        addCity(line[0]);
                    } else {
                        // The whole region string is passed on, so MiSelectCityActivity can match
                        // records that start with it; the request code is 0.
                        MiSelectCityActivity.start(MiSelectCitiesActivity.this, 0, region);
                    }
                }
            });
            TextView tv = (TextView) itemView.findViewById(R.id.a1p);
            if (line.length == 1) {
                tv.setText(line[0]);
                // Holders are reused, so a plain-name row clears any arrow left over from a region
                // row.
                tv.setCompoundDrawables(null, null, null, null);
            } else {
                tv.setText(line[1]);
                Drawable dr = getResources().getDrawable(R.drawable.pj);
                int size = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(20F);
                // setCompoundDrawables uses the drawable's bounds, so they are set here to a 20dp
                // square.
                dr.setBounds(0,0, size, size);
                tv.setCompoundDrawables(null, null, dr, null);
            }
        }
    }

    final void addCity(String city) {
        binding.cityGroupView.addCity(city);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result adds its "city" extra; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            String city = data.getStringExtra("city");
            addCity(city);
        }
    }
}
