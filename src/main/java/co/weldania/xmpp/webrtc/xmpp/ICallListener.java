/*
 * Callbacks a Call delivers to its screen, each carrying the session id of the call it concerns.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * A call screen, told what happens to its call.
 */
public interface ICallListener {
    void onUpdateIce(String sid);

    void onCallToPublish(String sid);

    void onPublishResult(String sid, boolean success, String errorMsg);

    void onStreamAdded(String sid);

    void onCallStateChange(String sid, Call.CallState oldState, Call.CallState state);

    /**
     * Call sends this after every switch to CALLING, with the first connect time.
     */
    void onCallEstablished(String sid, long connectTime);

    /**
     * callDuration is 0 when the call never connected.
     */
    void onCallTerminate(String sid, long callDuration, String reason, String message, long callTerminatedTimestamp);

    /**
     * connectTime is 0 when the call never connected.
     */
    void onCallError(String sid, String message, String detail, long connectTime);

    void onFaceRecognition(String sid, boolean faceHas);

    void onCallBlur(String sid, boolean blurred);

    void onVipCallInfo(String sid, boolean vipSupported);

    void onVipCall(String sid, Call.VipCallStatus vipCallStatus);
}
