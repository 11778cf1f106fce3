package com.zenralix.gif.core.api.control;

/**
 * Playback settings of a decoded GIF.
 */
public interface GifController {
    /**
     * The number of loops to play before the finished listener is told.
     */
    void setLoopCount(int count);

    void setLoopMode(int mode);

    void setOnPlayFinishedListener(OnPlayFinishedListener listener);
}
