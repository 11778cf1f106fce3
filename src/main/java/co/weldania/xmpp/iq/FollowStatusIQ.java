package co.weldania.xmpp.iq;

/**
 * Asks whether the current user follows a user.
 */
public class FollowStatusIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:follow:status";

    public FollowStatusIQ(String jid) {
        super(ELEMENT, NAMESPACE);
        set("jid", jid);
    }

    public boolean isFollowing() {
        // A missing value, or any value but "true" in any case, reads as not following.
        return Boolean.parseBoolean(get("following"));
    }
}
