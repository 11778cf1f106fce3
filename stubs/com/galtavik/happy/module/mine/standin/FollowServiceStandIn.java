// Stand-in for the app's follow service follow.<domain>: an XMPP component on prosody that keeps who follows whom in memory.
package com.galtavik.happy.module.mine.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Follow and unfollow (vshow:follow, vshow:unfollow) change the asking user's list; status, count and
 * the pages of the following and follower lists (vshow:follow:status, :count, :query) are read from
 * the lists. A page starts after the index asked for (-1: from the start), max entries (20 if not
 * given); its reply names the index of its last entry, the total and whether more follow.
 */
public final class FollowServiceStandIn extends ComponentStandIn {

    /** Each user (bare jid) and the jids they follow, as they named them, in the order followed. */
    private final Map<String, List<String>> follows = new LinkedHashMap<>();

    private FollowServiceStandIn(String xmppDomain) throws Exception {
        super("follow", xmppDomain, "followsecret");
    }

    /** Connects as follow.&lt;xmppDomain&gt; to the local prosody. */
    public static FollowServiceStandIn start(String xmppDomain) throws Exception {
        return new FollowServiceStandIn(xmppDomain);
    }

    private int indexOf(List<String> list, String jid) {
        for (int i = 0; i < list.size(); i++) {
            if (bare(list.get(i)).equals(bare(jid))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected String answer(String from, String type, String ns, Map<String, String> q) {
        List<String> mine = follows.computeIfAbsent(from, k -> new ArrayList<>());
        Map<String, Object> attrs = new LinkedHashMap<>();
        List<Map<String, ?>> items = new ArrayList<>();
        String jid = q.get("jid");
        if (("vshow:follow".equals(ns) || "vshow:unfollow".equals(ns)) && "set".equals(type) && jid != null) {
            int at = indexOf(mine, jid);
            if ("vshow:follow".equals(ns) && at < 0) {
                mine.add(jid);
            } else if ("vshow:unfollow".equals(ns) && at >= 0) {
                mine.remove(at);
            }
            attrs.put("node", jid);
        } else if ("vshow:follow:status".equals(ns) && jid != null) {
            attrs.put("following", indexOf(mine, jid) >= 0);
        } else if ("vshow:follow:count".equals(ns)) {
            attrs.put("followings", mine.size());
            attrs.put("followers", followersOf(from).size());
        } else if ("vshow:follow:query".equals(ns)) {
            List<String> all = "follower".equals(q.get("type")) ? followersOf(from)
                    : "following".equals(q.get("type")) ? mine : Collections.emptyList();
            int max = q.get("max") == null ? -1 : Integer.parseInt(q.get("max"));
            int start = Math.max(0, (q.get("index") == null ? -1 : Integer.parseInt(q.get("index"))) + 1);
            int end = Math.min(all.size(), start + (max > 0 ? max : 20));
            for (int i = start; i < end; i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("jid", all.get(i));
                item.put("vip", false);
                items.add(item);
            }
            attrs.put("index", start);
            attrs.put("last", Math.max(start, end) - 1);
            attrs.put("count", all.size());
            attrs.put("more", end < all.size());
        } else {
            return null;
        }
        return query(ns, attrs, items);
    }

    private List<String> followersOf(String user) {
        List<String> followers = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : follows.entrySet()) {
            if (indexOf(entry.getValue(), user) >= 0) {
                followers.add(entry.getKey());
            }
        }
        return followers;
    }
}
