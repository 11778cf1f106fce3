/*
 * Shows a searchable list of countries and returns the one tapped, unless it is the country the
 * caller passed in. Country records are read from RegionCodes.regionRecords once and kept in the
 * shared RegionCodes.regionCache, so later launches reuse that list. Search text narrows the list
 * by display-name prefix. The chosen record is sent back whole under "country".
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AbstractRecyclerBinding;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MiSelectCountryActivity extends MiVideoChatActivity<AbstractRecyclerBinding> {
    List<String> countries;
    /**
     * Country passed by the caller; an empty value means none and hides the header row.
     */
    String selectedCountry;

    public static void start(Activity from, int requestCode, String selected) {
        Intent intent = new Intent(from, MiSelectCountryActivity.class);
        intent.putExtra("country", selected);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b8;
    }

    @Override
    public void initViews() {

        selectedCountry = getIntent().getStringExtra("country");

        if (TextUtils.isEmpty(selectedCountry)) {
            // With no current country, the header that would show it is hidden.
            binding.linearLayout.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(selectedCountry);
        }

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                binding.searchInput.setDrawable();
                String text = editable.toString().trim();
                filterCountries(text);
            }
        });

        binding.recyclerView.init(new OneRecyclerAdapter() {
            @Override
            public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                return new CountryViewHolder(parent);
            }

            @Override
            public boolean isForViewType(int position, Object item) {
                return true;
            }
        });

        // Built only on first use; the static cache is shared by every later instance.
        if (RegionCodes.regionCache == null) {
            RegionCodes.regionCache = new ArrayList<>();
            // Country records have '|' right after the two-letter code
            for (String record : RegionCodes.regionRecords)
                if (record.charAt(2) == '|')
                    RegionCodes.regionCache.add(record);
        }
        // countries points at the shared cache list; filterCountries only reads it and puts
        // matches in a new list.
        countries = RegionCodes.regionCache;
        filterCountries(null);
    }

    public final void filterCountries(String word) {
        if (TextUtils.isEmpty(word)) {
            binding.recyclerView.setData((List) countries);
        } else {
            List list = new ArrayList<>();
            for (String country : countries) {
                // substring(3) skips the two-letter code and its pipe, so "DE|Germany" matches
                // "ger" but not "de".
                if (country.toLowerCase().substring(3).startsWith(word.toLowerCase())) {
                    list.add(country);
                }
            }
            binding.recyclerView.setData(list);
        }
    }

    final class CountryViewHolder extends OneRecyclerViewHolder {

        public CountryViewHolder(ViewGroup parent) {
            super(parent, R.layout.gz);
        }

        @Override
        public void bind(int position, Object item) {
            final String name = (String)item;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(selectedCountry)
                            || (!name.contains(selectedCountry))) {
                        Intent i = new Intent();
                        i.putExtra("country", name);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                }
            });
            TextView tv = (TextView) itemView.findViewById(R.id.a1p);
            String[] line = name.split("\\|");
            // Shows the name after the pipe; the full record is what gets returned.
            tv.setText(line[1]);
        }
    }
}
