package com.galtavik.happy.model;

import java.util.List;

import co.weldania.core.types.AnchorEntry;

/**
 * One page of anchors: the entries, the cursor of the page and whether more follow.
 */
public class AnchorListInfo {
    /**
     * These stay 0, false and null until their setters run.
     */
    private int last;
    private boolean hasMore;
    private List<AnchorEntry> list;

    public void setLast(int last) {
        this.last = last;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<AnchorEntry> list) {
        this.list = list;
    }
}
