/*
 * Paces samples to wall-clock time. The first sample anchors its presentation time to the current
 * clock, and each later sample blocks its caller until the clock has advanced as far as its
 * timestamp. resume ends a pause by shifting that anchor forward.
 */
package com.zenralix.media.encode.audio;

import android.media.MediaCodec;
import android.os.SystemClock;

import com.zenralix.media.audio.EncodedSample;
import com.zenralix.media.audio.SampleListener;
import com.zenralix.util.file.Logger;

public class FrameThrottle
    implements SampleListener
{
    private Logger log = Logger.of(getClass().getSimpleName());
    /**
     * basePtsUs and baseClockUs form the anchor, with -1 meaning no sample has been seen;
     * pauseStartUs is -1 when not paused.
     */
    private long basePtsUs = -1L;
    private long baseClockUs = -1L;
    private long pauseStartUs = -1L;

    public final synchronized void resume()
    {
        if (this.pauseStartUs == -1L)
            return;
        // Moving the clock anchor by the paused span stops later samples from counting the pause
        // as elapsed media time.
        if (this.baseClockUs != -1L)
            this.baseClockUs += System.nanoTime() / 1000L - this.pauseStartUs;
        this.pauseStartUs = -1L;
        notifyAll();
    }

    @Override
    public void onSample(EncodedSample sample)
    {
        synchronized (this)
        {
            if (this.pauseStartUs > 0L)
            {
                try
                {
                    wait();
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
        long nowUs = System.nanoTime() / 1000L;
        MediaCodec.BufferInfo info = sample.info;
        long dueUs;
        if (this.basePtsUs == -1L)
        {
            this.basePtsUs = info.presentationTimeUs;
            this.baseClockUs = nowUs;
            dueUs = nowUs;
        }
        else
        {
            // Example: base pts 0 at clock 1000000. A sample with pts 500000 is due at 1500000, so
            // at clock 1200000 it sleeps 300 ms. Samples already late do not sleep.
            dueUs = this.baseClockUs + (info.presentationTimeUs - this.basePtsUs);
        }
        // Sleep until the sample's presentation time is reached
        long sleepMs = (dueUs - nowUs) / 1000L;
        if (sleepMs > 0L)
            SystemClock.sleep(sleepMs);
    }
}
