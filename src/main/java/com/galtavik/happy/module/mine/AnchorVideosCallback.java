/*
 * Receives the anchor's video list, stores it as the fragment's videoList, shows the video view
 * only when that list is non-empty, and sets clicks to VideoItemClickListener, which reads the
 * same list by position.
 */
package com.galtavik.happy.module.mine;

import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

final class AnchorVideosCallback implements Consumer<List<AnchorVideoInfo>> {
    final AnchorDetailFragment fragment;

    AnchorVideosCallback(AnchorDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<AnchorVideoInfo> videoInfos) throws Exception {
        fragment.videoList = videoInfos;
        fragment.binding.detailVideoView.setVisibility(fragment.videoList.size() > 0 ? View.VISIBLE : View.GONE);
        fragment.binding.detailVideoView.setData(fragment.videoList);
        fragment.binding.detailVideoView.setOnItemClickListener(new VideoItemClickListener(this));
    }
}
