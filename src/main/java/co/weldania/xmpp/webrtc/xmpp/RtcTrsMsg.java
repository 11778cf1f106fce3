/*
 * Holds one negotiation message with its session, peer and sequence number; only the number can
 * change after construction.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * One numbered WebRTC negotiation message (offer, answer, candidate) of a call.
 */
public class RtcTrsMsg {

    private final String sid;
    private final String peerid;
    private final String message;
    private int mMsgNo;

    public RtcTrsMsg(String sid, String peerid, String message, int msgNo) {
        this.sid = sid;
        this.peerid = peerid;
        this.message = message;
        this.mMsgNo = msgNo;
    }

    /**
     * Copies all four fields, so changing the copy's number leaves the original unchanged.
     */
    public RtcTrsMsg(RtcTrsMsg m) {
        this(m.sid, m.peerid, m.message, m.mMsgNo);
    }

    public String getSid() {
        return sid;
    }

    public String getPeerid() {
        return peerid;
    }

    public String getMessage() {
        return message;
    }

    public int getmMsgNo() {
        return mMsgNo;
    }

    /**
     * The only mutable field, letting a message be renumbered in place without rebuilding it.
     */
    public void setmMsgNo(int msgNo) {
        mMsgNo = msgNo;
    }
}
