package com.galtavik.rtc;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.RtcTrsMsg;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The peer-connection side of one call. It trades the session descriptions over the call's
 * signalling channel: the caller offers once negotiation starts, the callee answers, and the call
 * counts as connected when both descriptions are in place. No media flows (the WebRTC engine is
 * not part of this build).
 */
public class WebRtcService {

    public enum RtcState {
        IDLE, NEGOTIATING, CONNECTED, CLOSED
    }

    /**
     * A screen told when the peer connection of a call is up.
     */
    public interface RtcListener {
        void onRtcConnected(String sid);
    }

    private final Call call;
    /**
     * volatile so getState() sees a change made on another thread.
     */
    private volatile RtcState state = RtcState.IDLE;
    public RtcListener listener;

    public WebRtcService(Call call) {
        this.call = call;
    }

    public RtcState getState() {
        return state;
    }

    /**
     * Starts negotiation; the caller sends its offer.
     */
    public void start() {
        // Only the first start() counts; once negotiating, connected or closed it does nothing.
        if (state != RtcState.IDLE) {
            return;
        }
        state = RtcState.NEGOTIATING;
        // Only the caller roles send an offer; a callee waits for one in onMsgReceive.
        if (call.getCallRole() == Call.CallRole.P2P_CALLER || call.getCallRole() == Call.CallRole.CHAT_CALLER) {
            send("offer");
        }
    }

    /**
     * A numbered message from the peer, delivered in order by the call manager.
     */
    public void onMsgReceive(String peerId, String message, int msgNo, String sid) {
        String type;
        try {
            type = new JSONObject(message).optString("type");
        } catch (JSONException e) {
            // A message that isn't JSON is dropped, as is any type other than offer or answer.
            return;
        }
        if ("offer".equals(type)) {
            // An offer sets NEGOTIATING whatever the state was, so the callee connects even if
            // start() was never called.
            state = RtcState.NEGOTIATING;
            send("answer");
            connected();
        } else if ("answer".equals(type)) {
            connected();
        }
    }

    /**
     * Fires once: only NEGOTIATING becomes CONNECTED, so a repeated answer, or one arriving before
     * start(), does nothing.
     */
    private void connected() {
        if (state == RtcState.NEGOTIATING) {
            state = RtcState.CONNECTED;
            call.onRtcConnected();
            if (listener != null) {
                listener.onRtcConnected(call.getSid());
            }
        }
    }

    private void send(String type) {
        try {
            // The description carries only its type; its sdp is always empty.
            String sdp = new JSONObject().put("type", type).put("sdp", "").toString();
            XMPPCallManager.shared().sendRtcMsgWithNo(new RtcTrsMsg(call.getSid(), null, sdp, -1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        state = RtcState.CLOSED;
    }

    /**
     * Same as close().
     */
    public void disconnect() {
        close();
    }
}
