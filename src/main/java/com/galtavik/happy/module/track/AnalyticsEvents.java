/*
 * Turns app actions into named analytics events, each carrying a map of string parameters, and
 * hands them to the shared TrackManager. Nearly every public method starts from newCommonParams,
 * which seeds the channel, version, paid and prime fields, then adds its own keys and ends in
 * sendEvent; a later put with the same key replaces an earlier one. A few paths work differently.
 * reportAttribution filters attribution data, stores the ad channel in ConfigPreferences once and
 * pushes a trimmed subset as user properties. The purchase helpers gate revenue logging on server
 * main info and a stored flag, and scheduleBuildConfigReport runs throttled reports on a
 * background thread.
 */
package com.galtavik.happy.module.track;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import co.weldania.core.types.AnchorStatus;
import co.weldania.xmpp.webrtc.xmpp.Call;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.BillingHelper;
import com.galtavik.happy.module.bi.PurchaseVerifier;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.billing.fpay.FortumoVO;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.chat.model.UnlockMessageModel;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.module.live.ConverState;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.track.providers.AppsFlyerTracker;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.utility.AppUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Builds analytics events with the common parameters and sends them through {@link TrackManager}.
 */
public final class AnalyticsEvents {

    /**
     * The tracker is looked up from the application instance on every call and no reference is
     * kept in this class, so each log method goes through TrackManager.getInstance at the moment
     * it runs.
     */
    public static TrackManager getTracker() {
        return TrackManager.getInstance(MiApp.getInstance());
    }

    /**
     * Sets the minimum gap between build-config reports, which scheduleBuildConfigReport compares
     * against. Test builds use 5 minutes (300,000 ms) and all other builds use 4 hours (14,400,000
     * ms).
     */
    public static long getReportInterval() {
        return AppUtils.isTestBuild() ? TimeUnit.MINUTES.toMillis(5) : TimeUnit.HOURS.toMillis(4);
    }

    /**
     * Sends the event with only the common parameters. It calls the tracker directly, which has
     * the same effect as going through sendEvent.
     */
    public static void logEvent(String event) {
        getTracker().logEventWithParams(event, newCommonParams());
    }

    /**
     * Each inner array is read as a key at index 0 and a value at index 1, so every entry needs at
     * least two elements or an ArrayIndexOutOfBoundsException is thrown. The pairs are applied
     * after the common parameters, so a pair such as {"channel", "x"} replaces the common channel
     * value. When a key repeats, the later pair wins.
     */
    public static void logEventWithParams(String event, String[][] params) {
        Map<String, String> map = newCommonParams();
        for (String[] p : params) {
            map.put(p[0], p[1]);
        }
        sendEvent(event, map);
    }

    /**
     * Most events in this class leave through this method. It forwards the map unchanged, so
     * callers must finish all their puts before calling it.
     */
    private static void sendEvent(String event, Map<String, String> params) {
        getTracker().logEventWithParams(event, params);
    }

    /**
     * Sends a purchase to the tracker only when main info exists and its logOtherPurchase switch
     * is on. With logPurchaseType 1, the stored flag limits logging to the first purchase ever:
     * the first call finds the flag unset, logs and sets it, and every later call returns early.
     * With any other type, every call logs, and the flag is still written each time.
     */
    public static void logPurchaseOnce(double valueToSum, String currencyCode, Map<String, String> parameters) {
        final VCProto.MainInfoResponse mi = AppInfoManager.getInstance().getMainInfo();
        // A null main info short-circuits here, so the field reads on mi below only happen with a
        // non-null response.
        boolean hasStat = mi != null && mi.logOtherPurchase;
        if (!hasStat) return;
        if (mi.logPurchaseType == 1) {
            boolean hasLog = ConfigPreferences.getInstance().getBooleanDefault("has_record_facebook_billing");
            if (hasLog) return;
        }
        // The flag is written before the tracker call, so any later type-1 check by this method or
        // by logPurchaseIfEligible finds it set. Other types never read it but still write it.
        ConfigPreferences.getInstance().putBoolean2("has_record_facebook_billing", true);
        getTracker().logPurchase(valueToSum, currencyCode, parameters);
    }

    /**
     * Uses the same once-only rule as logPurchaseOnce, but it is gated on logPurchaseType instead
     * of logOtherPurchase. Missing main info or type 0 disables logging. Type 1 logs only the
     * first purchase, and any other nonzero type, such as 2, logs on every call. Both methods
     * share one stored flag, so a type-1 purchase logged by either method blocks the other.
     */
    public static void logPurchaseIfEligible(double valueToSum, String currencyCode, Map<String, String> parameters) {
        final VCProto.MainInfoResponse mi = AppInfoManager.getInstance().getMainInfo();
        if (mi == null || mi.logPurchaseType == 0) return;
        if (mi.logPurchaseType == 1) {
            boolean hasLog = ConfigPreferences.getInstance().getBooleanDefault("has_record_facebook_billing");
            if (hasLog) return;
        }
        ConfigPreferences.getInstance().putBoolean2("has_record_facebook_billing", true);
        getTracker().logPurchase(valueToSum, currencyCode, parameters);
    }

    /**
     * Sends the caller's map as given, with no common parameters added.
     */
    public static void logPurchaseEvent(Map<String, String> parameters) {
        sendEvent("event_purchase", parameters);
    }

    /**
     * Maps the device to a bucket taken as the absolute hash of a stable identifier modulo 100.
     * The device id is preferred. When it is empty, an id kept in system settings is used instead,
     * and if that is empty too, a new random id is generated and saved, so later calls return the
     * same bucket.
     */
    public static int getUserBucket(Context context) {
        String deviceId = AppUtils.getDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            // This is the fallback source, read only when AppUtils returns no device id.
            deviceId = Settings.System.getString(context.getContentResolver(), "com.hoogo.hoogo.random_id");
            if (TextUtils.isEmpty(deviceId)) {
                // Produces 130 random bits written in base 32, which gives at most 26 characters.
                // The value is written back to system settings so the next call reads it instead
                // of generating a new one, which would move the device to a different bucket.
                deviceId = new BigInteger(130, new SecureRandom()).toString(32);
                Settings.System.putString(context.getContentResolver(), "com.hoogo.hoogo.random_id", deviceId);
            }
        }
        // Worked example: the id "ab" hashes to 97 * 31 + 98 = 3105, so the bucket is 3105 % 100 =
        // 5. A given id always lands in the same bucket because the language specification fixes
        // the String.hashCode algorithm.
        return Math.abs(deviceId.hashCode()) % 100;
    }

    /**
     * Builds the build-config event. Channel, flavor and version are fixed strings, and user_dimen
     * carries the bucket from getUserBucket, so this call may read or write system settings. The
     * event is sent through the tracker directly.
     */
    public static void reportBuildConfig(Context context) {
        Map<String, String> map = newCommonParams();
        map.put("channel", "B1");
        map.put("flavor", "B1");
        map.put("version_code", "4");
        map.put("version_name", "1.0.3652");
        map.put("user_dimen", String.valueOf(getUserBucket(context)));
        getTracker().logEventWithParams("report_build_config", map);
    }

    /**
     * Handles one batch of attribution data, and is synchronized on the class so two deliveries
     * cannot interleave the once-only check and the stored ad-channel writes. Values that are
     * empty or the text null in any case are dropped, and keys get the af_ prefix. The full map is
     * logged as an event only while the stored flag is unset. On every call, the keys listed in
     * attributionKeys are set as user properties. A null or empty params leaves map null, and
     * setUserProperties then receives null.
     */
    public static synchronized void reportAttribution(Map<String, String> params) {
        Map<String, String> map = null;
        if (params != null && params.size() > 0) {
            map = new ArrayMap<>();
            for (String key : params.keySet()) {
                String valueStr = params.get(key);
                // Example: {"campaign": "summer", "agency": "null", "adgroup": ""} becomes
                // {"af_campaign": "summer"}, because both blank-looking values are skipped.
                if (!TextUtils.isEmpty(valueStr) && !"null".equalsIgnoreCase(valueStr)) {
                    map.put(withAfPrefix(key), valueStr);
                }
            }
            // Reads the raw params rather than the filtered map, so a media_source holding the
            // text null still counts as blank in the check below.
            String info = params.get("media_source");
            String status = params.get("af_status");
            // When the source is blank and af_status says Organic in any letter case,
            // af_media_source is filled with "Organic", so an organic install carries a source
            // value into the event and the user properties.
            if (isBlankValue(info) && "Organic".equalsIgnoreCase(status)) {
                map.put(withAfPrefix("media_source"), "Organic");
            }

            // Once-only guard. The event, the stored channel, the campaign and the ad group are
            // handled only while this flag is unset, and the flag is set at the end of this block.
            boolean hasLoged = ConfigPreferences.getInstance().getBooleanDefault("has_log_apps_flyer_attribution");
            if (!hasLoged) {
                getTracker().logEventWithParams("event_apps_flyer_attribution", map);

                //保存广告渠道信息
                if (params != null && params.size() > 0) {
                    // Picks the network from the "network" value first, falls back to
                    // media_source, and falls back again to "Organic" when both are blank and
                    // af_status is Organic.
                    String network = params.get("network");
                    if (isBlankValue(network)) {
                        network = params.get("media_source");
                        status = params.get("af_status");
                        if (isBlankValue(network) && "Organic".equalsIgnoreCase(status)) {
                            network = "Organic";
                        }
                    }
                    // Updates the stored channel, comparing case-insensitively. An empty or null
                    // stored value is replaced by any incoming network. A stored Organic is
                    // replaced by any non-Organic network, and a stored non-Organic value is
                    // replaced by a different non-Organic one. Organic never overwrites an
                    // existing channel: with "netA" stored, an incoming "Organic" keeps "netA",
                    // while an incoming "netB" stores "netB".
                    if (!isBlankValue(network)) {
                        String channelNetWork = ConfigPreferences.getInstance().getStringDefault("ad_channel_net_work");
                        if (isBlankValue(channelNetWork)) {
                            ConfigPreferences.getInstance().putString2("ad_channel_net_work", network);
                        } else if ("Organic".equalsIgnoreCase(channelNetWork) && !"Organic".equalsIgnoreCase(network)) {
                            ConfigPreferences.getInstance().putString2("ad_channel_net_work", network);
                        } else if (!"Organic".equalsIgnoreCase(network) && !network.equalsIgnoreCase(channelNetWork)) {
                            ConfigPreferences.getInstance().putString2("ad_channel_net_work", network);
                        }
                    }
                    // Campaign and ad group are stored only when present, so a blank value here
                    // never erases a value saved earlier.
                    String campaign = params.get("campaign");
                    if (!isBlankValue(campaign)) {
                        ConfigPreferences.getInstance().putString2("ad_channel_campaign", campaign);
                    }
                    String adgroup = params.get("adgroup");
                    if (!isBlankValue(adgroup)) {
                        ConfigPreferences.getInstance().putString2("ad_channel_ad_group", adgroup);
                    }
                }

                // Set only after the event and all stores, so the flag marks the whole attribution
                // record as done in one step.
                ConfigPreferences.getInstance().putBoolean2("has_log_apps_flyer_attribution", true);
            }
        }

        // Keeps only the keys listed in attributionKeys: for example, af_campaign stays and any
        // key outside the set is dropped. This runs on every call, including calls where the
        // once-only block above was skipped.
        Map<String, String> trimedMap = null;
        if (map != null && map.size() > 0) {
            trimedMap = new HashMap<>();
            for (String key : map.keySet()) {
                if (attributionKeys.contains(key)) {
                    trimedMap.put(key, map.get(key));
                }
            }
        }
        // Passes null when params was null or empty, or when nothing survived filtering, because
        // trimedMap is only created for a non-empty map.
        getTracker().dispatcher.setUserProperties(trimedMap);
    }

    /**
     * Lists the prefixed attribution keys that may become user properties. The anonymous HashSet
     * subclass fills the set in its initializer through withAfPrefix, so "campaign_id" is stored
     * as "af_campaign_id" while "af_status" stays as it is. The set is public, static and mutable,
     * so adding or removing an entry anywhere changes what reportAttribution forwards.
     */
    public static Set<String> attributionKeys = new HashSet<String>() {
        {
            add(withAfPrefix("campaign_id"));
            add(withAfPrefix("agency"));
            add(withAfPrefix("adgroup"));
            add(withAfPrefix("adset_id"));
            add(withAfPrefix("adgroup_id"));
            add(withAfPrefix("install_time"));
            add(withAfPrefix("asset"));
            add(withAfPrefix("media_source"));
            add(withAfPrefix("campaign"));
            add(withAfPrefix("af_status"));
        }
    };

    /**
     * Adds "af_" unless the key already starts with it; null and empty keys come back unchanged.
     * For example, "adgroup" becomes "af_adgroup" and "af_status" stays "af_status". Applying it
     * twice gives the same result as applying it once.
     */
    private static String withAfPrefix(String key) {
        if (!TextUtils.isEmpty(key) && !key.startsWith("af_")) {
            return "af_" + key;
        }
        return key;
    }

    /**
     * Treats null, the empty string and the text null in any letter case as missing, so that
     * literal text is handled like an absent value.
     */
    private static boolean isBlankValue(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value);
    }

    public static void logAttributionError(String errorMsg) {
        // Only the error text is added to the common parameters, and a null message is stored as
        // given.
        Map<String, String> map = newCommonParams();
        map.put("attributionErrorMsg", errorMsg);
        getTracker().logEventWithParams("event_attribution_error", map);
    }

    /**
     * Writes the shared parameters into the given map in place. When it runs after a caller's own
     * puts, as in logMatchSuccess, these values replace any keys with the same name. When it runs
     * first, as through newCommonParams, the caller's later puts replace these values instead.
     * prime_user is "yes" when AccountManager.isPositive accepts the prime grade, and "no"
     * otherwise.
     */
    private static void addCommonParams(Map<String, String> params) {
        params.put("channel", "B1");
        params.put("version_name", "1.0.3652");
        params.put("version_code", "4");
        params.put("is_paid", String.valueOf(AppInfoManager.getInstance().isPaid()));
        AccountManager am = AccountManager.getInstance();
        int grade = am.getPrimeGrade();
        params.put("prime_user", AccountManager.isPositive(grade) ? "yes" : "no");
    }

    /**
     * Creates a new ArrayMap for each event, so no map is shared between calls and each caller can
     * change its own copy freely.
     */
    private static Map<String, String> newCommonParams() {
        Map<String, String> map = new ArrayMap<>();
        addCommonParams(map);
        return map;
    }

    /** 首次启动打开App */
    public static void logFirstOpenApp() {
        // scheduleBuildConfigReport calls this once the first-open conditions hold. The event
        // carries only the common parameters.
        Map<String, String> map = newCommonParams();
        getTracker().logEventWithParams("event_first_open_app", map);
    }

    /** 美颜效果调整 */
    public static void logBeautyChange(String settingCate, int settingValue) {
        // The numeric setting value is sent as decimal text next to its category.
        Map<String, String> map = newCommonParams();
        map.put("setting_cate", settingCate);
        map.put("setting_value", String.valueOf(settingValue));
        sendEvent("event_beauty_change", map);
    }

    /** 记录事件结果 */
    public static void logResultBool(String event, boolean success) {
        // The boolean becomes the text Success or Failure, and the caller chooses the event name.
        Map<String, String> map = newCommonParams();
        map.put("result", success ? "Success" : "Failure");
        sendEvent(event, map);
    }

    /** 记录数据成功*/
    public static void logSuccessWithData(String event, String data) {
        // Always sends Success; failures go through logFailureWithReason, which uses the same
        // result key.
        Map<String, String> map = newCommonParams();
        map.put("data", data);
        map.put("result", "Success");
        sendEvent(event, map);
    }

    public static void logSuccessWithTimeData(String event, String data, String time) {
        // The time string is passed through unchanged, so its format is up to the caller.
        Map<String, String> map = newCommonParams();
        map.put("time", time);
        map.put("data", data);
        map.put("result", "Success");
        sendEvent(event, map);
    }

    /** 记录数据失败原因 */
    public static void logFailureWithReason(String event, String reason) {
        // Pairs the reason with a Failure result under the caller's event name.
        Map<String, String> map = newCommonParams();
        map.put("reason", reason);
        map.put("result", "Failure");
        sendEvent(event, map);
    }

    public static void logMeShareClick(String channel) {
        Map<String, String> map = newCommonParams();
        // Replaces the common "channel" value with the share channel, so this event does not carry
        // the build channel. The same replacement happens in every method below that puts
        // "channel".
        map.put("channel", channel);
        sendEvent("event_me_share_click", map);
    }

    /**
     * The followed user goes under target_jid, and success becomes Success or Failure.
     */
    public static void logFollowResult(String source, String starJid, boolean success) {
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("target_jid", starJid);
        map.put("result", success ? "Success" : "Failure");
        sendEvent("event_follow_result", map);
    }

    public static void logReportDialogShow(String source) {
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        sendEvent("event_report_dialog_show", map);
    }

    /**
     * jid is always the current user read from AppInfoManager, while target_jid is the reported
     * user passed in by the caller.
     */
    public static void logReportDialogResult(String reason, String extra, boolean success, String targetJid, String source) {
        Map<String, String> map = newCommonParams();
        map.put("reason", reason);
        map.put("extra", extra);
        map.put("result", success ? "Success" : "Failure");
        map.put("jid", AppInfoManager.getUserJid());
        map.put("target_jid", targetJid);
        map.put("source", source);
        sendEvent("event_report_dialog_result", map);

    }

    /**
     * Carries the same keys as logReportDialogResult and differs only in the event name, so
     * analysis can tell a report-and-block apart from a plain report.
     */
    public static void logReportAndBlockResult(String reason, String extra, boolean success, String targetJid, String source) {
        Map<String, String> map = newCommonParams();
        map.put("reason", reason);
        map.put("extra", extra);
        map.put("result", success ? "Success" : "Failure");
        map.put("jid", AppInfoManager.getUserJid());
        map.put("target_jid", targetJid);
        map.put("source", source);
        sendEvent("event_report_and_block_result", map);
    }

    /**
     * The duration is stringified as given, with no unit conversion.
     */
    public static void logNewUserGuideVideoClose(String source, long duration) {
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("duration", String.valueOf(duration));
        sendEvent("event_new_user_guide_video_close", map);
    }

    /**
     * The boolean is sent as yes or no rather than true or false.
     */
    public static void logSigninShow(String source, boolean hasVisitor) {
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("has_visitor", hasVisitor ? "yes" : "no");
        sendEvent("event_signin_show", map);
    }

    public static void logSigninClick(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        sendEvent("event_signin_click", params);
    }

    /**
     * Shares the event name event_signin_result with logSigninSuccess, and the two are told apart
     * only by the result and reason keys.
     */
    public static void logSigninFailure(String channel, String reason) {
        Map<String, String> map = newCommonParams();
        map.put("channel", channel);
        map.put("reason", reason);
        map.put("result", "Failure");
        sendEvent("event_signin_result", map);
    }

    public static void logSigninSuccess(String channel) {
        Map<String, String> map = newCommonParams();
        map.put("channel", channel);
        map.put("result", "Success");
        // anchor_status is added only for anchor accounts, as offline or online, so ordinary
        // sign-ins carry no such key.
        if (AppInfoManager.isAnchor()) {
            map.put("anchor_status", AppInfoManager.isAnchorOffline() ? "offline" : "online");
        }
        sendEvent("event_signin_result", map);
    }

    public static void logDetailsPageShow(String source) {
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        sendEvent("event_details_page_show", map);
    }

    public static void logDetailsPrivatePlay(String starJid, String videoUrl) {
        Map<String, String> map = newCommonParams();
        map.put("star_jid", starJid);
        map.put("url", videoUrl);
        sendEvent("event_details_private_play", map);
    }

    public static void logDetailsClickVideoChat(String starJid) {
        Map<String, String> map = newCommonParams();
        map.put("star_jid", starJid);
        sendEvent("event_details_click_video_chat", map);
    }

    public static void logFollowersPageShow(String count) {
        Map<String, String> map = newCommonParams();
        map.put("count", count);
        sendEvent("event_me_followers_page_show", map);
    }

    public static void logFollowedPageShow(String count) {
        Map<String, String> map = newCommonParams();
        map.put("count", count);
        sendEvent("event_me_followed_page_show", map);
    }

    /**
     * Maps the profile gender code 1 to "M" and 2 to "F", and any other value to "?". The birthday
     * is the formatted date, or "" when unset. userProfile must be non-null because it is read
     * without a check.
     */
    public static void logEditInformationSave(UserProfile userProfile) {
        Map<String, String> params = newCommonParams();
        params.put("result", "Success");
        String gender = "?";
        if (userProfile.getGender() == 1) {
            gender = "M";
        } else if (userProfile.getGender() == 2) {
            gender = "F";
        }
        String birthday = "";
        if (userProfile.getBirthday() != null) {
            birthday = userProfile.getBirthday().toFormatedString();
        }
        params.put("portrait", userProfile.getAvatarUrl());
        params.put("name", userProfile.getName());
        params.put("gender", gender);
        params.put("birthday", birthday);
        params.put("about_me", userProfile.getAbout());
        params.put("talent", userProfile.getTalent());
        params.put("country", userProfile.getCountryCode());
        params.put("welcome", userProfile.getWelcome());
        sendEvent("event_edit_information_save", params);
    }

    /**
     * Reuses the save event name with a Failure result and a reason, so success and failure share
     * one event.
     */
    public static void logEditInformationFailure(String reason) {
        Map<String, String> params = newCommonParams();
        params.put("result", "Failure");
        params.put("reason", reason);
        sendEvent("event_edit_information_save", params);
    }


    public static void logChatroomShow(String source, String targetJid) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        sendEvent("event_chatroom_show", params);
    }

    /**
     * Delegates with an empty source. logSendMessage leaves the source key out because of its
     * isEmpty check, so these events carry no source key at all.
     */
    public static void logSendMessageShort(String type, String is_vip,
                                           String emojiName, String giftName, String gift_id, String result, String reason,
                                           long coins, String myJid, String hisJid, int price, int remainInviteTimes,
                                           int anchorGrade, int superstar) {
        logSendMessage(type, is_vip, emojiName, giftName, gift_id, result, reason, coins, myJid, hisJid,
                price, remainInviteTimes, "", anchorGrade, superstar);
    }

    public static void logSendMessage(String type, String is_vip,
                                       String emojiName, String giftName, String gift_id, String result, String reason,
                                       long coins, String myJid, String hisJid, int price, int remainInviteTimes,
                                       String source, int anchorGrade, int superstar) {
        // All numeric arguments are stringified, and String.valueOf on the two jids turns a null
        // jid into the text null rather than leaving the key out.
        Map<String, String> params = newCommonParams();
        params.put("type", type);
        params.put("is_vip", is_vip);
        params.put("emoji_name", emojiName);
        params.put("gift_name", giftName);
        params.put("gift_id", gift_id);
        params.put("result", result);
        params.put("reason", reason);
        params.put("my_coins", String.valueOf(coins));
        params.put("from_jid", String.valueOf(myJid));
        params.put("to_jid", String.valueOf(hisJid));
        params.put("price", String.valueOf(price));
        params.put("remain_invite_times", String.valueOf(remainInviteTimes));
        params.put("anchor_grade", String.valueOf(anchorGrade));
        params.put("superstar", String.valueOf(superstar));
        // source is added only when non-empty, which is how the short variant ends up without a
        // source key.
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        sendEvent("event_chatroom_send_message", params);
        new StringBuilder("logSendMessage() type:").append(type).append(" giftname:").append(giftName).append("  result:")
                .append(result).append("  reason:").append(reason).append("  coins:").append(coins).append(" price:").append(price)
                .append(" remainInviteTimes:").append(remainInviteTimes);
    }

    public static void logUseTranslate(String afStatus) {
        // The status is sent under af_status, the same key name used in attribution data.
        Map<String, String> params = newCommonParams();
        params.put("af_status", afStatus);
        sendEvent("event_chatroom_use_translate", params);
    }

    public static void logHotDiscoverShow() {
        sendEvent("event_discover_hot_show", newCommonParams());
    }

    public static void logNewDiscoverShow() {
        sendEvent("event_discover_new_show", newCommonParams());
    }

    public static void logFollowedDiscoverShow() {
        sendEvent("event_discover_followed_show", newCommonParams());
    }

    public static void logStarListClick(String source, String starJid) {
        Map<String, String> params = newCommonParams();
        // Uses discovery_source rather than the source key used by most other events.
        params.put("discovery_source", source);
        params.put("star_jid", starJid);
        sendEvent("event_discover_star_list_click", params);
    }

    public static void logFollowedUserListClick(String starJid) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        sendEvent("event_discover_followed_user_list_click", params);
    }

    public static void logStarStatusChange(String state) {
        Map<String, String> params = newCommonParams();
        // The state string is recorded as given under anchor_status.
        params.put("anchor_status", state);
        sendEvent("event_star_discover_status_change", params);
    }

    public static void logBillingPageShow(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        sendEvent("event_billing_page_show", params);
    }

    public static void logVipPageShow(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        sendEvent("event_vip_page_show", params);
    }

    /** 魅力榜显示 */
    public static void logCharmingRankShow() {
        sendEvent("event_ranking_charming_show", newCommonParams());
    }

    /**豪杰榜显示*/
    public static void logTopGiverRankShow() {
        sendEvent("event_ranking_topgiver_show", newCommonParams());
    }

    public static void logStarVideoPlay(String star_jid, String source, String url) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", star_jid);
        params.put("source", source);
        params.put("url", url);
        sendEvent("event_star_video_play", params);
    }

    /** 明星私房视频播放 */
    public static void logStarPrivateVideoPlay(String star_jid, String source, String url) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", star_jid);
        params.put("source", source);
        params.put("url", url);
        sendEvent("event_star_video_privatevideo_play", params);
    }

    public static void logUnlockPrivateVideoPageShow(String starJid, String source, String checkSum) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("source", source);
        // The checksum is passed through unchanged next to the star and the source.
        params.put("check_sum", checkSum);
        sendEvent("event_unlock_privatevideo_page_show", params);
    }

    public static void logUnlockPrivateVideoPaid(String starJid, String source, String type) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("source", source);
        params.put("type", type);
        sendEvent("event_unlock_private_video_paid", params);
    }

    /** 解锁私房视频支付 */
    public static void logUnlockPrivateVideoPaidResult(String starJid, String source, String type,
                                                       String result, String reason) {
        // result and reason are free text from the caller, not derived from a boolean.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("source", source);
        params.put("type", type);
        params.put("result", result);
        params.put("reason", reason);
        sendEvent("event_unlock_private_video_paid_result", params);
    }

    public static void logStarVideoClickVideoChat(String starJid) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        sendEvent("event_star_video_click_video_chat", params);
    }

    /** 余额不足提示充值 */
    public static void logCoinsInsufficient(String star_jid, String source) {
        // Three events share the star and source keys and differ only in name: shown, paid and
        // closed.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", star_jid);
        params.put("source", source);
        sendEvent("event_video_chat_coins_insufficient", params);
    }

    public static void logCoinsInsufficientPaid(String star_jid, String source) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", star_jid);
        params.put("source", source);
        sendEvent("event_video_chat_coins_insufficient_paid", params);
    }

    public static void logCoinsInsufficientClose(String star_jid, String source) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", star_jid);
        params.put("source", source);
        sendEvent("event_video_chat_coins_insufficient_close", params);
    }


    public static void logUserConnectPage(String starJid, String source, String root) {
        // root travels alongside source and is recorded as given.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("source", source);
        params.put("root", root);
        sendEvent("event_user_connect_page", params);
    }


    public static void logUserConnectFailed(String starJid, String reason,
                                            long waitTimeMillis, String source,
                                            long realConectingTime, AnchorStatus anchorStatus,
                                            String root) {
        // Both durations are stringified longs. The anchor status goes through
        // anchorStatusToString, so a null status is sent as unknown.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("reason", reason);
        params.put("source", source);
        params.put("wait_time_millis", String.valueOf(waitTimeMillis));
        params.put("real_connecting_time", String.valueOf(realConectingTime));
        params.put("anchor_status", anchorStatusToString(anchorStatus));
        params.put("root", root);
        sendEvent("event_user_connect_failed", params);
    }

    public static void logUserConnectCancelClick(String starJid, long waitTimeMillis,
                                                 long realConectingTime, AnchorStatus anchorStatus,
                                                 String root, String source) {
        // Uses the same keys as the failure event except for reason, so cancel and failure can be
        // compared field by field.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("wait_time_millis", String.valueOf(waitTimeMillis));
        params.put("real_connecting_time", String.valueOf(realConectingTime));
        params.put("anchor_status", anchorStatusToString(anchorStatus));
        params.put("source", source);
        params.put("root", root);
        sendEvent("event_user_connect_click_cancel", params);
    }

    /**
     * Returns "unknown" for null; otherwise returns whatever AnchorStatus.toString produces, so
     * the text depends on that type.
     */
    private static String anchorStatusToString(AnchorStatus status) {
        if (status == null) return "unknown";
        return String.valueOf(status);
    }

    public static void logStarConnectPage(String starJid, String source, String callSource) {
        // Star-side events put the peer under target_jid, while the user-side connect events use
        // star_jid.
        Map<String, String> params = newCommonParams();
        params.put("target_jid", starJid);
        params.put("source", source);
        params.put("call_source", callSource);
        sendEvent("event_star_connect_page", params);
    }

    public static void logStarConnectFailed(String starJid, String reason, long waitTimeMillis, String source, String callSource) {
        // call_source is recorded separately from source, and both come from the caller.
        Map<String, String> params = newCommonParams();
        params.put("target_jid", starJid);
        params.put("source", source);
        params.put("reason", reason);
        params.put("wait_time_millis", String.valueOf(waitTimeMillis));
        params.put("call_source", callSource);
        sendEvent("event_star_connect_failed", params);
    }

    public static void logStarConnectAnswerClick(String starJid, long waitTimeMillis, String callSource) {
        Map<String, String> params = newCommonParams();
        params.put("target_jid", starJid);
        params.put("wait_time_millis", String.valueOf(waitTimeMillis));
        params.put("call_source", callSource);
        sendEvent("event_star_connect_click_answer", params);
    }

    public static void logVideoHangup(String starJid, String reason, long duration,
                                      AnchorStatus anchorStatus, String matchGender, String root,
                                      int anchorGrade, int superstar) {
        // Records the end of a video call with its duration, grade and superstar values.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("reason", reason);
        params.put("duration", String.valueOf(duration));
        params.put("anchor_status", anchorStatusToString(anchorStatus));
        params.put("root", root);
        params.put("anchor_grade", String.valueOf(anchorGrade));
        params.put("superstar", String.valueOf(superstar));
        // connect_type and match_gender are added only when the match feature is on; otherwise the
        // matchGender argument is not sent.
        if (MiApp.getInstance().isMatchFeatureEnabled) {
            params.put("connect_type", "match");
            params.put("match_gender", matchGender);
        }
        sendEvent("event_video_hangup", params);
    }

    public static void logVideoBlurStatus(String starJid, boolean blurOpen) {
        // blur_status is the boolean written as true or false.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("blur_status", String.valueOf(blurOpen));
        sendEvent("event_video_blur_status", params);
    }

    public static void logVideoUseSticker() {
        Map<String, String> params = newCommonParams();
        // The sticker name is read from preferences at log time rather than passed in, so it
        // reflects the last stored sticker.
        params.put("sticker_name", ConfigPreferences.getInstance().getStringDefault("current_sticker_name"));
        sendEvent("event_video_use_sticker", params);
    }


    public static void logVideoUseBeauty(String type) {
        Map<String, String> params = newCommonParams();
        params.put("type", type);
        sendEvent("event_video_use_beauty", params);
    }

    /** 发表情 */
    public static void logSendEmoji(String target_jid, String emoji_name) {
        // Both values are passed through as given.
        Map<String, String> params = newCommonParams();
        params.put("target_jid", target_jid);
        params.put("emoji_name", emoji_name);
        sendEvent("event_send_emoji", params);
    }

    /** 送礼物结果 */
    public static void logGiftSendResult(String event, String target_jid, String source,
                                         TranslatableMessage model, int anchorGrade, int superstar) {
        // model and model.state must be non-null. The fields are read as the code shows: url goes
        // to gift_id, cover to gift_name, isTranslated to is_vip and duration to price. The caller
        // supplies the event name.
        Map<String, String> params = newCommonParams();
        params.put("target_jid", target_jid);
        params.put("gift_id", model.url);
        params.put("gift_name", model.cover);
        params.put("source", source);
        params.put("is_vip", String.valueOf(model.isTranslated));
        params.put("price", String.valueOf(model.duration));
        params.put("result", model.state.name());
        params.put("anchor_grade", String.valueOf(anchorGrade));
        params.put("superstar", String.valueOf(superstar));
        sendEvent(event, params);
    }

    /** 商品购买的统计事件 */
    public static void logGiftPropPurchase(String event, String target_jid, String source,
                                           VCProto.VPBProp prop) {
        // prop must be non-null. The caller supplies the event name and the price comes from
        // gemsPrice.
        Map<String, String> params = newCommonParams();
        params.put("target_jid", target_jid);
        params.put("gift_id", prop.id);
        params.put("gift_name", prop.title);
        // is_vip is "true" only when obtainMethod equals 1, and "false" for every other value.
        params.put("is_vip", String.valueOf(prop.obtainMethod == 1));
        params.put("source", source);
        params.put("price", String.valueOf(prop.gemsPrice));

        sendEvent(event, params);
    }

    public static void logVideoBillingShow(String source, long coins) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        // my_coins carries the balance the caller passes, stringified.
        params.put("my_coins", String.valueOf(coins));
        sendEvent("event_video_billing_show", params);
    }

    public static void logVideoVipDialogShow(String giftName) {
        Map<String, String> params = newCommonParams();
        params.put("gift_name", giftName);
        sendEvent("event_video_vip_dialog_show", params);
    }

    /**谷歌计费相关*/
    public static void logBillingSetup(BillingResult result, String source) {
        // Records both getResponseCode() and the responseCode field, under result and response
        // respectively. result must be non-null.
        Map<String, String> params = newCommonParams();
        params.put("result", String.valueOf(result.getResponseCode()));
        params.put("response", String.valueOf(result.responseCode));
        params.put("source", source);
        sendEvent("event_billing_setup", params);
    }

    public static void logBillingDisconnected(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        sendEvent("event_billing_disconnected", params);
    }

    public static void logBillingClick(SkuItem skuItem, List<String> oldSkus, boolean isReady, String source, String root) {
        // A null skuItem gives sku "empty_sku" with no type or name keys. When present, its type
        // is stringified through toString.
        Map<String, String> params = newCommonParams();
        if (skuItem != null) {
            params.put("type", skuItem.getType().toString());
            params.put("sku", skuItem.getProductId());
            params.put("name", skuItem.getTitle());
        } else {
            params.put("sku", "empty_sku");
        }
        // Joins the old skus with ';' and skips the separator after the last index, so
        // ["a","b","c"] becomes "a;b;c". A null or empty list leaves old_skus out.
        if (oldSkus != null && !oldSkus.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < oldSkus.size(); i++) {
                String oldSku = oldSkus.get(i);
                builder.append(oldSku);
                if (i != oldSkus.size() - 1) {
                    builder.append(";");
                }
            }
            params.put("old_skus", builder.toString());
        }
        params.put("source", source);
        params.put("is_ready", String.valueOf(isReady));
        params.put("root", root);
        sendEvent("event_billing_click", params);
    }

    public static void logBillingPurchase(BillingResult<Map<String, Purchase>> result, String source,
                                          String price, String currency, String root) {
        // result must be non-null. Purchase details come from the first entry the map's iterator
        // returns; if the map holds more than one purchase, the others are not logged. With no
        // data, only the code fields are sent.
        Map<String, String> params = newCommonParams();
        Purchase purchase = null;
        if (result.data != null && result.data.size() > 0) {
            purchase = result.data.entrySet().iterator().next().getValue();
        }
        if (purchase != null) {
            params.put("sku", purchase.getSku());
            params.put("orderId", purchase.getOrderId());
            params.put("token", purchase.getPurchaseToken());
            params.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
            params.put("auto_renewing", String.valueOf(purchase.isAutoRenewing()));
        }
        params.put("result", String.valueOf(result.getResponseCode()));
        String desc;
        final int code = result.responseCode;
        // Turns the response code into a readable label. For example, 1 gives "user_canceled" and
        // 7 gives "item_already_owned", while a code outside the listed cases, such as 12, gives
        // "unknown response 12".
        switch (code) {
            case 3:
                desc = "billing_unavailable";
                break;
            case 5:
                desc = "developer_error";
                break;
            case 6:
                desc = "error";
                break;
            case -2:
                desc = "feature_not_supported";
                break;
            case 7:
                desc = "item_already_owned";
                break;
            case 8:
                desc = "item_not_owned";
                break;
            case 4:
                desc = "item_unavailable";
                break;
            case 0:
                desc = "Success";
                break;
            case 1:
                desc = "user_canceled";
                break;
            case 2:
                desc = "service_unavailable";
                break;
            case -1:
                desc = "service_disconnected";
                break;
            default:
                desc = "unknown response " + code;
                break;
        }
        params.put("desc", desc);
        params.put("source", source);
        params.put("price", price);
        params.put("currency", currency);
        params.put("root", root);
        sendEvent("event_billing_purchase", params);
    }

    public static void logBillingVerify(Purchase purchase, VCProto.IABVerifyResponse verifyResponse,
                                        String source, String price,
                                        String currency, String root) {
        // purchase must be non-null since its fields are read without a check. verifyResponse may
        // be null, which gives owner_type "" and desc "null_response", and the result then follows
        // PurchaseVerifier.isValidResponse.
        Map<String, String> params = newCommonParams();
        final boolean verifyResult = PurchaseVerifier.isValidResponse(verifyResponse);
        params.put("result", verifyResult ? "Success" : "Failure");
        String ownerDesc = "";
        if (verifyResponse != null) {
            // Labels the owner type: 1 is current_user, 2 is not_current_user and 3 is no_master.
            // Any other value, such as 9, gives "unknown_owner_type:9". Locale.US keeps the digits
            // ASCII whatever the device locale.
            switch (verifyResponse.ownerType) {
                case 3:
                    ownerDesc = "no_master";
                    break;
                case 1:
                    ownerDesc = "current_user";
                    break;
                case 2:
                    ownerDesc = "not_current_user";
                    break;
                default:
                    ownerDesc = String.format(Locale.US, "unknown_owner_type:%d", verifyResponse.ownerType);
                    break;
            }
        }
        params.put("owner_type", ownerDesc);
        // desc is the server status as "status:N", for example "status:1", or "null_response" when
        // there is no response.
        String desc = verifyResponse == null ? "null_response" : String.format(Locale.US, "status:%d", verifyResponse.status);
        params.put("desc", desc);
        params.put("sku", purchase.getSku());
        params.put("token", purchase.getPurchaseToken());
        params.put("orderId", purchase.getOrderId());
        params.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
        params.put("source", source);
        AccountManager accountManager = AccountManager.getInstance();
        // Captures the gem balance at verification time, after any server-side credit has or has
        // not been applied.
        long coins = accountManager.getGemsBalance(accountManager.getUserAccount());
        params.put("my_coins", String.valueOf(coins));
        params.put("price", price);
        params.put("currency", currency);
        params.put("root", root);
        sendEvent("event_billing_verify", params);
    }

    public static void logBillingConsume(BillingResult<String> result, String source) {
        Map<String, String> params = newCommonParams();
        // Accepts a null result: the event then has Failure and an empty token. Only responseCode
        // 0 counts as Success, and a null data also gives an empty token.
        params.put("result", result != null && result.responseCode == 0 ? "Success" : "Failure");
        params.put("token", result != null && result.data != null ? result.data : "");
        params.put("source", source);
        sendEvent("event_billing_consume", params);
    }

    /**
     * Rtc相关
     */
    public static void logP2pCall(String result, boolean hasCallIsTerminate, Call call,
                                  AnchorStatus anchorStatus, String root, String source,
                                  int anchorGrade, int superstar) {
        // call may be null, which makes target_jid and call_sid "". anchor_is_idle uses
        // String.valueOf directly, so a null status is written as "null" here rather than
        // "unknown". current_time is formatted from the device clock at log time.
        Map<String, String> map = newCommonParams();
        map.put("result", result);
        map.put("target_jid", call == null ? "" : call.getCallee());
        map.put("call_sid", call == null ? "" : call.getSid());
        map.put("has_terminate", String.valueOf(hasCallIsTerminate));
        map.put("anchor_is_idle", String.valueOf(anchorStatus));
        map.put("current_time", AppUtils.formatDateTime(System.currentTimeMillis()));
        map.put("source", source);
        map.put("anchor_grade", String.valueOf(anchorGrade));
        map.put("superstar", String.valueOf(superstar));
        map.put("root", root);
        // connect_type is present only when the match feature flag is on. When the flag is off the
        // key is absent rather than holding another value, and the same pattern repeats in the RTC
        // events below.
        if (MiApp.getInstance().isMatchFeatureEnabled) {
            map.put("connect_type", "match");
        }
        sendEvent("event_p2p_call", map);
    }

    public static void logRtcGetIce(String sid, String caller, String callee, String type, String callSource) {
        // Stamps each RTC step with the device time so events from the same call_sid can be
        // ordered.
        Map<String, String> map = newCommonParams();
        map.put("caller_jid", caller);
        map.put("callee_jid", callee);
        map.put("call_type", type);
        map.put("call_sid", sid);
        map.put("call_source", callSource);
        map.put("current_time", AppUtils.formatDateTime(System.currentTimeMillis()));
        if (MiApp.getInstance().isMatchFeatureEnabled) {
            map.put("connect_type", "match");
        }
        sendEvent("event_rtc_get_ice", map);
    }

    public static void logPublishResult(String sid, boolean result, String errorDetail,
                                        String caller, String callee, String type, String callSource) {
        // The boolean result is sent as true or false, next to the error detail.
        Map<String, String> map = newCommonParams();
        map.put("call_sid", sid);
        map.put("caller_jid", caller);
        map.put("callee_jid", callee);
        map.put("call_type", type);
        map.put("current_time", AppUtils.formatDateTime(System.currentTimeMillis()));
        map.put("result", String.valueOf(result));
        map.put("error_detail", errorDetail);
        map.put("call_source", callSource);
        if (MiApp.getInstance().isMatchFeatureEnabled) {
            map.put("connect_type", "match");
        }
        sendEvent("event_publish_result", map);
    }

    public static void logStreamAdd(String sid, String caller, String callee, String type, String callSource) {
        // Uses the same caller, callee, type and time keys as the other RTC steps.
        Map<String, String> map = newCommonParams();
        map.put("call_sid", sid);
        map.put("caller_jid", caller);
        map.put("callee_jid", callee);
        map.put("call_type", type);
        map.put("current_time", AppUtils.formatDateTime(System.currentTimeMillis()));
        map.put("call_source", callSource);
        if (MiApp.getInstance().isMatchFeatureEnabled) {
            map.put("connect_type", "match");
        }
        sendEvent("event_stream_add", map);
    }

    public static void logCallStateChange(String sid, String oldState, String newState, String callSource) {
        // Records both the old and the new state so that a sequence of these events reconstructs
        // the call's transitions.
        Map<String, String> map = newCommonParams();
        map.put("call_sid", sid);
        map.put("current_time", AppUtils.formatDateTime(System.currentTimeMillis()));
        map.put("old_state", oldState);
        map.put("new_state", newState);
        map.put("call_source", callSource);
        if (MiApp.getInstance().isMatchFeatureEnabled) {
            map.put("connect_type", "match");
        }
        sendEvent("event_call_state_change", map);
    }

    public static void logVideoConnectSuccess(String sid, long duration,
                                              boolean isAddSticker, boolean isAddFilter,
                                              String caller, String callee, String type,
                                              String source, long realConnectingTime, String callSource,
                                              AnchorStatus anchorStatus, String root,
                                              int anchorGrade, int superstar) {
        // The connect duration is sent as connect_time, and the real connecting time is sent
        // separately.
        Map<String, String> map = newCommonParams();
        map.put("call_sid", sid);
        map.put("caller_jid", caller);
        map.put("callee_jid", callee);
        map.put("call_type", type);
        map.put("current_time", AppUtils.formatDateTime(System.currentTimeMillis()));
        map.put("connect_time", String.valueOf(duration));
        map.put("has_sticker", String.valueOf(isAddSticker));
        map.put("has_filter", String.valueOf(isAddFilter));
        map.put("source", source);
        // The camera and microphone permission flags are sampled at log time, not at the moment
        // the call was placed.
        map.put("has_permission_camera", String.valueOf(LiveHelper.hasPermission(MiApp.getInstance(), "android.permission.CAMERA")));
        map.put("has_permission_record", String.valueOf(LiveHelper.hasPermission(MiApp.getInstance(), "android.permission.RECORD_AUDIO")));
        // blur_status comes from the stored blur switch, not from an argument.
        boolean blurOpen = ConfigPreferences.getInstance().getBooleanDefault("blur_switcher");
        map.put("blur_status", String.valueOf(blurOpen));
        map.put("real_connecting_time", String.valueOf(realConnectingTime));
        map.put("call_source", callSource);
        map.put("anchor_status", anchorStatusToString(anchorStatus));
        map.put("anchor_grade", String.valueOf(anchorGrade));
        map.put("superstar", String.valueOf(superstar));
        map.put("root", root);
        if (MiApp.getInstance().isMatchFeatureEnabled) {
            map.put("connect_type", "match");
        }
        sendEvent("event_video_connect_success", map);
    }

    public static void logEndVideo(String sid, long duration, String errorReason,
                                   String errorDetail, long connectTime,
                                   String caller, String callee, String type,
                                   long realConnectingTime, String callSource,
                                   boolean vipChatMode, long vipChatTime,
                                   int anchorGrade, int superstar) {
        // The duration parameter is sent as chat_time and connectTime as connect_time, so the key
        // names differ from the argument names.
        Map<String, String> map = newCommonParams();
        map.put("call_sid", sid);
        map.put("caller_jid", caller);
        map.put("callee_jid", callee);
        map.put("call_type", type);
        map.put("current_time", AppUtils.formatDateTime(System.currentTimeMillis()));
        map.put("chat_time", String.valueOf(duration));
        map.put("error_reason", errorReason);
        map.put("error_detail", errorDetail);
        map.put("connect_time", String.valueOf(connectTime));
        map.put("real_connecting_time", String.valueOf(realConnectingTime));
        map.put("call_source", callSource);
        map.put("vip_chat_mode", String.valueOf(vipChatMode));
        map.put("vip_chat_time", String.valueOf(vipChatTime));
        map.put("anchor_grade", String.valueOf(anchorGrade));
        map.put("superstar", String.valueOf(superstar));
        if (MiApp.getInstance().isMatchFeatureEnabled) {
            map.put("connect_type", "match");
        }
        sendEvent("event_end_video", map);
    }

    public static void logCallError(String sid, String errorReason, String errorDetail,
                                    long connectTime, String callSource,
                                    String root, int anchorGrade, int superstar) {
        // Records the error with its reason, detail and connect time.
        Map<String, String> map = newCommonParams();
        map.put("call_sid", sid);
        map.put("current_time", AppUtils.formatDateTime(System.currentTimeMillis()));
        map.put("error_reason", errorReason);
        map.put("error_detail", errorDetail);
        map.put("connect_time", String.valueOf(connectTime));
        map.put("call_source", callSource);
        map.put("root", root);
        map.put("anchor_grade", String.valueOf(anchorGrade));
        map.put("superstar", String.valueOf(superstar));
        if (MiApp.getInstance().isMatchFeatureEnabled) {
            map.put("connect_type", "match");
        }
        sendEvent("event_call_error", map);
    }

    public static void logCallIn(String sid, String configSource, String callSource,
                                 String currentState) {
        // The source key is filled from configSource, and the anchor's current state is recorded
        // as given.
        Map<String, String> map = newCommonParams();
        map.put("call_sid", sid);
        map.put("source", configSource);
        map.put("current_time", AppUtils.formatDateTime(System.currentTimeMillis()));
        map.put("call_source", callSource);
        map.put("anchor_current_state", currentState);
        if (MiApp.getInstance().isMatchFeatureEnabled) {
            map.put("connect_type", "match");
        }
        sendEvent("event_call_in", map);
    }

    public static void logServiceState(String eventName, String source, BillingHelper.ServiceState state, SkuItem skuItem) {
        // state and skuItem must be non-null. The state is recorded by its enum constant name.
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("billing_service_state", state.name());
        map.put("sku", skuItem.getProductId());
        sendEvent(eventName, map);
    }

    public static void logSourceEvent(String eventName, String source) {
        // The caller supplies the event name, and only source is added.
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        sendEvent(eventName, map);
    }

    public static void logSourceTargetEvent(String eventName, String sourceJid, String targetJid) {
        Map<String, String> map = newCommonParams();
        // The source key holds a jid here, next to target_jid.
        map.put("source", sourceJid);
        map.put("target_jid", targetJid);
        sendEvent(eventName, map);
    }

    public static void logChatroomShowRecharge(String giftIdOrEmpty, String source) {
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        // gift_id is left out only for null; an empty string is still recorded.
        if (giftIdOrEmpty != null) map.put("gift_id", giftIdOrEmpty);
        sendEvent("event_chatroom_show_recharge", map);
    }

    public static void logLimitedOfferShow(String sku, boolean passive) {
        Map<String, String> map = newCommonParams();
        map.put("sku", sku);
        // The boolean is written as passive or initiative.
        map.put("type", passive ? "passive" : "initiative");
        sendEvent("event_limited_time_offer_show", map);
    }

    /** 使用滤镜 */
    public static void logUseFilter(int filterIndex){
        // The filter index is stringified as given.
        Map<String,String> map = newCommonParams();
        map.put("filter_index",String.valueOf(filterIndex));
        sendEvent("event_use_filter",map);
    }

    public static void logMultiPaymentShow(boolean activityInValid, String source, boolean enable, SkuItem skuItem) {
        // The first argument is written under valid_fragment_manager as given, and a null skuItem
        // gives an empty sku.
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("sku", skuItem == null ? "" : skuItem.getProductId());
        map.put("valid_fragment_manager", String.valueOf(activityInValid));
        map.put("enable", String.valueOf(enable));
        sendEvent("trigger_multi_payment_show", map);
    }

    public static void logMultiPaymentItemClick(final String source, String paymentName, String productId) {
        // The payment name goes under type here, while logGpayItemClick below uses payment_name.
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("type", paymentName);
        map.put("sku", productId);
        sendEvent("click_multi_payment_item", map);
    }

    public static void logGpayItemClick(String source, String paymentName, String productId) {
        Map<String, String> map = newCommonParams();
        map.put("payment_name", paymentName);
        map.put("sku", productId);
        map.put("source", source);
        sendEvent("click_gpay_item", map);
    }

    public static void logGpayOrderCreateResult(VCProto.GpayCreateOrderResponse response,
                                                String source, String paymentName, String site) {
        // A null response gives result "failed" and status "null_response". Status 1 gives
        // lowercase "success", and any other status gives "failed" with that number under status.
        Map<String, String> map = newCommonParams();
        map.put("result", response != null && response.status == 1 ? "success" : "failed");
        map.put("status", String.valueOf(response == null ? "null_response" : response.status));
        map.put("source", source);
        map.put("payment_name", paymentName);
        map.put("site", site);
        sendEvent("event_gpay_order_create_result", map);
    }

    public static void logSourceUrlEvent(String eventName, String source, String url) {
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("url", url);
        sendEvent(eventName, map);
    }

    public static void logSdkResult(String event, String result, String msg, Bundle bundle) {
        // bundle may be null, in which case every bundle-derived field is "". With a bundle that
        // lacks a key, Bundle.getString returns null and that null is stored.
        Map<String, String> map = newCommonParams();
        map.put("result", result);
        map.put("msg", msg);
        map.put("sku", getBundleString(bundle, "extra_sku"));
        map.put("payment_name", getBundleString(bundle, "extra_payment"));
        map.put("orderId", getBundleString(bundle, "extra_order_id"));
        map.put("source", getBundleString(bundle, "source"));
        map.put("url", getBundleString(bundle, "EXTRA_URL"));
        sendEvent(event, map);
    }

    /**
     * Guards only against a null bundle; it does not supply a default for a missing key.
     */
    private static String getBundleString(Bundle bundle, String key) {
        return bundle != null ? bundle.getString(key) : "";
    }

    public static void logRatingDialogShow(String source) {
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        sendEvent("event_rating_dialog_show", map);
    }

    public static void logCloudAnchorClick(AnchorInfo anchorInfo, String source) {
        // anchorInfo must be non-null since its jid is read directly.
        Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("target_jid", anchorInfo.jid);
        sendEvent("event_click_cloud_anchor", map);
    }

    public static void logCloudAnchorsPreload(List<co.weldania.core.types.AnchorEntry> cloudAnchors) {
        // Joins the anchor jids with ';' after each one, so anchors "a" and "b" give "a;b;". A
        // null or empty list gives "no_cloud_anchors" and result "false".
        Map<String, String> map = newCommonParams();
        String cloudAnchorsStr;
        if (cloudAnchors == null || cloudAnchors.isEmpty()) {
            cloudAnchorsStr = "no_cloud_anchors";
        } else {
            StringBuilder builder = new StringBuilder();
            for (co.weldania.core.types.AnchorEntry e : cloudAnchors) {
                builder.append(e.jid);
                builder.append(";");
            }
            cloudAnchorsStr = builder.toString();
        }
        map.put("cloud_anchors", cloudAnchorsStr);
        map.put("result", String.valueOf(cloudAnchors != null && !cloudAnchors.isEmpty()));
        sendEvent("event_cloud_anchors_preload_result", map);
    }

    public static void logShowCloudAnchorsResult(String desc) {
        // The description is stored under result, so the result key holds free text here.
        Map<String, String> map = newCommonParams();
        map.put("result", desc);
        sendEvent("event_try_show_cloud_anchors_result", map);
    }

    public static void logUnlockMessageShow(UnlockMessageModel model) {
        // model must be non-null. The targetJid key is camel case, unlike the target_jid key used
        // elsewhere.
        Map<String, String> map = newCommonParams();
        map.put("price", String.valueOf(model.price));
        map.put("message_id", model.messageId);
        map.put("targetJid", model.targetJid);
        map.put("category", model.category);
        map.put("url", model.url);
        map.put("jid", AppInfoManager.getUserJid());
        sendEvent("event_unlock_message_show", map);
    }

    public static void logUnlockMessageResult(UnlockMessageModel model, boolean success, String reason) {
        Map<String, String> map = newCommonParams();
        map.put("price", String.valueOf(model.price));
        map.put("message_id", model.messageId);
        map.put("targetJid", model.targetJid);
        map.put("category", model.category);
        map.put("url", model.url);
        map.put("jid", AppInfoManager.getUserJid());
        map.put("result", success ? "Success" : "Failure");
        // reason is added only on failure, so successful unlocks carry no reason key even when one
        // is passed.
        if (!success) {
            map.put("reason", reason);
        }
        sendEvent("event_unlock_message_result", map);
    }

    public static void logStarInviteVideoClick(String starJid, String targetJid) {
        // The three invite events share the star_jid and targetJid keys and differ only in name.
        Map<String, String> map = newCommonParams();
        map.put("star_jid", starJid);
        map.put("targetJid", targetJid);
        sendEvent("event_star_invite_video_click", map);
    }

    public static void logReceiveVideoInviteClickChat(String starJid, String targetJid) {
        Map<String, String> map = newCommonParams();
        map.put("star_jid", starJid);
        map.put("targetJid", targetJid);
        sendEvent("event_user_receive_video_invite_click_videochat", map);
    }

    public static void logReceiveVideoInviteShow(String starJid, String targetJid) {
        Map<String, String> map = newCommonParams();
        map.put("star_jid", starJid);
        map.put("targetJid", targetJid);
        sendEvent("event_user_receive_video_invite_show", map);
    }

    public static void logPayHelpClick(String uid, String source) {
        // The uid and source are recorded as given.
        Map<String, String> params = newCommonParams();
        params.put("uid", uid);
        params.put("source", source);
        sendEvent("event_pay_help_click", params);
    }

    public static void logFortumoReportSdkResult(String result, String msg, Bundle bundle) {
        // bundle must be non-null: several keys are read from it directly, even though
        // getBundleString is used for others. The product id comes from the "sku" key, not
        // "extra_sku".
        Map<String, String> params = newCommonParams();
        params.put("fortumo_product_id", bundle.getString("sku"));
        params.put("source", getBundleString(bundle, "source"));
        params.put("url", getBundleString(bundle, "EXTRA_URL"));
        params.put("payment_name", getBundleString(bundle, "extra_payment"));
        params.put("name", bundle.getString("EXTRA_TITLE"));
        params.put("countrycode", bundle.getString("country_code"));

        params.put("count", bundle.getString("count"));
        params.put("result", result);
        params.put("msg", msg);
        params.put("service_id", bundle.getString("service_id"));
        params.put("type", bundle.getString("type"));
        sendEvent("event_fortumo_report_sdk_result", params);
    }

    public static void logFortumoOrderCreateResult(String result, String source,
                                                   String sku, String countryCode, String count) {
        Map<String, String> params = newCommonParams();
        // Takes the order result and count as strings from the caller, with no parsing.
        params.put("result", result);
        params.put("source", source);
        params.put("fortumo_product_id", sku);
        params.put("countrycode", countryCode);
        params.put("count", count);
        sendEvent("event_fortumo_order_create_result", params);
    }

    public static void logFortumoWebPayPageShow(String source, String sku, String countryCode, String count) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("fortumo_product_id", sku);
        params.put("countrycode", countryCode);
        params.put("count", count);
        sendEvent("event_fortumo_web_pay_page_show", params);
    }

    public static void logReceivePayConfirm(FortumoVO fortumoVO, String payType, String extra) {
        // A null fortumoVO sends only pay_type and pay_info. Otherwise every VO field is copied as
        // given, with gems sent under coins.
        Map<String, String> params = newCommonParams();
        params.put("pay_type", payType);
        params.put("pay_info", extra);
        if (fortumoVO != null) {
            params.put("fortumo_product_id", fortumoVO.sku);
            params.put("payment_code", fortumoVO.payment_code);
            params.put("service_id", fortumoVO.service_id);
            params.put("user_id", fortumoVO.user_id);
            params.put("billing_type", fortumoVO.billing_type);
            params.put("price", fortumoVO.price);
            params.put("coins", fortumoVO.gems);
            params.put("country", fortumoVO.country);
            params.put("operator", fortumoVO.operator);
            params.put("msg_id", fortumoVO.message_id);
        }
        sendEvent("event_report_receive_pay_confirm_message", params);
    }

    public static void logFortumoCountryPageShow(String source, int countrySize) {
        // The size is the count of countries the caller shows.
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("country_size", String.valueOf(countrySize));
        sendEvent("event_fortumo_country_page_show", params);
    }

    public static void logFortumoCountryClick(String source, String countryCode) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("countrycode", countryCode);
        sendEvent("event_fortumo_item_click_country", params);
    }

    public static void logCountrySizeEvent(String eventName, String source, String countryCode, int size) {
        // The caller supplies the event name, and the size is stringified.
        Map<String, String> params = newCommonParams();
        params.put("countrycode", countryCode);
        params.put("source", source);
        params.put("size", String.valueOf(size));
        sendEvent(eventName, params);
    }

    public static void logCodaItemClick(VCProto.CodaPInfo pInfo, String source, String countryCode) {
        // pInfo must be non-null. A null iabSku gives an empty sku and count. Because this
        // delegates to logCodaPurchaseEvent, a click and a direct call produce the same event.
        String sku = pInfo.iabSku == null ? "" : pInfo.iabSku.sku;
        String price = pInfo.price;
        String counts = pInfo.iabSku == null ? "" : String.valueOf(pInfo.iabSku.counts);
        logCodaPurchaseEvent(sku, price, counts, source, countryCode);
    }

    public static void logCodaPurchaseEvent(String sku, String price, String counts, String source, String countryCode) {
        Map<String, String> params = newCommonParams();
        params.put("coda_product_id", sku);
        params.put("source", source);
        params.put("countrycode", countryCode);
        params.put("price", price);
        params.put("count", counts);
        sendEvent("event_coda_item_click_purchase", params);
    }

    public static void logFortumoItemPurchaseClick(VCProto.FTProduct pInfo, String source, String countryCode) {
        Map<String, String> params = newCommonParams();
        // Applies the same null handling for iabSku as logCodaItemClick, but sends its own event
        // name.
        params.put("fortumo_product_id", pInfo.iabSku == null ? "" : pInfo.iabSku.sku);
        params.put("source", source);
        params.put("countrycode", countryCode);
        params.put("price", pInfo.price);
        params.put("count", pInfo.iabSku == null ? "" : String.valueOf(pInfo.iabSku.counts));
        sendEvent("event_fortumo_item_click_purchase", params);
    }

    private static Map<String, String> newAccountParams() {
        // Adds account fields to the common parameters. target_jid is the current user's own jid.
        // my_coins and is_vip (yes or no) are added only when the account info and its userAccount
        // are both present.
        final Map<String, String> map = newCommonParams();
        map.put("target_jid", AppInfoManager.getUserJid());
        VCProto.AccountInfo accountInfo = AppInfoManager.getInstance().getAccountInfo();
        if (accountInfo != null && accountInfo.userAccount != null) {
            VCProto.UserAccount userAccount = accountInfo.userAccount;
            map.put("my_coins", String.valueOf(AccountManager.getGemsBalance(userAccount)));
            boolean isVip = userAccount.isVip;
            map.put("is_vip", isVip ? "yes" : "no");
        }
        return map;
    }

    public static void logAccountFrozenShow() {
        // Both frozen-account events carry only the account parameters.
        sendEvent("event_user_account_be_frozen_show", newAccountParams());
    }

    public static void logAccountFrozenContactClick() {
        sendEvent("event_user_account_be_frozen_click_contact_zakzak", newAccountParams());
    }

    public static void logVideoChatUserBlocked(String targetJid, long duration) {
        // Order matters here. The common parameters come first; the account parameters then repeat
        // them and set target_jid to the user's own jid; finally target_jid is overwritten with
        // the blocked user, so the event names the other party.
        final Map<String, String> map = newCommonParams();
        map.putAll(newAccountParams());
        map.put("target_jid", targetJid);
        map.put("duration", String.valueOf(duration));
        sendEvent("event_video_chat_user_blocked", map);
    }

    public static void logAnchorBlurUser(String source, String targetJid, boolean blurIt) {
        // blurIt is sent as true or false under blur_status.
        final Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("target_jid", targetJid);
        map.put("blur_status", String.valueOf(blurIt));
        sendEvent("event_anchor_blur_user", map);
    }

    public static void logGiftMenuClick() {
        final Map<String, String> map = newCommonParams();
        // is_user is the opposite of LiveHelper.isHost at log time.
        map.put("is_user", String.valueOf(!LiveHelper.isHost()));
        sendEvent("event_video_chat_click_gift_menu", map);
    }

    public static void logGiftFooterShow(boolean isUser) {
        final Map<String, String> map = newCommonParams();
        map.put("is_user", String.valueOf(isUser));
        sendEvent("event_chatroom_gift_footer_show", map);
    }

    public static void logUnblockDialogShow(String blockedTargetJid) {
        final Map<String, String> map = newCommonParams();
        map.put("jid", AppInfoManager.getUserJid());
        map.put("target_jid", blockedTargetJid);
        sendEvent("event_block_list_unblock_dialog_show", map);
    }

    public static void logUnblockDialogResult(String blockedTargetJid, boolean success) {
        final Map<String, String> map = newCommonParams();
        map.put("jid", AppInfoManager.getUserJid());
        map.put("target_jid", blockedTargetJid);
        map.put("result", success ? "Success" : "Failure");
        sendEvent("event_block_list_unblock_dialog_click_unblock_result", map);
    }

    public static void logCoinsRequestResult(String eventName, String targetJid, String source,
                                             boolean isRequester, boolean isAnchor) {
        // The caller supplies the event name. The coin balance is read from AccountManager when
        // the event is logged.
        final Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("target_jid", targetJid);
        map.put("is_requester", String.valueOf(isRequester));
        AccountManager am = AccountManager.getInstance();
        map.put("coins", String.valueOf(am.getGemsBalance(am.getUserAccount())));
        map.put("is_anchor", String.valueOf(isAnchor));
        sendEvent(eventName, map);
    }

    public static void logTargetSourceEvent(String eventName, String target, String source) {
        final Map<String, String> map = newCommonParams();
        // Same keys as logSourceTargetEvent, with the arguments in the opposite order.
        map.put("source", source);
        map.put("target_jid", target);
        sendEvent(eventName, map);
    }

    public static void logSupportState(String eventName, String target,
                                       String source, boolean hasSupported, boolean hasSupportApi) {
        // The two support flags are written as true or false.
        final Map<String, String> map = newCommonParams();
        map.put("source", source);
        map.put("target_jid", target);
        map.put("is_target_support", String.valueOf(hasSupported));
        map.put("is_support", String.valueOf(hasSupportApi));
        sendEvent(eventName, map);
    }

    public static void logAutoHandleFcmCall(Map<String, String> map, String updatedStatus) {
        // The caller's map is applied after the common parameters, so it can replace them.
        // connect_status and anchor_settings_status are put last and replace any caller values
        // with those keys. A null or empty map adds nothing.
        final Map<String, String> params = newCommonParams();
        if (map != null && !map.isEmpty()) {
            params.putAll(map);
        }
        params.put("connect_status", updatedStatus);
        params.put("anchor_settings_status", anchorStatusToString(AppInfoManager.getAnchorStatus()));
        sendEvent("event_auto_handle_fcm_notify_call", params);
    }

    public static void logFcmAutoLoginResult(Map<String, String> map, String state, String desc) {
        // Uses the same order as logAutoHandleFcmCall: common parameters, then the caller's map,
        // then result, error_reason and the anchor status, which win over the caller's values.
        final Map<String, String> params = newCommonParams();
        if (map != null && !map.isEmpty()) {
            params.putAll(map);
        }
        params.put("result", state);
        params.put("error_reason", desc);
        params.put("anchor_settings_status", anchorStatusToString(AppInfoManager.getAnchorStatus()));
        sendEvent("event_fcm_call_auto_login_result", params);
    }

    public static void logCodaPayOrderResult(VCProto.CPayCreateOrderResponse response, String source, String sku, String msg) {
        final Map<String, String> params = newCommonParams();
        // A null response gives Failure with status "null_response". Status 1 counts as Success,
        // and any other number is Failure with that number recorded.
        params.put("result", response != null && response.status == 1 ? "Success" : "Failure");
        params.put("status", response == null ? "null_response" : String.valueOf(response.status));
        params.put("msg", msg);
        params.put("source", source);
        params.put("sku", sku);
        sendEvent("event_request_coda_pay_order_result", params);
    }

    public static void logLanguageListShow(String source, String curLanguage) {
        final Map<String, String> params = newCommonParams();
        // The source argument is stored under the type key.
        params.put("type", source);
        params.put("language", curLanguage);
        sendEvent("event_discover_language_list_show", params);
    }

    public static void logRewardSmsRulesShow(String source) {
        final Map<String, String> params = newCommonParams();
        params.put("source", source);
        sendEvent("event_message_reward_sms_rules_show", params);
    }

    public static void logRewardSmsStatusShow(int level, int status, String targetJid) {
        final Map<String, String> params = newCommonParams();
        // star_jid is the current user's jid, while target_jid comes from the caller.
        params.put("level", String.valueOf(level));
        params.put("status", String.valueOf(status));
        params.put("star_jid", AppInfoManager.getUserJid());
        params.put("target_jid", targetJid);
        sendEvent("event_message_reward_sms_status_show", params);
    }

    public static void logRewardSmsBottomState(String source, String targetJid) {
        final Map<String, String> params = newCommonParams();
        params.put("type", source);
        params.put("star_jid", AppInfoManager.getUserJid());
        params.put("target_jid", targetJid);
        sendEvent("event_message_reward_sms_bottom_state_show", params);
    }

    public static void logRewardSmsCoinsResult(boolean success, String msg, int coins, String targetJid) {
        // coins is the int amount passed in, not the account balance.
        final Map<String, String> params = newCommonParams();
        params.put("result", success ? "Success" : "Failure");
        params.put("reason", msg);
        params.put("coins", String.valueOf(coins));
        params.put("star_jid", AppInfoManager.getUserJid());
        params.put("target_jid", targetJid);
        sendEvent("event_message_reward_sms_get_coins_result", params);
    }

    public static void logSetLanguageSave(String language) {
        final Map<String, String> params = newCommonParams();
        // A null or empty language is recorded as "system".
        params.put("language", TextUtils.isEmpty(language) ? "system" : language);
        sendEvent("event_set_language_save", params);
    }

    public static void logUserClickVideoChat(String root) {
        final Map<String, String> params = newCommonParams();
        params.put("root", root);
        sendEvent("event_user_click_video_chat", params);
    }

    public static void logStarChooseGift(String giftId, long price, String giftName,
                                         String myJid, String hisJid, String source) {
        final Map<String, String> params = newCommonParams();
        // price is a long stringified as given.
        params.put("gift_id", giftId);
        params.put("price", String.valueOf(price));
        params.put("gift_name", giftName);
        params.put("from_jid", myJid);
        params.put("to_jid", hisJid);
        params.put("source", source);
        sendEvent("event_star_choose_gift", params);
    }

    public static void logStarSendGiftResult(MediaMessage message, String hisJid) {
        final Map<String, String> params = newCommonParams();
        // message and message.state must be non-null. from_jid is the current user's own jid.
        params.put("gift_id", message.url);
        params.put("gift_name", message.cover);
        params.put("price", String.valueOf(message.duration));
        params.put("result", message.state.name());
        params.put("from_jid", AppInfoManager.getUserJid());
        params.put("to_jid", hisJid);
        sendEvent("event_star_send_gift_message_result", params);
    }

    public static void logUserSendGiftMessage(MediaMessage message, String hisJid, String source) {
        final Map<String, String> params = newCommonParams();
        // Reads the same message fields as logStarSendGiftResult, without a result.
        params.put("gift_id", message.url);
        params.put("gift_name", message.cover);
        params.put("price", String.valueOf(message.duration));
        params.put("from_jid", AppInfoManager.getUserJid());
        params.put("to_jid", hisJid);
        params.put("source", source);
        sendEvent("event_user_click_send_gift_message", params);
    }

    public static void logVideoChatGiftShow(MediaMessage model, String sendJid,
                                            boolean result, String errMsg) {
        // The gift comes from sendJid to the current user, so to_jid is the user's own jid. result
        // is Success or Failure.
        final Map<String, String> params = newCommonParams();
        params.put("gift_id", model.url);
        params.put("gift_name", model.cover);
        params.put("price", String.valueOf(model.duration));
        params.put("from_jid", sendJid);
        params.put("to_jid", AppInfoManager.getUserJid());
        params.put("result", result ? "Success" : "Failure");
        params.put("reason", errMsg);
        sendEvent("event_user_video_chat_gift_message_show", params);
    }

    public static void logEventWithMap(String eventName, Map<String, String> params) {
        // The caller's entries are applied after the common parameters and replace any of them. A
        // null map sends only the common parameters.
        final Map<String, String> map = newCommonParams();
        if (params != null) {
            map.putAll(params);
        }
        sendEvent(eventName, map);
    }

    public static void logClubEntranceClick(String game_value) {
        Map<String, String> map = newCommonParams();
        map.put("game_value", game_value);
        sendEvent("event_club_entrance_click", map);
    }

    public static void logStartMatch(Map<String,String> params){
        // Changes the caller's map by adding user_time in GMT and sends it without common
        // parameters. The map must be mutable; an unmodifiable one throws
        // UnsupportedOperationException.
        params.put("user_time", AppUtils.formatDateTimeGmt(System.currentTimeMillis()));
        sendEvent("event_start_match", params);
    }
    public static void logMatchError(Map<String,String> params){
        // Works like logStartMatch: it changes the caller's map and adds no common parameters.
        params.put("user_time", AppUtils.formatDateTimeGmt(System.currentTimeMillis()));
        sendEvent("event_match_error", params);
    }

    public static void logMatchSuccess(Map<String,String> params,String jid,String targetOs,String targetVersion){
        // Changes the caller's map. The common parameters are added last, so they replace any
        // same-named keys the caller put, such as a caller-supplied channel. own_os and
        // own_version are fixed strings.
        params.put("user_time", AppUtils.formatDateTimeGmt(System.currentTimeMillis()));
        params.put("match_jid",jid);
        params.put("own_os","android");
        params.put("own_version", "4");
        params.put("target_os",targetOs);
        params.put("target_version",targetVersion);
        addCommonParams(params);
        sendEvent("event_match_success", params);
    }

    public static void logTransmitChatCancel(Map<String,String> params,String type){
        // The type is put first and the common parameters are added afterwards, so a caller key
        // such as version_name would be replaced.
        params.put("type",type);
        addCommonParams(params);
        sendEvent("event_transmit_chatcancel", params);
    }

    public static void logAccountCopyClick(String channel) {
        Map<String, String> params = newCommonParams();
        // The channel argument replaces the common build channel.
        params.put("channel", channel);
        sendEvent("event_me_account_copy_click", params);
    }
    public static void logRemoveSuccessDialogShow(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        sendEvent("event_remove_success_dialog_show", params);
    }

    /**
     * 快速匹配
     */
    public static void logQuickMatchOpenClick(){
        // The quick-match click events carry only the common parameters.
        sendEvent("event_star_quick_match_open_click", newCommonParams());
    }
    public static void logQuickMatchMessageClick(){
        sendEvent("event_star_quick_match_message_click", newCommonParams());
    }
    public static void logQuickMatchMeClick(){
        sendEvent("event_star_quick_match_me_click", newCommonParams());
    }
    public static void logQuickMatchQuitClick(){
        sendEvent("event_star_quick_match_quit_click", newCommonParams());
    }

    public static void logQuickMatchPageShow(String source){
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        sendEvent("event_quick_match_page_show", params);
    }
    public static void logQuickMatchFilterDialogShow(){
        sendEvent("event_quick_match_filter_condition_dialog_show", newCommonParams());
    }
    public static void logQuickMatchFilterChoose(String gender, int coins){
        // The gender is stored under type and the coins under my_coins.
        Map<String, String> params = newCommonParams();
        params.put("type", gender);
        params.put("my_coins", String.valueOf(coins));
        sendEvent("event_quick_match_filter_condition_dialog_choose", params);
    }

    public static void logQuickMatchResult(String jid, String target, boolean result, long waitTime, String reason){
        // The wait time is stringified as given, and result is Success or Failure.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("targetJid", target);
        params.put("result", result ? "Success" : "Failure");
        params.put("waiting_time", String.valueOf(waitTime));
        params.put("reason", reason);
        sendEvent("event_quick_match_result", params);
    }

    public static void logQuickMatchStopClick(String source, String target, long waitTime, ConverState state){
        // Maps the conversation state to a type and a reason: MATCHING gives matching and
        // user_cancel_matching, CONNECTING gives connecting and user_cancel_connecting, and any
        // other state leaves both "". The stop event is sent first, then a failed quick-match
        // result carrying that reason.
        String reason = "";
        String type = "";
        // Enum identity comparison, so a null state falls through both branches without an
        // exception.
        if (state == ConverState.MATCHING){
            type = "matching";
            reason = "user_cancel_matching";
        } else if (state == ConverState.CONNECTING){
            type = "connecting";
            reason = "user_cancel_connecting";
        }
        Map<String, String> params = newCommonParams();
        params.put("star_jid", source);
        params.put("targetJid", target);
        params.put("waiting_time", String.valueOf(waitTime));
        params.put("type", type);
        sendEvent("event_quick_match_stop_click", params);
        logQuickMatchResult(source, target, false, waitTime, reason);
    }

    public static void logQuickMatchSkipClick(String source, String target, long waitTime){
        // Records the wait time at the moment of the skip.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", source);
        params.put("targetJid", target);
        params.put("waiting_time", String.valueOf(waitTime));
        sendEvent("event_quick_match_skip_click", params);
    }

    public static void logAutoRenewDialogShow(String source, String target){
        Map<String, String> params = newCommonParams();
        params.put("star_jid", source);
        params.put("targetJid", target);
        sendEvent("event_quick_match_auto_renew_dialog_show", params);
    }

    public static void logAutoRenewCancelClick(String source, String target){
        Map<String, String> params = newCommonParams();
        params.put("star_jid", source);
        params.put("targetJid", target);
        sendEvent("event_quick_match_auto_renew_dialog_cancel_click", params);
    }

    public static void logAutoRenewYesClick(String source, String target, boolean result){
        // The boolean becomes Success or Failure.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", source);
        params.put("targetJid", target);
        params.put("result", result ? "Success" : "Failure");
        sendEvent("event_quick_match_auto_renew_dialog_yes_click", params);
    }

    public static void logVideoChatCountDownClick(String source, String target){
        // Records the star and the target for the countdown click.
        Map<String, String> params = newCommonParams();
        params.put("star_jid", source);
        params.put("targetJid", target);
        sendEvent("event_quick_match_video_chat_count_down_click", params);
    }


    public static void logSigninFailRetryClick(String channel) {
        // Each of the four sign-in dialog events replaces the common channel with the sign-in
        // channel.
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        sendEvent("event_signin_fail_dialog_retry_click", params);
    }

    public static void logSigninFailSkipRetryClick(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        sendEvent("event_signin_fail_skip_dialog_retry_click", params);
    }

    public static void logSigninFailDialogShow(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        sendEvent("event_signin_fail_dialog_show", params);
    }

    public static void logSigninFailSkipDialogShow(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        sendEvent("event_signin_fail_skip_dialog_show", params);
    }

    public static void logPaytmItemClick(String sku) {
        Map<String, String> params = newCommonParams();
        // The sku is the only key added.
        params.put("sku", sku);
        sendEvent("event_paytm_item_click_purchase", params);
    }

    public static void logPaytmReportSdkResult(String result, String source, String sku, String desc, String orderId, String reason, String errorDetail, String type, String root) {
        Map<String, String> params = newCommonParams();
        // All nine values are strings passed through unchanged.
        params.put("result", result);
        params.put("source", source);
        params.put("sku", sku);
        params.put("desc", desc);
        params.put("orderId", orderId);
        params.put("reason", reason);
        params.put("error_detail", errorDetail);
        params.put("type", type);
        params.put("root", root);
        sendEvent("event_paytm_report_sdk_result", params);
    }

    public static void logPaytmReportVerifyResult(String result, String source, String sku, String desc, String orderId, String reason, String errorDetail, String type, String root) {
        Map<String, String> params = newCommonParams();
        // Carries the same keys as the SDK result event, under a verification event name.
        params.put("result", result);
        params.put("source", source);
        params.put("sku", sku);
        params.put("desc", desc);
        params.put("orderId", orderId);
        params.put("reason", reason);
        params.put("type", type);
        params.put("error_detail", errorDetail);
        params.put("root", root);
        sendEvent("event_paytm_report_verify_result", params);
    }
    public static void logMainPaymentClick(String source,String sku,String type) {
        // type is recorded as given.
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("sku", sku);
        params.put("type", type);
        sendEvent("event_main_payment_click_purchase", params);
    }

    public static void logGpayProductsPageShow(String paymentName) {
        // The payment name is the only key added.
        Map<String, String> params = newCommonParams();
        params.put("payment_name", paymentName);
        sendEvent("event_gpay_products_page_show", params);
    }

    public static void logGpayItemPurchaseClick(String sku, String paymentName) {
        Map<String, String> params = newCommonParams();
        params.put("sku", sku);
        params.put("payment_name", paymentName);
        sendEvent("event_gpay_item_click_purchase", params);
    }

    public static void logLevelAchieved(String lv){
        // Facebook event
        Map<String, String> facebookParams=new HashMap<>(1);
        // This first event goes through the TrackManager with only the LEVEL key and no common
        // parameters.
        facebookParams.put("LEVEL",lv);
        sendEvent("fb_mobile_level_achieved",facebookParams);

        // AppsFlyer event
        AppsFlyerTracker tracker = AppsFlyerTracker.getInstance();
        // Integer.valueOf throws NumberFormatException for non-numeric text such as "3a". It runs
        // after the first event has been sent, so only the second event would be lost. Valid text
        // such as "3" becomes the integer 3 under af_level.
        int level = Integer.valueOf(lv);
        Map<String, Object> appsFlyerParams = new HashMap<>(1);
        appsFlyerParams.put("af_level", level);
        // This event bypasses TrackManager and goes straight to the AppsFlyerTracker event logger,
        // with its value as an Object rather than a string.
        tracker.eventLogger.trackEvent(MiApp.getInstance(), "af_level_achieved", appsFlyerParams);
    }

    public static void logRatingClick(int level) {
        Map<String, String> params = newCommonParams();
        // The rating level is stored under count.
        params.put("count", String.valueOf(level));
        sendEvent("event_ratingn_rate_click", params);
    }

    public static void logActivitySuspendClick(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        sendEvent("event_activity_suspend_click", params);
    }

    public static void logActivityProfileClickResult(String targetJid) {
        Map<String, String> params = newCommonParams();
        // aim is "anchor" when AppInfoManager.isAnchorJid accepts the target, and "user"
        // otherwise.
        params.put("aim", AppInfoManager.isAnchorJid(targetJid) ? "anchor" : "user");
        params.put("aim_ID", targetJid);
        sendEvent("event_activity_page_profile_click_result", params);
    }

    public static void logActivityEntranceClick(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        sendEvent("event_activity_entrance_click", params);
    }
    public static void logActivityPublishShow() {
        sendEvent("event_activity_publish_show", newCommonParams());
    }
    public static void logActivityIngressShow() {
        sendEvent("event_activity_ingress_show", newCommonParams());
    }

    public static void logActivityDetailLoadStart(long duration, String ua) {
        // The duration arrives in nanoseconds and is converted to whole milliseconds by
        // truncation: 1,500,000,000 ns gives "1500", and 999,999 ns gives "0".
        Map<String, String> params = newCommonParams();
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(duration)));
        params.put("userAgent", ua);
        sendEvent("event_activity_detail_load_start", params);
    }
    public static void logActivityDetailLoadFinish(long duration) {
        Map<String, String> params = newCommonParams();
        // Uses the same nanosecond-to-millisecond conversion as the load-start event.
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(duration)));
        sendEvent("event_activity_detail_load_finish", params);
    }
    public static void logActivityDetailFirstTrack(long duration) {
        Map<String, String> params = newCommonParams();
        // Converts the same way; the caller measures the interval.
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(duration)));
        sendEvent("event_activity_detail_first_track", params);
    }



    public static void logDrawDialogShow(String source){
        Map<String, String> params = newCommonParams();
        // The source is the only key added.
        params.put("source",source);
        sendEvent("event_draw_dialog_show",params);
    }

    public static void logDrawResult(VCProto.DrawPrizeResponse response){
        // A null response gives result "failed". Otherwise rechargePrize must be non-null, and its
        // name and id are recorded.
        Map<String, String> params = newCommonParams();
        if (response == null){
            params.put("result","failed");
        } else {
            params.put("result","success");
            params.put("type",response.rechargePrize.name);
            params.put("id",String.valueOf(response.rechargePrize.id));
        }
        sendEvent("event_draw_result",params);
    }

    public static void logActivityError(int code, String description) {
        Map<String, String> params = newCommonParams();
        // The code is stringified as errorCode next to the description.
        params.put("errorCode", String.valueOf(code));
        params.put("description", description);
        sendEvent("event_activity_error", params);
    }

    public static void logMePhoneClick() {
        sendEvent("event_me_phone_click", newCommonParams());
    }

    public static void logMePhoneBindShow(boolean hasBind) {
        Map<String, String> params = newCommonParams();
        // The boolean becomes "bind" or "unbound" under state.
        if (hasBind) {
            params.put("state", "bind");
        } else {
            params.put("state", "unbound");
        }
        sendEvent("event_me_phone_bind_show", params);
    }

    public static void logMePhoneBindClick() {
        sendEvent("event_me_phone_bind_click", newCommonParams());
    }

    public static void logBillingPhoneBindShow() {
        sendEvent("event_billing_phone_bind_show", newCommonParams());
    }

    public static void logBillingPhoneBindClick() {
        sendEvent("event_billing_phone_bind_click", newCommonParams());
    }

    public static void logMessagePhoneBindShow() {
        sendEvent("event_message_phone_bind_show", newCommonParams());
    }

    public static void logMessagePhoneBindClick() {
        sendEvent("event_message_phone_bind_click", newCommonParams());
    }

    public static void logMessageVipClick() {
        sendEvent("event_message_vip_click", newCommonParams());
    }

    public static void logPhoneBindSuccessShow(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        sendEvent("event_phone_bind_success_show", params);
    }

    public static void logPhoneBindFailShow(String source, String reason) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("reason", reason);
        sendEvent("event_phone_bind_fail_show", params);
    }

    public static void logSatisfiedSubmitResult(boolean satisfied, String labelId, String labelTitle,
                                                String inputString, boolean success) {
        // satisfied becomes "satisfied" or "unsatisfied" under type. The free-text input goes
        // under description.
        Map<String, String> params = newCommonParams();
        params.put("type", satisfied ? "satisfied" : "unsatisfied");
        params.put("label_id", labelId);
        params.put("label", labelTitle);
        params.put("description", inputString);
        params.put("result", success ? "Success" : "Failure");
        sendEvent("event_satisfied_submit_result", params);
    }

    public static void logFeedbackSubmitResult(String labelId, String labelTitle, boolean success) {
        Map<String, String> params = newCommonParams();
        // The label id and title are passed through, and success becomes Success or Failure.
        params.put("label_id", labelId);
        params.put("label", labelTitle);
        params.put("result", success ? "Success" : "Failure");
        sendEvent("event_feedback_submit_result", params);
    }

    public static void logSatisfiedClose(String source) {
        Map<String, String> params = newCommonParams();
        // The source argument is stored under type.
        params.put("type", source);
        sendEvent("event_satisfied_close", params);
    }
    public static void logFeedbackClose(String source) {
        Map<String, String> params = newCommonParams();
        params.put("type", source);
        sendEvent("event_feedback_close", params);
    }

    public static void logVideoReviewClose(String starJid) {
        final Map<String, String> map = newCommonParams();
        // The star jid is the only key added.
        map.put("star_jid", starJid);
        sendEvent("event_video_review_close", map);
    }

    public static void logComingSoonMaintenanceShow() {
        Map<String, String> map = newCommonParams();
        // user_jid is the current user's jid; both maintenance events carry it.
        map.put("user_jid", AppInfoManager.getUserJid());
        sendEvent("event_coming_soon_system_maintenance_dialog_show", map);
    }

    public static void logMaintenanceDialogShow() {
        Map<String, String> map = newCommonParams();
        map.put("user_jid", AppInfoManager.getUserJid());
        sendEvent("event_system_maintenance_dialog_show", map);
    }

    public static void logKeyValueEvent(String event, String key, String value){
        // Adds a single caller-chosen pair, which can replace a common key if the names match.
        Map<String,String> params=newCommonParams();
        params.put(key,value);
        sendEvent(event,params);
    }

    public static void logSuperstarPageShow(){
        sendEvent("event_superstar_page_show",newCommonParams());
    }

    public static void logSuperstarDetailsShow(String targetJid, String source,int anchor_grade,int superstar){
        // The grade and superstar ints are stringified.
        Map<String, String> map = newCommonParams();
        map.put("target_jid", targetJid);
        map.put("source", source);
        map.put("anchor_grade", String.valueOf(anchor_grade));
        map.put("superstar", String.valueOf(superstar));
        sendEvent("event_superstar_details_page_show",map);
    }

    public static void logSuperstarChatroomShow(String targetJid, String source,int anchor_grade,int superstar){
        // Same keys as the details event, under the chatroom event name.
        Map<String, String> map = newCommonParams();
        map.put("target_jid", targetJid);
        map.put("source", source);
        map.put("anchor_grade", String.valueOf(anchor_grade));
        map.put("superstar", String.valueOf(superstar));
        sendEvent("event_superstar_chatroom_show",map);
    }

    public static void logPrimePageShow(String source,boolean prime_user) {
        // The prime_user argument replaces the value computed in the common parameters, so the
        // event reflects what the caller passes.
        Map<String, String> map = newCommonParams();
        map.put("user_jid", AppInfoManager.getUserJid());
        map.put("source", source);
        map.put("prime_user", prime_user ? "yes" : "no");
        sendEvent("event_prime_page_show", map);
    }

    public static void scheduleBuildConfigReport(final Context context) {
        // Does the work on a new single-thread executor, so the preference reads and the
        // system-settings access in getUserBucket run off the calling thread. The build config is
        // reported only when the gap since the stored time exceeds getReportInterval. The
        // first-open check runs separately, whether or not a report was sent.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final long lastReportTime = ConfigPreferences.getInstance().getLongDefault("latest_report_build_config_time");
                final long now = System.currentTimeMillis();
                // The absolute value also catches a clock moved backwards. Example: in a release
                // build with the last report 3 hours ago, 10,800,000 ms is not above 14,400,000
                // ms, so nothing is sent. After 5 hours, 18,000,000 ms is above the limit, so a
                // report is sent.
                if (Math.abs(now - lastReportTime) > getReportInterval()) {
                    for (Object tracker : getTracker().dispatcher.registry.trackers) {
                    }
                    reportBuildConfig(context);
                    for (Object tracker : getTracker().dispatcher.registry.trackers) {

                    }
                    // Stores the time only after reporting, using the same now value that was
                    // compared, so the next interval is measured from this check.
                    ConfigPreferences.getInstance().putLong2("latest_report_build_config_time", now);
                }
                boolean firstOpenApp = ConfigPreferences.getInstance().getBooleanDefault("first_login_app");
                int homeCreateTimes = ConfigPreferences.getInstance().getIntDefault("home_create_times");
                // The first-open event is sent only when the first-login flag is set and the home
                // screen has been created zero times. The flag is cleared before logging, so a
                // later run of this task does not repeat the event.
                if (firstOpenApp && homeCreateTimes == 0) {
                    ConfigPreferences.getInstance().putBoolean2("first_login_app", false);
                    logFirstOpenApp();
                }
            }
        });
    }
}
