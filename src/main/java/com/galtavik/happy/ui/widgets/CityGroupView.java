/*
 * Keeps a list of city names in step with the tappable chips in a wrapping flex layout. addCity
 * adds both a name and its chip. A tap on a chip removes both. getCities hands out a copy of the
 * names in the order they were added.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.utility.AppUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.hoogo.hoogo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen cities as chips that wrap; tapping a chip removes its city. A city is held once.
 */
public class CityGroupView extends FlexboxLayout {
    private final List<String> cities = new ArrayList<>();

    public CityGroupView(Context context) {
        this(context, null);
    }

    public CityGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCity(final String city) {
        // Null names and names already held, compared with equals, are ignored, so each city has
        // at most one chip.
        if (city == null || cities.contains(city)) {
            return;
        }
        cities.add(city);
        final TextView chip = new TextView(getContext());
        chip.setText(city);
        int padding = AppUtils.dpToPx(getContext(), 8);
        // Horizontal padding is twice the vertical padding. If padding is 16 px, the chip gets 16
        // px at the sides and 8 px at top and bottom, plus an 8 px margin on every side.
        chip.setPadding(padding, padding / 2, padding, padding / 2);
        chip.setBackgroundResource(R.drawable.city_chip_bg);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Duplicates are never added, so removing by equals removes exactly this chip's
                // city.
                cities.remove(city);
                removeView(chip);
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        addView(chip, params);
    }

    public List<String> getCities() {
        // A copy is returned, so callers cannot change the held list.
        return new ArrayList<>(cities);
    }
}
