/*
 * Callbacks AudioPlayer sends when playback starts, fails, or stops.
 */
package com.galtavik.happy.module.chat.audio;

public interface PlaybackListener {
    void onStart();
    void onError();
    void onStop();
}
