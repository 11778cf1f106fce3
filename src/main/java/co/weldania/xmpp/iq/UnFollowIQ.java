/*
 * A FollowIQ built with the vshow:unfollow namespace; node and jid go straight to its constructor.
 */
package co.weldania.xmpp.iq;

/**
 * Stops following a user.
 */
public class UnFollowIQ extends FollowIQ {

    public static final String NAMESPACE = "vshow:unfollow";

    public UnFollowIQ(String node, String jid) {
        super(NAMESPACE, node, jid);
    }
}
