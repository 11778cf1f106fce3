/*
 * One page of following or follower entries, each a jid with a boolean vipInfo flag. The paging
 * fields are last, count and hasMore. entries starts as an empty list rather than null.
 */
package co.weldania.core.types;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a following or follower list.
 */
public class FollowResponse {

    public static class FollowEntry {
        public String jid;
        public boolean vipInfo;

        public FollowEntry(String jid, boolean vipInfo) {
            this.jid = jid;
            this.vipInfo = vipInfo;
        }
    }

    public List<FollowEntry> entries = new ArrayList<>();
    public int last;
    public int count;
    public boolean hasMore;
}
