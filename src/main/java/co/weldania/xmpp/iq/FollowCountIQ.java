package co.weldania.xmpp.iq;

/**
 * Asks how many users the current user follows and is followed by.
 */
public class FollowCountIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:follow:count";

    public FollowCountIQ() {
        super(ELEMENT, NAMESPACE);
    }

    /**
     * A missing or empty count reads as 0.
     */
    public int getFollowings() {
        return getInt("followings");
    }

    public int getFollowers() {
        return getInt("followers");
    }
}
