package com.galtavik.happy.module.upgrade;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.galtavik.happy.ShownControls.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /** The update check the app started as it started (Robolectric runs no started service itself). */
    private static Intent startedCheck() {
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (MiUpgradeIntentService.class.getName().equals(started.getComponent().getClassName())) return started;
        }
        return null;
    }

    private static Intent checkForUpdate(Intent check) throws Exception {
        Robolectric.buildIntentService(MiUpgradeIntentService.class, check).create().handleIntent();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aNewerVersionShowsTheUpgradeDialogFromTheAppsStartAndAMigrateTheMigrateDialog() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        try {
            upgradeThenMigrate(server);
        } finally {
            server.update().clear();
        }
    }

    private static void upgradeThenMigrate(ApiStandInServer server) throws Exception {
        server.update().selfUpdate = new VCProto.SelfUpdate();
        server.update().selfUpdate.versionCode = 9;
        server.update().selfUpdate.versionName = "2.0";
        server.update().selfUpdate.description = "A safer call screen";
        server.update().selfUpdate.downloadURL = "http://127.0.0.1/app.apk";
        server.update().selfUpdate.ifForceUpgrade = true;

        Intent check = startedCheck();
        assertNotNull(check);
        Intent upgrade = checkForUpdate(check);
        assertNotNull(upgrade);
        assertEquals(MiUpgradeDialogActivity.class.getName(), upgrade.getComponent().getClassName());
        Robolectric.buildActivity(MiUpgradeDialogActivity.class, upgrade).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("A safer call screen", message(dialog));
        assertFalse(shadowOf(dialog).isCancelable());
        Button update = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        assertShown(update);
        update.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/app.apk", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        server.update().isMigrate = true;
        server.update().migrateInfo = new VCProto.MigrateInfo();
        server.update().migrateInfo.appName = "Hoogo Plus";
        server.update().migrateInfo.description = "Move your account to Hoogo Plus";
        Intent migrate = checkForUpdate(check);
        assertEquals(MiMigrateDialogActivity.class.getName(), migrate.getComponent().getClassName());
        Robolectric.buildActivity(MiMigrateDialogActivity.class, migrate).setup();
        assertEquals("Move your account to Hoogo Plus", message(ShadowDialog.getLatestDialog()));
    }
}
