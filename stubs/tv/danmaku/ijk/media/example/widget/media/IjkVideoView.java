// Stand-in for ijkplayer's IjkVideoView (the library is not served): a plain FrameLayout that
// keeps the path and play state and tells its listeners the video is prepared and showing when
// start is called. It decodes and draws nothing.
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView extends FrameLayout implements IMediaPlayer {
    private String path;
    private boolean playing;
    private boolean prepared;
    private boolean looping;
    private OnPreparedListener preparedListener;
    private OnInfoListener infoListener;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setVideoPath(String path) {
        this.path = path;
        prepared = false;
    }

    public String getVideoPath() {
        return path;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        // The stand-in never reaches the end of a video.
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setHudView(View hudView) {
    }

    public void start() {
        if (path == null || playing) return;
        playing = true;
        // Prepared and rendering-start are sent synchronously inside start here. The player
        // prepares asynchronously once setVideoPath opens the video, whether or not start has been
        // called.
        if (!prepared) {
            prepared = true;
            if (preparedListener != null) preparedListener.onPrepared(this);
            if (infoListener != null) infoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        start();
    }

    public void stopPlayback() {
        playing = false;
        prepared = false;
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
        if (clearTargetState) path = null;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setVolume(float left, float right) {
        // No sound is played.
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }
}
