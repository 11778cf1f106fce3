/*
 * Plain fields of a match reply: the result kind, an Action (vip or coins) with a productId, the
 * RTC kind, peer and caller ids, tokens for both sides, and lists of extra, robot and waiting
 * users. This class sets no values; all fields are filled in by other code.
 */
package co.weldania.core.types;

import java.util.List;

/**
 * Outcome of a match request.
 */
public class WebIQResult {

    public enum ResultType {
        success, unMatched, paymentRequired, subscriptionExpired, unknownType
    }

    public enum Action {
        vip, coins
    }

    public enum RtcType {
        normal, anchor, qc
    }

    public ResultType resultType;
    public Action action;
    public String productId;
    public RtcType rtcType;
    public List<ExtraUser> extraUsers;
    public List<RobotUser> robotUsers;
    public String peerJid;
    public String callerJid;
    public String callerToken;
    public String calleeToken;
    public String reason;
    public String mid;
    public String iqTid;
    public String rtt;
    public List<MatchWaitInfo> waitUsers;
}
