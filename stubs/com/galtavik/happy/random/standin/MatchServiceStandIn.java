// Stand-in for the app's random-match service match.<domain>: an XMPP component (XEP-0114) on prosody that pairs waiting users.
package com.galtavik.happy.random.standin;

import com.galtavik.happy.module.mine.standin.ComponentStandIn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the users who asked for a match (namespace vshow:match) in order; a new request is paired
 * with the longest-waiting user whose wanted gender and exceptions fit both ways. Both are then
 * told of the match by an IQ set; the one who waited longer calls. A cancel takes the user out of
 * the queue, the online count is the number waiting. Settings: match.component.port (5347),
 * match.component.secret (matchsecret), as in .ci/run.
 */
public final class MatchServiceStandIn extends ComponentStandIn {

    private static final String NS = "vshow:match";

    /** Waiting users: full jid, own gender, wanted gender, jids not to be matched with. */
    private final List<Map<String, Object>> waiting = new ArrayList<>();

    private MatchServiceStandIn(String xmppDomain) throws Exception {
        super("match", xmppDomain, "matchsecret");
    }

    /** Connects as match.&lt;xmppDomain&gt; to the local prosody. */
    public static MatchServiceStandIn start(String xmppDomain) throws Exception {
        return new MatchServiceStandIn(xmppDomain);
    }

    private static String bare(Object jid) {
        String s = String.valueOf(jid);
        return s.contains("/") ? s.substring(0, s.indexOf('/')) : s;
    }

    @Override
    protected synchronized void handle(String from, String id, String type, String child, String ns,
                                       Map<String, String> attrs, List<Map<String, String>> items) throws Exception {
        if (!NS.equals(ns)) {
            super.handle(from, id, type, child, ns, attrs, items);
            return;
        }
        received.add(child + ":" + from);
        String head = head(id, from) + "'result'";
        if ("online".equals(child)) {
            send(head + "><online xmlns='" + NS + "' num='" + waiting.size() + "'/></iq>");
        } else if ("match".equals(child) && "set".equals(type)) {
            send(head + "/>");
            List<String> excepts = new ArrayList<>();
            for (Map<String, String> item : items) {
                if (item.get("except") != null) {
                    excepts.add(item.get("except"));
                }
            }
            waiting.removeIf(w -> bare(w.get("jid")).equals(bare(from)));
            Map<String, Object> me = new HashMap<>();
            me.put("jid", from);
            me.put("gender", attrs.get("gender"));
            me.put("wants", attrs.get("rtc"));
            me.put("except", excepts);
            for (Map<String, Object> other : waiting) {
                if (fits(other, me) && fits(me, other)) {
                    waiting.remove(other);
                    String mid = UUID.randomUUID().toString();
                    String callerToken = UUID.randomUUID().toString();
                    String calleeToken = UUID.randomUUID().toString();
                    tell(other.get("jid"), me.get("jid"), other.get("jid"), mid, callerToken, calleeToken);
                    tell(me.get("jid"), other.get("jid"), other.get("jid"), mid, callerToken, calleeToken);
                    return;
                }
            }
            waiting.add(me);
        } else {
            // a cancel
            waiting.removeIf(w -> bare(w.get("jid")).equals(bare(from)));
            send(head + "/>");
        }
    }

    /** Whether a's wishes allow b. */
    private static boolean fits(Map<String, Object> a, Map<String, Object> b) {
        Object wants = a.get("wants");
        return (wants == null || "both".equals(wants) || wants.equals(b.get("gender")))
                && !((List<?>) a.get("except")).contains(bare(b.get("jid")));
    }

    private void tell(Object to, Object peer, Object caller, String mid, String callerToken, String calleeToken) throws Exception {
        send("<iq type='set' id='" + UUID.randomUUID() + "' from='" + domain + "' to='" + esc(to) + "'><match xmlns='" + NS
                + "' result='success' rtc-type='qc' peer='" + esc(bare(peer)) + "' caller='" + esc(bare(caller))
                + "' caller-token='" + callerToken + "' callee-token='" + calleeToken + "' mid='" + mid + "'/></iq>");
    }
}
