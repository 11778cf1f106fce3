// Part of the API stand-in: the gift service at gift.<domain>, a component on prosody to which the chat server's
// gifts module (stubs/prosody/mod_gifts.lua) hands each gift that a user sends in a chat message; the API stand-in
// charges the sender and credits the receiver.
package com.galtavik.happy.module.api.standin;

import com.galtavik.happy.module.mine.standin.ComponentStandIn;

import java.util.Collections;
import java.util.Map;

/**
 * A gift (vshow:gift, from the chat server: sender, receiver and gift id of the message) is accounted by the API
 * stand-in (ApiStandInServer.gift); the reply says whether the sender paid for it.
 */
final class GiftServiceStandIn extends ComponentStandIn {

    private static final String NS = "vshow:gift";

    private final ApiStandInServer api;

    GiftServiceStandIn(String xmppDomain, ApiStandInServer api) throws Exception {
        super("gift", xmppDomain, "giftsecret");
        this.api = api;
    }

    @Override
    protected String answer(String from, String type, String ns, Map<String, String> q) {
        if (!NS.equals(ns)) {
            return null;
        }
        boolean paid = api.gift(bare(q.get("sender")), bare(q.get("receiver")), q.get("gift"));
        return query(NS, Collections.singletonMap("paid", paid), Collections.emptyList());
    }
}
