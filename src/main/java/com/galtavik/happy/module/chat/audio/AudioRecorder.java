/*
 * Records microphone audio into a timestamped AMR narrowband file in a given directory and runs a
 * 60 second countdown alongside. start builds a fresh MediaRecorder, names the output file,
 * prepares and starts it, and only then stamps startTime and starts the timer. stop halts timer
 * and recorder and returns a RecordResult that succeeds only when recording began and lasted over
 * one second. cancel and recorder errors delete the output file and stop the same way; errors also
 * notify errorListener. The timer's finish only calls the callback and does not stop the recorder
 * itself.
 */
package com.galtavik.happy.module.chat.audio;

import android.media.MediaRecorder;
import android.os.CountDownTimer;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.FileUtils;

import java.io.File;

public final class AudioRecorder implements MediaRecorder.OnErrorListener {
    private MediaRecorder recorder;
    private String outputPath;
    private CountDownTimer timer;
    /**
     * -1 marks an unset value; startTime stays -1 when start fails, which stop reads as failure.
     */
    private long startTime = -1, duration = -1, timeOffset = -1;
    public RecordTimerListener callback;
    public RecordErrorListener errorListener;

    private void configureRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setAudioChannels(1);
        // 4 * 1000 = 4000 bits per second.
        recorder.setAudioEncodingBitRate(4 * 1000);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // MediaRecorder requires the encoder to be set after the output format.
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    }

    public final void start(String path) {
        try {
            configureRecorder();
            recorder.setOnErrorListener(this);
            // createOutputFile also stores the path in outputPath, which stop, cancel and onError
            // use.
            recorder.setOutputFile(createOutputFile(path));
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting here stops a startTime left from an earlier recording from making this
            // failed start look successful.
            startTime = -1;
        }
    }

    // Recording is limited to 60 seconds; the last five seconds are reported to the callback.
    private void startTimer() {
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long t) {
                // Integer division floors the remaining time: t = 4500 gives second 4, so only the
                // last five seconds reach the callback and the first tick near 60000 gives 60 and
                // is skipped.
                int second = (int) (t / 1000);
                if (second <= 5) {
                    if (callback != null) {
                        callback.onTick(second);
                    }
                }
            }

            public void onFinish() {
                if (callback != null) {
                    // A final 0 is sent before onFinish, so the countdown always ends at zero for
                    // the callback.
                    callback.onTick(0);
                    callback.onFinish();
                }
            }
        };
        timer.start();
    }

    public final RecordResult stop() {
        stopRecorder();
        // Example: startTime 1000 and stop at 1800 give duration 800, not over 1000, so the result
        // has status -1, an empty path and success false.
        duration = System.currentTimeMillis() - startTime;
        if (startTime >= 0 && duration > 1000) {
            return new RecordResult(duration, outputPath, 0, true);
        } else {
            return new RecordResult(0, "", -1, false);
        }
    }

    private void stopRecorder() {
        try {
            if (timer != null) timer.cancel();
            if (recorder != null) {
                // MediaRecorder.stop() throws if no valid data was recorded. The catch swallows
                // it, and release() still runs in that case.
                try {
                    recorder.stop();
                } finally {
                    recorder.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String createOutputFile(String path) {
        // The file name is the current time in milliseconds plus ".amr", placed inside the
        // directory path.
        outputPath = path + File.separator + System.currentTimeMillis() + ".amr";
        return outputPath;
    }

    @Override
    public final void onError(MediaRecorder mr, int what, int extra) {
        deleteOutputFile();
        stopRecorder();
        if (errorListener != null) {
            errorListener.onFailed();
        }
    }

    private void deleteOutputFile() {
        // Deletion uses the application instance as its context, so it works without any Activity.
        FileUtils.deleteFile(MiApp.getInstance(), outputPath);
    }

    public final void cancel() {
        deleteOutputFile();
        stopRecorder();
    }

    /**
     * stop builds this with status 0 and the output path on success, or status -1, duration 0 and
     * an empty path on failure.
     */
    public static final class RecordResult {
        public RecordResult(long d, String p, int s, boolean su) {
            this.durationMs = d;
            this.path = p;
            this.status = s;
            this.success = su;
        }

        public long durationMs;
        public int status;
        public String path;
        public boolean success;
    }
}
