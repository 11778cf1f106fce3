package com.galtavik.happy.ui.widgets;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.galtavik.happy.module.mine.edit.MiSelectCountryActivity;
import com.galtavik.happy.module.mine.edit.RegionCodes;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The country picker's search field and list, as the profile editor opens it. */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerWidgetsTest {

    @Test
    public void typingNarrowsTheListAndTappingACountryReturnsIt() throws Exception {
        // MiApp loads the region list in the background when it starts.
        for (int i = 0; i < 100; i++) {
            try {
                RegionCodes.getCountryName("BR");
                break;
            } catch (NullPointerException notLoadedYet) {
                Thread.sleep(50);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiSelectCountryActivity.class)
                .putExtra("country", "Brazil");
        MiSelectCountryActivity picker = Robolectric.buildActivity(MiSelectCountryActivity.class, intent).setup().get();
        OneRecyclerView list = picker.binding.recyclerView;
        ClearEditText search = picker.binding.searchInput;
        assertEquals(10, list.getAdapter().getItemCount());
        assertNull(search.getCompoundDrawablesRelative()[2]);

        search.setText("in");
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(search.getCompoundDrawablesRelative()[2]);

        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.getRecyclerView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("ID|Indonesia", shadowOf(picker).getResultIntent().getStringExtra("country"));
        assertTrue(picker.isFinishing());
    }
}
