package com.galtavik.happy.module.maintanance;

import android.content.Intent;
import android.os.Looper;

import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.standin.ApiStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    @Test
    public void aMaintenanceNoticeFromTheServerShowsTheMaintenanceDialog() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        // The base URI property points the API client at the shared server, so the check reaches
        // it.
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        server.maintenance().maintananceStatus = MaintenanceManager.STATUS_MAINTAINING;
        server.maintenance().title = "Under maintenance";
        server.maintenance().description = "Back at 10:00";
        // a check an earlier test started ends on that test's main looper, which Robolectric cleared
        for (String field : new String[]{"checking", "lifecycle"}) {
            java.lang.reflect.Field f = MaintenanceManager.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(MaintenanceManager.getInstance(), field.equals("checking") ? (Object) false : null);
        }
        try {
            MaintenanceManager.getInstance().checkMaintenanceIfIdle();
            Intent shown = null;
            // Up to 200 rounds of a 50 ms sleep, then a main-looper idle to deliver the answer,
            // then a look at the application's next started activity.
            for (int i = 0; i < 200 && shown == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull(shown);
            assertEquals(MaintenanceDialogActivity.class.getName(), shown.getComponent().getClassName());

            MaintenanceDialogActivity dialog = Robolectric.buildActivity(MaintenanceDialogActivity.class, shown).setup().get();
            assertEquals("Under maintenance", dialog.binding.labelText.getText().toString());
            assertEquals("Back at 10:00", dialog.binding.subtitleText.getText().toString());
            assertShown(dialog.binding.labelText);
            tap(dialog.binding.actionButton);
            assertTrue(dialog.isFinishing());
        } finally {
            server.maintenance().clear();
        }
    }
}
