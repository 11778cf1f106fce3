/*
 * Opens the work report screen, waits up to 100 rounds of 50 ms until the empty view's prompt
 * shows the R.string.yp text, then checks that empty_retry is gone and that tapping toolbar_back
 * finishes the activity.
 */
package com.galtavik.happy.ui.widgets;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.mine.MiWorkReportActivity;
import com.hoogo.hoogo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared widgets on the work report screen: its empty view and its toolbar. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsOnScreenTest {

    @Test
    public void workReportWithoutReportsShowsEmptyViewAndToolbarBackLeaves() throws Exception {
        MiWorkReportActivity screen = Robolectric.buildActivity(MiWorkReportActivity.class).setup().get();
        EmptyView empty = screen.binding.emptyView;
        TextView prompt = empty.findViewById(R.id.empty_prompt);
        String noReports = screen.getString(R.string.yp);
        // contentEquals compares directly with the CharSequence the view holds. The loop stops
        // early once they match, and the assertEquals after it shows the text if they never do.
        for (int i = 0; i < 100 && !noReports.contentEquals(prompt.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(noReports, prompt.getText().toString());
        assertShown(prompt);
        assertEquals(View.GONE, empty.findViewById(R.id.empty_retry).getVisibility());

        tap(screen.binding.toolbar.findViewById(R.id.toolbar_back));
        assertTrue(screen.isFinishing());
    }
}
