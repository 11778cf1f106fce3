/*
 * Holds one VideoHistoryItemView, which the adapter reaches through the holder's view field when
 * it binds and recycles rows.
 */
package com.galtavik.happy.module.messages.videohistory.adapter;

import com.galtavik.happy.base.adapter.SingleViewHolder;

public final class VideoHistoryViewHolder extends SingleViewHolder<VideoHistoryItemView> {

    public VideoHistoryViewHolder(VideoHistoryItemView view) {
        super(view);
    }

}
