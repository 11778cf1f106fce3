package com.galtavik.happy.model;

import java.util.List;

/**
 * One page of followers or followings: the users, the cursor of the page and whether more follow.
 */
public class FollowListInfo {
    private final int last;
    private final boolean hasMore;
    private final List<VipUser> list;

    public FollowListInfo(int last, boolean hasMore, List<VipUser> list) {
        this.last = last;
        this.hasMore = hasMore;
        this.list = list;
    }

    public int getLast() {
        return last;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * This is the same list object the constructor received, not a copy, and it may be null.
     */
    public List<VipUser> getList() {
        return list;
    }
}
