package co.weldania.xmpp.iq;

import co.weldania.core.types.WebIQResult;

/**
 * Cancels a match, or asks how many users are online; error replies say what payment is needed.
 */
public class MatchIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:match";

    /**
     * Lets a subclass choose its element and type within the match namespace.
     */
    protected MatchIQ(String element, Type type) {
        super(element, NAMESPACE);
        setType(type);
    }

    public MatchIQ(boolean cancel) {
        super(ELEMENT, NAMESPACE);
        setType(Type.set);
        set("action", cancel ? "cancel" : null);
    }

    public MatchIQ(String action) {
        this(OnlineNumIQ.ELEMENT, Type.get);
    }

    public String getErrorType() {
        return get("error");
    }

    public String getAction() {
        return get("action");
    }

    public String getProductId() {
        return get("product");
    }

    /**
     * The match the service pushes to each side of a pair: the peer, who calls, and each side's
     * cancel token.
     */
    public WebIQResult getMatchResult() {
        WebIQResult result = new WebIQResult();
        // valueOf throws when the result attribute is missing or names no known value.
        result.resultType = WebIQResult.ResultType.valueOf(get("result"));
        // The rtc type is optional and reads as null when absent.
        result.rtcType = get("rtc-type") == null ? null : WebIQResult.RtcType.valueOf(get("rtc-type"));
        result.peerJid = get("peer");
        result.callerJid = get("caller");
        result.callerToken = get("caller-token");
        result.calleeToken = get("callee-token");
        result.mid = get("mid");
        result.reason = get("reason");
        return result;
    }
}
