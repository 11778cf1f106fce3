/*
 * Tells whether the current moment, read in UTC, falls on or before a fixed cutoff day.
 */
package com.galtavik.happy.module.splash;

import java.util.Calendar;
import java.util.TimeZone;

public final class DateCheckUtil {
    public static boolean isBeforeCutoffDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long current = calendar.getTimeInMillis();
        // Only year, month and day change, so the cutoff keeps the current time of day and any
        // hour on the cutoff day still returns true.
        calendar.set(2018, 6, 9);// Starts at 0
        long cutOff = calendar.getTimeInMillis();
        // A clock reading before the epoch gives false.
        return current >= 0L && cutOff >= current;
    }
}
