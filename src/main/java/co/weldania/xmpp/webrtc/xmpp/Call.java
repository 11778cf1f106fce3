/*
 * Tracks one call's parties, session ids, role and state, and notifies an optional listener of
 * each change. Every notification is dropped while no listener is set, and destroy clears it, so
 * events after destroy reach nobody. Each Call owns a WebRtcService created with this call, whose
 * state getRtcState reports; onUpdateIce starts it and destroy closes it. Public counters and a
 * queue of received RtcTrsMsg hold the call's message numbering.
 */
package co.weldania.xmpp.webrtc.xmpp;

import com.galtavik.rtc.WebRtcService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One video call between the current user and a peer: who calls whom, its session ids, its
 * state, and the numbered WebRTC messages received for it. Its screen listens through
 * ICallListener; the peer connection is driven by its WebRtcService.
 */
public class Call {

    public enum CallType {
        P2P, CHAT
    }

    public enum CallStreams {
        AUDIO, VIDEO
    }

    public enum CallRole {
        P2P_CALLER, P2P_CALLEE, CHAT_CALLER, CHAT_CALLEE
    }

    public enum CallState {
        IDLE, CALLING, CANCEL
    }

    public enum VipCallStatus {
        REQUEST, ACCEPT, REJECT
    }

    private final String caller;
    private final String callee;
    private final CallType callType;
    private final CallStreams callStreams;
    private String source;
    private String sid;
    private String mid;
    /**
     * A new call is a P2P caller until setCallRole changes it, so BaseRtcInfo addresses its
     * signalling to the callee by default.
     */
    private CallRole callRole = CallRole.P2P_CALLER;
    private CallState callState = CallState.IDLE;
    /**
     * The state before the last setCallState; both states start at IDLE.
     */
    private CallState oldState = CallState.IDLE;
    /**
     * Taken at construction, not at connection; getCallTime measures from connectTime instead.
     */
    private final long callStartTime = System.currentTimeMillis();
    /**
     * Stays 0 until the first switch to CALLING and never moves after, so a repeated CALLING does
     * not restart the duration.
     */
    private long connectTime;
    private ICallListener callListener;
    private final WebRtcService xmppChannel;

    /**
     * Receive numbering starts at 1, while send numbering starts at 0.
     */
    public int mReceNo = 1;
    public int mSendNo = 0;
    public int mCheckCount = 0;
    /**
     * Copy-on-write, so it can be iterated while another thread adds entries or clears it.
     */
    public List<RtcTrsMsg> mReceMsgQueue = new CopyOnWriteArrayList<>();

    public Call(String caller, String callee, CallType callType, CallStreams callStreams, String source) {
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.callStreams = callStreams;
        this.source = source;
        // As the last assignment, the service receives a call whose other constructor fields are
        // already set.
        this.xmppChannel = new WebRtcService(this);
    }

    public String getCaller() {
        return caller;
    }

    public String getCallee() {
        return callee;
    }

    public CallType getCallType() {
        return callType;
    }

    public CallStreams getCallStreams() {
        return callStreams;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public CallRole getCallRole() {
        return callRole;
    }

    public void setCallRole(CallRole callRole) {
        this.callRole = callRole;
    }

    public CallState getCallState() {
        return callState;
    }

    public CallState getOldState() {
        return oldState;
    }

    public long getCallStartTime() {
        return callStartTime;
    }

    /**
     * How long the call has been connected, 0 if it never was.
     */
    public long getCallTime() {
        // E.g. connected at 10,000 ms and read at 70,000 ms gives 60,000 ms.
        return connectTime == 0 ? 0 : System.currentTimeMillis() - connectTime;
    }

    public boolean isCallEnded() {
        return callState == CallState.CANCEL;
    }

    public void setCallListener(ICallListener callListener) {
        this.callListener = callListener;
    }

    public WebRtcService getXmppChannel() {
        return xmppChannel;
    }

    public WebRtcService.RtcState getRtcState() {
        return xmppChannel.getState();
    }

    /**
     * Synchronized so the old state, the new state and connectTime change together; the listener
     * is called while the lock is held.
     */
    public synchronized void setCallState(CallState state, String reason) {
        oldState = callState;
        callState = state;
        // Only the first CALLING stamps the connect time.
        if (state == CallState.CALLING && connectTime == 0) {
            connectTime = System.currentTimeMillis();
        }
        // With no listener, the state still changes; only the notifications are skipped.
        if (callListener != null) {
            callListener.onCallStateChange(sid, oldState, state);
            // onCallEstablished follows every switch to CALLING, including a repeated one, and
            // always gets the first connect time.
            if (state == CallState.CALLING) {
                callListener.onCallEstablished(sid, connectTime);
            }
        }
    }

    /**
     * The peer connection is up: the call counts as connected from now on.
     */
    public void onRtcConnected() {
        // The call is marked connected before the connect signal goes out, so connectTime is
        // already set.
        setCallState(CallState.CALLING, null);
        XMPPCallManager.shared().sendRtcConnect(sid);
    }

    /**
     * The session is accepted and the ICE servers are known: negotiation starts.
     */
    public void onUpdateIce() {
        // The service is started before the listener is told, so the screen hears of it only after
        // negotiation has begun.
        xmppChannel.start();
        if (callListener != null) {
            callListener.onUpdateIce(sid);
        }
    }

    public void onCallTerminate(String reason, String detail) {
        if (callListener != null) {
            // The duration is 0 for a call that never connected.
            callListener.onCallTerminate(sid, getCallTime(), reason, detail, System.currentTimeMillis());
        }
    }

    public void onCallError(String reason, String detail) {
        if (callListener != null) {
            // Passes connectTime, which is 0 if the call never connected.
            callListener.onCallError(sid, reason, detail, connectTime);
        }
    }

    public void onFaceRecognition(boolean faceHas) {
        if (callListener != null) {
            callListener.onFaceRecognition(sid, faceHas);
        }
    }

    public void onCallBlur(boolean blur) {
        if (callListener != null) {
            callListener.onCallBlur(sid, blur);
        }
    }

    public void onVipCallInfo(boolean support) {
        if (callListener != null) {
            callListener.onVipCallInfo(sid, support);
        }
    }

    public void onVipCall(VipCallStatus status) {
        if (callListener != null) {
            callListener.onVipCall(sid, status);
        }
    }

    public void destroy() {
        // The listener is dropped first, so nothing reaches the screen from here on; the ids and
        // state are kept.
        callListener = null;
        xmppChannel.close();
        mReceMsgQueue.clear();
    }

    @Override
    public String toString() {
        return "Call{sid=" + sid + ", caller=" + caller + ", callee=" + callee + ", state=" + callState + "}";
    }
}
