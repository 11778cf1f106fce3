/*
 * Runs one side of a one-to-one video call: in the CALL state it builds an outgoing Call from the
 * arguments, and in the RING state it attaches to an incoming Call that XMPPCallManager looks up
 * by id. The fragment registers itself as that call's listener, and most signalling callbacks log
 * analytics first and then post UI work to the main-thread uiHandler. Subclasses react through
 * onUserLoaded, onIceUpdated, onCallEstablishedUi and showErrorMessage. currentCall is the shared
 * state: callbacks compare its sid with the event's sid, and releaseCallResources tears down the
 * shared LiveVideoManager objects and clears it. converState, isCaller and isCallee are read in
 * onActivityCreated, so they need to be set before it runs.
 */
package com.galtavik.happy.module.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.ICallListener;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.live.BeautyFrameFilter;
import com.galtavik.happy.module.live.ConverState;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.LiveVideoManager;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.random.MiRandomMatchActivity;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AppUtils;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseCallFragment extends com.trello.rxlifecycle2.components.support.RxFragment implements Handler.Callback, ICallListener, BeautyFrameFilter.FilterListener {
    protected User remoteUser;
    public Handler uiHandler;
    public String remoteJid;
    public ConverState converState;
    public long lastStateTime;
    protected Call currentCall;
    /**
     * Only read in onCallTerminate, where it is passed unchanged to the end-of-video analytics.
     */
    protected volatile boolean callTerminated = false;
    /**
     * onActivityCreated checks the network only when one role flag is set, and cancelOrReject
     * sends a cancel for the caller and a reject for the callee; awaitingConnect is cleared when
     * the call is established.
     */
    protected boolean isCaller, isCallee, awaitingConnect = false;
    /**
     * connectTime and startTime are turned into elapsed seconds for analytics; establishedTime is
     * stamped in onCallEstablished.
     */
    protected long connectTime, startTime, establishedTime;
    protected Set<io.reactivex.disposables.Disposable> pendingDisposables = new HashSet<>();
    /**
     * Reset to false on every onActivityCreated and set to true by hangUp.
     */
    protected AtomicBoolean hangUpRequested = new AtomicBoolean(false);
    private BroadcastReceiver callEndReceiver;
    protected int streamMode, codecMode;
    /**
     * Reported in the connect-success analytics; it stays null unless a subclass assigns it.
     */
    protected AnchorStatus anchorStatus = null;
    private static WeakReference<Object> instanceRef;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Handler is bound to the main looper, so every Runnable posted from a call callback
        // runs on the UI thread; messages go to handleMessage.
        uiHandler = new Handler(Looper.getMainLooper(), this);
        // With no network, the activity finishes and the method returns before camera init and
        // before the receiver is registered.
        if (isCaller || isCallee) {
            boolean available = AppUtils.isNetworkAvailable(getActivity());
            if (!available) {
                //网络断开
                Toast.makeText(getActivity(), getString(com.hoogo.hoogo.R.string.io), Toast.LENGTH_SHORT).show();
                getActivity().finish();
                return;
            }
        }
        LiveVideoManager.getInstance().initCamera();
        hangUpRequested.set(false);
        // If the account or contact argument is missing, the activity finishes, but execution
        // still continues to the receiver setup below.
        if (converState == ConverState.CALL) {
            String account = getArguments().getString("EXTRA_ACCOUNT");
            String contact = getArguments().getString("EXTRA_CONTACT");
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(contact)) {
                getActivity().finish();
            } else {
                remoteJid = contact;
                loadRemoteUser(remoteJid);
                // The listener and the caller role are set on the new call before the remote view
                // is prepared and the local video hook fires.
                currentCall = new Call(account, contact, Call.CallType.P2P, Call.CallStreams.VIDEO, "click_call");
                currentCall.setCallListener(BaseCallFragment.this);
                currentCall.setCallRole(Call.CallRole.P2P_CALLER);
                LiveVideoManager.getInstance().initRemoteView();
                onLocalVideoChanged(true);
            }
        } else if (converState == ConverState.RING) {
            String callid = getArguments().getString("callid");
            // If no call exists for the id, the activity is finished.
            currentCall = XMPPCallManager.shared().getCallById(callid);
            if (currentCall == null) {
                getActivity().finish();
            } else {
                new StringBuilder("CALL PHONE:").append(currentCall.getCallState());
                remoteJid = currentCall.getCaller();
                // A call that ended before the fragment attached goes through onCallError instead
                // of getting a listener: a CANCEL state reports "canceled", and any other ended
                // state reports "timeout".
                if (currentCall.isCallEnded()) {
                    BaseCallFragment.this.onCallError(callid, currentCall.getCallState() == Call.CallState.CANCEL ? "canceled" : "timeout", "", 0);
                } else {
                    currentCall.setCallListener(BaseCallFragment.this);
                    new StringBuilder("CALL PHONE:").append(currentCall);
                    loadRemoteUser(currentCall.getCaller());
                    LiveVideoManager.getInstance().initRemoteView();
                }
            }
        }
        // Gets "com.galtavik.rtc_action_callin" broadcasts while this fragment is active. If the
        // manager says the call should be rejected, it logs the event and rejects the call;
        // otherwise it hands the call to onIncomingCall. For any role other than 101 it aborts the
        // ordered broadcast so receivers of lower priority do not see it.
        callEndReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals("com.galtavik.rtc_action_callin", intent.getAction())) {
                    String callSid = intent.getStringExtra("call_sid");
                    if (XMPPCallManager.shared().isNeedReject(callSid)) {
                        AnalyticsEvents.logCallIn(callSid, "web_rtc_fragment", LiveHelper.getCallSourceById(callSid), "anchor_connecting_with_other");
                        XMPPCallManager.shared().sendCallReject(callSid);
                    } else {
                        onIncomingCall(callSid);
                    }
                    int role = AppInfoManager.getInstance().getRole();
                    if (role != 101) {
                        abortBroadcast();
                    }
                }
            }
        };
        if (LiveHelper.isActivityAlive(getActivity())) {
            IntentFilter filter = new IntentFilter("com.galtavik.rtc_action_callin");
            // Priority 1000 places this receiver ahead of receivers of the ordered broadcast that
            // have a lower priority, so abortBroadcast can stop them.
            filter.setPriority(1000);
            getActivity().registerReceiver(callEndReceiver, filter);
        }
    }

    /**
     * Hook for an incoming call that was not rejected automatically; it does nothing by default.
     */
    protected void onIncomingCall(String callSid) {

    }

    /**
     * Every message counts as handled and nothing is done.
     */
    @Override
    public boolean handleMessage(Message aMessage) {
        return true;
    }

    /**
     * Maps the jid through the auth service's loadUserFromJid inside an Rx chain. The result is
     * stored in remoteUser and then passed to onUserLoaded as a UserProfile.
     * bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so
     * onUserLoaded does not run after that.
     */
    protected final void loadRemoteUser(String jid) {
        RxHelper.subscribe(Observable.just(jid).map(new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) throws Exception {

                String jid = (String) obj;
                return co.weldania.core.ApiServices.getAuthService().loadUserFromJid(jid);
            }
        }), bindUntilEvent(FragmentEvent.DESTROY), new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                User remoteUser = (User) obj;
                BaseCallFragment.this.remoteUser = remoteUser;
                onUserLoaded(UserProfile.convert(BaseCallFragment.this.remoteUser));
            }
        });
    }

    protected abstract void onUserLoaded(UserProfile user);

    /**
     * Each step checks for null, so a repeated call, for example after hangUp, does nothing more.
     * The renderer is removed from its parent view so that it can be attached again later. The
     * listener is detached before currentCall is cleared.
     */
    protected void releaseCallResources() {
        LiveVideoManager manager = LiveVideoManager.getInstance();
        if (manager.webRtcService != null) {
            manager.webRtcService.disconnect();
            manager.webRtcService.listener = null;
            manager.webRtcService = null;
            manager.rtcDrawer = null;
        }
        if (manager.remoteRenderer != null) {
            manager.remoteRenderer.release();
            if (manager.remoteRenderer.getParent() != null) {
                ((ViewGroup) manager.remoteRenderer.getParent()).removeView(manager.remoteRenderer);
            }
            manager.remoteRenderer = null;
        }
        if (currentCall != null) {
            currentCall.setCallListener(null);
        }
        currentCall = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that was never registered, for example after an
        // early return in onActivityCreated; the catch absorbs that.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(callEndReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpdateIce(final String sid) {
        // held is a local snapshot, so the null check and the sid comparison use the same object.
        final Call held = currentCall;
        if (held != null && TextUtils.equals(sid, held.getSid())) {

            AnalyticsEvents.logRtcGetIce(sid, held.getCaller(), held.getCallee(), String.valueOf(held.getCallType()), LiveHelper.getCallSource(held));
            // The call is reread from the manager after the event, and currentCall is pointed at
            // the manager's current object for this id on the UI thread.
            final Call call = XMPPCallManager.shared().getCallById(sid);
            if (call == null) {
                return;
            }
            new StringBuilder("on update ice == ").append(call.getCallRole());

            // A finishing or detached activity stops here, before the UI update is posted and
            // before the call is started.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            uiHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // The swap happens only if currentCall is still set, so a call that was
                    // released in the meantime is not brought back.
                    if (currentCall != null) {
                        currentCall = call;
                    }
                    onIceUpdated();
                }
            });

            // startCall runs at once on the callback's thread and does not wait for the posted UI
            // update.
            LiveVideoManager.getInstance().startCall(call);
        }
    }

    protected abstract void onIceUpdated();

    @Override
    public void onCallToPublish(final String sid) {
        uiHandler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    LiveVideoManager instance = LiveVideoManager.getInstance();
                    // mirrored when the current camera is unknown or front facing
                    instance.setMirror(instance.cameraInfos == null || instance.cameraIndex < 0
                            || instance.cameraIndex > instance.cameraInfos.length - 1
                            || instance.cameraInfos[instance.cameraIndex].facing == 1);
                    // Any exception from the mirror check or startPublish is caught, so a failure
                    // does not propagate into the main looper. Example: cameraIndex 2 with two
                    // cameraInfos is out of range, so mirroring is on.
                    LiveVideoManager.getInstance().startPublish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPublishResult(String sid, boolean success, String errorMsg) {
        // If the manager no longer knows the sid, caller, callee and type are logged as null.
        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = null, callee = null;
        String callType = null;
        if (call != null) {
            caller = call.getCaller();
            callee = call.getCallee();
            callType = String.valueOf(call.getCallType());
        }
        AnalyticsEvents.logPublishResult(sid, success, errorMsg, caller, callee, callType, LiveHelper.getCallSource(call));
    }

    @Override
    public void onStreamAdded(String sid) {
        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = null, callee = null;
        String callType = null;
        if (call != null) {
            caller = call.getCaller();
            callee = call.getCallee();
            callType = String.valueOf(call.getCallType());
        }
        AnalyticsEvents.logStreamAdd(sid, caller, callee, callType, LiveHelper.getCallSource(call));
    }

    @Override
    public void onCallStateChange(String sid, Call.CallState oldState, Call.CallState state) {
        // Both states need to be non-null, because toString is called on them; the source comes
        // from currentCall, not from sid.
        AnalyticsEvents.logCallStateChange(sid, oldState.toString(), state.toString(), LiveHelper.getCallSource(currentCall));
    }

    @Override
    public void onCallEstablished(final String sid, final long connectTime) {
        this.establishedTime = System.currentTimeMillis();
        this.awaitingConnect = false;
        // Sticker and filter count as on when their saved path preference is non-empty.
        boolean beautyOn = !TextUtils.isEmpty(ConfigPreferences.getInstance().getStringDefault("selected_sticker_path"));
        boolean filterOn = !TextUtils.isEmpty(ConfigPreferences.getInstance().getStringDefault("selected_filter_path"));
        Call call = XMPPCallManager.shared().getCallById(sid);
        // The connectTime parameter is logged as given, while the field this.connectTime supplies
        // the elapsed seconds. Without arguments the source defaults to "star_video".
        AnalyticsEvents.logVideoConnectSuccess(sid, connectTime, beautyOn, filterOn,
                call == null ? null : call.getCaller(), call == null ? null : call.getCallee(),
                call == null ? null : String.valueOf(call.getCallType()),
                getArguments() == null ? "star_video" : getArguments().getString("source"),
                LiveHelper.getElapsedSeconds(this.connectTime),
                LiveHelper.getCallSource(call), anchorStatus, getCallSource(), codecMode, streamMode);
        if (currentCall != null) {
            // Sends the connect for currentCall's sid, not for the event's sid.
            XMPPCallManager.shared().sendRtcConnect(currentCall.getSid());
        }
        uiHandler.post(new Runnable() {
            @Override
            public final void run() {
                onCallEstablishedUi();
            }
        });
    }

    protected abstract void onCallEstablishedUi();

    public void hangUp(boolean b) {
        // The terminate is sent before releaseCallResources, because that method clears
        // currentCall.
        hangUpRequested.set(true);
        if (currentCall != null) {
            XMPPCallManager.shared().sendRtcTerminate(currentCall.getSid());
        }
        releaseCallResources();
    }

    public void acceptCall() {
        if (currentCall != null) {
            XMPPCallManager.shared().sendCallAccept(currentCall.getSid());
        }
    }

    /**
     * If neither role flag is set, nothing is sent.
     */
    public void cancelOrReject() {
        if (currentCall == null) {
            return;
        }
        if (isCaller) {
            XMPPCallManager.shared().sendCallCancel(currentCall.getSid());
        } else if (isCallee) {
            XMPPCallManager.shared().sendCallReject(currentCall.getSid());
        }
    }

    @Override
    public void onCallTerminate(String sid, final long callDuration, final String reason, String message, long callTerminatedTimestamp) {
        Call call = XMPPCallManager.shared().getCallById(sid);
        AnalyticsEvents.logEndVideo(sid, callDuration, reason, message, callTerminatedTimestamp,
                call == null ? null : call.getCaller(), call == null ? null : call.getCallee(),
                call == null ? null : String.valueOf(call.getCallType()),
                LiveHelper.getElapsedSeconds(connectTime),
                LiveHelper.getCallSource(call), callTerminated, LiveHelper.getElapsedSeconds(startTime),
                codecMode, streamMode);
        // send_terminate, self_reject and self_cancel mark ends started on this device: they are
        // logged, then ignored with no UI or release.
        if (reason != null) {
            if (reason.equals("send_terminate") || reason.equals("self_reject") || reason.equals("self_cancel")) {
                return;
            }
        }
        // Only the current call's end changes the UI. Example: reason "timeout" for currentCall's
        // sid posts showErrorMessage("timeout") and then a release.
        if (currentCall == null || !TextUtils.equals(currentCall.getSid(), sid)) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public final void run() {
                showErrorMessage(reason);
                releaseCallResources();
            }
        });
    }


    protected abstract void showErrorMessage(String message);

    @Override
    public void onCallError(final String sid, final String message, final String detail, final long connectTime) {

        new StringBuilder("onCallError:aSid:").append(sid).append("\taError:").append(message)
                .append("\taDetail:").append(detail)
                .append("\taConnectTime:").append(connectTime)
                .append("\tcall.getSid:").append(currentCall == null ? "null call" : currentCall.getSid());

        AnalyticsEvents.logCallError(sid, message, detail, connectTime, LiveHelper.getCallSource(currentCall), getCallSource(), codecMode, streamMode);

        // Ends started on this device release the resources on the UI thread without showing an
        // error, unlike onCallTerminate, which returns for these reasons.
        if (message != null) {
            if (message.equals("send_terminate") || message.equals("self_reject") || message.equals("self_cancel")) {
                uiHandler.post(this::releaseCallResources);
                return;
            }
        }

        if (currentCall == null || !TextUtils.equals(sid, currentCall.getSid())) {
            return;
        }
        uiHandler.post(() -> finishWithError(message));
    }

    /**
     * The message is shown while currentCall is still set, and resources are released after that.
     */
    private void finishWithError(String message) {
        showErrorMessage(message);
        releaseCallResources();
    }

    @Override
    public void onFaceRecognition(String sid, boolean b) {
        //不处理
    }


    public void onLocalVideoChanged(boolean isVideoViewReady) {

    }


    /**
     * A blur update is sent only while a call exists and has not ended.
     */
    public final void setBlurEnabled(boolean enabled) {
        if (currentCall != null && !currentCall.isCallEnded()) {
            XMPPCallManager.shared().sendBlur(currentCall.getSid(), enabled);
        }
    }

    /**
     * The source depends on the host activity: MiLiveActivity's root, NewHomeActivity's current
     * root, or "match" for MiRandomMatchActivity. Any other or missing activity yields null.
     */
    public final String getCallSource() {
        String source = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof MiLiveActivity) {
                source = ((MiLiveActivity) activity).root;
            } else if (activity instanceof NewHomeActivity) {
                source = ((NewHomeActivity) activity).getCurrentRoot();
            } else if (activity instanceof MiRandomMatchActivity) {
                source = "match";
            }
        }
        return source;
    }
}
