package co.weldania.xmpp.iq;

/**
 * Reports a user, with the reason's number and the user's words.
 */
public class ReportIQ extends ServiceIQ {

    /**
     * Element and namespace come from the caller.
     */
    public ReportIQ(String element, String namespace) {
        super(element, namespace);
    }

    public void setJid(String jid) {
        set("jid", jid);
    }

    public void setId(int reasonId) {
        set("reason", reasonId);
    }

    public void setText(String text) {
        set("text", text);
    }
}
