/*
 * Estimates transfer speed from cumulative totals. onProgress samples on the uptime clock and
 * recomputes speed once interval milliseconds have passed, using lastBytes and lastTime as its
 * baseline. onStop computes an average since onStart, and does nothing if onStart never ran.
 */
package com.galtavik.happy.module.download;

import android.os.SystemClock;

/**
 * 速度仪表盘
 */
public final class SpeedMeter implements DownloadSpeed.ProgressListener,
                                         DownloadSpeed.SpeedListener {
    /**
     * 触发时间间隔
     */
    private int interval = 1000;

    /**
     * 上次大小
     */
    private long lastBytes;
    /**
     * 初始大小
     */
    private long startBytes;
    /**
     * 初始时间
     */
    private long startTime;
    /**
     * 上次时间
     */
    private long lastTime;

    /**
     * 速度(kb/s)
     */
    private int speed;

    @Override
    public final void onStart(long totalKB) {
        this.startTime = SystemClock.uptimeMillis();
        this.startBytes = totalKB;
    }

    @Override
    public final void onStop(long totalKB) {
        if(this.startTime <= 0) {
            return;
        }

        // Example: start 500, stop 2500, 1000 ms elapsed gives speed 2.
        long bytes = totalKB - this.startBytes;
        long kzSeconds = 0;
        // Zeroing lastTime makes the next onProgress only record a new baseline.
        this.lastTime = kzSeconds;
        long milsecond = SystemClock.uptimeMillis() - this.startTime;
        // With no measurable elapsed time, the byte difference itself is stored.
        if(milsecond <= 0) {
            this.speed = (int)bytes;
        } else {
            this.speed = (int)(bytes / milsecond);
        }
    }

    @Override
    public final void onProgress(long totalKB) {
        // A non-positive interval turns sampling off.
        if(this.interval <= 0) {
            return;
        }

        boolean flush;

        // The first sample after reset or stop records a baseline without computing speed.
        if(this.lastTime == 0) {
            flush = true;
        } else {
            long dMilis = SystemClock.uptimeMillis() - this.lastTime;
            // While speed is still 0, any elapsed time triggers a first estimate early. Example:
            // lastBytes 1000, totalKB 3000, 1000 ms gives speed 2.
            if(dMilis >= this.interval || (this.speed == 0 && dMilis > 0)) {
                this.speed = (int)((totalKB - this.lastBytes) / dMilis);
                // A total below the baseline would go negative, so it is clamped to 0.
                this.speed = Math.max(0, this.speed);
                flush = true;
            } else {
                flush = false;
            }
        }

        if(flush) {
            this.lastBytes = totalKB;
            this.lastTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public final void reset() {
        this.speed = 0;
        this.lastTime = 0;
    }

    @Override
    public final void setInterval(int interval) {
        this.interval = interval;
    }
}
