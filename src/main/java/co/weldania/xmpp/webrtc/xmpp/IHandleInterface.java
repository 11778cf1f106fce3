/*
 * Handlers for incoming signalling. All except handleCallCancel name their session by sid, and
 * handleCallEnd also takes a reason and detail.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * Steps the call manager takes on signalling that arrives.
 */
public interface IHandleInterface {
    void handleCallIn(String sid);

    void handleCallCancel();

    void handleIceServer(String sid);

    void handleCallEnd(String sid, String reason, String detail);

    void handleCallResponse(String sid);

    void handleFaceRecognition(String sid, boolean faceHas);

    void handleCallBlur(String sid, boolean blur);

    void handleRtcFailed(String sid);

    void handleRtcTerminate(String sid);
}
