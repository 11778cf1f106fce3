/*
 * Checks that MiSelectCountryActivity filters its list by the typed search text, and that tapping
 * the first match ends the screen with RESULT_OK and the chosen country in the "country" extra. It
 * first waits for the region list to load in the background.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountrySelectTest {

    @Test
    public void searchedCountryIsReturnedToTheProfile() throws Exception {
        // the app loads the region list at start, off the main thread
        for (int i = 0; i < 100 && RegionCodes.regionRecords == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        MiSelectCountryActivity select = Robolectric.buildActivity(MiSelectCountryActivity.class,
                new Intent().putExtra("country", "")).setup().get();
        select.binding.searchInput.setText("tur");
        // Idling lets the search text filter the list before row 0 is read, so row 0 is the first
        // match for "tur".
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = select.binding.recyclerView.getRecyclerView();
        tap(list.findViewHolderForAdapterPosition(0).itemView);

        ShadowActivity shadow = shadowOf(select);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The returned value joins the country code and name with a '|'.
        assertEquals("TR|Turkey", shadow.getResultIntent().getStringExtra("country"));
    }
}
