/*
 * Singleton holding the help chat's configuration and status flags, filled by init from the host's
 * parameters and then by the answer to the init request. init must run first, since it sets
 * baseUrl and the device id that both requests send. Both requests run on one shared single-thread
 * executor, so the requests and the FAQ loads they start run one at a time, in the order they were
 * submitted. The flags are volatile because they are written on the executor thread and read on
 * others.
 */
package com.miraro.chatbot.session;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.miraro.chatbot.data.ChatSettings;
import com.miraro.chatbot.launcher.ChatLauncher;
import com.miraro.chatbot.model.AppConfig;
import com.miraro.chatbot.net.NetMQTT;
import com.miraro.chatbot.task.FaqFormTask;
import com.miraro.chatbot.task.FaqTask;
import com.miraro.chatbot.task.FaqYYTask;
import com.miraro.chatbot.utils.HttpRequest;
import com.miraro.chatbot.utils.Logger;
import com.miraro.chatbot.utils.SdkInfo;
import com.miraro.chatbot.utils.StringUtils;
import com.miraro.chatbot.view.ActivityTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * State of the help chat: the host app, the user, and what the help desk told it at init. The
 * help desk is reached at https://&lt;domain&gt;/, or at the address in the system property
 * chatbot.url when that is set.
 */
public final class ChatState {

    public static final String URL_PROPERTY = "chatbot.url";

    /**
     * The user as the help desk sees them.
     */
    public static final class PingConfig {
        public String userId = "";
        public String userName = "";
        public String serverId = "";
        public String deviceToken = "";
        public String parseRegisterId = "";
        public String customData = "";
        public String pushToken = "";
        public String language = "";
        public boolean localLoginDisabled;

        public boolean isLocalLoginDisabled() {
            return localLoginDisabled;
        }
    }

    /**
     * The device.
     */
    public static final class UserInfo {
        public String deviceId = "";
        public String advertisingId = "";
    }

    private static final ChatState instance = new ChatState();

    public static ChatState getInstance() {
        return instance;
    }

    public final AppConfig appConfig = new AppConfig();
    public final PingConfig pingConfig = new PingConfig();
    public final UserInfo userInfo = new UserInfo();
    /**
     * A single worker: a token request queued after sendInitRequest waits until the init answer
     * and all three FAQ tasks have finished.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public volatile boolean initialized;
    public volatile boolean callbackInvoked;
    public volatile boolean finished;
    public volatile boolean isLoading;
    public volatile boolean isMobile;
    public volatile boolean faqReady;
    public volatile boolean faqYYReady;
    public volatile boolean faqFormReady;
    public String faqKey = "";
    public ChatLauncher.Listener callback;
    private String baseUrl = "";
    /**
     * Guarded by this object's monitor through the three synchronized methods below.
     */
    private int unreadCount;

    public synchronized void addCounter(int count) {
        unreadCount += count;
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    public synchronized void clearCounter() {
        unreadCount = 0;
    }

    /**
     * Each parameter is cast to String, so a value of another type throws ClassCastException, and
     * a missing key leaves null. The preferences are assigned before getUuid is called.
     */
    public void init(Activity activity, HashMap params) {
        ActivityTracker.setCurrentActivity(activity);
        Context context = activity.getApplicationContext();
        ChatSettings.getInstance().prefs = context.getSharedPreferences("elva_settings", Context.MODE_PRIVATE);
        appConfig.appSecret = (String) params.get("appSecret");
        appConfig.appIdentifier = (String) params.get("hostPackageName");
        appConfig.appVersion = (String) params.get("hostAppVersion");
        appConfig.appName = (String) params.get("hostApplicationName");
        baseUrl = System.getProperty(URL_PROPERTY, "https://" + params.get("domain"));
        userInfo.deviceId = ChatSettings.getInstance().getUuid();
        initialized = true;
    }

    /**
     * Fields sent with every request, in a new map on each call, so callers may add to it.
     */
    private Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appid", appConfig.getAppId());
        params.put("l", ChatSettings.getInstance().getLanguage());
        params.put("deviceid", userInfo.deviceId);
        params.put("sdkVersion", SdkInfo.sdkVersion);
        return params;
    }

    /**
     * Asks the help desk where its MQTT broker, FAQ lists and report addresses are, then loads
     * the FAQ lists and tells the launcher's listener that the help chat is ready.
     */
    public void sendInitRequest() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Built from baseUrl, so before init the address is just /init, which URL
                    // parsing rejects; the exception is caught and logged.
                    HttpRequest request = new HttpRequest(baseUrl + "/init");
                    String secret = appConfig.appSecret == null ? "" : appConfig.appSecret;
                    Map<String, String> params = baseParams();
                    // sign is the MD5 of appId followed by the secret, with a null secret counted
                    // as empty; for example, appId a1 and secret s hash the text a1s.
                    params.put("sign", StringUtils.hash(appConfig.getAppId() + secret));
                    request.sendParams(params);
                    String response = request.readResponse();
                    // An empty or failed answer returns without setting callbackInvoked or calling
                    // the listener, and no FAQ load starts.
                    if (StringUtils.isEmpty(response)) {
                        return;
                    }
                    JSONObject init = new JSONObject(response);
                    // mqttHost and mqttPort are required, because getString and getInt throw when
                    // either is absent, which skips everything below; the other keys fall back to
                    // "".
                    NetMQTT.setServerHost(init.getString("mqttHost"));
                    NetMQTT.setServerPort(init.getInt("mqttPort"));
                    NetMQTT.setBaseUrl(init.optString("chatUrl"));
                    NetMQTT.setAccountId(init.optString("faqUrl"));
                    NetMQTT.setServerKey(init.optString("faqYyUrl"));
                    NetMQTT.setPlayerName(init.optString("faqFormUrl"));
                    NetMQTT.setSessionId(init.optString("pingUrl"));
                    NetMQTT.setToken(init.optString("pingCallbackUrl"));
                    NetMQTT.setMessages(init.optString("msgs"));
                    NetMQTT.setVipWelcomeMsg(init.optString("vipWelcome"));
                    // Set before the post, so it is true even if no callback is registered when
                    // the main thread runs.
                    callbackInvoked = true;
                    // onReady runs on the main thread while the FAQ tasks go on running on the
                    // executor, so the listener can be called before any FAQ list is stored;
                    // FaqTask signals its own end through faqReady.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onReady();
                            }
                        }
                    });
                    // The three tasks run inline, one after another, on this executor thread.
                    new FaqTask().run();
                    new FaqYYTask().run();
                    new FaqFormTask().run();
                } catch (Exception e) {
                    Logger.log("init request failed: " + e);
                }
            }
        });
    }

    /**
     * Sends the device's push token, so that help chat answers reach it as pushes.
     */
    public void sendFcmTokenRequest() {
        // Sends pushToken and userId as they are when the task runs, not when it is queued;
        // reading the answer completes the exchange, and its body is ignored.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpRequest request = new HttpRequest(baseUrl + "/token");
                    Map<String, String> params = baseParams();
                    params.put("token", pingConfig.pushToken);
                    params.put("uid", pingConfig.userId);
                    request.sendParams(params);
                    request.readResponse();
                } catch (Exception e) {
                    Logger.log("token request failed: " + e);
                }
            }
        });
    }
}
