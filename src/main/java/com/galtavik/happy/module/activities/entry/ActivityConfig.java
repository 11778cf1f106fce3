/*
 * Persists whether the online and balance entries have already been shown for one activity id, as
 * a small JSON object under the preference key current_activity_config. A config is built from a
 * server response or rebuilt by load from the stored JSON, and save writes it back. Only one
 * config is stored at a time, so saving replaces the previous activity's flags.
 */
package com.galtavik.happy.module.activities.entry;

import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.prefs.ConfigPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动入口配置类，主要是存储入口是否显示过
 */
public final class ActivityConfig {

    /**
     * Set to the empty string when the response is null; toJson also writes a null id as the empty
     * string.
     */
    final String activityId;

    public boolean hasShowOnlineEntry = false;

    public boolean hasShowBalanceEntry = false;

    ActivityConfig(VCProto.ActivityResponse response) {
        if (response == null) {
            activityId = "";
            return;
        }

        activityId = response.id;
    }

    private ActivityConfig(String activityId, boolean hasShowOnlineEntry, boolean hasShowBalanceEntry) {
        this.activityId = activityId;
        this.hasShowOnlineEntry = hasShowOnlineEntry;
        this.hasShowBalanceEntry = hasShowBalanceEntry;
    }

    private String toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            // A null value would make JSONObject.put drop the key, and load's getString would then
            // throw and return null, so a missing id is written as an empty string.
            jsonObject.put("activityId", TextUtils.isEmpty(activityId) ? "" : activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put("hasShowOnlineEntry", hasShowOnlineEntry);
            jsonObject.put("hasShowBalanceEntry", hasShowBalanceEntry);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Returns null both when nothing is stored and when any of the three keys is missing or
     * mistyped, because getString and getBoolean throw JSONException in those cases.
     */
    public static ActivityConfig load() {
        String json = ConfigPreferences.getInstance().getStringDefault("current_activity_config");
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        ActivityConfig config = null;

        try {
            JSONObject jsonObject = new JSONObject(json);
            String activityId = jsonObject.getString("activityId");
            boolean hasShowOnlineEntry = jsonObject.getBoolean("hasShowOnlineEntry");
            boolean hasShowBalanceEntry = jsonObject.getBoolean("hasShowBalanceEntry");

            config = new ActivityConfig(activityId, hasShowOnlineEntry, hasShowBalanceEntry);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return config;
    }

    public static void save(ActivityConfig config) {
        // config is dereferenced here, so it must be non-null.
        ConfigPreferences.getInstance().putString2("current_activity_config", config.toJson());
    }
}
