/*
 * Keeps one process-wide activity manager built from the latest activity response, and each set
 * call returns it. A null response, status 2, or a response with no id or no main entry info
 * clears it. Status 2 also blanks the saved "current_activity_config" preference.
 */
package com.galtavik.happy.module.activities;

import android.text.TextUtils;

import com.galtavik.happy.module.activities.entry.ActivityEntryManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.prefs.ConfigPreferences;

public final class ActivityConfigHolder {

    private static ActivityEntryManager current;

    public static ActivityEntryManager getCurrent() {
        return current;
    }

    public static ActivityEntryManager setFromResponse(VCProto.ActivityResponse response) {
        if (response == null) {
            current = null;
        } else if (response.status == 2) {
            ConfigPreferences.getInstance().putString("current_activity_config", "");
            current = null;
        } else if (TextUtils.isEmpty(response.id) || response.mainEntryInfo == null) {
            current = null;
        } else {
            current = new GiftActivityConfig(response);
        }
        return current;
    }

}
