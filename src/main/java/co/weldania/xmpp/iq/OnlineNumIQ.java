package co.weldania.xmpp.iq;

/**
 * The number of users online, as the match service answers it.
 */
public class OnlineNumIQ extends MatchIQ {

    public static final String ELEMENT = "online";

    public OnlineNumIQ() {
        super(ELEMENT, Type.get);
    }

    public String getNum() {
        // The count comes back as sent, a string, and is null when absent.
        return get("num");
    }
}
