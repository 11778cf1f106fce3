/*
 * Runs quick-match requests in the background. requestMatch and cancelMatch broadcast an action
 * with a type extra, and the receiver turns it into handler message 2001 (start) or 2002 (cancel)
 * for the anchor service. While MiQcHomeActivity reports waiting for work, messages 2001 and 2003
 * resubmit the match every 20 seconds until a MatchResult event arrives. That event logs the
 * outcome, cancels matches with blocked peers, and restarts matching after a block or timeout.
 */
package com.galtavik.happy.random;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import co.weldania.core.ApiServices;
import co.weldania.core.events.EventType;
import co.weldania.core.events.Event;
import co.weldania.core.types.WebIQResult;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.AppUtils;

import java.util.ArrayList;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MiQCWaitingService extends Service {
    public static final String RECEIVER_TAG = QCWaitingReceiver.class.getSimpleName();
    private QCWaitingReceiver receiver;

    /** 开始匹配的时间 */
    long matchStartTime;

    private Disposable matchResultDisposable;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new QCWaitingReceiver();
        // One receiver takes both actions: the qc_waiting action carries the type extra sent by
        // requestMatch and cancelMatch, while the next-match action restarts matching.
        IntentFilter filter = new IntentFilter("com.hoogo.hoogo.qc_waiting.action");
        filter.addAction("com.galtavik.rtc_next_match");
        registerReceiver(receiver,filter);

        matchResultDisposable = ApiServices.getEventBus().sourceOnMain().filter(Event.ofType(EventType.MatchResult)).subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event matchEvent) throws Exception {
                // Any result stops the 20-second retry loop, so no further matchUsers call fires
                // until message 2001 restarts matching.
                handler.removeMessages(2003);
                WebIQResult result = matchEvent.webIQResult;
                // The blocked check runs first, so a match with a blocked user is never logged as
                // success; matching restarts at once and the call is cancelled instead.
                if (result != null && isUserBlocked(result.peerJid)) {
                    handler.sendEmptyMessage(2001);
                    String entityId = ApiServices.getCurrentUser().getEntityID();
                    String callerId = matchEvent.webIQResult.callerJid;
                    String peerId = matchEvent.webIQResult.peerJid;
                    AnalyticsEvents.logQuickMatchResult(AppInfoManager.getInstance().getUserInfo().jid, peerId, false, System.currentTimeMillis() - matchStartTime, "user_block");
                    final Call call;
                    // If the current entity ID equals callerJid, this side acts as caller and
                    // cancels with callerToken; otherwise, including a null entityId, it acts as
                    // callee with calleeToken.
                    if (entityId != null && entityId.equals(callerId)) {
                        call = new Call(entityId, matchEvent.webIQResult.peerJid, Call.CallType.P2P, Call.CallStreams.VIDEO, "");
                        call.setCallRole(Call.CallRole.P2P_CALLER);
                        final WebIQResult callActive = matchEvent.webIQResult;
                        handler.postDelayed(new Runnable() {
                            public final void run() {
                                XMPPCallManager.shared().sendMatchChatCancel(call, callActive.callerToken);
                            }
                        }, 800);
                    } else {
                        call = new Call(entityId, matchEvent.webIQResult.peerJid, Call.CallType.P2P, Call.CallStreams.VIDEO, "");
                        call.setCallRole(Call.CallRole.P2P_CALLEE);
                        final WebIQResult callActive = matchEvent.webIQResult;
                        handler.postDelayed(new Runnable() {
                            public final void run() {
                                XMPPCallManager.shared().sendMatchChatCancel(call, callActive.calleeToken);
                            }
                        }, 800);
                    }
                } else if (result != null && matchEvent.type == EventType.MatchResult && matchEvent.webIQResult.resultType == WebIQResult.ResultType.success) {
                    String callerId = matchEvent.webIQResult.callerJid;
                    String entityId = ApiServices.getCurrentUser().getEntityID();
                    String peerId = matchEvent.webIQResult.peerJid;
                    new StringBuilder("receiver:caller ").append(callerId).append(" ").append(entityId);
                    AnalyticsEvents.logQuickMatchResult(AppInfoManager.getInstance().getUserInfo().jid, peerId, true, System.currentTimeMillis() - matchStartTime, "normal");
                } else if (result != null && matchEvent.webIQResult.resultType == WebIQResult.ResultType.unMatched && "timeout".equals(matchEvent.webIQResult.reason)) {
                    AnalyticsEvents.logQuickMatchResult(AppInfoManager.getInstance().getUserInfo().jid, "", false, System.currentTimeMillis() - matchStartTime, "time_out");
                    handler.sendEmptyMessage(2001);
                }
            }
        });
    }

    /**
     * Returns false for a null or empty JID and when the block service throws, so a failed lookup
     * treats the peer as not blocked.
     */
    private static boolean isUserBlocked(String userJid) {
        boolean blocked = false;
        if (!TextUtils.isEmpty(userJid)) {
            try {
                blocked = ApiServices.getBlockService().isBlocked(userJid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return blocked;
    }

    public class QCWaitingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            new StringBuilder("QCWaitingReceiver onReceive:").append(intent.getAction());
            // Type 1 starts matching and type 2 cancels it; a missing extra reads as 0, and it and
            // any other value are ignored.
            if ("com.hoogo.hoogo.qc_waiting.action".equals(intent.getAction())) {
                int intExtra = intent.getIntExtra("type", 0);
                if (intExtra == 1) {
                    handler.sendEmptyMessage(2001);
                } else if (intExtra == 2) {
                    handler.sendEmptyMessage(2002);
                }
            } else if ("com.galtavik.rtc_next_match".equals(intent.getAction()) && MiQcHomeActivity.isWaitingForWork(context)) {
                handler.sendEmptyMessage(2001);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending 2003 messages ends the retry loop; without it the handler could keep
        // calling matchUsers after the service is gone.
        unregisterReceiver(receiver);
        if (matchResultDisposable != null) {
            matchResultDisposable.dispose();
        }
        handler.removeMessages(2003);
    }

    /**
     * Exceptions from startService are printed and swallowed, so callers cannot tell whether the
     * service started.
     */
    public static void start(Context context){
        try {
            context.startService(new Intent(context, MiQCWaitingService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestMatch(Context context) {
        Intent intent = new Intent("com.hoogo.hoogo.qc_waiting.action");
        intent.putExtra("type", 1);
        context.sendBroadcast(intent);
    }

    public static void cancelMatch(Context context) {
        Intent intent = new Intent("com.hoogo.hoogo.qc_waiting.action");
        intent.putExtra("type", 2);
        context.sendBroadcast(intent);

    }

    /**
     * Message codes: 2001 starts a match attempt and stamps matchStartTime, 2002 cancels, and 2003
     * is the 20-second retry that repeats while waiting.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2001:
                    // When not waiting for work, the message does nothing and no retry is
                    // scheduled, which ends the loop.
                    if (MiQcHomeActivity.isWaitingForWork(getApplicationContext())) {
                        // Removing first keeps at most one 2003 pending, even when 2001 arrives
                        // while a retry is already queued.
                        handler.removeMessages(2003);
                        handler.sendEmptyMessageDelayed(2003, 20000);
                        matchStartTime = System.currentTimeMillis();
                        // The observer ignores emitted values and only prints errors; the outcomes
                        // this class handles come from the MatchResult event subscription.
                        ApiServices.getAnchorService().matchUsers("both", "", new ArrayList<String>(), 100, 100, 100, (int) AccountManager.getInstance().getGemsBalance(AccountManager.getAccountInfo()), false, 4, AppUtils.getDeviceBucket(MiQCWaitingService.this), "com.hoogo.hoogo").subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Object o) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }
                    break;
                case 2002:
                    // Stops the retry loop before asking the server to cancel; the matchCancel
                    // outcome, errors included, is ignored.
                    handler.removeMessages(2003);
                    ApiServices.getAnchorService().matchCancel().subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                    break;
                case 2003:
                    // Retry the match while still waiting; no new start time
                    if (MiQcHomeActivity.isWaitingForWork(getApplicationContext())) {
                        handler.removeMessages(2003);
                        handler.sendEmptyMessageDelayed(2003, 20000);
                        // Same request as in message 2001, so changes to the match parameters must
                        // be made in both places.
                        ApiServices.getAnchorService().matchUsers("both", "", new ArrayList<String>(), 100, 100, 100, (int) AccountManager.getInstance().getGemsBalance(AccountManager.getAccountInfo()), false, 4, AppUtils.getDeviceBucket(MiQCWaitingService.this), "com.hoogo.hoogo").subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Object o) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }
                    break;
            }
        }
    };

}
