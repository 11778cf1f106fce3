package com.zenralix.gif.core.api.control;

/**
 * Told when a GIF has played its last loop.
 */
public interface OnPlayFinishedListener {
    /**
     * Told once, after the last loop set on the controller.
     */
    void onPlayFinished();
}
