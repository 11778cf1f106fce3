package com.galtavik.happy.module.maintanance;

import android.content.Intent;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    @Test
    public void maintenanceNoticeShowsTheDialogAndNoneShowsNothing() {
        VCProto.MaintananceStatusResponse response = new VCProto.MaintananceStatusResponse();
        response.status = 1;
        MaintenanceManager.getInstance().onStatus(response);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        response.maintananceStatus = MaintenanceManager.STATUS_MAINTAINING;
        response.title = "Under maintenance";
        response.description = "Back at 10:00";
        MaintenanceManager.getInstance().onStatus(response);
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MaintenanceDialogActivity.class.getName(), shown.getComponent().getClassName());

        MaintenanceDialogActivity dialog = Robolectric.buildActivity(MaintenanceDialogActivity.class, shown).setup().get();
        assertEquals("Under maintenance", dialog.binding.labelText.getText().toString());
        assertEquals("Back at 10:00", dialog.binding.subtitleText.getText().toString());
    }
}
