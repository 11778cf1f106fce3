// Stand-in for ijkplayer's IMediaPlayer (the library is not served): the listener types and the
// info code that the app's video views use. No media is decoded.
package tv.danmaku.ijk.media.player;

/**
 * Unlike ijkplayer's IMediaPlayer, declares no start or release.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    boolean isPlaying();

    void setLooping(boolean looping);

    void setVolume(float left, float right);
}
