// Stand-in for the app's anchor list service anchorlist.<domain>: an XMPP component on prosody that keeps each anchor's online status.
package com.galtavik.happy.module.mine.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A status change (vshow:anchorlist, action StatusChange, set) keeps the sending anchor's status; a
 * status fetch (action StatusFetch, get) answers each asked jid (an item) with its kept status,
 * offline for an anchor that sent none.
 */
public final class AnchorListServiceStandIn extends ComponentStandIn {

    private static final String NS = "vshow:anchorlist";

    /** Each anchor (bare jid) and the status it sent last. */
    private final Map<String, String> statuses = new HashMap<>();

    private AnchorListServiceStandIn(String xmppDomain) throws Exception {
        super("anchorlist", xmppDomain, "anchorlistsecret");
    }

    /** Connects as anchorlist.&lt;xmppDomain&gt; to the local prosody. */
    public static AnchorListServiceStandIn start(String xmppDomain) throws Exception {
        return new AnchorListServiceStandIn(xmppDomain);
    }

    @Override
    protected String answer(String from, String type, String ns, Map<String, String> q, List<Map<String, String>> asked) {
        if (!NS.equals(ns)) {
            return null;
        }
        List<Map<String, ?>> items = new ArrayList<>();
        if ("StatusChange".equals(q.get("action")) && "set".equals(type) && q.get("status") != null) {
            statuses.put(from, q.get("status"));
        } else if ("StatusFetch".equals(q.get("action"))) {
            for (Map<String, String> item : asked) {
                Map<String, String> entry = new LinkedHashMap<>();
                entry.put("jid", item.get("jid"));
                entry.put("status", statuses.getOrDefault(bare(item.get("jid")), "offline"));
                items.add(entry);
            }
        } else {
            return null;
        }
        return query(NS, Collections.singletonMap("action", q.get("action")), items);
    }
}
