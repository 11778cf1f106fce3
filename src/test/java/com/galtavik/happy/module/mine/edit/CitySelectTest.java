/*
 * Drives the city picker the way a profile screen uses it, under Robolectric. It waits for the
 * region list, then starts MiSelectCitiesActivity through its start helper with Ankara already
 * chosen. It taps a province row, builds the MiSelectCityActivity that the tap opened, picks that
 * screen's first city and hands its result back by hand. It then confirms and checks the list
 * returned to the profile.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.hoogo.hoogo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CitySelectTest {

    @Test
    public void cityPickedInAProvinceIsReturnedToTheProfile() throws Exception {
        // the app loads the region list at start, off the main thread
        for (int i = 0; i < 100 && RegionCodes.regionRecords == null; i++) {
            // Idling the main looper runs any callbacks the loader posted; the loop gives up after
            // 100 rounds of 50 ms, about 5 s, and the test then goes on and fails later.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        MiSelectCitiesActivity.start(profile, 6, "TR_Turkey", Collections.singletonList("Ankara"));
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        MiSelectCitiesActivity cities = Robolectric.buildActivity(MiSelectCitiesActivity.class, open).setup().get();
        tap(row(cities.binding.recyclerView.getRecyclerView(), 1)); // Istanbul, a province

        ShadowActivity shadow = shadowOf(cities);
        Intent province = shadow.getNextStartedActivityForResult().intent;
        MiSelectCityActivity city = Robolectric.buildActivity(MiSelectCityActivity.class, province).setup().get();
        tap(row(city.binding.recyclerView.getRecyclerView(), 0));
        // Separately built activities do not pass results to each other here, so the city screen's
        // code and intent go to the cities screen through receiveResult, keyed by the intent that
        // opened it.
        shadow.receiveResult(province, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        tap(cities.findViewById(R.id.toolbar_confirm));

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The preset Ankara comes first, followed by Kadikoy, the first city of the tapped
        // province.
        assertEquals("[\"Ankara\",\"Kadikoy\"]", shadow.getResultIntent().getStringExtra("cities"));
    }

    /**
     * Idling first lets the list lay out and bind its rows; findViewHolderForAdapterPosition gives
     * null for an unbound position, and this line would then throw.
     */
    private static android.view.View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
