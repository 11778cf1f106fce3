/*
 * Reduces the battery intent and the active network to short strings; a null intent gives "" for
 * both battery values.
 */
package com.miraro.chatbot.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

/**
 * Device facts sent with a help chat login.
 */
public final class DeviceInfoUtils {

    public static String getBatteryLevel(Intent batteryStatus) {
        if (batteryStatus == null) {
            return "";
        }
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Percent of scale, truncated to an integer: level 37 of scale 50 gives 74%. A missing
        // extra gives "", and a zero scale is caught before the division.
        return level < 0 || scale <= 0 ? "" : (level * 100 / scale) + "%";
    }

    public static String getBatteryStatus(Intent batteryStatus) {
        if (batteryStatus == null) {
            return "";
        }
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging; a missing status gives not charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                ? "charging" : "not charging";
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, Ethernet included, reports mobile; no manager or no
        // connected network gives none.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
