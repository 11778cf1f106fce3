/*
 * Starts a chat SDK session for a host app and opens its FAQ or chat screens. init stores a weak
 * reference to the host activity, sends app details to ChatState and registers the lifecycle
 * callback. openFaq and openChat first check the launch gate in MainLifecycleCallback. They then
 * normalize the caller's property map into a JSON string and start the target activity on the main
 * thread. The static state has to be in place first: init before any open call, and release after
 * them, because release clears the reference the open calls rely on.
 */
package com.miraro.chatbot.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.FAQActivity;
import com.miraro.chatbot.session.ChatState;
import com.miraro.chatbot.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ChatLauncher {

    /**
     * Built when the class loads, so its creation time (the start of the 3000 ms window in
     * MainLifecycleCallback) is the moment ChatLauncher is first touched. The same instance is
     * registered by init and unregistered by release.
     */
    private static final MainLifecycleCallback lifecycleCallback;
    /**
     * Weak, so the launcher does not keep the host alive; once it is cleared or collected, openFaq
     * and openChat return without doing anything.
     */
    private static WeakReference<Activity> hostActivity;

    /**
     * Keys that extractBooleanFlags lifts out of the property map; openFaq turns them into boolean
     * intent extras.
     */
    private static final String[] booleanFlagKeys = new String[]{
            "hideSelferviceInterface", "hideContactCustomer", "showConversationFlag", "directConversation"
    };

    static {

        MainLifecycleCallback result = new MainLifecycleCallback();
        lifecycleCallback = result;
    }

    public static void init(final Activity hostActivity, final String appSecret, final String domain, final String appId) {
        if (hostActivity == null) {
            throw new NullPointerException("null Host Activity");
        }

        // Stored before the appId check, so a call with a blank or "null" appId still records the
        // host but sends no request and registers no callback.
        ChatLauncher.hostActivity = new WeakReference<>(hostActivity);
        if (!TextUtils.isEmpty(appId) && !StringUtils.isSameText(appId, "null")) {
            ChatState.getInstance().appConfig.appId = appId;

            runOnMainThread(hostActivity, new Action() {
                @Override
                public void execute() {
                    String hostPackageName = hostActivity.getPackageName();
                    // Kept at "0.0.0" if the package lookup throws.
                    String hostAppVersion = "0.0.0";
                    String hostName;
                    try {
                        PackageManager packageManager = hostActivity.getPackageManager();
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(hostPackageName, 0);
                        PackageInfo packageInfo = packageManager.getPackageInfo(hostPackageName, 0);
                        hostAppVersion = packageInfo.versionName;
                        // Takes "(unknown)" when the info is null and "unknown" when the lookup
                        // throws, so the label is never null here.
                        hostName = applicationInfo != null ? (String) packageManager.getApplicationLabel(applicationInfo) : "(unknown)";
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        hostName = "unknown";
                    }

                    HashMap initParams = new HashMap();
                    initParams.put("appSecret", appSecret);
                    initParams.put("domain", domain);
                    initParams.put("appId", appId);
                    initParams.put("hostPackageName", hostPackageName);
                    initParams.put("hostAppVersion", hostAppVersion);
                    initParams.put("hostApplicationName", hostName);
                    ChatState.getInstance().init(hostActivity, initParams);
                    // The init request is sent after ChatState.init has been given the params,
                    // within the same main-thread action.
                    ChatState.getInstance().sendInitRequest();
                }
            });
            // If init runs off the main thread, this registration happens before the posted action
            // has run.
            hostActivity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallback);
        }
    }

    /**
     * Presence decides, not value: any non-null entry gives true. For example,
     * {"directConversation": false} yields directConversation=true. Matched keys are removed from
     * the caller's map, so they are left out of the serialized customData. Returns null for a null
     * or empty map.
     */
    private static Map<String, Boolean> extractBooleanFlags(HashMap chatProperties) {
        if (chatProperties != null && chatProperties.size() != 0) {
            Map result = new HashMap();
            String[] keys = booleanFlagKeys;
            int i = 0;

            for (int len = keys.length; i < len; ++i) {
                String key = keys[i];
                if (chatProperties.get(key) != null) {
                    result.put(key, true);
                    chatProperties.remove(key);
                }
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * Quietly does nothing when the flags are null or empty, or when there is no intent.
     */
    private static void putBooleanExtras(Map<String, Boolean> booleanFlags, Intent intent) {
        if (booleanFlags != null && booleanFlags.size() != 0 && intent != null) {
            for (Map.Entry entry : booleanFlags.entrySet()) {
                intent.putExtra((String) entry.getKey(), (Boolean) entry.getValue());
            }
        }
    }

    /**
     * Returns an empty map for null input. Otherwise it returns the same map, changed in place.
     * The "hs-custom-metadata" entry wins over "elva-custom-metadata". Non-empty "elva-tags" win
     * over "hs-tags". Tags are lowercased and comma-joined into "hs-tags", so ["VIP","Beta"]
     * becomes "vip,beta". The chosen metadata is then put back under "hs-custom-metadata" as a
     * JSONObject. Entries of other types cause cast or array-store exceptions.
     */
    private static HashMap normalizeMetadata(HashMap chatProperties) {
        HashMap result = new HashMap();
        if (chatProperties == null)
            return result;
        HashMap customMetadata = (HashMap) chatProperties.get("hs-custom-metadata");
        HashMap elvaMetadata = (HashMap) chatProperties.get("elva-custom-metadata");
        HashMap target;
        if (customMetadata != null) {
            target = customMetadata;
        } else
            target = elvaMetadata;

        if (target != null) {
            ArrayList hsTag = (ArrayList) target.get("hs-tags");
            ArrayList elvaTag = (ArrayList) target.get("elva-tags");
            ArrayList tags;
            if (elvaTag != null && elvaTag.size() != 0)
                tags = elvaTag;
            else
                tags = hsTag;

            if (tags != null && tags.size() > 0) {
                String[] tagList = (String[]) tags.toArray(new String[tags.size()]);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < tagList.length; i++) {
                    if (i > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(tagList[i].toLowerCase());
                }
                target.put("hs-tags", stringBuilder.toString());
            }
            chatProperties.put("hs-custom-metadata", new JSONObject(target));
        }
        return chatProperties;
    }

    public static void openFaq(HashMap chatProperties) {
        // Calls are dropped while the launcher activity is not yet known to have started, unless
        // ChatState reports that the callback has already been invoked.
        if (isLaunchPending()) {
            if (!ChatState.getInstance().callbackInvoked)
                return;
        }

        // Has to run before the size check below, because removing flag keys can leave the map
        // empty and skip customData.
        final Map booleanFlags = extractBooleanFlags(chatProperties);
        boolean hasProperties;
        String properties;
        if (chatProperties != null && chatProperties.size() > 0) {
            hasProperties = true;
            HashMap data = normalizeMetadata(chatProperties);
            properties = (new JSONObject(data)).toString();
        } else {
            properties = "";
            hasProperties = false;
        }

        // These ChatState fields are reset even if the method then returns because the host is
        // gone.
        ChatState.getInstance().finished = false;
        ChatState.getInstance().faqKey = "";
        if (hostActivity == null)
            return;

        final Activity activity = hostActivity.get();

        if (activity == null)
            return;

        final  boolean hasPropertiesCopy = hasProperties;
        final String propertiesCopy = properties;
        runOnMainThread(activity, new Action() {
            @Override
            public final void execute() {
                try {
                    Intent intent = new Intent(activity, FAQActivity.class);
                    // showType 2 is the FAQ mode; openChat uses 3.
                    intent.putExtra("showType", 2);
                    if (hasPropertiesCopy)
                        intent.putExtra("customData", propertiesCopy);

                    putBooleanExtras(booleanFlags, intent);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // On Unity/Cocos hosts the launcher activity may never be reported, so fall back to the startup delay check.
    private static boolean isLaunchPending() {
        if (MainLifecycleCallback.isUnity || MainLifecycleCallback.isCocos) {
            MainLifecycleCallback.onFirstForeground();
        }

        return !MainLifecycleCallback.launcherStarted;
    }

    /**
     * An empty token clears the stored one without sending anything. An unchanged token does
     * nothing. A new token is stored and sent only when flag is true.
     */
    public static void updatePushToken(final String toke, final boolean flag) {
        if (TextUtils.isEmpty(toke)) {
            ChatState.getInstance().pingConfig.pushToken = "";
        } else {
            if (!toke.equals(ChatState.getInstance().pingConfig.pushToken)) {
                ChatState.getInstance().pingConfig.pushToken = toke;
                if (flag)
                    ChatState.getInstance().sendFcmTokenRequest();
            }

        }
    }

    public static void openChat(final String userId, final String serverId, HashMap chatProperties) {

        if (isLaunchPending()) {
            if (!ChatState.getInstance().callbackInvoked) {
                return;
            }
        }
        HashMap properties;
        String data;
        boolean hasProperties;
        if (chatProperties != null && chatProperties.size() > 0) {
            // The result is discarded and the call is made only to remove the flag keys; openChat
            // passes no boolean extras.
            extractBooleanFlags(chatProperties);
            properties = normalizeMetadata(chatProperties);
            data = (new JSONObject(properties)).toString();
            hasProperties = true;
        } else {
            data = "";
            hasProperties = false;
        }

        if (hostActivity == null)
            return;

        final Activity activity = hostActivity.get();

        if (activity == null)
            return;

        final boolean hasPropertiesCopy = hasProperties;
        final String propertiesCopy = data;
        runOnMainThread(activity, new Action() {
            @Override
            public void execute() {
                try {
                    Intent intent = new Intent(activity, ChatMainActivity.class);
                    intent.putExtra("showType", 3);
                    intent.putExtra("userId", userId);
                    intent.putExtra("serverId", serverId);
                    if (hasPropertiesCopy) {
                        intent.putExtra("customData", propertiesCopy);
                    }

                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Runs the action at once when already on the main thread, so callers on that thread start the
     * activity before returning; otherwise it is posted through runOnUiThread.
     */
    private static void runOnMainThread(Activity activity, final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.execute();
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    action.execute();
                }
            });
        }

    }

    /**
     * Unregisters the callback and clears the weak reference. Exceptions from unregistering are
     * swallowed, and after this the open methods do nothing until init is called again.
     */
    public static void release() {
        if (hostActivity != null) {
            if (hostActivity.get() != null) {
                if (hostActivity != null && hostActivity.get() != null) {
                    try {
                        hostActivity.get().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallback);
                    } catch (Exception e) {
                    }
                }

                hostActivity.clear();
            }

        }
    }

    public static void setListener(ChatLauncher.Listener callback) {
        // Stored in ChatState; its invocation sets the callbackInvoked flag that lets open calls
        // through before the launcher is detected.
        ChatState.getInstance().callback = callback;
    }

    /**
     * Lets runOnMainThread run the same code directly or inside a Runnable.
     */
    interface Action {
        void execute();
    }

    public interface Listener {
        void onReady();
    }
}
