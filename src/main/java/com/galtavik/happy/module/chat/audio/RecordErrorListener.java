/*
 * Single callback AudioRecorder fires when MediaRecorder reports a recording error.
 */
package com.galtavik.happy.module.chat.audio;

public interface RecordErrorListener {
    void onFailed();
}
