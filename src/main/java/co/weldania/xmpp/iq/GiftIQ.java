/*
 * Builds a gift purchase request to the gift service, carrying recipient, gift id, price, source
 * and session id as query attributes.
 */
package co.weldania.xmpp.iq;

/**
 * Buys a gift for an anchor.
 */
public class GiftIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:gift";

    public enum ActionType {
        GiftBuy
    }

    /**
     * A null action, as the reply parser passes, leaves the attribute out.
     */
    public GiftIQ(ActionType action) {
        super(ELEMENT, NAMESPACE);
        set("action", action);
    }

    public void setGiftTo(String to) {
        set("to", to);
    }

    public void setGiftId(String id) {
        set("gift", id);
    }

    public void setGiftPrice(String price) {
        set("price", price);
    }

    public void setGiftSource(String source) {
        set("source", source);
    }

    public void setSid(String sid) {
        set("sid", sid);
    }
}
