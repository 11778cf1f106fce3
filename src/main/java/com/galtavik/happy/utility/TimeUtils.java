package com.galtavik.happy.utility;

import com.galtavik.happy.model.UserProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formats of times and durations shown in chats, lists and profiles.
 */
public final class TimeUtils {
    /** Pattern of the date dividers in a chat. */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd";
    /** Date of an item in a list, such as "03-07". */
    public static final SimpleDateFormat shortFormatter = new SimpleDateFormat("MM-dd", Locale.US);
    /** Date and time of a divider in a chat, such as "2026-03-07 14:05". */
    public static final SimpleDateFormat labelledFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    private TimeUtils() {
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** "HH:mm" for a time of today, else the time in the given format. */
    public static String formatChatTime(long millis, SimpleDateFormat formatter) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            // Today is the same year and day of year in the device zone; a new formatter avoids
            // sharing one between threads.
            return new SimpleDateFormat("HH:mm", Locale.US).format(then.getTime());
        }
        // The shared static formatters are not thread-safe, so access is locked on the formatter
        // itself.
        synchronized (formatter) {
            return formatter.format(then.getTime());
        }
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatClock(long millis) {
        // Negative durations show as zero, and partial seconds are dropped: 3,725,000 ms gives
        // "1:02:05", 65,000 gives "01:05".
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A voice or video length in seconds, as shown beside the message: 65 gives 1'05". */
    public static String formatDuration(long seconds) {
        // Negative lengths become 0", and under a minute only seconds show: 45 gives 45".
        seconds = Math.max(0, seconds);
        if (seconds < 60) {
            return seconds + "\"";
        }
        return String.format(Locale.US, "%d'%02d\"", seconds / 60, seconds % 60);
    }

    /** Minutes as "45m" under an hour, else as hours with one decimal such as "1.5h". */
    public static String formatMinutesOrHours(int minutes) {
        if (minutes < 60) {
            // Negative minutes show as "0m".
            return Math.max(0, minutes) + "m";
        }
        // One decimal, rounded: 90 gives "1.5h", 95 gives "1.6h".
        return String.format(Locale.US, "%.1fh", minutes / 60f);
    }

    /** How long ago the time was: "just now", minutes, hours, days, else the date. */
    public static String formatTimeAgo(long millis) {
        // A time in the future gives a negative difference and shows as "just now".
        long diff = System.currentTimeMillis() - millis;
        if (diff < TimeUnit.MINUTES.toMillis(1)) {
            return "just now";
        } else if (diff < TimeUnit.HOURS.toMillis(1)) {
            // Whole units, rounded down: 119 seconds gives "1m ago".
            return TimeUnit.MILLISECONDS.toMinutes(diff) + "m ago";
        } else if (diff < TimeUnit.DAYS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toHours(diff) + "h ago";
        } else if (diff < TimeUnit.DAYS.toMillis(7)) {
            return TimeUnit.MILLISECONDS.toDays(diff) + "d ago";
        }
        // From seven days back on, the date is shown in the device zone.
        return formatTime(millis, DEFAULT_FORMAT);
    }

    /** Whole years from the birthday (month 1-12) to the given time in milliseconds. */
    public static int getAge(long nowMillis, UserProfile.Birthday birthday) {
        if (birthday == null) {
            // No birthday gives age 0.
            return 0;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(nowMillis);
        int age = now.get(Calendar.YEAR) - birthday.year;
        // Calendar.MONTH counts from 0, so 1 is added to compare with the 1-12 birthday month.
        int month = now.get(Calendar.MONTH) + 1;
        if (month < birthday.month || (month == birthday.month && now.get(Calendar.DAY_OF_MONTH) < birthday.day)) {
            // One year less until this year's birthday is reached: born in month 5, in month 3 of
            // a year 26 years later, the age is 25.
            age--;
        }
        // A birthday in the future gives 0, not a negative age.
        return Math.max(age, 0);
    }
}
