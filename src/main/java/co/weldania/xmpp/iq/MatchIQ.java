package co.weldania.xmpp.iq;

/**
 * Cancels a match, or asks how many users are online; error replies say what payment is needed.
 */
public class MatchIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:match";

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
}
