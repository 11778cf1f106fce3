/*
 * Shows the photo or clip just captured. Type 2 plays the file at video_path in a VideoView that
 * shows a loading state until it is prepared, then loops. Any other type shows the bitmap left in
 * BitmapCache under camera_bitmap_cache. Video playback resumes in onStart, pauses in onStop and
 * stops in onDestroy, where the prepared listener is also removed.
 */
package com.galtavik.happy.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.CameraPreviewActivityBinding;
import com.galtavik.happy.utility.BitmapCache;

public class MiCameraPreviewActivity extends MiVideoChatActivity<CameraPreviewActivityBinding> implements MediaPlayer.OnPreparedListener {

    // 1: picture, 2: video
    private int previewType = 1;

    /**
     * Changed only when the intent carries AUTO_SAVE; otherwise it stays false.
     */
    public boolean autoSave = false;

    @Override
    public final int getLayoutId() {
        return R.layout.bj;
    }

    public static void start(Activity activity, int type, String videoPath, int requestCode) {
        Intent intent = new Intent(activity, MiCameraPreviewActivity.class);
        intent.putExtra("preview_type", type);
        if (videoPath != null) {
            intent.putExtra("video_path", videoPath);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void initViews() {
        // Defaults to 1, so an intent without preview_type shows the cached photo.
        previewType = getIntent().getIntExtra("preview_type", 1);
        if (getIntent().hasExtra("AUTO_SAVE")) {
            autoSave = getIntent().getBooleanExtra("AUTO_SAVE", false);
        }

        // The loading state is shown only for video, and onPrepared clears it.
        binding.setLoading(previewType == 2);

        if (previewType == 2) {
            binding.videoView.setOnPreparedListener(this);
            binding.videoView.setVideoPath(getIntent().getStringExtra("video_path"));
            binding.videoView.start();

        } else {
            binding.photoView.setImageBitmap(BitmapCache.getInstance().get("camera_bitmap_cache"));
        }

        binding.setActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (previewType == 2) {
            binding.videoView.resume();
        }
    }

    @Override
    public void onStop() {
        if (previewType == 2) {
            binding.videoView.pause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (previewType == 2) {
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The clip repeats for as long as the preview is open.
        mp.setLooping(true);
        binding.setLoading(false);
    }


}
