// Stand-in for the app's push service push.<domain>: an XMPP component on prosody that keeps each user's push token.
package com.galtavik.happy.module.mine.standin;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Enable (urn:xmpp:push:0) keeps the token among the publish options that the user's app sends (XEP-0357),
 * disable drops the user's token; each is answered with an empty result.
 */
public final class PushServiceStandIn extends ComponentStandIn {

    private static final String NS = "urn:xmpp:push:0";

    /** Each user (bare jid) and the token they enabled. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private PushServiceStandIn(String xmppDomain) throws Exception {
        super("push", xmppDomain, "pushsecret");
    }

    /** Connects as push.&lt;xmppDomain&gt; to the local prosody. */
    public static PushServiceStandIn start(String xmppDomain) throws Exception {
        return new PushServiceStandIn(xmppDomain);
    }

    /** The token the user (jid) enabled push with, or null. */
    public String token(String jid) {
        return tokens.get(bare(jid));
    }

    @Override
    protected void handle(String from, String id, String type, String child, String ns, Map<String, String> attrs,
                          List<Map<String, String>> items) throws Exception {
        if (!NS.equals(ns) || !"set".equals(type)) {
            super.handle(from, id, type, child, ns, attrs, items);
            return;
        }
        received.add(ns + ":" + from);
        if ("disable".equals(child)) {
            tokens.remove(bare(from));
        }
        for (Map<String, String> field : items) {
            if ("enable".equals(child) && "token".equals(field.get("var")) && field.get("value") != null) {
                tokens.put(bare(from), field.get("value"));
            }
        }
        send(head(id, from) + "'result'/>");
    }
}
