/*
 * Outgoing signalling operations. Most address a call by sid, the chat ones by mid, and the
 * call-starting and match-cancel ones take the Call itself.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * Signalling the call manager sends.
 */
public interface ISendInterface {
    void sendCallCheck(String sid);

    void sendCallAccept(String sid);

    void sendCallReject(String sid);

    void sendCallCancel(String sid);

    void sendFaceRecognition(String sid, boolean faceHas);

    void sendBlur(String sid, boolean blur);

    void sendMatchChatCancel(Call call, String target);

    void sendRtcTerminate(String sid);

    void sendChatCancel(String mid);

    void sendChat(String mid, Call call);

    void sendRtcFail(String sid);

    void sendRtcConnect(String sid);

    void sendCallReady(String sid);

    void sendP2pCall(Call call);

    /**
     * Variant that also passes the user's grade, the anchor's grade and the superstar value.
     */
    void sendP2pCall(Call call, int userGrade, int anchorGrade, int superstar);
}
