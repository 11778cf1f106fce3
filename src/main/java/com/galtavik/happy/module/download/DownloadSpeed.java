package com.galtavik.happy.module.download;

/**
 * How a task measures its download speed.
 */
public interface DownloadSpeed {
    interface ProgressListener {
        /**
         * Sizes are whole kilobytes, as DownloadTask passes bytes / 1024.
         */
        void onStart(long totalKB);

        void onStop(long totalKB);

        void onProgress(long totalKB);
    }

    interface SpeedListener {
        void reset();

        void setInterval(int interval);
    }
}
