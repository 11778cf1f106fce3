package co.weldania.xmpp.webrtc.xmpp;

/**
 * Told when a one-to-one call ends, with how it ended and how long it ran.
 */
public interface ICallManagerListener {
    void onCallEnded(XMPPCallManager.CallStatus status, String caller, String callee, long callTime);
}
