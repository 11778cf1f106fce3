/*
 * Runs the app's self-update check end to end under Robolectric against the shared server from
 * ApiStandInServer.shared(), whose update and draw-activity settings each test fills and then
 * clears. The helpers take the update-check intent the app started and run MiUpgradeIntentService
 * on it by hand. They then pump the main looper until an activity start appears, so a test can
 * inspect the dialog activity the check chose. One test expects a forced upgrade dialog and then a
 * migrate dialog that writes a JSON hand-off to the clipboard. The other expects the daily luck
 * draw to open once the check reports no upgrade.
 */
package com.galtavik.happy.module.upgrade;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.billing.CountDownManager;
import com.galtavik.happy.module.billing.LuckDrawManager;
import com.galtavik.happy.module.billing.MiLuckDrawActivity;
import com.galtavik.happy.module.login.LoginFlow;
import com.galtavik.happy.module.upgrade.migrate.ClipboardHelper;
import com.galtavik.happy.prefs.ConfigPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.galtavik.happy.ShownControls.tap;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /** The update check the app started as it started (Robolectric runs no started service itself). */
    private static Intent startedCheck() {
        // Each getNextStartedService call removes one entry from the queue, so other services are
        // dropped here and a second call finds nothing.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (MiUpgradeIntentService.class.getName().equals(started.getComponent().getClassName())) return started;
        }
        // Reached when the app started no upgrade check; the upgrade test asserts against this.
        return null;
    }

    private static Intent checkForUpdate(Intent check) throws Exception {
        // handleIntent runs the check synchronously on the test thread instead of on a worker.
        Robolectric.buildIntentService(MiUpgradeIntentService.class, check).create().handleIntent();
        // Each round idles the main looper so posted work runs, then looks for a started activity.
        // 200 rounds of 50 ms give about 10 seconds before this returns null.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static String message(Dialog dialog) {
        // Reads the body from the platform message view, so it works only for dialogs that set a
        // message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether the luck draw opened from the daily launch (once the launch's wait is over). */
    private static boolean luckDrawOpens() {
        // Moves the looper clock one second forward, so delayed posts due within that second run
        // too, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only a MiLuckDrawActivity start with type "hot" counts; any other next activity, or
        // none, gives false.
        return next != null && MiLuckDrawActivity.class.getName().equals(next.getComponent().getClassName())
                && "hot".equals(next.getStringExtra("type"));
    }

    /**
     * A user who earned a luck draw with a paid purchase of a SKU that earns one, and first launched the
     * app two days ago: the count the app fetches from the server reaches CountDownManager.
     */
    private static void luckDrawCountFromTheServer(ApiStandInServer server) throws Exception {
        // A random openId on each call means each call logs in with an id not used before.
        AppInfoManager.getInstance().setUserInfo(ApiProvider.requestLogin(RequestParams.create()
                .put("openId", "upgrade-" + UUID.randomUUID()).put("loginToken", "token").put("loginChannel", 1))
                .timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo);
        VCProto.IabSku coins = new VCProto.IabSku();
        coins.sku = "coins_100";
        coins.counts = 100;
        // The catalog and draw settings are set before the main info request below, so the stored
        // main info is fetched after they change.
        server.catalog().iabSkus = new VCProto.IabSku[]{coins};
        server.drawActivity().ableSku = new String[]{"coins_100"};
        AppInfoManager.getInstance().setMainInfo(ApiProvider.requestMainInfo().timeout(20, TimeUnit.SECONDS).blockingFirst());
        String token = UUID.randomUUID().toString();
        // The same token goes to requestIabVerify next, tying the verify call to this payment.
        server.pay(token);
        ApiProvider.requestIabVerify(RequestParams.create().put("sku", "coins_100").put("purchaseToken", token))
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        // Backdates first launch by two days: now minus 172,800,000 ms.
        ConfigPreferences.getInstance().putLong2("record_app_first_launch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        CountDownManager.getInstance().countingDown = false; // not the count an earlier test left
        // The draw request comes before observing the count. The loop then waits, for about 10
        // seconds at most, for countingDown to turn true.
        LuckDrawManager.getInstance().requestDraw(null, false, null);
        CountDownManager.getInstance().observeLuckDrawCount();
        for (int i = 0; i < 200 && !CountDownManager.getInstance().countingDown; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(CountDownManager.getInstance().countingDown);
    }

    @Test
    public void aNewerVersionShowsTheUpgradeDialogFromTheAppsStartAndAMigrateTheMigrateDialog() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        // Set before any request so CCApi sends them to this server.
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        try {
            upgradeThenMigrate(server);
        } finally {
            co.weldania.xmpp.XMPPManager.shared().logout(); // the migrate case logged in to chat
            // Clears the reply so the other test, sharing this server, checks with no update
            // present.
            server.update().clear();
            server.drawActivity().clear();
        }
    }

    @Test
    public void withNoNewerVersionTheDailyLuckDrawOpensOnceTheCheckEnds() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        try {
            // The server's update is left empty here, so the check finds no newer version.
            Robolectric.buildIntentService(MiUpgradeIntentService.class, startedCheck()).create().handleIntent();
            // Polls until the status is exactly FALSE; a null or TRUE value keeps it waiting.
            for (int i = 0; i < 200 && !Boolean.FALSE.equals(MiUpgradeIntentService.getUpgradeStatus().getValue()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // The luck draw is earned only after the check has ended, so its opening follows the
            // no-upgrade result.
            luckDrawCountFromTheServer(server);
            assertTrue(luckDrawOpens());
        } finally {
            server.drawActivity().clear();
        }
    }

    private static void upgradeThenMigrate(ApiStandInServer server) throws Exception {
        server.update().selfUpdate = new VCProto.SelfUpdate();
        server.update().selfUpdate.versionCode = 9;
        server.update().selfUpdate.versionName = "2.0";
        server.update().selfUpdate.description = "A safer call screen";
        server.update().selfUpdate.downloadURL = "http://127.0.0.1/app.apk";
        // A forced upgrade is what makes the dialog non-cancelable, which is checked below.
        server.update().selfUpdate.ifForceUpgrade = true;

        Intent check = startedCheck();
        assertNotNull(check);
        Intent upgrade = checkForUpdate(check);
        assertNotNull(upgrade);
        assertEquals(MiUpgradeDialogActivity.class.getName(), upgrade.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its dialog is showing
        // before getLatestDialog reads it.
        Robolectric.buildActivity(MiUpgradeDialogActivity.class, upgrade).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("A safer call screen", message(dialog));
        assertFalse(shadowOf(dialog).isCancelable());
        Button update = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button starts an activity whose data is the download URL, checked next.
        tap(update);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/app.apk", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // a forced upgrade stays on screen, and the stored update reads back for a later start
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The update is stored as JSON under "self_update_info" and parsed back with
        // UpdateInfo.fromJson.
        assertEquals("2.0", UpdateInfo.fromJson(ConfigPreferences.getInstance().getString("self_update_info", null)).serverInfo.versionName);
        // the daily luck draw gives way to the upgrade
        luckDrawCountFromTheServer(server);
        // The draw count reached CountDownManager above, yet no draw opens while the upgrade is
        // pending.
        assertFalse(luckDrawOpens());

        // The same check intent is run again; only the server's reply changed, now flagged as a
        // migrate.
        server.update().isMigrate = true;
        server.update().migrateInfo = new VCProto.MigrateInfo();
        server.update().migrateInfo.appName = "Hoogo Plus";
        server.update().migrateInfo.description = "Move your account to Hoogo Plus";
        server.update().migrateInfo.pkgName = "com.hoogo.plus";
        Intent migrate = checkForUpdate(check);
        assertEquals(MiMigrateDialogActivity.class.getName(), migrate.getComponent().getClassName());
        Robolectric.buildActivity(MiMigrateDialogActivity.class, migrate).setup();
        assertEquals("Move your account to Hoogo Plus", message(ShadowDialog.getLatestDialog()));

        // with the new app installed, "upgrade now" hands it the migrate code and the profile through the
        // clipboard, which any app reads: the session token stays out of it
        VCProto.UserInfo user = AppInfoManager.getInstance().getUserInfo();
        // Logs in to chat with the account's jid and token, then waits, for about 10 seconds at
        // most, until userProfile is filled, since the hand-off carries the profile.
        LoginFlow.xmppLogin(null, user.jid, user.vcToken, null);
        for (int i = 0; i < 200 && AppInfoManager.getInstance().userProfile == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        PackageInfo plus = new PackageInfo();
        plus.packageName = "com.hoogo.plus";
        // Registers the target package with the shadow package manager so the migrate button finds
        // it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plus);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ClipboardHelper clipboard = new ClipboardHelper(RuntimeEnvironment.getApplication());
        // The hand-off is written some time after the tap, so the loop polls until the clipboard
        // has text.
        for (int i = 0; i < 200 && clipboard.readClipboardText() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        JSONObject handed = new JSONObject(clipboard.readClipboardText());
        assertEquals("com.hoogo.plus", handed.getString("packageName"));
        assertFalse(handed.getString("migrateCode").isEmpty());
        // The message argument prints the whole JSON if the token is found in it.
        assertFalse(handed.toString(), handed.toString().contains(user.vcToken));
    }
}
