/*
 * Bridges captured PCM samples to an AudioEncoder. Each buffer's timestamp comes from the total
 * bytes passed so far, at 44100 Hz, 2 bytes per sample and the encoder's channel count.
 */
package com.zenralix.media.encode.audio;

import android.media.MediaCodec;

import com.zenralix.media.audio.AudioEncoder;
import com.zenralix.media.audio.EncodedSample;
import com.zenralix.media.audio.SampleListener;

import java.nio.ByteBuffer;

public final class AudioFeeder
    implements SampleListener
{
    private AudioEncoder encoder;
    private long bytesWritten = 0L;

    public AudioFeeder(AudioEncoder encoder)
    {
        this.encoder = encoder;
    }

    @Override
    public final void onSample(EncodedSample sample)
    {
        ByteBuffer buffer = sample.buffer;
        MediaCodec.BufferInfo info = sample.info;
        boolean hasData = (buffer != null) && (info.size > 0);
        // Pass data through, and the end-of-stream flag even without data
        if (hasData || ((MediaCodec.BUFFER_FLAG_END_OF_STREAM & sample.info.flags) != 0))
        {
            // Timestamp of this buffer's first byte: with one channel and 88200 bytes already
            // written, 88200 * 1000000 / 88200 = 1000000 us; the count only grows afterwards.
            long ptsUs = this.bytesWritten * 1000L * 1000L / (this.encoder.channelCount * 44100 * 2);
            this.bytesWritten += info.size;
            this.encoder.encode(buffer, info.offset, info.size, ptsUs);
        }
    }
}
