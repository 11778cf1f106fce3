/*
 * Turns chat events from the event bus and push data messages into system notifications or in-app
 * dialog events. Bus events pass through handleEvent, which picks a payload builder and hands the
 * map to sendNotification. That method settles the title and avatar and ends in buildAndNotify,
 * which posts to a channel that createChannels registers. Call pushes instead wake the XMPP link,
 * either by reconnecting or by a quick login guarded by loginPending, which NotifyCallback clears.
 * The singleton subscribes to the bus on its first getInstance, and both entry points lock on that
 * one instance.
 */
package com.galtavik.happy.module.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import co.weldania.core.ApiServices;
import co.weldania.core.DataHelper;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.Event;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.RankingResult;
import co.weldania.xmpp.XMPPManager;

import com.google.firebase.messaging.RemoteMessage;
import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.LinkMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.PayInfoMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.MessageConverter;
import com.galtavik.happy.module.fcm.MiNotifyActionReceiver;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.login.LoginFlow;
import com.galtavik.happy.module.messages.converstions.data.ConversationBuilder;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.random.MiQcHomeActivity;
import com.galtavik.happy.support.aihelp.EventTracker;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jivesoftware.smack.AbstractXMPPConnection;

/**
 * Singleton: the constructor wires the bus subscriptions, so no bus event is turned into a
 * notification until getInstance has been called once.
 */
public class NotifyManager {
    /**
     * volatile so that the unlocked read in getInstance never sees a partly constructed instance.
     */
    private static volatile NotifyManager instance;

    /**
     * true 表示正在执行快速登录, false 表示快速登录执行完毕
     */
    AtomicBoolean loginPending = new AtomicBoolean(false);

    /**
     * A failure inside handleEvent is caught per event so the subscription stays alive; the error
     * consumers are empty so that a stream error is swallowed rather than left unhandled.
     */
    private NotifyManager() {
        // 处理消息添加的事件
        ApiServices.getEventBus().sourceOnMain()
                .filter(Event.ofTypes(EventType.MessageAdded))
                .filter(Event.threadTypeIs(co.weldania.core.threads.ThreadType.Private1to1 | co.weldania.core.threads.ThreadType.PrivateGroup))
                .subscribe(
                        new Consumer() {
                            @Override
                            public final void accept(Object o) throws Exception {
                                try {
                                    // The thread-type filter above keeps only one-to-one and group
                                    // private threads, so messages in other kinds of thread never
                                    // reach handleEvent.
                                    NotifyManager.this.handleEvent((Event) o);
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public final void accept(Object obj) throws Exception {
                            }
                        }
                );
        // 主播状态 和 排行榜通知
        ApiServices.getEventBus().sourceOnMain()
                .filter(Event.ofTypes(EventType.AnchorStatusNotify, EventType.RankingNotify))
                .subscribe(
                        new Consumer() {
                            @Override
                            public final void accept(Object o) throws Exception {
                                try {
                                    // Anchor-status and ranking events share the same handler but
                                    // skip the thread-type filter, since they carry no chat
                                    // thread.
                                    NotifyManager.this.handleEvent((Event) o);
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public final void accept(Object obj) throws Exception {
                            }
                        }
                );
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two racing
     * callers from each building an instance and subscribing to the bus twice.
     */
    public static NotifyManager getInstance() {
        if (instance == null) {
            synchronized (NotifyManager.class) {
                if (instance == null) {
                    instance = new NotifyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Routes one bus event. A type-18 message from someone else takes the link path, which acts
     * only while no secondary conversation is set. Every other event acts when no secondary
     * conversation is set, or when its message is type 12. Message events end in either a
     * PopManagerMessageDialog event or a notification. Anchor-online events fetch the user in the
     * background. Ranking events notify only for the charming and giver lists.
     */
    private synchronized void handleEvent(final Event chatEvent) {
        if (chatEvent == null) {
            return;
        }
        boolean isLinkMessage = chatEvent.message != null && chatEvent.message.getType().intValue() == 18;
        if (isLinkMessage) {
            // Messages with no thread, no sender, or sent by the current user are ignored.
            if (chatEvent.thread != null && chatEvent.message != null && chatEvent.message.getSender() != null && !chatEvent.message.getSender().isMe()) {
                final co.weldania.core.dao.Thread thread = chatEvent.thread;
                final LinkMessage linkMessage = (LinkMessage) MessageConverter.create(chatEvent.message);
                final boolean callMessage = isCallMessage(chatEvent.message);
                if (ChatManager.getInstance().secondaryConversation == null) {
                    // For an "a5" link a notification is shown unless the link is opened and
                    // NewHomeActivity is in front; only that combination posts the dialog event
                    // instead.
                    if (TextUtils.equals(linkMessage.icon, "a5")) {
                        if (!linkMessage.isOpened || !TextUtils.equals(UIHelper.getForegroundActivity(), NewHomeActivity.class.getName())) {
                            final String previewString = MessageConverter.getPreviewString(linkMessage);
                            // An empty preview or a thread without a profile produces nothing at
                            // all.
                            if (!TextUtils.isEmpty(previewString)) {
                                final UserProfile threadProfile = ConversationBuilder.getThreadProfile(thread);
                                if (threadProfile != null) {
                                    sendNotification(buildPayloadWithCaller(threadProfile.getJId(), threadProfile.getName(), resolveAction(linkMessage), previewString), callMessage);
                                }
                            }
                        } else {
                            postPopDialog(thread, linkMessage.fetchMessage());
                        }
                    } else if (linkMessage.isOpened && TextUtils.equals(UIHelper.getForegroundActivity(), NewHomeActivity.class.getName()) && ChatManager.getInstance().active) {
                        postPopDialog(thread, linkMessage.fetchMessage());
                    } else {
                        final String preview = MessageConverter.getPreviewString(linkMessage);
                        if (!TextUtils.isEmpty(preview)) {
                            final UserProfile profile = ConversationBuilder.getThreadProfile(thread);
                            if (profile != null) {
                                sendNotification(buildPayloadWithCaller(profile.getJId(), profile.getName(), resolveAction(linkMessage), preview), callMessage);
                            }
                        }
                    }
                }
            }
        } else if (ChatManager.getInstance().secondaryConversation == null || (chatEvent.message != null && chatEvent.message.getType().intValue() == 12)) {
            if (chatEvent.type == EventType.MessageAdded) {
                // While the chat manager is inactive, only messages in the manager account's
                // thread go on; every other message is dropped here.
                if (!ChatManager.getInstance().active) {
                    final UserProfile managerProfile = chatEvent.thread != null ? ConversationBuilder.getThreadProfile(chatEvent.thread) : null;
                    if (managerProfile == null || !TextUtils.equals(managerProfile.getJId(), AppInfoManager.getInstance().getManagerJid())) {
                        return;
                    }
                }
                if (chatEvent.thread != null && chatEvent.message != null) {
                    // Types 10 and 11 are never notified, and type 12 only when the user is an
                    // anchor.
                    boolean ignoredType = chatEvent.message.getType().intValue() == 10 || chatEvent.message.getType().intValue() == 11 || (chatEvent.message.getType().intValue() == 12 && !AppInfoManager.isAnchor());
                    if (!ignoredType && chatEvent.message.getSender() != null && !chatEvent.message.getSender().isMe()) {
                        final co.weldania.core.dao.Thread thread = chatEvent.thread;
                        final ChatMessage chatMessage = MessageConverter.create(chatEvent.message);
                        final boolean callMessage = isCallMessage(chatEvent.message);
                        // Pay-info messages are passed to PaymentHelper first. They are then shown
                        // with the current user as caller on the pay channel, with sound, skipping
                        // sendNotification and its avatar lookup.
                        if (chatMessage != null && chatMessage instanceof PayInfoMessage) {
                            PaymentHelper.getInstance();
                            PaymentHelper.handleFortumoMessage(chatMessage);
                            final String previewString = MessageConverter.getPreviewString(chatMessage);
                            if (TextUtils.isEmpty(previewString)) {
                                return;
                            }
                            // The title is string pi, the same title sendNotification gives to any
                            // payload whose caller is the current user.
                            final Map<String, String> payload = buildPayloadWithCaller(co.weldania.core.ChatSdkManager.shared().currentUserEntityID(), MiApp.getInstance().getString(R.string.pi), resolveAction(chatMessage), previewString);
                            if (payload == null || payload.isEmpty()) {
                                return;
                            }
                            buildAndNotify(payload, null, false, "com.hoogo.hoogo_pay");
                            return;
                        } else {
                            final String foregroundActivity = UIHelper.getForegroundActivity();
                            // An opened link that arrives while either home screen is in front
                            // becomes a dialog event instead of a notification.
                            if (chatMessage != null && chatMessage instanceof LinkMessage && ((LinkMessage) chatMessage).isOpened && (TextUtils.equals(foregroundActivity, NewHomeActivity.class.getName()) || TextUtils.equals(foregroundActivity, MiQcHomeActivity.class.getName()))) {
                                final Event dialogEvent = new Event(EventType.PopManagerMessageDialog);
                                dialogEvent.message = chatMessage.fetchMessage();
                                dialogEvent.thread = thread;
                                ApiServices.getEventBus().source().onNext(dialogEvent);
                                return;
                            }
                            final String preview = MessageConverter.getPreviewString(chatMessage);
                            if (!TextUtils.isEmpty(preview)) {
                                final UserProfile profile = ConversationBuilder.getThreadProfile(thread);
                                if (profile != null) {
                                    // callMessage is passed as the silent flag, so call-type
                                    // messages to an anchor are posted without sound or vibration.
                                    sendNotification(buildPayloadWithCaller(profile.getJId(), profile.getName(), resolveAction(chatMessage), preview), callMessage);
                                }
                            }
                            return;
                        }
                    }
                }
            } else if (chatEvent.type == EventType.AnchorStatusNotify) {
                final co.weldania.core.types.AnchorEntry anchorInfo = chatEvent.anchorEntry;
                if (anchorInfo != null && anchorInfo.status == AnchorStatus.online && !TextUtils.isEmpty(anchorInfo.jid)) {
                    final String jid = anchorInfo.jid;
                    // The user lookup may read the local store or the server, so it runs on the io
                    // scheduler and its result is delivered on the main thread. Errors go to an
                    // empty handler.
                    Single.create((SingleOnSubscribe<User>) emitter -> loadAnchorUser(jid, emitter))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(user -> onAnchorUserLoaded(user), error -> onAnchorUserError(error));
                }
            } else if (chatEvent.type == EventType.RankingNotify && chatEvent.rankingResult != null) {
                final RankingResult ranking = chatEvent.rankingResult;
                final String role = ranking.rankType;
                // Any other rankType is ignored. Both lists use title pf and carry the tab index
                // from rankingRole, so rank 2 opens tab 1.
                if (TextUtils.equals(role, "charming")) {
                    sendNotification(
                            buildPayloadWithTab(
                                    rankingRole(ranking), MiApp.getInstance().getResources().getString(R.string.pf),
                                    NotifyAction.XMPP_ACTION_CHARMING.toString(), MiApp.getInstance().getResources().getString(R.string.pg)
                            ),
                            false
                    );
                } else if (TextUtils.equals(role, "giver")) {
                    sendNotification(
                            buildPayloadWithTab(
                                    rankingRole(ranking),
                                    MiApp.getInstance().getResources().getString(R.string.pf),
                                    NotifyAction.XMPP_ACTION_TOP_GIVER.toString(),
                                    MiApp.getInstance().getResources().getString(R.string.ph)
                            ),
                            false
                    );
                }
            }
        }
    }

    /**
     * Asks the UI, through the bus, to show the message in a dialog rather than as a system
     * notification.
     */
    private static void postPopDialog(final co.weldania.core.dao.Thread thread, final Message message) {
        final Event chatEvent = new Event(EventType.PopManagerMessageDialog);
        chatEvent.message = message;
        chatEvent.thread = thread;
        ApiServices.getEventBus().source().onNext(chatEvent);
    }

    /**
     * 处理 FCM 消息
     */
    public final synchronized void handleRemoteMessage(RemoteMessage remoteMessage) {
        // A push without a data map is dropped before any help-chat or action check.
        if (remoteMessage.getData() == null || remoteMessage.getData().isEmpty()) {
            return;
        }
        final Map<String, String> data = remoteMessage.getData();
        // A help-chat payload shows its own notification while the help chat is not in front;
        // while it is, the payload goes on to the normal handling.
        if (EventTracker.isElvaMap(data)) {
            if (!EventTracker.isChatActivityForeground()) {
                EventTracker.showNotification(data);
                return;
            }
        }
        // notify_action selects the handling: an empty action is dropped, and any action other
        // than the call action (compared ignoring case) is shown straight from the push data.
        final String action = data.get("notify_action");
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (!NotifyAction.ACTION_CALL.toString().equalsIgnoreCase(action)) {
            sendNotification(data, false);
            return;
        }
        try {
            // The push's notify_sid is stored as the call id before any connection work starts.
            MiApp.setCallId(data.get("notify_sid"));
            final AbstractXMPPConnection xmppConnection = XMPPManager.shared().getConnection();
            String connectionStatus;

            // The status string only feeds the analytics log; the branch below checks just whether
            // a connection object exists.
            if (xmppConnection == null) {
                connectionStatus = "connection_is_null";
            } else if (xmppConnection.isAuthenticated()) {
                connectionStatus = "connection_authenticated";
            } else if (xmppConnection.isConnected()) {
                connectionStatus = "connection_connected";
            } else {
                connectionStatus = "connection_connecting";
            }
            AnalyticsEvents.logAutoHandleFcmCall(data, connectionStatus);
            // 连接对象已存在
            if (xmppConnection != null) {
                // A connection that already exists, whatever its state, is reconnected rather than
                // logged in again, and loginPending is left untouched.
                ApiServices.getAuthService().reconnect();
                return;
            } else if (this.loginPending.getAndSet(true)) {
                return;
            }

            final ApiCallback fastLoginCallback = new NotifyCallback(this, data);
            final VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
            // Without a stored jid and token no login can start. Reporting the failure through the
            // callback is what releases loginPending again.
            if (userInfo == null || TextUtils.isEmpty(userInfo.jid) || TextUtils.isEmpty(userInfo.vcToken)) {
                fastLoginCallback.onFail("no valid user info");
                return;
            }
            // 快速登录
            try {
                // A synchronous throw from the login start is reported through the same callback,
                // so the flag does not stay set.
                LoginFlow.xmppLogin(null, userInfo.jid, userInfo.vcToken, fastLoginCallback);
            } catch (final Exception ex) {
                ex.printStackTrace();
                fastLoginCallback.onFail(ex.getMessage());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the missed-call action only for an anchor receiving a TimedMessage whose count is 2
     * while a secondary conversation is set. Every other case, including null, gets the plain
     * message-added action.
     */
    private static String resolveAction(final ChatMessage message) {
        if (message != null && AppInfoManager.isAnchor() && (message instanceof TimedMessage) && ChatManager.getInstance().secondaryConversation != null && ((TimedMessage) message).count == 2) {
            return NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString();
        }
        return NotifyAction.XMPP_ACTION_MESSAGE_ADD.toString();
    }

    /**
     * Expects a non-null message. The result becomes the silent flag, so only type-12 messages to
     * an anchor during a secondary conversation are posted silently.
     */
    private static boolean isCallMessage(final Message message) {
        return message.getType().intValue() == 12 && AppInfoManager.isAnchor() && ChatManager.getInstance().secondaryConversation != null;
    }

    private static int rankingRole(final RankingResult ranking) {
        // A rank of 2 maps to tab 1; every other value maps to tab 0.
        return (ranking.rank == 2) ? 1 : 0;
    }

    /**
     * 在后台线程查询主播用户, 本地没有时从服务端加载
     */
    private static void loadAnchorUser(final String jid, final SingleEmitter<User> emitter) throws Exception {
        // Runs on the io thread. prepare is called before the local query each time, and the
        // server is asked only when the local store has no such user.
        DataHelper.prepare();
        final User user = DataHelper.findUserByEntityID(jid);
        emitter.onSuccess(user == null ? ApiServices.getAuthService().loadUserFromJid(jid) : user);
    }

    /**
     * Builds the anchor-online alert with the user's name filled into string b7 and the entity id
     * as caller. sendNotification then loads that anchor's avatar, and the per-caller id lets a
     * new alert replace an earlier one for the same anchor.
     */
    private void onAnchorUserLoaded(final User user) throws Exception {
        if (user == null) {
            return;
        }

        final String entityID = user.getEntityID();
        final Map<String, String> buildPayload = buildPayload(
                MiApp.getInstance().getResources().getString(R.string.b8),
                NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.toString(),
                MiApp.getInstance().getResources().getString(R.string.b7, user.getName())
        );
        buildPayload.put("notify_caller", entityID);
        sendNotification(buildPayload, false);
    }

    // 查询失败时忽略
    private static void onAnchorUserError(final Throwable error) throws Exception {
    }

    /**
     * Every payload carries these three keys. buildAndNotify reads notify_title and notify_context
     * for the text, and the whole map becomes the click intent's extras.
     */
    private static Map<String, String> buildPayload(final String title, final String action, final String content) {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("notify_action", action);
        map.put("notify_title", title);
        map.put("notify_context", content);
        return map;
    }

    /**
     * The tab index is stored as text (tab 1 becomes "1") because toBundle copies every extra as a
     * String.
     */
    private static Map<String, String> buildPayloadWithTab(final int tabIndex, final String title, final String action, final String content) {
        final Map<String, String> buildPayload = buildPayload(title, action, content);
        buildPayload.put("third_tab_index", String.valueOf(tabIndex));
        return buildPayload;
    }

    /**
     * notify_caller later decides the title override, the avatar and the notification id.
     */
    private static Map<String, String> buildPayloadWithCaller(final String caller, final String title, final String action, final String content) {
        final Map<String, String> buildPayload = buildPayload(title, action, content);
        buildPayload.put("notify_caller", caller);
        return buildPayload;
    }

    /**
     * @param notifyData 推送参数
     * @param silent     是否关闭铃声和声音
     * @return 参数为空时返回 false
     */
    private boolean sendNotification(
            final Map<String, String> notifyData,
            final boolean silent) {
        // Three cases by notify_caller: the current user gets title pi and no avatar, and the
        // manager account gets title o2 and no avatar. Any other caller gets a 48dp circular
        // avatar loaded asynchronously, with the notification posted from the callback. The title
        // is written into the caller's map. The method returns true as soon as the work has
        // started, before an avatar-based notification is posted.
        if (notifyData != null && !notifyData.isEmpty()) {
            final String callerJid = notifyData.containsKey("notify_caller") ? notifyData.get("notify_caller") : "";
            if (TextUtils.equals(callerJid, co.weldania.core.ChatSdkManager.shared().currentUserEntityID())) {
                notifyData.put("notify_title", MiApp.getInstance().getString(R.string.pi));
                notifyDefault(notifyData, null, silent);
                return true;
            }
            if (TextUtils.equals(callerJid, AppInfoManager.getInstance().getManagerJid())) {
                notifyData.put("notify_title", MiApp.getInstance().getString(R.string.o2));
                notifyDefault(notifyData, null, silent);
            } else {
                UIHelper.loadCircleAvatarFromJid(
                        callerJid,
                        AppUtils.dpToPx(MiApp.getInstance(), 48),
                        R.mipmap.a,
                        new ResponseCallback() {
                            @Override
                            public final void onResponse(Object o) {
                                notifyDefault(notifyData, (Bitmap) o, silent);
                            }
                        }
                );
            }
            return true;
        }
        return false;
    }

    /**
     * @param out                   符合 fcm push 推送消息的参数
     * @param icon                  Bitmap, 为空时使用默认图标
     * @param isSound               为 true 时不响铃、不振动
     * @param notificationChannelId 通知渠道
     */
    private static boolean buildAndNotify(
            final Map<String, String> out,
            final Bitmap icon,
            final boolean isSound,
            final String notificationChannelId) {
        // Each notification gets fresh request codes, uptime for the click intent and uptime + 1
        // for the delete intent. FLAG_CANCEL_CURRENT then replaces only a PendingIntent with the
        // same code, not those of earlier notifications.
        int uptime = (int) SystemClock.uptimeMillis();
        // PendingIntent Bundle extra 数据
        Bundle bundleFromMap = toBundle(out);

        Intent fireIntent = new Intent("com.hoogo.hoogo.action.notify_click");
        // 跳转页面的信息/参数
        fireIntent.putExtras(bundleFromMap);
        // The explicit component sends both taps and dismissals to MiNotifyActionReceiver, which
        // tells them apart by action; only the click intent carries the payload extras.
        fireIntent.setClass(MiApp.getInstance(), MiNotifyActionReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                MiApp.getInstance().getApplicationContext(),
                uptime,
                fireIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        Intent deleteIntent = new Intent("com.hoogo.hoogo.action.notify_delete");
        deleteIntent.setClass(MiApp.getInstance(), MiNotifyActionReceiver.class);
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
                MiApp.getInstance().getApplicationContext(),
                uptime + 1,
                deleteIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder buildNotification = new NotificationCompat.Builder(MiApp.getInstance().getApplicationContext(), notificationChannelId)
                .setContentTitle(out.get("notify_title"))//标题
                .setContentText(out.get("notify_context"))//内容
                // 点击事件
                .setContentIntent(pendingIntent)
                // 删除或者消失事件
                .setDeleteIntent(pendingIntent1)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.uh);

        // Without a bitmap, mipmap a is decoded and used as the large icon.
        if (icon != null) {
            buildNotification.setLargeIcon(icon);
        } else {
            buildNotification.setLargeIcon(BitmapFactory.decodeResource(MiApp.getInstance().getResources(), R.mipmap.a));
        }

        Notification build = buildNotification.build();
        build.flags = 16;
        // isSound true means silent: sound and vibration are removed and priority is set low.
        // false adds default sound, vibration, a ticker text and max priority.
        if (isSound) {
            // 静音, 不振动
            build.sound = null;
            build.vibrate = null;

            build.defaults = build.defaults & (~Notification.DEFAULT_SOUND);
            build.defaults = build.defaults & (~Notification.DEFAULT_VIBRATE);
            build.priority = Notification.PRIORITY_LOW;
        } else {
            // 响铃并振动
            build.tickerText = MiApp.getInstance().getString(R.string.bh);
            build.defaults |= Notification.DEFAULT_VIBRATE;
            build.defaults |= Notification.DEFAULT_SOUND;
            build.priority = Notification.PRIORITY_MAX;
        }
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager != null) {
            try {
                //单个通知栏 id
                int notificationId = 1002;
                // The id decides which notifications replace each other. Silent ones get a random
                // id, so each stays separate. Otherwise the id comes from the caller through
                // notificationIdFor, or failing that from the raw hash of the action. The
                // video-chat-continue action always uses videoChatContinueId, even though its
                // payload has a caller. Example: caller "ab" hashes to 97*31+98 = 3105, so id
                // 3105.
                if (isSound) {
                    notificationId = new Random().nextInt(Integer.MAX_VALUE);
                } else {
                    if (out.containsKey("notify_caller")) {
                        notificationId = notificationIdFor(out.get("notify_caller"));
                    } else if (out.containsKey("notify_action")) {
                        notificationId = out.get("notify_action").hashCode();
                    }
                    if (out.containsKey("notify_action")
                            && TextUtils.equals(out.get("notify_action"), NotifyAction.VIDEO_CHAT_CONTINUE.toString())) {
                        notificationId = videoChatContinueId();
                    }
                }
                notificationManager.notify(notificationId, build);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 使用默认通知渠道发送通知
     *
     * @param out     符合fcm push 推送消息的参数
     * @param icon    Bitmap, 为空时使用默认图标
     * @param isSound 为 true 时不响铃、不振动
     */
    public static boolean notifyDefault(
            final Map<String, String> out,
            final Bitmap icon,
            final boolean isSound
    ) {
        // Posts to the general channel; in this class only the pay-message path uses the pay
        // channel.
        return buildAndNotify(out, icon, isSound, "com.hoogo.hoogo");
    }

    public static Bundle toBundle(final Map<String, String> out) {
        final Bundle bundle = new Bundle();
        // Every value is copied as a String extra; the bundle holds exactly the map's keys.
        for (final String s : out.keySet()) {
            bundle.putString(s, out.get(s));
        }
        return bundle;
    }

    /**
     * 按 key 取消对应的通知
     *
     * @param channelIds 用于计算通知 id 的 key
     */
    public static void cancelNotifications(String... channelIds) {
        // Each key goes through notificationIdFor, the function used for caller-keyed
        // notifications, so passing a caller jid removes that caller's notification. An empty key
        // cancels id 1002.
        if (channelIds == null || channelIds.length <= 0) {
            return;
        }
        final NotificationManager notificationManager = getNotificationManager();
        if (notificationManager == null) return;
        for (final String cancelNotifyId : channelIds) {
            notificationManager.cancel(notificationIdFor(cancelNotifyId));
        }
    }

    /**
     * An empty or null key falls back to 1002, the same default buildAndNotify starts from. Other
     * keys use the absolute hash, e.g. "a" gives 97.
     */
    private static int notificationIdFor(final String key) {
        if (TextUtils.isEmpty(key)) {
            // default NotificationId
            return 1002;
        }
        return Math.abs(key.hashCode());
    }

    private static NotificationManager getNotificationManager() {
        return (NotificationManager) MiApp.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Cancels by raw id, for ids not built from a key such as videoChatContinueId. Failures are
     * only printed.
     */
    public static void cancelNotification(int id) {
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) return;
            notificationManager.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every notification this app has posted, on every channel; failures are only printed.
     */
    public static void cancelAll() {
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) return;
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One fixed id for every video-chat-continue notification, so a new one replaces the last and
     * cancelNotification with this id removes it.
     */
    public static int videoChatContinueId() {
        return NotifyAction.VIDEO_CHAT_CONTINUE.toString().hashCode();
    }

    /**
     * Payload for the video-chat-continue notification. The call id goes into notify_caller, so
     * sendNotification would load its avatar, but buildAndNotify ignores it for the id.
     */
    public static Map<String, String> buildVideoChatPayload(final String title, final String callId) {
        final Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("notify_title", title);
        hashMap.put("notify_caller", callId);
        hashMap.put("notify_context", MiApp.getInstance().getResources().getString(R.string.pd));
        hashMap.put("notify_action", NotifyAction.VIDEO_CHAT_CONTINUE.toString());
        return hashMap;
    }

    /**
     * Registers the general and pay channels that buildAndNotify posts to. On API 26 and later a
     * notification sent to a channel not yet created is not shown, so this has to run before the
     * first notification. Both channels use name bh, and the pay channel has high importance.
     */
    public static void createChannels() {
        //创建渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //新消息的
            NotificationChannel notificationChannel = new NotificationChannel(
                    "com.hoogo.hoogo",
                    MiApp.getInstance().getString(R.string.bh),
                    NotificationManager.IMPORTANCE_DEFAULT);

            getNotificationManager().createNotificationChannel(notificationChannel);

            NotificationChannel channel = new NotificationChannel(
                    "com.hoogo.hoogo_pay",
                    MiApp.getInstance().getString(R.string.bh),
                    NotificationManager.IMPORTANCE_HIGH);

            getNotificationManager().createNotificationChannel(channel);
        }
    }
}
