/*
 * Supplies the default value for each configuration key to ConfigPreferences, whose *Default
 * getters read the map filled here. The getters cast these values, so each key's boxed type
 * decides which getter works. For example, "first_enter_home" is a Long, so getLongDefault returns
 * 0 until something is stored, while getIntDefault on it would throw ClassCastException. Beauty
 * defaults come from integer resources read at fill time.
 */
package com.galtavik.happy.prefs;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;

import java.util.Map;

public final class ConfigDefaults {
    public static final class DefaultsFiller implements ConfigPreferences.DefaultsProvider {
        /**
         * ConfigPreferences calls this from its constructor. A key left out here makes the
         * boolean, int and long default getters throw NullPointerException when unboxing, and
         * makes the string getter return null when nothing is stored.
         */
        @Override
        public final void fillDefaults(Map<String, Object> map) {
            map.put("is_open_translate", Boolean.valueOf(false));
            map.put("message_soft_input_height", Integer.valueOf(0));
            map.put("blur_switcher", Boolean.valueOf(false));
            map.put("home_create_times", Integer.valueOf(0));
            map.put("rate_showed", Boolean.valueOf(false));
            map.put("video_gift_guide_has_show", Boolean.valueOf(false));
            map.put("first_login_app", Boolean.valueOf(true));
            map.put("fcm_push_token", "");
            map.put("anchor_status", Integer.valueOf(1));
            map.put("selected_beauty_index", Integer.valueOf(0));
            map.put("is_show_first_rush_dialog", Boolean.valueOf(false));
            map.put("is_show_free_message_dialog", Boolean.valueOf(false));
            map.put("free_message_use_count", Integer.valueOf(0));
            map.put("free_message_used", Boolean.valueOf(false));
            // Long keys use Long.valueOf so they match getLongDefault; an Integer here would fail
            // its cast.
            map.put("latest_report_build_config_time", Long.valueOf(0));
            map.put("is_automatic_beauty", Boolean.valueOf(true));
            // Each beauty default is the current value of an integer resource, read through the
            // MiApp instance when the map is filled.
            map.put("beauty_chin", Integer.valueOf(MiApp.getInstance().getResources().getInteger(R.integer.e)));
            map.put("beauty_cheek", Integer.valueOf(MiApp.getInstance().getResources().getInteger(R.integer.d)));
            map.put("beauty_derma", Integer.valueOf(MiApp.getInstance().getResources().getInteger(R.integer.f)));
            map.put("beauty_eye", Integer.valueOf(MiApp.getInstance().getResources().getInteger(R.integer.g)));
            map.put("beauty_rosy", Integer.valueOf(MiApp.getInstance().getResources().getInteger(R.integer.h)));
            map.put("beauty_white", Integer.valueOf(MiApp.getInstance().getResources().getInteger(R.integer.i)));
            map.put("profile_gender", "");
            map.put("profile_country_code", "");
            map.put("current_sticker_name", "");
            map.put("guide_mine_anchor_show", Boolean.valueOf(false));
            map.put("guide_user_chat_show", Boolean.valueOf(false));
            map.put("guide_anchor_video_show", Boolean.valueOf(false));
            map.put("guide_anchor_detail_show", Boolean.valueOf(false));
            // "main_monitor_status" is a String, so it is read with getStringDefault even though
            // it holds an on/off value.
            map.put("main_monitor_status", "off");
            map.put("main_monitor_interval", Integer.valueOf(30));
            map.put("main_monitor_firstframe", Integer.valueOf(10));
            map.put("main_monitor_quality", Integer.valueOf(50));
            map.put("has_log_apps_flyer_attribution", Boolean.valueOf(false));
            map.put("last_success_payment", "");
            map.put("login_channel", "visitor");
            // Stored as the two-character string "[]", not as a Set, so getStringSetDefault does
            // not apply to it.
            map.put("green_dialog_show", "[]");
            map.put("has_record_facebook_billing", Boolean.valueOf(false));
            map.put("has_reward_sms_fragment_show", Boolean.valueOf(false));
            map.put("user_locale", "");
            // An Integer, unlike the Long keys, so this key must be read with getIntDefault.
            map.put("app_version_code", Integer.valueOf(0));
            map.put("migrate_complete", Boolean.valueOf(false));
            map.put("clipboard_migrate_enabled", Boolean.valueOf(true));
            map.put("need_show_game_red_badge", Boolean.valueOf(true));
            map.put("need_show_greet_anchor_function", Boolean.valueOf(false));
            map.put("permission_prompt", Boolean.valueOf(false));
            map.put("new_version_login", Boolean.valueOf(false));
            map.put("home_tab_config", "");
            map.put("count_achieved_level", Integer.valueOf(0));
            // Long zero, like "latest_report_build_config_time", so getLongDefault can read it.
            map.put("first_enter_home", Long.valueOf(0));
            map.put("record_app_first_launch", Long.valueOf(0));
            map.put("current_activity_config", "");
            map.put("enable_match", Boolean.valueOf(true));
            map.put("enable_discover", Boolean.valueOf(true));
            map.put("has_show_home_wait_mode_guide", Boolean.valueOf(false));
            map.put("enable_sight", Boolean.valueOf(true));
            map.put("star_dialog_show", Boolean.valueOf(false));
            map.put("have_show_prime_dialog", Boolean.valueOf(false));
        }
    }
}
