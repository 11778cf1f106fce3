/*
 * Plays decoded audio: the inherited FrameThrottle pacing runs first, then each non-empty sample
 * is copied out of its buffer and written to the AudioTrack held in track.
 */
package com.zenralix.media.encode.audio;

import android.media.AudioTrack;
import android.media.MediaCodec;

import com.zenralix.media.audio.EncodedSample;
import com.zenralix.util.file.Logger;

import java.nio.ByteBuffer;

public final class AudioTrackWriter extends FrameThrottle
{
    public AudioTrack track;
    private boolean enabled = true;
    private Logger log = Logger.of(getClass().getSimpleName());

    @Override
    public final void onSample(EncodedSample sample)
    {
        super.onSample(sample);
        // Without a track the sample is dropped after pacing, so decoding keeps its real-time
        // rate.
        if (this.track == null)
        {
            this.log.warn("mAudioTrack is null");
            return;
        }
        if (this.enabled)
        {
            ByteBuffer buffer = sample.buffer;
            MediaCodec.BufferInfo info = sample.info;
            if ((buffer != null) && (info.size > 0))
            {
                // Copies info.size bytes starting at info.offset, which moves the buffer's
                // position; a write failure is only printed.
                byte[] bytes = new byte[info.size];
                buffer.position(info.offset);
                buffer.get(bytes);
                try
                {
                    this.track.write(bytes, 0, info.size);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
