/*
 * Helpers for the upgrade flow: a view intent for a download URL, and two version lists kept as
 * string sets in ConfigPreferences. versions_never_remind stops upgrade dialogs and notifications
 * for a version. versions_notification_never_show, filled by hideNotificationVersion after each
 * notification, blocks only repeat notifications. Entries are stored as decimal strings and parsed
 * back with Integer.parseInt.
 */
package com.galtavik.happy.module.upgrade;

import android.content.Intent;
import android.net.Uri;

import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.utility.TextUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UpgradeUtils {
    public static Intent createViewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the intent be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static List<Integer> getNeverRemindVersions() {
        List<Integer> result = new ArrayList<>();
        Collection<String> stringResult = TextUtils2.orEmptyList(ConfigPreferences.getInstance().getStringSetDefault("versions_never_remind"));
        for (String str : stringResult) {
            // A stored entry that is not a decimal integer throws NumberFormatException out of
            // this method.
            result.add(Integer.parseInt(str));
        }
        return result;
    }

    public static List<Integer> getNeverShowNotificationVersions() {
        List<Integer> result = new ArrayList<>();
        Collection<String> stringResult = TextUtils2.orEmptyList(ConfigPreferences.getInstance().getStringSetDefault("versions_notification_never_show"));
        for (String str : stringResult) {
            result.add(Integer.parseInt(str));
        }
        return result;
    }

    public static List<Integer> hideNotificationVersion(int version) {
        Set<String> sets = ConfigPreferences.getInstance().getStringSetDefault("versions_notification_never_show");
        if (TextUtils2.isNullOrEmpty(sets)) {
            sets = new HashSet<>();
        }
        // Because the set holds strings, adding a version that is already present leaves a single
        // entry.
        sets.add(String.valueOf(version));
        ConfigPreferences.getInstance().putStringSet2("versions_notification_never_show", sets);
        // Returns the list re-read from preferences after the save, including the new version.
        return getNeverShowNotificationVersions();
    }
}
