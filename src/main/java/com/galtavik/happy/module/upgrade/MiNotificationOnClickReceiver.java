/*
 * Logs a tap on the upgrade notification and opens the intent that the notification wrapped in its
 * extras.
 */
package com.galtavik.happy.module.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtavik.happy.module.track.AnalyticsEvents;

/**
 * A tap on the upgrade notification: opens the download page that the notification carries.
 */
public class MiNotificationOnClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent realIntent = intent.getParcelableExtra("EXTRA_REAL_INTENT");
        // With no wrapped intent the tap is dropped, and nothing is logged.
        if (realIntent == null) {
            return;
        }
        // Only type 3 logs the GCM event; a missing type reads as 1 and logs the plain event.
        AnalyticsEvents.logEvent(intent.getIntExtra("EXTRA_NOTIFICATION_TYPE", 1) == 3
                ? "event_upgrade_gcm_notification_click" : "event_upgrade_notification_click");
        // The activity is started from a receiver's context, so it needs NEW_TASK.
        context.startActivity(realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
