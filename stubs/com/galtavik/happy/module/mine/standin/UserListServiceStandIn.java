// Stand-in for the app's user list service userlist.<domain>: an XMPP component on prosody that answers who paid from the recharges the API stand-in recorded.
package com.galtavik.happy.module.mine.standin;

import com.galtavik.happy.module.api.standin.ApiStandInServer;

import java.util.Collections;
import java.util.Map;

/**
 * A paid users query (vshow:userlist, action PaidUsersFetch) gets one item for each user who recharged at the
 * API stand-in, the latest first: jid, time (ms) and gems of their latest recharge, and vip.
 */
public final class UserListServiceStandIn extends ComponentStandIn {

    private static final String NS = "vshow:userlist";

    private final ApiStandInServer api;

    private UserListServiceStandIn(String xmppDomain, ApiStandInServer api) throws Exception {
        super("userlist", xmppDomain, "userlistsecret");
        this.api = api;
    }

    /** Connects as userlist.&lt;xmppDomain&gt; to the local prosody, answering from the recharges api recorded. */
    public static UserListServiceStandIn start(String xmppDomain, ApiStandInServer api) throws Exception {
        return new UserListServiceStandIn(xmppDomain, api);
    }

    @Override
    protected String answer(String from, String type, String ns, Map<String, String> q) {
        if (!NS.equals(ns) || !"PaidUsersFetch".equals(q.get("action"))) {
            return null;
        }
        return query(NS, Collections.singletonMap("action", q.get("action")), api.recharged());
    }
}
