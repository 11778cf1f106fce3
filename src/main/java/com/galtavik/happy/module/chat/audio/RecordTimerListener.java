/*
 * Countdown callbacks from AudioRecorder: seconds left near the limit, then finish.
 */
package com.galtavik.happy.module.chat.audio;

public interface RecordTimerListener {
    void onTick(long countdownTime);

    void onFinish();
}
