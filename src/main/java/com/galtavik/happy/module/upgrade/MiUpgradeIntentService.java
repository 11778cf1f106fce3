/*
 * Checks the server for a self-update, caches the result in preferences and then shows at most one
 * prompt: a migrate dialog, an upgrade dialog or a status-bar notification. startUpgradeCheck
 * starts the service. onHandleIntent requests the update and merges a status-1 response into a
 * fresh UpdateInfo saved under self_update_info; otherwise it falls back to the cached copy. It
 * then picks the prompt from that info's fields. The static upgradeStatus LiveData is shared with
 * observers outside the service and records whether a dialog was opened. The dialog and
 * notification helpers are static so any Context can call them.
 */
package com.galtavik.happy.module.upgrade;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AppUtils;

import io.reactivex.functions.Consumer;

/**
 * <p><b>描述:</b></p>
 * 1.检测是否有可用的更新
 * 2.通知栏展示应用升级提示
 */

public class MiUpgradeIntentService extends IntentService {

    /**
     * Posted by the update check: true when it brought up the upgrade or migrate dialog, false when
     * it ended without one.
     */
    private static MutableLiveData<Boolean> upgradeStatus = new MutableLiveData<>();

    /**
     * The name given to IntentService names its worker thread; intents are handled one at a time
     * on that thread, so onHandleIntent never runs twice at once.
     */
    public MiUpgradeIntentService() {
        super("UpgradeCheck");
    }

    /**
     * Posts an upgrade notification whose tap sends a broadcast to MiNotificationOnClickReceiver
     * rather than opening the download directly. Returns false when there is no
     * NotificationManager or the package lookup fails, and true otherwise.
     */
    static boolean showUpgradeNotification(Context context, int notificationId, String versionName, boolean fromGcm, int versionCode, String downUrl) {
        try {
            // If com.android.vending is not installed, getPackageInfo throws
            // NameNotFoundException; the catch below turns that into a false return with nothing
            // posted.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 0);
            if (packageInfo == null) return true;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) return false;
            String title = context.getResources().getString(R.string.pj);
            boolean debug = false;
            Intent realIntent = UpgradeUtils.createViewIntent(downUrl);
            Intent intent = new Intent(context, MiNotificationOnClickReceiver.class);
            // The receiver gets the real view intent for downUrl as an extra, plus a type of 3 for
            // GCM-triggered notifications and 1 otherwise.
            intent.putExtra("EXTRA_REAL_INTENT", realIntent);
            if (fromGcm) {
                intent.putExtra("EXTRA_NOTIFICATION_TYPE", 3);
            } else {
                intent.putExtra("EXTRA_NOTIFICATION_TYPE", 1);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                // The builder takes the application context from MiApp instead of the passed
                // context. The pending broadcast uses request code 0 with FLAG_UPDATE_CURRENT, so
                // a later notification overwrites the extras of the earlier pending intent instead
                // of creating a second one.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(MiApp.getInstance().getApplicationContext(), "com.hoogo.hoogo")
                        .setSmallIcon(R.drawable.uh);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.a));
                // The "(Gcm)" suffix needs both fromGcm and debug, and debug is false, so the
                // title is the resource text, a space and the version name, e.g. title plus "
                // 2.1.0".
                builder.setAutoCancel(true)
                        .setContentTitle(title + " " + versionName + ((fromGcm && debug) ? "(Gcm)" : ""))
                        .setContentText(AppUtils.getFormattedString(context, R.string.x7))
                        .setContentIntent(PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                // Reusing the same notificationId replaces a notification already shown under that
                // id.
                manager.notify(notificationId, builder.build());
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(MiApp.getInstance().getApplicationContext(), "com.hoogo.hoogo")
                        .setSmallIcon(R.drawable.uh);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.a));
                builder.setAutoCancel(true)
                        .setContentTitle(title + " " + versionName + ((fromGcm && debug) ? "(Gcm)" : ""))
                        .setContentText(AppUtils.getFormattedString(context, R.string.x7))
                        .setContentIntent(PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                manager.notify(notificationId, builder.build());
            }
            if (fromGcm) {
                AnalyticsEvents.logEvent("event_upgrade_gcm_notification_show");
            } else {
                AnalyticsEvents.logEvent("event_upgrade_notification_show");
            }
            // Records versionCode in the never-show set so later checks skip it. For example,
            // after version 120 is shown, "120" is stored, and the next check for 120 breaks out
            // at the never-show test in onHandleIntent.
            UpgradeUtils.hideNotificationVersion(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the caller here is a Service, not an Activity.
     * The description, version code, download URL and force flag travel as update_info_* extras.
     */
    public static void startUpgradeDialog(Context context, String text, int versionCode, boolean forceUpgrade, String downUrl) {
        context.startActivity(new Intent(context, MiUpgradeDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("update_info_description", text)
                .putExtra("update_info_version_code", versionCode)
                          .putExtra("update_info_down_url", downUrl)
                .putExtra("update_info_isforceupgrade", forceUpgrade));
    }

    /**
     * Same launch pattern as the upgrade dialog, but it passes the migrate target's description,
     * download URL, scheme, app name and package name instead of version data.
     */
    public static void startMigrateDialog(Context context, String text, String url, String scheme,String pkgName,String appName) {
        context.startActivity(new Intent(context, MiMigrateDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("update_info_description", text)
                .putExtra("update_info_down_url", url)
                .putExtra("update_info_scheme", scheme)
                .putExtra("update_info_appname", appName)
                .putExtra("update_info_pkgname", pkgName));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // The first consumer handles a response and the second an error; an exception thrown
            // while building the request reaches the outer catch. Every one of these paths ends by
            // posting a value to upgradeStatus.
            RxHelper.subscribe(ApiProvider.requestUpdate(),
                    new Consumer() {
                        @Override
                        public final void accept(Object response) throws Exception {
                            VCProto.UpdateResponse updateserver = (VCProto.UpdateResponse) response;
                            // The cached info is read before the response is checked, so a null
                            // response or a status other than 1 still acts on the last saved
                            // update.
                            UpdateInfo updateInfo = UpdateInfo.fromJson(
                                    ConfigPreferences.getInstance().getString("self_update_info", null));
                            if (updateserver != null && updateserver.status == 1) {
                                // A new UpdateInfo replaces the cached one entirely, so fields
                                // from an earlier response never carry over. Its serverInfo starts
                                // null, so the block below creates it.
                                updateInfo = new UpdateInfo();
                                updateInfo.notifyUpdate = true;
                                VCProto.SelfUpdate upgrade = updateserver.selfUpdate;
                                if (upgrade != null) {
                                    UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                                    if (serverInfo == null) {
                                        serverInfo = new UpdateInfo.ServerInfo();
                                        updateInfo.serverInfo = serverInfo;
                                    }
                                    serverInfo.versionName = upgrade.versionName;
                                    serverInfo.versionCode = upgrade.versionCode;
                                    serverInfo.title = upgrade.title;
                                    serverInfo.description = upgrade.description;
                                    serverInfo.downloadSize = upgrade.downloadSize;
                                    serverInfo.downloadUrl = upgrade.downloadURL;
                                    serverInfo.displayType = upgrade.displayType;
                                    serverInfo.isForceUpgrade = upgrade.ifForceUpgrade;
                                }
                                // isMigrate is copied even when migrateInfo is absent, in which
                                // case migrateDescription stays null and the migrate dialog cannot
                                // open.
                                updateInfo.isMigrate = updateserver.isMigrate;
                                VCProto.MigrateInfo migrate = updateserver.migrateInfo;
                                if(migrate != null) {
                                    // Reuses the ServerInfo already filled from selfUpdate when
                                    // there is one, so upgrade and migrate fields end up in one
                                    // object.
                                    UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                                    if (serverInfo == null) {
                                        serverInfo = new UpdateInfo.ServerInfo();
                                        updateInfo.serverInfo = serverInfo;
                                    }
                                    serverInfo.appName = migrate.appName;
                                    serverInfo.scheme = migrate.schemes;
                                    serverInfo.migrateDownUrl = migrate.downloadURL;
                                    serverInfo.migrateDescription = migrate.description;
                                    serverInfo.pkgName = migrate.pkgName;
                                }
                                // Saved before any prompt is chosen, so even a response that leads
                                // to no prompt replaces the cache.
                                ConfigPreferences.getInstance().putString2(
                                        "self_update_info", UpdateInfo.toJson(updateInfo));
                            }

                            if(updateInfo != null && updateInfo.serverInfo != null) {
                                // Migration takes precedence over everything else, including the
                                // version-code and never-remind checks below.
                                if(updateInfo.isMigrate && updateInfo.serverInfo.migrateDescription != null){
                                    startMigrateDialog(MiUpgradeIntentService.this, updateInfo.serverInfo.migrateDescription,
                                            updateInfo.serverInfo.migrateDownUrl,
                                            updateInfo.serverInfo.scheme,
                                            updateInfo.serverInfo.pkgName,
                                            updateInfo.serverInfo.appName);
                                    upgradeStatus.postValue(true);
                                    return;
                                }
                                int newServerVersionCode = updateInfo.serverInfo.versionCode;
                                // Version codes of 4 or below, and versions the user chose never
                                // to be reminded of, end the check with false. For example,
                                // versionCode 4 stops here and 5 continues.
                                if (newServerVersionCode <= 4
                                        || UpgradeUtils.getNeverRemindVersions().contains(newServerVersionCode)) {
                                    upgradeStatus.postValue(false);
                                    return;
                                }
                                boolean fromGcm = false;
                                if (fromGcm) {
                                    updateInfo.serverInfo.displayType = 2;
                                }
                                // displayType 0 opens the upgrade dialog and posts true. Types 1
                                // and 2 try a notification, and any other value falls through to
                                // the final false.
                                switch (updateInfo.serverInfo.displayType) {
                                    case 0:
                                        Log.w("chao", "对话框升级请求被验证通过!");
                                        startUpgradeDialog(MiUpgradeIntentService.this, updateInfo.serverInfo.description,
                                                updateInfo.serverInfo.versionCode,
                                                updateInfo.serverInfo.isForceUpgrade,updateInfo.serverInfo.downloadUrl);
                                        upgradeStatus.postValue(true);
                                        return;
                                    case 1:
                                    case 2:
                                        // A version that was already notified breaks out without a
                                        // second notification.
                                        if (UpgradeUtils.getNeverShowNotificationVersions().contains(updateInfo.serverInfo.versionCode)) {
                                            break;
                                        }
                                        Log.w("chao", "通知升级请求被验证通过!"+"GCM?"+fromGcm);
                                        String versionName = updateInfo.serverInfo.versionName;
                                        int versionCode = updateInfo.serverInfo.versionCode;
                                        if (versionName != null && versionCode > 4) {
                                            // 2333 is the fixed notification id. The result is
                                            // ignored, and the status stays false after a
                                            // notification because no dialog was opened.
                                            showUpgradeNotification(MiUpgradeIntentService.this, 2333, versionName, fromGcm, versionCode, updateInfo.serverInfo.downloadUrl);
                                        }
                                        break;
                                }
                            }
                            // Reached after a notification, after a skipped notification, after an
                            // unknown displayType, or when there is no cached or fresh server
                            // info.
                            upgradeStatus.postValue(false);
                        }
                    }, new Consumer() {
                        @Override
                        public final void accept(Object throwable) throws Exception {
                            // Errors end the check without a dialog; the cached info is not changed.
                            upgradeStatus.postValue(false);
                            if (throwable != null) {
                                ((Throwable) throwable).printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // A request that fails to start still posts false, so observers are not left waiting.
            upgradeStatus.postValue(false);
            e.printStackTrace();
        }
    }

    /**
     * Any exception from startService is printed and swallowed; in that case no check runs and
     * upgradeStatus receives nothing.
     */
    public static void startUpgradeCheck(Context context) {
        try {
            context.startService(new Intent(context, MiUpgradeIntentService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returned as LiveData so callers can observe but not set it. It holds no value until the
     * first check posts one, and postValue lets the worker thread update it.
     */
    public static LiveData<Boolean> getUpgradeStatus() {
        return upgradeStatus;
    }
}
