/*
 * Shows video history entries as RecyclerView rows. Each row is a new VideoHistoryItemView that
 * shares the listener passed to the constructor. Binding casts the inherited items entry at the
 * position and hands it to the row. Recycling cancels the row's avatar image load before the
 * holder is reused, and removeItem drops one entry and animates its removal.
 */
package com.galtavik.happy.module.messages.videohistory.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galtavik.happy.base.adapter.BaseListAdapter;
import com.galtavik.happy.module.messages.listener.ConversationListener;
import com.galtavik.happy.module.messages.videohistory.VideoHistoryItem;

public final class VideoHistoryAdapter extends BaseListAdapter {

    // Click listener for messages
    private ConversationListener messageClickListener;

    public VideoHistoryAdapter(ConversationListener l) {
        messageClickListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is built the same way, and each one receives the
        // single listener given to the constructor.
        VideoHistoryItemView view = new VideoHistoryItemView(parent.getContext(), messageClickListener);
        return new VideoHistoryViewHolder(view);
    }
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The avatar request is cleared before reuse so an image still loading for the old entry
        // cannot land on the row once it shows a new one.
        VideoHistoryViewHolder maliMessagesViewHolder = (VideoHistoryViewHolder) holder;
        if (maliMessagesViewHolder.view != null) {
            maliMessagesViewHolder.view.clearRequestInner();
        }
        super.onViewRecycled(maliMessagesViewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VideoHistoryViewHolder videoHistoryViewHolder = (VideoHistoryViewHolder) holder;
        // The cast assumes every element of items is a VideoHistoryItem; any other element type
        // throws ClassCastException here.
        videoHistoryViewHolder.view.bindData((VideoHistoryItem) items.get(position));
    }

    public final void removeItem(VideoHistoryItem item) {
        // indexOf matches by equals. A missing item gives -1 and nothing changes; with duplicates,
        // only the first match is removed.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }
}
