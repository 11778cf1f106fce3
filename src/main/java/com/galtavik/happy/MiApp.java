/*
 * Sets up the app process at startup and watches its activities for the rest of its life. onCreate
 * starts a background HandlerThread and registers activity callbacks. It then starts, in order,
 * crash reporting, preferences and locale, the chat and XMPP call layers, a receiver for incoming
 * calls, tracking, and per-version cleanup. The activity callbacks do three things: check for
 * upgrades on the worker thread when the home screen starts, reconnect XMPP when most screens
 * resume, and count started activities. The main-thread handler runs the incoming-call actions and
 * a report task that reschedules itself. Static fields hold the singleton and a pending call id.
 */
package com.galtavik.happy;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPModule;
import co.weldania.xmpp.XMPPReconnectionManager;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.dialog.MiConnectConflictActivity;
import com.galtavik.happy.module.dialog.MiRate5starActivity;
import com.galtavik.happy.module.dialog.MiRateEnjoyActivity;
import com.galtavik.happy.module.dialog.MiRateSuggestionActivity;
import com.galtavik.happy.module.dialog.MiRatingActivity;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.maintanance.MaintenanceDialogActivity;
import com.galtavik.happy.module.maintanance.MaintenancePrepareDialogActivity;
import com.galtavik.happy.module.mine.edit.RegionCodesLoader;
import com.galtavik.happy.module.splash.MiSplashActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.module.track.providers.AppsFlyerTracker;
import com.galtavik.happy.module.lifecycle.AppForegroundMonitor;
import com.galtavik.happy.module.bi.PaymentManager;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.upgrade.MiUpgradeIntentService;
import com.galtavik.happy.module.upgrade.UpdateInfo;
import com.galtavik.happy.prefs.ConfigDefaults;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.random.MiQcHomeActivity;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.FileCache;
import com.galtavik.happy.utility.LocaleManager;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class MiApp extends Application {
    /**
     * Set in the constructor, so it is non-null before onCreate runs.
     */
    static MiApp instance;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Bound to the looper of applicationThread, so the message-1 upgrade check runs off the main
     * thread.
     */
    Handler workerHandler;
    private HandlerThread applicationThread;
    private BroadcastReceiver callInReceiver;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it reaches 0 only when no
     * activity of the app is started.
     */
    int activityCount = 0;

    public boolean isMatchFeatureEnabled = false;
    public MiApp() {
        instance = this;
    }

    public static MiApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationThread = new HandlerThread("application_thread");
        applicationThread.start();
        // Handles only message 1, which is sent when the home screen starts; other message codes
        // are ignored.
        workerHandler = new Handler(applicationThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Reads the saved self-update record; nothing happens if it is absent or has
                    // no server info.
                    UpdateInfo updateInfo = UpdateInfo.fromJson(ConfigPreferences.getInstance().getString("self_update_info", null));
                    if (updateInfo!=null && updateInfo.serverInfo!=null) {
                        // A migrate prompt takes precedence over a forced upgrade. For example,
                        // isMigrate false, isForceUpgrade true and versionCode 5 opens the upgrade
                        // dialog, since 5 > 4; versionCode 4 opens nothing.
                        if (updateInfo.isMigrate && updateInfo.serverInfo.migrateDescription!=null) {
                            MiUpgradeIntentService.startMigrateDialog(instance,
                                    updateInfo.serverInfo.migrateDescription,
                                    updateInfo.serverInfo.migrateDownUrl,
                                    updateInfo.serverInfo.scheme,
                                    updateInfo.serverInfo.pkgName,
                                    updateInfo.serverInfo.appName
                            );
                        }else if (updateInfo.serverInfo.isForceUpgrade && updateInfo.serverInfo.versionCode > 4) {
                            MiUpgradeIntentService.startUpgradeDialog(instance,
                                    updateInfo.serverInfo.description, updateInfo.serverInfo.versionCode,updateInfo.serverInfo.isForceUpgrade,updateInfo.serverInfo.downloadUrl);
                        }
                    }
                }
            }
        };
        // Passes through the override of registerActivityLifecycleCallbacks below; this anonymous
        // class is not under com.appsflyer, so it reaches the platform registration.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activity instanceof NewHomeActivity) {
                    // The hasMessages check stops repeated home-screen starts from queuing more
                    // than one pending upgrade check.
                    if (!workerHandler.hasMessages(1)) {
                        workerHandler.sendEmptyMessage(1);
                    }
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Login, rating, splash, connection-conflict and maintenance screens, and the
                // Facebook and Google sign-in activities, are skipped, so resuming them never
                // forces an XMPP reconnect.
                if (activity instanceof FacebookActivity
                        || activity instanceof MiLoginActivity
                        || activity instanceof SignInHubActivity
                        || activity instanceof CustomTabActivity
                        || activity instanceof CustomTabMainActivity
                        || activity instanceof MiRatingActivity
                        || activity instanceof MiRate5starActivity
                        || activity instanceof MiRateEnjoyActivity
                        || activity instanceof GoogleApiActivity
                        || activity instanceof MiSplashActivity
                        || activity instanceof MiConnectConflictActivity
                        || activity instanceof MiRateSuggestionActivity
                        || activity instanceof MaintenanceDialogActivity
                        || activity instanceof MaintenancePrepareDialogActivity) {
                    return;
                }

                // Any exception from the connection check or the reconnect is swallowed so that a
                // resume never crashes.
                try {
                    if (!(XMPPManager.shared().isConnectedAndAuthenticated())) {
                        XMPPReconnectionManager.share().forceDoReconnect();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // When the last started activity stops, the waiting state is saved as false.
                if (activityCount == 0) {
                    MiQcHomeActivity.saveWaitingState(getInstance(), false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // Captures the default handler in place before crash reporting is set up; the wrapper
        // forwards every uncaught exception to it unchanged.
        final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                handler.uncaughtException(thread, ex);
            }
        });

        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());

        // Preferences must be ready before any ConfigPreferences.getInstance use below, in the
        // worker handler and in the version checks.
        ConfigPreferences.init(this, new ConfigDefaults.DefaultsFiller());
        LocaleManager.getInstance().reapplyConfigLocale();

        com.zenralix.util.AppContext.context = getApplicationContext();
        com.zenralix.util.AppContext.DEBUG = false;

        XMPPCallManager.shared().init(getApplicationContext());

        Context context = getApplicationContext();
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        co.weldania.core.ChatSdkManager contextHolder = co.weldania.core.ChatSdkManager.shared();
        contextHolder.context = new WeakReference<>(getApplicationContext().getApplicationContext());
        co.weldania.core.ChatSdkManager chatSdk = co.weldania.core.ChatSdkManager.shared();
        chatSdk.context = new WeakReference<>(context);
        // If the lookup throws NameNotFoundException, the stack trace is printed and DaoCore.init
        // is skipped, since it sits in the same try block.
        try {
            chatSdk.meta = co.weldania.core.ChatSdkManager.metaData();
            if (chatSdk.meta == null) {
                // fall back to the meta-data declared in the manifest
                chatSdk.meta = chatSdk.context.get().getPackageManager()
                        .getApplicationInfo(chatSdk.context.get().getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
            DaoCore.init(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        co.weldania.core.ChatSdkManager chatSdkConfig = co.weldania.core.ChatSdkManager.shared();
        chatSdkConfig.rootPath = "com.example.chatapp";
        chatSdkConfig.version = 4;
        XMPPModule.activate(this);
        // The null check keeps the receiver from being created and registered a second time.
        if (callInReceiver == null) {
            callInReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Acts only on the call-in action; the branches are tried in order and the
                    // first match wins. Roles other than 1 and 101 do nothing.
                    if (TextUtils.equals("com.galtavik.rtc_action_callin", intent.getAction())) {
                        final String stringExtra = intent.getStringExtra("call_sid");
                        int role = AppInfoManager.getInstance().getRole();
                        // Calls the manager reports as needing rejection are logged as
                        // anchor_connecting_with_other and rejected, whatever the role.
                        if (XMPPCallManager.shared().isNeedReject(stringExtra)) {
                            AnalyticsEvents.logCallIn(stringExtra, "app_receiver", LiveHelper.getCallSourceById(stringExtra), "anchor_connecting_with_other");
                            XMPPCallManager.shared().sendCallReject(stringExtra);
                        } else if (role ==1 && AppInfoManager.isAnchorOffline()) {
                            XMPPCallManager.shared().sendCallReject(stringExtra);
                            AnalyticsEvents.logCallIn(stringExtra, "app_receiver", LiveHelper.getCallSourceById(stringExtra), "anchor_setting_offline");
                        } else if (role == 1) {
                            // Ringing and the call lookup are posted to the main thread, not run
                            // inside onReceive.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Call call = null;
                                    try {
                                        // Looks up the call by the static callId from setCallId,
                                        // not by the broadcast's call_sid. The value is cleared
                                        // right after, so each stored id is used at most once.
                                        call = XMPPCallManager.shared().getCallById(callId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (call != null) {
                                        call.setSource("fcm");
                                    }
                                    setCallId(null);
                                    AnalyticsEvents.logCallIn(stringExtra, "app_receiver", LiveHelper.getCallSourceById(stringExtra), "online");
                                    // Opens the ringing screen for this broadcast's call_sid as a
                                    // video call.
                                    MiLiveActivity.startRing(getApplicationContext(), stringExtra,"VIDEO");
                                }

                            });
                        }else if (role == 101) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // For role 101, the QC home screen is relaunched in a new task
                                    // only when the user is waiting for work and that screen is
                                    // not already in the foreground.
                                    if (MiQcHomeActivity.isWaitingForWork(getApplicationContext()) && !UIHelper.getForegroundActivity().contains(MiQcHomeActivity.class.getSimpleName())) {
                                        MiQcHomeActivity.launchNewTask(getApplicationContext());
                                    }
                                }
                            });
                        }
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter("com.galtavik.rtc_action_callin");
            // At priority -1000 this receiver runs after ordered-broadcast receivers with higher
            // priority.
            intentFilter.setPriority(-1000);
            // Only senders holding the package-scoped CALL_BROADCAST permission can deliver this
            // broadcast to the receiver.
            registerReceiver(callInReceiver, intentFilter, getPackageName() + ".permission.CALL_BROADCAST", null);
        }

        DownloadManager.init(this);
        // Runs RegionCodesLoader once through a single-item Observable; subscribeSafely is given
        // the whole chain.
        RxHelper.subscribeSafely(Observable.just("").map(new RegionCodesLoader()));
        // Posted once here; after that each run reschedules itself.
        mainHandler.post( periodicTask );
        final AppsFlyerTracker appsFlyerTracker = AppsFlyerTracker.getInstance();
        AppsFlyerLib.getInstance();
        AppsFlyerLib.getInstance().registerConversionListener(instance, appsFlyerTracker.listener);
        AppsFlyerLib.getInstance().trackEvent(instance, null, null);
        PaymentManager.getInstance();

        AppForegroundMonitor.install( this );

        // Reads the version code recorded by the last launch. A reading of 0 is taken below as a
        // launch with nothing recorded yet.
        int oldVersionCode = ConfigPreferences.getInstance().getIntDefault("app_version_code");
        // With nothing recorded, a pending game red badge is cleared.
        if (ConfigPreferences.getInstance().getBooleanDefault("need_show_game_red_badge") && oldVersionCode == 0) {
            ConfigPreferences.getInstance().putBoolean2("need_show_game_red_badge", false);
        }

        // With nothing recorded, the greet-anchor function flag is turned on if it is off.
        if (oldVersionCode == 0 && !ConfigPreferences.getInstance().getBooleanDefault("need_show_greet_anchor_function")) {
            ConfigPreferences.getInstance().putBoolean2("need_show_greet_anchor_function", true);
        }
        // Runs once per version change. For example, a stored 3 clears the main info, refreshes
        // it, deletes the cached control-center response, then stores 4. A stored 0 only stores 4,
        // and a stored 4 skips the whole block.
        if (oldVersionCode != 4) {
            if(oldVersionCode > 0) {
                AppInfoManager.getInstance().setMainInfo((VCProto.MainInfoResponse) null);
                AppInfoManager.getInstance().refreshMainInfo(null);
                FileCache.getInstance().delete("control_center_response_veego");
            }
            ConfigPreferences.getInstance().putInt2("app_version_code", 4);
        }

        NotifyManager.createChannels();
        // The upgrade check is started here; the saved result it leaves is read later by the
        // worker handler when the home screen starts.
        MiUpgradeIntentService.startUpgradeCheck(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale-wrapped context is built before super.attachBaseContext, so the base context
        // has the configured locale from the start; MultiDex is then installed on that same
        // context.
        Context newBase = AppUtils.createLocaleContext(base);
        super.attachBaseContext(newBase);
        MultiDex.install(newBase);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(getApplicationContext()).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Clears Glide's memory cache at every trim level, not only the severe ones.
        Glide.get(getApplicationContext()).clearMemory();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Pending call id shared between setCallId callers and the incoming-call runnable, which reads
     * it and then resets it to null.
     */
    static String callId;
    private static boolean initFlag;

    public static void setCallId(String callId) {
        MiApp.callId = callId;
    }

    // reschedules itself on the main thread at the interval given by the tracker
    private Runnable periodicTask = new Runnable() {
        @Override
        public final void run() {
            AnalyticsEvents.scheduleBuildConfigReport(MiApp.this);
            // The delay is read again on each run, so a change in the report interval takes effect
            // at the next rescheduling.
            mainHandler.postDelayed( periodicTask, AnalyticsEvents.getReportInterval() );
        }
    };

    // AppsFlyer's own lifecycle callbacks are not registered; an event is reported instead
    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        // Callbacks whose class name starts with com.appsflyer are never registered; an empty-map
        // report_activity event is tracked in their place. Null or other callbacks go to the
        // platform method.
        String callbackName = null;
        if (callback != null && callback.getClass() != null) {
            callbackName = callback.getClass().getName();
        }
        if (!TextUtils.isEmpty(callbackName) && callbackName.startsWith("com.appsflyer")) {
            AppsFlyerLib.getInstance().trackEvent(this, "report_activity", new HashMap());
        } else {
            super.registerActivityLifecycleCallbacks(callback);
        }
    }
}
