/*
 * Sends a follow request naming a node and a user, and reads the node back from the reply.
 */
package co.weldania.xmpp.iq;

/**
 * Follows a user; the reply names the follow node.
 */
public class FollowIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:follow";

    /**
     * Lets a subclass reuse these two fields under its own namespace.
     */
    protected FollowIQ(String namespace, String node, String jid) {
        super(ELEMENT, namespace);
        set("node", node);
        set("jid", jid);
    }

    public FollowIQ(String node, String jid) {
        this(NAMESPACE, node, jid);
    }

    public String getNode() {
        return get("node");
    }
}
