/*
 * Requests one page of a follow list, sending page size and start index as attributes. It rebuilds
 * the paging position and the follow entries from the reply.
 */
package co.weldania.xmpp.iq;

import co.weldania.core.types.FollowResponse;

import org.jivesoftware.smackx.rsm.packet.RSMSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches a page of the following or follower list.
 */
public class FollowQueryIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:follow:query";

    private RSMSet rsmSet;

    public FollowQueryIQ(String type) {
        super(ELEMENT, NAMESPACE);
        set("type", type);
    }

    /**
     * Only max and index are sent. The set itself is also kept, so on the sending side getRsmSet
     * returns it unchanged.
     */
    public void setRsmSet(RSMSet rsmSet) {
        this.rsmSet = rsmSet;
        set("max", rsmSet.getMax());
        set("index", rsmSet.getIndex());
    }

    /**
     * The page position of a reply: its last index and the total count.
     */
    public RSMSet getRsmSet() {
        // For a parsed reply the set is built from count, index and last on first call and then
        // reused. A reply without last gives null, and a missing count or index reads as 0.
        if (rsmSet == null && get("last") != null) {
            rsmSet = new RSMSet(null, null, getInt("count"), getInt("index"), get("last"), -1, null, 0);
        }
        return rsmSet;
    }

    public boolean isHasMore() {
        return Boolean.parseBoolean(get("more"));
    }

    public List<FollowResponse.FollowEntry> getEntries() {
        List<FollowResponse.FollowEntry> entries = new ArrayList<>();
        for (Map<String, String> item : items) {
            // A missing vip attribute parses as false.
            entries.add(new FollowResponse.FollowEntry(item.get("jid"), Boolean.parseBoolean(item.get("vip"))));
        }
        return entries;
    }
}
