/*
 * Opens the tapped video, taken from the fragment's videoList at the clicked position, with the
 * anchor jid, the "details" source and the page source, then logs a private-play event with that
 * video's URL.
 */
package com.galtavik.happy.module.mine;

import android.view.View;
import android.widget.AdapterView;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.module.track.AnalyticsEvents;

final class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final AnchorVideosCallback callback;

    VideoItemClickListener(AnchorVideosCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnchorVideoInfo videoInfo = callback.fragment.videoList.get(position);
        MiVideoActivity.startVideo(callback.fragment.getActivity(), videoInfo, callback.fragment.jid, "details", callback.fragment.getPageSource());
        AnalyticsEvents.logDetailsPrivatePlay(callback.fragment.jid, videoInfo.getVideoUrl());
    }
}
