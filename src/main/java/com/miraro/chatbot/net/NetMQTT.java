/*
 * Manages one MQTT client connection for a chat screen and routes its traffic to the chat UI.
 * connect() builds connection options from the static server settings and the shared ChatState,
 * may feed a locally built login reply to the UI, then connects, sends a login command on success
 * and subscribes to this client's topic. send() publishes a ChatMessage's params as JSON to the
 * topic prefix plus the command name, and commands awaiting a reply are kept in the static
 * pendingRequests map. MqttListener.onPublish takes the command from the topic, parses the payload
 * and hands it to dispatchMessage, which updates the chat activity and/or fragment or completes
 * the matching pending request. Server and user settings are static and shared by the process,
 * while connection state lives in the singleton instance.
 */
package com.miraro.chatbot.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.miraro.chatbot.ChatFragment;
import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.message.ChatMessage;
import com.miraro.chatbot.message.ChatMessageLoader;
import com.miraro.chatbot.message.LoginMessage;
import com.miraro.chatbot.message.LogoutMessage;
import com.miraro.chatbot.session.ChatState;
import com.miraro.chatbot.data.ChatSettings;
import com.miraro.chatbot.utils.AppConfig;
import com.miraro.chatbot.utils.DeviceInfoUtils;
import com.miraro.chatbot.utils.Logger;
import com.miraro.chatbot.utils.StringUtils;
import com.miraro.chatbot.view.ActivityTracker;

import java.net.URI;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetMQTT {
    /**
     * Set true only when a server "login" reply finds a waiting login request in dispatchMessage;
     * logout clears it.
     */
    public boolean loginReceived;
    /**
     * Selects type 2 instead of 1 in every login message built here, and makes connect skip the
     * local login reply.
     */
    public boolean vipChat;
    /**
     * Cleared at the start of each connect and set true only after a non-empty local login reply
     * has been passed to a LoginMessage.
     */
    public static boolean loggedIn;
    public static boolean connectEnabled;
    // commands waiting for a server response, keyed by command name
    static Map<String, ChatMessage> pendingRequests;
    /**
     * JSON array text read by makeLoginMessage; while it is empty no local login reply is
     * produced.
     */
    private static String messages;
    private static String vipWelcomeMsg;
    /**
     * When false, a successful connect sends no login command, so no login request is registered
     * in pendingRequests.
     */
    public boolean sendLoginOnConnect;
    private static String serverHost;
    private static int serverPort;
    private static String userId;
    private static String sessionId;
    private static String token;
    /**
     * Prefix for every URL built by buildUrl; set from AppConfig.webUrl in the static initializer.
     */
    private static String baseUrl;
    private static String accountId;
    private static String serverKey;
    private static String playerName;
    private static String region;
    /**
     * Null until connect creates it, and set back to null by disconnect; send returns without
     * publishing while it is null.
     */
    private CallbackConnection mqttConnection;
    /**
     * Supplies the topic prefix used for publishing and the will message, and the topic that is
     * subscribed; rebuilt on every connect.
     */
    private ConnectionInfo connectionInfo;
    /**
     * Set by the listener's onConnected and cleared by onDisconnected, disconnect and a failed
     * connect; send only lets a LoginMessage through while it is false.
     */
    private boolean connected;
    private String lastMessage = "";
    /**
     * Counts every onConnected, including the first, and is not reset in this class. Once it
     * exceeds 5 the next onDisconnected calls logout; for example, the sixth connection raises it
     * to 6, so the drop after that logs out.
     */
    private int reconnectCount;

    /**
     * Holder for the single instance; the JVM creates it the first time getInstance touches this
     * nested class.
     */
    static final class InstanceHolder {
        private static final NetMQTT instance = new NetMQTT();
    }

    public static void setMessages(final String msgs) {
        NetMQTT.messages = msgs;
    }

    public static void setVipWelcomeMsg(final String vipWelcome) {
        NetMQTT.vipWelcomeMsg = vipWelcome;
    }

    public static boolean isLoggedIn() {
        return NetMQTT.loggedIn;
    }

    public static void setUserId(final String userId) {
        NetMQTT.userId = userId;
    }

    public static String getUserId() {
        return NetMQTT.userId;
    }

    public static void setSessionId(final String sessionId) {
        NetMQTT.sessionId = sessionId;
    }

    public static String getSessionId() {
        return NetMQTT.sessionId;
    }

    public static void setToken(final String token) {
        NetMQTT.token = token;
    }

    public static String getToken() {
        return NetMQTT.token;
    }

    /**
     * Private so that the only instance is the one held by InstanceHolder.
     */
    private NetMQTT() {
        this.loginReceived = false;
    }

    public static String getPlayerName() {
        return NetMQTT.playerName;
    }

    public static void setPlayerName(final String playerName) {
        NetMQTT.playerName = playerName;
    }

    public static String getAccountId() {
        return NetMQTT.accountId;
    }

    public static void setAccountId(final String accountId) {
        NetMQTT.accountId = accountId;
    }

    public static String getServerKey() {
        return NetMQTT.serverKey;
    }

    public static void setServerKey(final String serverKey) {
        NetMQTT.serverKey = serverKey;
    }

    public static String getRegion() {
        return NetMQTT.region;
    }

    public static void setRegion(final String region) {
        NetMQTT.region = region;
    }

    public static String getChatUrl() {
        // Type 1 with no extra parameter; see buildUrl for the query layout.
        return buildUrl(1);
    }

    public static String getSectionUrl(final String sectionId) {
        // The section id is appended as given after the common query.
        return buildUrl(2) + "&sectionid=" + sectionId;
    }

    public static String getFaqUrl(final String faqId) {
        return buildUrl(3) + "&faqid=" + faqId;
    }

    /**
     * Values are joined without URL encoding. For example, type 2 gives
     * baseUrl?type=2&l=<language>&appid=<appId>&sectionid=<id>.
     */
    private static String buildUrl(final int type) {
        final String language = ChatSettings.getInstance().getLanguage();
        final String appId = ChatState.getInstance().appConfig.getAppId();
        return NetMQTT.baseUrl + "?type=" + type + "&l=" + language + "&appid=" + appId;
    }

    public static void setBaseUrl(final String url) {
        NetMQTT.baseUrl = url;
    }

    /**
     * Always returns the same instance, so all callers share one connection and its flags.
     */
    public static synchronized NetMQTT getInstance() {
        return InstanceHolder.instance;
    }

    public static String getServerHost() {
        return NetMQTT.serverHost;
    }

    public static void setServerHost(final String serverHost) {
        NetMQTT.serverHost = serverHost;
    }

    public static int getServerPort() {
        return NetMQTT.serverPort;
    }

    public static void setServerPort(final int serverPort) {
        NetMQTT.serverPort = serverPort;
    }

    public final String getLastMessage() {
        // While no connection is up the fixed text "disconnect" is returned instead of the stored
        // message.
        if (!this.connected) {
            return "disconnect";
        }
        return this.lastMessage;
    }

    /**
     * Builds the JSON text of a login reply from messages and vipWelcomeMsg, returning "" when
     * messages is empty, which connect treats as no local login. If messages is not a valid JSON
     * array the exception is only logged and the empty object gives "{}", which is non-empty, so
     * connect still goes ahead with it.
     */
    private String makeLoginMessage() {
        final JSONObject reply = new JSONObject();
        final String msgs = NetMQTT.messages;
        final String vipWelcome = NetMQTT.vipWelcomeMsg;
        if (msgs.isEmpty()) {
            Logger.getInstance();
            Logger.log("ChatMainFragment msgbot empty. return");
            return "";
        }
        try {
            final JSONArray messageArray = new JSONArray(msgs);
            // re_type mirrors the login type: 2 for VIP chat, 1 otherwise.
            if (this.vipChat) {
                reply.put("re_type", 2);
            }
            else {
                reply.put("re_type", 1);
            }
            reply.put("vip_wlcm_msg", vipWelcome);
            reply.put("msgs", messageArray);
            // chat_private is stored as the two-character string "{}", not as a nested JSON
            // object.
            reply.put("chat_private", "{}");
        }
        catch (JSONException e) {
            Logger.getInstance();
            Logger.log("ChatMainFragment NetMQTT.makeLoginMessage() err . error=" + e);
        }
        final String msg = reply.toString();
        Logger.getInstance();

        Logger.log("ChatMainFragment NetMQTT.makeLoginMessage().vipChat=" + Boolean.toString(this.vipChat)
                + " json=" + msg);

        return msg;
    }

    /**
     * Opens the connection in this order: reset state, build options, optionally show a local
     * login, create the connection with its listener, connect and then queue the subscription. It
     * does nothing when already connected with a live connection. Any exception thrown while
     * building options is printed and ends the method, and no connection is created.
     */
    public final void connect() {
        NetMQTT.loggedIn = false;
        Logger.getInstance();

        Logger.log("ChatMainFragment NetMQTT._connect()"
                + ". connected=" + connected
                + "..." + "connection is null" + (mqttConnection != null));

        if (this.connected && this.mqttConnection != null) {
            return;
        }
        // Drops any half-open connection first so that only one CallbackConnection exists at a
        // time.
        this.disconnect();
        // The user id falls back to the device id when pingConfig has none; for example, a null or
        // "" userId gives the device id.
        String uid = ChatState.getInstance().pingConfig.userId;
        if (uid == null || uid.equals("")) {
            uid = ChatState.getInstance().userInfo.deviceId;
        }
        final String appId = ChatState.getInstance().appConfig.getAppId();
        // On mobile the topics are built from the device id even when a user id exists; the client
        // id below still uses uid.
        if (ChatState.getInstance().isMobile) {
            this.connectionInfo = new ConnectionInfo(ChatState.getInstance().userInfo.deviceId, appId);
        }
        else {
            this.connectionInfo = new ConnectionInfo(uid, appId);
        }
        final MQTT options = new MQTT();
        try {
            // If the broker loses the client without a clean disconnect, it publishes this will
            // message on the prefix's logout topic.
            options.setWillTopic(Buffer.utf8(this.connectionInfo.getTopicPrefix() + "/logout"));
            options.setWillMessage(Buffer.utf8("{'type':3}"));
            if (NetMQTT.serverPort != 1883) {
                // Initialising with null key and trust managers makes the TLS context use the
                // platform defaults.
                final SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, null, new SecureRandom());
                options.setSslContext(context);
                final String url = "ssl://" + NetMQTT.serverHost + ":" + NetMQTT.serverPort;
                options.setHost(new URI(url));
            }
            else {
                final String host =NetMQTT.serverHost;
                final int port = NetMQTT.serverPort;
                options.setHost(new URI("tcp://" + host + ":" + port));
            }
            Logger.getInstance();
            Logger.log("connect to host: " + options.getHost());


            // Unless local login is disabled or this is a VIP chat, the UI is switched to the
            // conversation and given a login reply built on the device, before any network
            // connect. This only happens when a chat activity or fragment is currently tracked.
            if (!ChatState.getInstance().pingConfig.isLocalLoginDisabled() && !this.vipChat) {
                final ChatMainActivity chatActivity = ActivityTracker.getChatActivity();
                final ChatFragment mFragment = ActivityTracker.getChatFragment();
                Logger.getInstance();
                Logger.log(" ChatMainFragment NetMQTT  onResponse.chatActivity is null:"+( chatActivity == null)+",chatFragment is null:"+(mFragment == null));
                if (chatActivity != null || mFragment != null) {
                    final String loginMsg = this.makeLoginMessage();
                    if (!loginMsg.isEmpty()) {
                        if (chatActivity != null) {
                            chatActivity.hideLoading();
                        }
                        if (chatActivity != null) {
                            chatActivity.showConversation();
                        }
                        if (mFragment != null) {
                            mFragment.hideLoading();
                        }
                        if (mFragment != null) {
                            mFragment.showConversation();
                        }
                        final Map<String, Object> param = new HashMap<>();
                        if (this.vipChat) {
                            param.put("type", 2);
                        }
                        else {
                            param.put("type", 1);
                        }
                        final LoginMessage m = new LoginMessage(param);
                        // The reply is delivered through LoginMessage.onResponse as if the server
                        // had sent it; malformed text throws here and the outer catch ends connect
                        // before any connection is created.
                        m.onResponse(new ResponseData(new JSONObject(loginMsg)));
                        NetMQTT.loggedIn = true;
                    }
                    else {
                        NetMQTT.loggedIn = false;
                        Logger.getInstance();
                        Logger.log("ChatMainFragment NetMQTT local loginMsg is empty");

                    }
                }
            }
            // The broker user name is the app id and the password is StringUtils.hash of the same
            // app id.
            final UTF8Buffer willTopic = Buffer.utf8(appId);
            options.setUserName(willTopic);
            final UTF8Buffer willPayload = Buffer.utf8(StringUtils.hash(appId));
            options.setPassword(willPayload);
            // Client id is "android_" + appId + "_" + uid; for example, appId "42" and uid "u7"
            // give android_42_u7.
            final UTF8Buffer clientId = Buffer.utf8("android_" + appId + "_" + uid);
            options.setClientId(clientId);
            // Both the first connect and each reconnect are tried at most 5 times by the client
            // library.
            options.setReconnectAttemptsMax(5L);
            options.setConnectAttemptsMax(5L);
            // A broker session kept across connects needs a client id; the id set above always has
            // the "android_" prefix, so it is never empty.
            if (!options.isCleanSession() && (options.getClientId() == null || options.getClientId().length() == 0)) {
                throw new IllegalArgumentException("The client id MUST be configured when clean session is set to false");
            }
            (this.mqttConnection = new MQTT(options).callbackConnection()).listener(new MqttListener());
            final CallbackConnection connection = this.mqttConnection;
            final Callback<Void> connectCallback = new Callback<Void>() {
                @Override
                public void onFailure(final Throwable value) {
                    Logger.getInstance();
                    Logger.log("connect onFailure");
                    value.printStackTrace();
                    // Failure tears the connection down and clears the flag, so a later connect
                    // call starts from scratch.
                    NetMQTT.this.disconnect();
                    NetMQTT.this.connected = false;
                }

                @Override
                public void onSuccess(final Void value) {
                    Logger.getInstance();
                    Logger.log("connect onSuccess, sendLoginCommand");
                    // The login command needs sendLoginOnConnect and a current activity; if either
                    // is missing, or the client info cannot be built, nothing is sent.
                    if (!NetMQTT.this.sendLoginOnConnect) {
                        return;
                    }
                    final Map<String, Object> userInfoMap = new HashMap<>();
                    final Activity mainActivity = ActivityTracker.getCurrentActivity();
                    if (mainActivity == null) {
                        return;
                    }
                    String uid = ChatState.getInstance().pingConfig.userId;
                    if (uid == null || uid.equals("")) {
                        uid = ChatState.getInstance().userInfo.deviceId;
                    }
                    if (ChatState.getInstance().isMobile) {
                        userInfoMap.put("useDeviceId", ChatState.getInstance().userInfo.deviceId);
                    }
                    final String appSecret = ChatState.getInstance().appConfig.appSecret;
                    final String gameId = ChatState.getInstance().appConfig.getAppId();
                    userInfoMap.put("gameId", gameId);
                    userInfoMap.put("gameUid", uid);
                    // The security code is StringUtils.hash of the current milliseconds followed
                    // by the app secret, and the same milliseconds go out as cmdBaseTime; for
                    // example, now = 1000 hashes "1000" + secret.
                    final long now = System.currentTimeMillis();
                    final String secCode = StringUtils.hash(Long.toString(now) + appSecret);
                    userInfoMap.put("securityCode", secCode);
                    userInfoMap.put("userPlayerName", ChatState.getInstance().pingConfig.userName);
                    userInfoMap.put("cmdBaseTime", Long.toString(now));
                    userInfoMap.put("appId", gameId);
                    userInfoMap.put("userDisplayName", ChatState.getInstance().pingConfig.userName);
                    // Null here means no TelephonyManager was available, and the login is then
                    // abandoned.
                    final JSONObject gameInfo = buildFullClientInfo(mainActivity);
                    if (gameInfo == null) {
                        return;
                    }
                    userInfoMap.put("gameInfo", gameInfo);
                    if (NetMQTT.this.vipChat) {
                        userInfoMap.put("type", 2);
                    }
                    else {
                        userInfoMap.put("type", 1);
                    }
                    final LoginMessage m = new LoginMessage(userInfoMap);
                    // send lets a LoginMessage through even before the connected flag is set, and
                    // registering it under its command lets dispatchMessage match the server's
                    // "login" reply.
                    NetMQTT.this.send(m);
                    NetMQTT.pendingRequests.put(m.getCommand(), m);
                }
            };
            // a connection that already has a transport must not connect again
            try {
                // A synchronous exception from connect is routed into the same failure handling as
                // an asynchronous one.
                connection.connect(connectCallback);
            }
            catch (Throwable e) {
                connectCallback.onFailure(e);
            }
            // The subscription is queued right after connect is requested, not from the connect
            // success callback; messages on this topic are delivered at most once.
            final Topic[] topics = {new Topic(this.connectionInfo.getSubscribeTopic(), QoS.AT_MOST_ONCE)};
            final CallbackConnection subscriber = this.mqttConnection;
            final Callback<byte[]> subscribeCallback = new Callback<byte[]>() {
                @Override
                public void onFailure(final Throwable value) {
                    // Subscription failure is only logged; nothing here retries it.
                    Logger.getInstance();
                    Logger.log("MQTTSubscribeClient.CallbackConnection.connect.subscribe.onSuccess 订阅主题失败！" + value.getMessage());
                    value.printStackTrace();
                }

                @Override
                public void onSuccess(final byte[] value) {
                    Logger.getInstance();
                    Logger.log("MQTTSubscribeClient.CallbackConnection.connect.subscribe.onSuccess 订阅主题成功......" + connectionInfo.getSubscribeTopic());
                }
            };
            // The connection's methods run on its dispatch queue.
            subscriber.getDispatchQueue().execute(new Runnable() {
                @Override
                public void run() {
                    subscriber.subscribe(topics, subscribeCallback);
                }
            });
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Clears loginReceived and closes the connection; loggedIn is left as it is.
     */
    public final void logout() {
        this.loginReceived = false;
        this.disconnect();
    }

    /**
     * The flag and the reference are cleared at once without waiting for the asynchronous
     * disconnect, whose result is only logged; calling this with no connection does nothing.
     */
    public final void disconnect() {
        if (this.mqttConnection != null) {
            this.connected = false;
            this.mqttConnection.disconnect(new Callback<Void>() {
                @Override
                public void onFailure(final Throwable value) {
                    Logger.getInstance();
                    Logger.log("disconnect onFailure");
                }

                @Override
                public void onSuccess(final Void value) {
                    Logger.getInstance();
                    Logger.log("disconnect onSuccess");
                }
            });
            this.mqttConnection = null;
        }
    }

    /**
     * Publishes message.params as JSON to prefix + "/" + command. It silently drops the message
     * when there is no connection, and drops anything but a LoginMessage while not connected.
     */
    public final void send(final ChatMessage message) {
        if (this.mqttConnection == null) {
            return;
        }
        if (!this.connected && !(message instanceof LoginMessage)) {
            return;
        }
        final Map<String, Object> msgMap = message.params;
        final String msg = new JSONObject(msgMap).toString();
        Logger.getInstance();
        Logger.log("sendToServer topic:    " + connectionInfo.getTopicPrefix() + "/" + message.getCommand());
        Logger.getInstance();
        Logger.log("sendToServer json:    " + msg);
        try {
            final CallbackConnection connection = this.mqttConnection;
            final String topic = this.connectionInfo.getTopicPrefix() + "/" + message.getCommand();
            // String.getBytes uses the platform default charset, which on Android is UTF-8.
            final byte[] payload = msg.getBytes();
            final QoS qos = QoS.AT_MOST_ONCE;
            final Callback<Void> callback = new Callback<Void>() {
                @Override
                public void onFailure(final Throwable value) {
                    Logger.getInstance();
                    Logger.log("sendToServer onFailure "+ message.getCommand());
                    value.printStackTrace();
                }

                @Override
                public void onSuccess(final Void value) {
                    Logger.getInstance();
                    Logger.log("sendToServer onSuccess "+ message.getCommand());
                    // Once a LogoutMessage has been published, the local connection is torn down
                    // as well.
                    if (message instanceof LogoutMessage) {
                        NetMQTT.this.logout();
                    }
                }
            };
            final UTF8Buffer topicBuffer = Buffer.utf8(topic);
            final Buffer payloadBuffer = new Buffer(payload);
            // Messages are published at most once and without the retain flag, on the
            // connection's dispatch queue.
            connection.getDispatchQueue().execute(new Runnable() {
                @Override
                public void run() {
                    connection.publish(topicBuffer, payloadBuffer, qos, false, callback);
                }
            });
        }
        catch (IllegalStateException ex) {
            // An IllegalStateException while queuing the publish is treated as a dead connection
            // and logs out; other exceptions are only printed.
            this.logout();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a message so that a later reply with the same command reaches its onResponse.
     * Logout messages are never registered. A second message with the same command replaces the
     * first, so only one request per command can wait.
     */
    public static void addPendingRequest(final ChatMessage message) {
        if (message instanceof LogoutMessage) {
            return;
        }
        NetMQTT.pendingRequests.put(message.getCommand(), message);
    }

    /**
     * Routes one incoming command to the chat activity and/or fragment, whichever are tracked.
     * With neither present, only "alice.message.complete" and "logout" have an effect, a logout,
     * and everything else is dropped. The "params" entry is absent when the payload was blank.
     */
    public final void dispatchMessage(final Map<String, Object> data) {
        final ChatMainActivity chatActivity = ActivityTracker.getChatActivity();
        final ChatFragment mFragment = ActivityTracker.getChatFragment();
        Logger.getInstance();

        Logger.log(" ChatMainFragment NetMQTT  onResponse.chatActivity is null:"
                + (chatActivity == null)
                + ",chatFragment is null:"
                + (mFragment == null));

        if (chatActivity == null && mFragment == null) {
            final String cmd = (String) data.get("cmd");
            if (cmd.equals("alice.message.complete") || cmd.equals("logout")) {
                this.logout();
            }
            return;
        }
        final ResponseData params = (ResponseData) data.get("params");
        final String cmd = (String) data.get("cmd");
        // A login reply always reveals the conversation, but it completes a request, and sets
        // loginReceived, only when a login request is waiting.
        if (cmd.equals("login")) {
            if (chatActivity != null) {
                chatActivity.hideLoading();
            }
            if (chatActivity != null) {
                chatActivity.showConversation();
            }
            if (mFragment != null) {
                mFragment.hideLoading();
            }
            if (mFragment != null) {
                mFragment.showConversation();
            }
            final ChatMessage holder = NetMQTT.pendingRequests.get(cmd);
            if (holder != null) {
                this.loginReceived = true;
                holder.onResponse(params);
                NetMQTT.pendingRequests.remove(cmd);
            }
        }
        else if (cmd.equals("pushOverflagChat")) {
            // storeReview "yes" sets isLoading true and any other value sets it false; without the
            // key isLoading is left unchanged.
            if (params.has("storeReview")) {
                System.out.println("elva storeReview:" + params.getString("storeReview"));
                if (params.getString("storeReview").equals("yes")) {
                    ChatState.getInstance().isLoading = true;
                }
                else {
                    ChatState.getInstance().isLoading = false;
                }
            }
            // Each tracked UI that is not in the foreground adds 1 to the unread counter, so with
            // both in the background the counter grows by 2.
            if (chatActivity != null) {
                if (!chatActivity.isForeground) {
                    ChatState.getInstance().addCounter(1);
                    chatActivity.showUnreadTip(3);
                }
                chatActivity.onConversationOver();
            }
            if (mFragment != null) {
                if (!mFragment.isForeground) {
                    ChatState.getInstance().addCounter(1);
                    mFragment.showUnreadTip(3);
                }
                mFragment.onConversationOver();
            }
        }
        else if (cmd.equals("pushFormChat")) {
            if (!params.has("msg")) {
                return;
            }
            if (chatActivity != null) {
                if (!chatActivity.isForeground) {
                    ChatState.getInstance().addCounter(1);
                    chatActivity.showUnreadTip(3);
                }
                // splitImageMessages turns the text into separate items, presumably separating
                // image parts from text, and each is added as message type 1.
                for (final Map<String, String> item : ChatMessageLoader.splitImageMessages(params.getString("msg"), 1L)) {
                    chatActivity.addMessage(1, item);
                }
            }
            if (mFragment != null) {
                if (!mFragment.isForeground) {
                    ChatState.getInstance().addCounter(1);
                    mFragment.showUnreadTip(3);
                }
                for (final Map<String, String> item : ChatMessageLoader.splitImageMessages(params.getString("msg"), 1L)) {
                    mFragment.addMessage(1, item);
                }
            }
        }
        else if (cmd.equals("pushChat")) {
            if (!params.has("msg")) {
                return;
            }
            if (chatActivity != null) {
                final Map<String, String> msgItem = new HashMap<>();
                msgItem.put("msg", params.getString("msg"));
                // Text recognised by isImageUrl is marked with imgFlag "1" so the view treats it
                // as an image.
                if (ChatMessageLoader.isImageUrl(msgItem.get("msg"))) {
                    msgItem.put("imgFlag", "1");
                }
                if (!chatActivity.isForeground) {
                    ChatState.getInstance().addCounter(1);
                    chatActivity.showUnreadTip(3);
                }
                else if (params.has("time")) {
                    final Long chatTimeStamp = params.getLong("time");
                    if (chatTimeStamp != null) {
                        ChatSettings.getInstance().setChatTimeStamp(chatTimeStamp.toString());
                    }
                }
                chatActivity.addServerMessage(msgItem);
            }
            if (mFragment != null) {
                final Map<String, String> msgItem = new HashMap<>();
                msgItem.put("msg", params.getString("msg"));
                if (ChatMessageLoader.isImageUrl(msgItem.get("msg"))) {
                    msgItem.put("imgFlag", "1");
                }
                if (!mFragment.isForeground) {
                    ChatState.getInstance().addCounter(1);
                    mFragment.showUnreadTip(3);
                }
                else if (params.has("time")) {
                    final Long chatTimeStamp = params.getLong("time");
                    if (chatTimeStamp != null) {
                        ChatSettings.getInstance().setChatTimeStamp(chatTimeStamp.toString());
                    }
                }
                mFragment.addServerMessage(msgItem);
            }
        }
        else if (NetMQTT.pendingRequests.containsKey(cmd)) {
            for (final Map.Entry<String, ChatMessage> entry : NetMQTT.pendingRequests.entrySet()) {
                if (entry.getKey().equals(cmd)) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    entry.getValue().onResponse(params);
                }
            }
            NetMQTT.pendingRequests.remove(cmd);
        }
    }

    /**
     * Builds the client description sent with the login: APPLICATION, HARDWARE, OTHER and, if set,
     * CUSTOMDATA. It returns null only when no TelephonyManager exists. If a step throws after the
     * try starts, the exception is printed and the partly filled object is still returned.
     */
    static JSONObject buildFullClientInfo(final Context pContext) {
        boolean mStateOfConnecting = false;
        final JSONObject mLoginMessage = new JSONObject();
        JSONObject tAppObject = new JSONObject();
        JSONObject tHardwareObject = new JSONObject();
        JSONObject opt = new JSONObject();
        // "phone" is the value of Context.TELEPHONY_SERVICE.
        final TelephonyManager mTelephonyManager = (TelephonyManager)pContext.getSystemService("phone");
        if (mTelephonyManager != null) {
            try {
                mStateOfConnecting = true;
                final String app_id = ChatState.getInstance().appConfig.appIdentifier;
                final String app_name = ChatState.getInstance().appConfig.appName;
                final String app_version = ChatState.getInstance().appConfig.appVersion;
                tAppObject.put("Application_Identifier", app_id);
                tAppObject.put("Name", app_name);
                tAppObject.put("Application_Version", app_version);
                tAppObject.put("ServerId", ChatState.getInstance().pingConfig.serverId);
                final IntentFilter ifilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                // Registering a null receiver only returns the current sticky battery intent; no
                // receiver is kept registered.
                final Intent batteryStatus = pContext.registerReceiver(null, ifilter);
                final String batteryLevel = DeviceInfoUtils.getBatteryLevel(batteryStatus);
                final String batteryStatusStr = DeviceInfoUtils.getBatteryStatus(batteryStatus);
                // Hardware identifiers, storage figures and yearClass are only added once
                // ChatState is initialized; otherwise HARDWARE stays empty.
                if (ChatState.getInstance().initialized) {
                    tHardwareObject.put("AdvertiseId", ChatState.getInstance().userInfo.advertisingId);
                    tHardwareObject.put("DeviceId", ChatState.getInstance().userInfo.deviceId);
                    tHardwareObject.put("Device_Model", Build.MODEL);
                    tHardwareObject.put("Battery_Level", batteryLevel);
                    tHardwareObject.put("Battery_Status", batteryStatusStr);
                    double available;
                    double total;
                    // API 18 added the long-returning StatFs methods; older releases use the int
                    // versions.
                    if (Build.VERSION.SDK_INT >= 18) {
                        final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
                        // Bytes are divided by 1024^3 and rounded to two decimals; for example,
                        // 1,610,612,736 available bytes give 1.5, sent as "1.5 GB".
                        available = Math.round(stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / 1.073741824E9 * 100.0) / 100.0;
                        total = Math.round(stat.getBlockCountLong() * stat.getBlockSizeLong() / 1.073741824E9 * 100.0) / 100.0;
                    }
                    else {
                        final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
                        available = Math.round(stat.getAvailableBlocks() * stat.getBlockSize() / 1.073741824E9 * 100.0) / 100.0;
                        total = Math.round(stat.getBlockCount() * stat.getBlockSize() / 1.073741824E9 * 100.0) / 100.0;
                    }
                    tHardwareObject.put("Free_Space_Phone", available + " GB");
                    tHardwareObject.put("Total_Space_Phone", total + " GB");
                    opt.put("yearClass", Integer.toString(com.facebook.device.yearclass.YearClass.get(pContext)));
                }
                // An empty device token is still sent, as "".
                if (!StringUtils.isEmpty(ChatState.getInstance().pingConfig.deviceToken)) {
                    opt.put("DeviceToken", ChatState.getInstance().pingConfig.deviceToken);
                }
                else {
                    opt.put("DeviceToken", "");
                }
                opt.put("OS_Version", Build.VERSION.RELEASE);
                opt.put("Platform", "android");
                opt.put("Carrier", mTelephonyManager.getNetworkOperatorName());
                opt.put("Country_Code", mTelephonyManager.getSimCountryIso());
                try {
                    // A missing permission for the network type only leaves out this key; the
                    // remaining fields are still filled.
                    opt.put("Network_Type", DeviceInfoUtils.getNetworkType(pContext));
                }
                catch (SecurityException se) {}
                opt.put("Language", ChatSettings.getInstance().getLanguage());
                opt.put("SDK_Version", AppConfig.sdkVersion);
                opt.put("parseRegisterId", ChatState.getInstance().pingConfig.parseRegisterId);
                mLoginMessage.put("APPLICATION", tAppObject);
                mLoginMessage.put("HARDWARE", tHardwareObject);
                mLoginMessage.put("OTHER", opt);
                // CUSTOMDATA is only added when customData is non-null and not "".
                if (ChatState.getInstance().pingConfig.customData != null && !ChatState.getInstance().pingConfig.customData.equals("")) {
                    mLoginMessage.put("CUSTOMDATA", ChatState.getInstance().pingConfig.customData);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mStateOfConnecting) {
            return mLoginMessage;
        }
        return null;
    }

    /**
     * Builds a reduced client description without ChatState identifiers; APPLICATION is always an
     * empty object. Any exception in the main block, including a SecurityException from the
     * network type, skips the remaining OTHER keys but the object is still returned, and null
     * comes back only when there is no TelephonyManager.
     */
    public static JSONObject buildBasicClientInfo(final Context pContext) {
        boolean mStateOfConnecting = false;
        final JSONObject mLoginMessage = new JSONObject();
        JSONObject tAppObject = new JSONObject();
        JSONObject tHardwareObject = new JSONObject();
        JSONObject opt = new JSONObject();
        final TelephonyManager mTelephonyManager = (TelephonyManager)pContext.getSystemService("phone");
        if (mTelephonyManager != null) {
            final IntentFilter ifilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            final Intent batteryStatus = pContext.registerReceiver(null, ifilter);
            final String batteryLevel = DeviceInfoUtils.getBatteryLevel(batteryStatus);
            final String batteryStatusStr = DeviceInfoUtils.getBatteryStatus(batteryStatus);
            try {
                mStateOfConnecting = true;
                tHardwareObject.put("Device_Model", Build.MODEL);
                tHardwareObject.put("Battery_Level", batteryLevel);
                tHardwareObject.put("Battery_Status", batteryStatusStr);
                opt.put("OS_Version", Build.VERSION.RELEASE);
                opt.put("Platform", "android");
                opt.put("Carrier", mTelephonyManager.getNetworkOperatorName());
                opt.put("Country_Code", mTelephonyManager.getSimCountryIso());
                opt.put("Network_Type", DeviceInfoUtils.getNetworkType(pContext));
                opt.put("Language", ChatSettings.getInstance().getLanguage());
                opt.put("SDK_Version", AppConfig.sdkVersion);
                opt.put("yearClass", Integer.toString(com.facebook.device.yearclass.YearClass.get(pContext)));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mLoginMessage.put("APPLICATION", tAppObject);
                mLoginMessage.put("HARDWARE", tHardwareObject);
                mLoginMessage.put("OTHER", opt);
            }
            catch (JSONException ex) {}
        }
        if (mStateOfConnecting) {
            return mLoginMessage;
        }
        return null;
    }

    static {
        NetMQTT.connectEnabled = false;
        NetMQTT.pendingRequests = new HashMap<>();
        NetMQTT.messages = "";
        NetMQTT.vipWelcomeMsg = "";
        NetMQTT.serverHost = "203.0.113.10";
        // Port and web URL defaults come from AppConfig; the setters above may replace them before
        // connect.
        NetMQTT.serverPort = AppConfig.mqttPort;
        NetMQTT.userId = "";
        NetMQTT.sessionId = "";
        NetMQTT.token = "";
        NetMQTT.baseUrl = AppConfig.webUrl;
        NetMQTT.accountId = "";
        NetMQTT.serverKey = "";
        NetMQTT.playerName = "";
        NetMQTT.region = "";
    }

    /**
     * Receives connection events and incoming publications for the connection created in connect.
     */
    final class MqttListener implements Listener {
        @Override
        public void onConnected() {
            Logger.getInstance();
            Logger.log(" ChatMainFragment Listener onConnected");
            NetMQTT.this.connected = true;
            final NetMQTT outer = NetMQTT.this;
            // Every successful connection, including reconnects by the library, is counted toward
            // the logout limit checked in onDisconnected.
            ++outer.reconnectCount;
        }

        @Override
        public void onDisconnected() {
            Logger.getInstance();
            Logger.log("Listener onDisconnected");
            NetMQTT.this.connected = false;
            // After more than 5 counted connections a drop ends the session with logout instead of
            // leaving the library to reconnect.
            if (NetMQTT.this.reconnectCount > 5) {
                NetMQTT.this.logout();
            }
        }

        @Override
        public void onPublish(final UTF8Buffer topic, final Buffer payload, final Runnable ack) {
            Logger.getInstance();
            Logger.log(" ChatMainFragment onPublish 接收成功! topic : " + topic.toString() + " ------ message : " + new String(payload.toByteArray()));
            try {
                ack.run();
                // the command name is the last segment of the topic
                final String[] split = topic.toString().split("/");
                final String cmd = split[split.length - 1];
                final String text = new String(payload.toByteArray());
                final Map<String, Object> data = new HashMap<>();
                data.put("cmd", cmd);
                // A blank payload is still dispatched, carrying only "cmd".
                if(text.trim().length()>0){
                    final ResponseData params;
                    try {
                        params = new ResponseData(new JSONObject(new String(payload.toByteArray())));
                        // Payloads carrying errorCode are never dispatched; the code "EE0000EE"
                        // additionally logs out.
                        if (params.has("errorCode")) {
                            final String errCode = params.getString("errorCode");
                            Logger.getInstance();
                            Logger.log("Listener has errorCode ".concat(String.valueOf(errCode)));
                            if (errCode.equals("EE0000EE")) {
                                NetMQTT.this.logout();
                            }
                            return;
                        } else {
                            data.put("params", params);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }


                }

                NetMQTT.this.dispatchMessage(data);
            }
            catch (Exception ex) {
                Logger.getInstance();
                Logger.log("response error:" + ex.getMessage());
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailure(final Throwable value) {
            Logger.getInstance();
            Logger.log("Listener onFailure" + value.getMessage());
        }
    }
}
