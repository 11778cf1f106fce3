/*
 * Plays a guide video for new users over a local camera preview, then opens the recharge guide
 * when the video ends. The video URL comes from the shared main info: it is used at once if
 * already loaded; otherwise a refresh is requested and onMainInfoChanged sets the path when the
 * info arrives. Playback starts only in onPrepared, which also hides the loading indicator.
 * exitType records how the user left (0 none, 1 close button, 2 back), and onDestroy uses it to
 * decide whether to broadcast the guide's end and log the watch time.
 */
package com.galtavik.happy.module.guide;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.VideoBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.account.MainInfoListener;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.LiveVideoManager;
import com.galtavik.happy.module.track.AnalyticsEvents;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MiGuideVideoActivity extends MiVideoChatActivity<VideoBinding>
        implements MainInfoListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener {

    private String guideVideoUrl;
    /**
     * Stays 0 after the video completes, so onDestroy then skips its broadcast and log;
     * MiGuideRecharge, started from onCompletion, broadcasts when it finishes.
     */
    private int exitType;
    private long startTimeMillis;

    @Override
    public final int getLayoutId() {
        return R.layout.al;
    }

    @Override
    public final void initViews() {
        AnalyticsEvents.logEvent("event_new_user_guide_video_play");
        startTimeMillis = System.currentTimeMillis();
        super.showLoading(true);
        AppInfoManager.getInstance().addMainInfoListener(this);
        VCProto.MainInfoResponse info = AppInfoManager.getInstance().getMainInfo();
        if (info != null) {
            guideVideoUrl = info.guideVideoUrl;
            binding.videoView.setVideoPath(guideVideoUrl);
        } else {
            AppInfoManager.getInstance().refreshMainInfo(null);
        }
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);
        LiveVideoManager.getInstance().attachLocalView(binding.frameLayout, true);
        binding.imageView.setOnClickListener(v -> {
            exitType = 1;
            finish();
        });
    }

    @Override
    public final void onMainInfoChanged(VCProto.MainInfoResponse info) {
        if (info != null) {
            String url = info.guideVideoUrl;
            // TextUtils.equals treats two nulls as equal and handles a null on either side, so a
            // repeat notification with the same URL does not reload the video.
            if (!TextUtils.equals(guideVideoUrl, url)) {
                guideVideoUrl = url;
                binding.videoView.setVideoPath(guideVideoUrl);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public void onBackPressed() {
        exitType = 2;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveVideoManager.getInstance().hideLocalView();
        binding.videoView.stopPlayback();
        AppInfoManager.getInstance().removeMainInfoListener(this);
        if (exitType != 0) {
            Intent intent = new Intent("com.hoogo.hoogo.ACTION_GUIDE_RECHARGE_FINISH");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            // watch time in seconds
            startTimeMillis = (System.currentTimeMillis() - startTimeMillis) / 1000;
            AnalyticsEvents.logNewUserGuideVideoClose(exitType == 1 ? "close"
                    : "on_back", startTimeMillis);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        MiGuideRecharge.start(this);
        finish();
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(false);
        dismissLoading();
        binding.videoView.start();
    }
}
