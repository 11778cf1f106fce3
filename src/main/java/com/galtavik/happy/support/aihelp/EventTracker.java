/*
 * Connects the app to the ChatLauncher support chat. init sets up the SDK, sends it the stored
 * push token and registers a preference listener that resends the token whenever it changes;
 * shutdown removes that listener and releases the SDK. Opening a chat first clears the support
 * notification, then picks a welcome text from the channel name, sends a nested metadata map built
 * from preferences, device and account data, and logs an analytics event. showNotification posts
 * that support notification under a fixed id, and tapping it sends a broadcast to
 * MiNotifyActionReceiver. The other helpers test push payloads and the foreground activity for
 * chat traffic.
 */
package com.galtavik.happy.support.aihelp;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.hoogo.hoogo.R;
import com.miraro.chatbot.launcher.ChatLauncher;
import com.miraro.chatbot.view.ActivityTracker;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.fcm.MiNotifyActionReceiver;
import com.galtavik.happy.module.notify.NotifyAction;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * help and feedback
 */

public final class EventTracker {
    /**
     * Whenever the stored FCM push token changes, the new value is passed to ChatLauncher.updatePushToken again, so a
     * token refreshed after init still reaches it. Removed in shutdown.
     */
    private static ConfigPreferences.ChangeListener pushTokenListener = new ConfigPreferences.ChangeListener() {

        @Override
        public void onChanged(ConfigPreferences.ChangedKey<?> changed) {
            // The new value is read back from ConfigPreferences rather than from the change
            // object, and an empty string is sent when no token is stored.
            if (changed.matches("fcm_push_token")) {
                ChatLauncher.updatePushToken(ConfigPreferences.getInstance().getString("fcm_push_token", ""), false);
            }
        }
    };

    /**
     * Setup errors are swallowed. The token push and listener registration run only if the
     * preceding ChatLauncher.init call did not throw.
     */
    public static void init(Activity pActivity) {
        try {
            ChatLauncher.init(pActivity,
                    "YOUR_AIHELP_APP_KEY",
                    "YOUR_AIHELP_DOMAIN",
                    "YOUR_AIHELP_APP_ID");
            // Sends the current token right after setup, so the SDK has one even if the preference
            // never changes again.
            ChatLauncher.updatePushToken(ConfigPreferences.getInstance().getString("fcm_push_token", ""), false);
            // This runs only after init and the first token push succeed, so the listener never
            // calls the SDK before it is set up.
            ConfigPreferences.getInstance().registerChangeListener(pushTokenListener);
        } catch (Exception e) {
            // initialization failures are ignored
        }
    }

    /**
     * channel becomes the chat channel. pChannel is used only as the second analytics argument.
     */
    public static void startChat(String channel, String pChannel) {
        launchChat(channel, pChannel);
    }

    /**
     * For example, pChannel "shop" with pIntent "recharge" gives "shop_recharge", which ends in
     * "recharge" and so gets the recharge welcome text. pPage goes only to analytics.
     */
    public static void startChatWithSuffix(String pChannel, String pPage, String pIntent) {
        launchChat(pChannel + "_" + pIntent, pPage);
    }

    private static void launchChat(String channel, String pChannel) {
        // Any support notification still showing is cleared because the user is now opening the
        // chat directly.
        cancelNotification();

        // A throwable from string lookup, metadata, the SDK or analytics is printed and dropped.
        // The analytics event is logged only if openChat returns normally.
        try {
            String welcomeMsg = MiApp.getInstance().getString(R.string.b4);
            // A null or empty channel keeps the default text. The check is case-sensitive, so
            // "shop_Recharge" does not match.
            if (!TextUtils.isEmpty(channel) && channel.endsWith("recharge")) {
                welcomeMsg = MiApp.getInstance().getString(R.string.td);
            }
            ChatLauncher.openChat(channel, "", buildMetadata(welcomeMsg));
            AnalyticsEvents.logPayHelpClick(channel, pChannel);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an outer map of account and device fields. Its "elva-custom-metadata" entry is an
     * inner map that holds the welcome text and the tag list.
     */
    private static HashMap<String, Object> buildMetadata(String welcomeMsg) {
        HashMap<String, Object> elvaMetadata = new HashMap<>();
        elvaMetadata.put("private_welcome_str", welcomeMsg);
        elvaMetadata.put("elva-tags", buildTags());

        HashMap<String, Object> metadata = new HashMap<>();
        metadata.put("signin_channel", ConfigPreferences.getInstance().getStringDefault("login_channel"));
        // Sent as the integer constant 4, not read from the package.
        metadata.put("version_code", 4);
        metadata.put("android_id", AppUtils.getHardwareId(MiApp.getInstance()));
        metadata.put("user_country", DeviceInfoCache.get().getDeviceCountry());
        AccountManager.getInstance();
        metadata.put("vip", AccountManager.isVip());
        AccountManager.getInstance();
        metadata.put("coins", AccountManager.getGemsBalance(AccountManager.getUserAccount()));
        metadata.put("elva-custom-metadata", elvaMetadata);
        return metadata;
    }

    /**
     * The list always starts with the app name and holds two entries only when AppInfoManager
     * reports a paid user.
     */
    private static ArrayList<String> buildTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add(AppConstants.appName);
        if (AppInfoManager.getInstance().isPaid()) {
            tags.add("paid_user");
        }
        return tags;
    }

    /**
     * A null map, a missing "elva" key or any value other than exactly "yes" gives false.
     */
    public static boolean isElvaMap(Map<String, String> pMap) {
        return pMap != null && TextUtils.equals(pMap.get("elva"), "yes");
    }

    /**
     * Same test as isElvaMap, applied to a Bundle's string extra.
     */
    public static boolean isElvaBundle(Bundle bundle) {
        return bundle != null && TextUtils.equals(bundle.getString("elva"), "yes");
    }

    /**
     * This is an exact string match between the foreground activity name and the SDK's chat
     * activity class name.
     */
    public static boolean isChatActivityForeground() {
        return TextUtils.equals(UIHelper.getForegroundActivity(), "com.miraro.chatbot.ChatMainActivity");
    }

    // send notification
    public static void showNotification(Map<String, String> pMessage) {
        // This writes into the caller's map, so the map must be mutable. The added action travels
        // with the other extras to the receiver.
        pMessage.put("notify_action", NotifyAction.ACTION_AIHELP.toString());

        // The uptime in milliseconds, truncated to int, gives each tap intent a fresh request
        // code. Two calls in the same millisecond share a code, and FLAG_CANCEL_CURRENT then
        // cancels the earlier intent.
        final int requestCode = (int) SystemClock.uptimeMillis();
        Intent intent = new Intent("com.hoogo.hoogo.action.notify_click");
        intent.putExtras(NotifyManager.toBundle(pMessage));
        // The explicit class means only MiNotifyActionReceiver gets the broadcast, with the map's
        // entries as extras.
        intent.setClass(MiApp.getInstance(), MiNotifyActionReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MiApp.getInstance().getApplicationContext(), requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(MiApp.getInstance().getApplicationContext(), "com.hoogo.hoogo");
        // The text comes from the "title" and "body" keys, and a missing key leaves that text
        // null.
        NotificationCompat.Builder contentBuilder = notiBuilder.setContentTitle(pMessage.get("title")).setContentText(pMessage.get("body"));
        contentBuilder.setContentIntent(pendingIntent);
        contentBuilder.setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.uh).setLargeIcon(BitmapFactory.decodeResource(MiApp.getInstance().getResources(), R.drawable.u8));

        Notification notification = notiBuilder.build();
        // Plain assignment replaces every flag the builder set, leaving only auto-cancel.
        notification.flags = android.app.Notification.FLAG_AUTO_CANCEL;
        // The OR keeps the builder's defaults and adds vibration.
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        NotificationManager notificationManager = (NotificationManager) MiApp.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Every call posts under the same id, so a new message replaces the one showing, and
            // cancelNotification removes it by that id.
            notificationManager.notify(NotifyAction.ACTION_AIHELP.hashCode(), notification);
        }
    }

    private static void cancelNotification() {
        try {
            NotificationManager manager = (NotificationManager) MiApp.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(NotifyAction.ACTION_AIHELP.hashCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shutdown(){
        // Stops token updates first, so the listener does not call ChatLauncher during teardown.
        ConfigPreferences.getInstance().unregisterChangeListener(pushTokenListener);
        // The SDK listener and activity reference are cleared so neither stays referenced after
        // release.
        ChatLauncher.setListener((ChatLauncher.Listener) null);
        ChatLauncher.release();
        ActivityTracker.setCurrentActivity((Activity) null);
    }
}
