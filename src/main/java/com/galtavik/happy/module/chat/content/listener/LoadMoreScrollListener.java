/*
 * Fires a load-more callback when a scroll state change happens while the first visible item is at
 * position 0. onScrolled records that position, and onScrollStateChanged checks it together with
 * the public flags.
 */
package com.galtavik.happy.module.chat.content.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Class Note: 加载更多监听
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 监听 加载更多 回调
     */
    public interface OnLoadMoreListener {
        /**
         * 滑动到顶部加载更多
         */
        void onLoadMore();
    }

    // 第一条可见位置
    private int firstVisiblePosition;

    // 是否在加载中
    public boolean isLoading = false;
    // 是否有更多数据
    public boolean hasMore = false;
    /**
     * After each load the caller must set isLoading back to false and update hasMore, or no
     * further request fires.
     */
    public OnLoadMoreListener loadMoreListener;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (!(firstVisiblePosition == 0) || isLoading || loadMoreListener == null || !hasMore) {
            return;
        }
        isLoading = true;
        loadMoreListener.onLoadMore();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Needs a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException.
        firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
