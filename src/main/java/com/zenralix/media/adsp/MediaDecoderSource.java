/*
 * Decodes the first audio track of a file with MediaExtractor and MediaCodec and supplies its PCM
 * as a 16-bit mixer Source, optionally limited to a start and end time. onSamples fills a reused
 * direct buffer through fetchSamples, which copies from the held decoder output buffer and calls
 * updateBuffer whenever that buffer is used up. updateBuffer feeds compressed input and fetches
 * the next output buffer. resetCodec seeks back to startUs, returns any held output buffer and
 * flushes both the codec and the native sound-processing state; it runs on stop, on rewind, at end
 * of stream when looping, and once the frame budget is passed. play() must come first, since it
 * starts the codec and fetches its buffer arrays.
 */
package com.zenralix.media.adsp;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class MediaDecoderSource extends Source implements EventHandler {
    private long startUs = 0;
    private long endUs = 0;
    /**
     * Frames between startUs and the earlier of the track duration and endUs; the same count is
     * registered with the mixer as the source length.
     */
    private long frameCount;
    /**
     * Frames handed out since the last resetCodec.
     */
    private long currentFrame = 0;

    private MediaExtractor extractor;
    private MediaCodec decoder;
    private MediaFormat inputFormat;

    /**
     * Codec buffer arrays, indexed by the values that dequeueInputBuffer and dequeueOutputBuffer
     * return.
     */
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;
    /**
     * End-of-stream flags for feeding input and for receiving output; resetCodec clears both.
     */
    private boolean inputEnd;
    private boolean outputEnd;

    /**
     * The output buffer being consumed, with its info and index; cachedOutput is null when nothing
     * is held, and a held buffer goes back through releaseOutputBuffer before the next is taken.
     */
    private MediaCodec.BufferInfo cacheBufferInfo;
    private ByteBuffer cachedOutput;
    private int cachedOutputIndex;

    private ByteBuffer sampleCache;

    public MediaDecoderSource(AudioMixer audioMixer, String path, long startUs, long endUs) throws IOException {
        super(audioMixer);

        extractor = new MediaExtractor();

        extractor.setDataSource(path);
        decoder = null;
        inputFormat = null;
        // Only the first track whose MIME type starts with audio/ is selected and decoded.
        for(int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);

            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                decoder = MediaCodec.createDecoderByType(mime);
                decoder.configure(format, null, null, 0);
                inputFormat = format;
                break;
            }
        }

        if(decoder == null || inputFormat == null) {
            throw new IOException("不支持的音频文件");
        }

        // Negative bounds are clamped to 0.
        this.startUs = Math.max(startUs, 0);
        this.endUs = Math.max(endUs, 0);

        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);

        int samplingRate = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelCount = inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        long duration = inputFormat.getLong(MediaFormat.KEY_DURATION);
        // Converts microseconds to frames. A 10 s track (10,000,000 us) at 44100 Hz with startUs
        // 2,000,000 and endUs Long.MAX_VALUE gives 8,000,000 * 44100 / 1,000,000 = 352,800 frames.
        frameCount = (Math.min(duration, endUs) - startUs) * samplingRate / 1000000;

        // Bits per sample are fixed at 16; a rejected registration is reported as an unsupported
        // file.
        if(!addToMixer(this, samplingRate, channelCount, 16, (int) frameCount)) {
            throw new IOException("不支持的音频文件");
        }
    }

    public MediaDecoderSource(AudioMixer audioMixer, String path) throws IOException {
        // Long.MAX_VALUE as the end means playing up to the track's duration.
        this(audioMixer, path, 0, Long.MAX_VALUE);
    }

    public long getStartUs() {
        return startUs;
    }

    /**
     * While the source is stopped, the extractor is repositioned at once; otherwise the new start
     * takes effect on the next resetCodec.
     */
    public void setStartUs(long startUs) {
        this.startUs = startUs;
        if(getState() == State.STATE_STOPPED) {
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }
    }

    public long getEndUs() {
        return endUs;
    }

    /**
     * Only stored; frameCount, fixed in the constructor, does not change with it.
     */
    public void setEndUs(long endUs) {
        this.endUs = endUs;
    }

    /**
     * Unregisters from the mixer first, then returns any held output buffer before stopping the
     * codec, and finally releases the codec and extractor. Each step catches its own exception, so
     * the later steps still run.
     */
    @Override
    public void release() {
        super.release();

        if(cachedOutput != null) {
            try {
                decoder.releaseOutputBuffer(cachedOutputIndex, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cachedOutput = null;
            cachedOutputIndex = -1;
        }

        if(decoder != null) {
            try {
                decoder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                decoder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            decoder = null;
        }

        if(extractor != null) {
            try {
                extractor.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            extractor = null;
        }
    }

    @Override
    public void play() {
        super.play();

        // The input and output buffer arrays are fetched only after start, since the codec hands
        // them out once it is running.
        decoder.start();
        inputBuffers = decoder.getInputBuffers();
        outputBuffers = decoder.getOutputBuffers();
    }

    @Override
    public void stop() {
        super.stop();

        // Leaves the source ready to decode again from startUs: the extractor is rewound and the
        // sample cache dropped.
        decoder.stop();
        resetCodec();
        sampleCache = null;
    }

    /**
     * On loop, restarts from startUs and preloads the first output buffer.
     */
    @Override
    public void onRewind() {
        resetCodec();
        updateBuffer();
    }

    @Override
    public Buffer onSamples(int sampleCount) {
        // Once more than frameCount frames have been served, decoding restarts from startUs; with
        // frameCount 352,800, the restart happens on the call after currentFrame passes 352,800.
        if(currentFrame > frameCount) {
            resetCodec();
            updateBuffer();
        }
        // Position and limit are reset on each call so that fetchSamples fills exactly length
        // bytes from the start.
        int length = sampleCount * getBitsPerSample() / 8;
        if(sampleCache == null || sampleCache.capacity() < length) {
            sampleCache = ByteBuffer.allocateDirect(length);
        }
        sampleCache.position(0);
        sampleCache.limit(length);

        fetchSamples();
        // sampleCount covers all channels, so dividing by the channel count gives frames; for
        // example, 2048 stereo samples advance 1024 frames.
        currentFrame += sampleCount / getChannelCount();
        return sampleCache;
    }

    /**
     * Copies decoded bytes into sampleCache until it is full or no output buffer is held; when
     * decoding ends first, the cache returns only partly filled.
     */
    private void fetchSamples() {
        while (cachedOutput != null && cacheBufferInfo != null) {
            int bytesRemain;
            // Bytes left in this buffer's valid region: its size minus what has been read since
            // its offset, capped by the buffer's own remaining bytes.
            bytesRemain = cacheBufferInfo.size - (cachedOutput.position() - cacheBufferInfo.offset);
            if(bytesRemain > cachedOutput.remaining()) {
                bytesRemain = cachedOutput.remaining();
            }

            // An empty or used-up buffer is returned to the codec and the next one is fetched.
            if(bytesRemain <= 0) {
                updateBuffer();
                continue;
            }

            int readBytes = Math.min(bytesRemain, sampleCache.remaining());
            int savedLimit = cachedOutput.limit();
            // The limit is narrowed so that put copies only readBytes and is then restored; put
            // advances cachedOutput's position, which tracks progress within the buffer.
            cachedOutput.limit(cachedOutput.position() + readBytes);
            sampleCache.put(cachedOutput);
            cachedOutput.limit(savedLimit);

            // A full cache ends the call, leaving the rest of this output buffer held for the next
            // onSamples.
            if(!sampleCache.hasRemaining()) {
                break;
            }

            // Reaching here means the whole buffer was copied without filling the cache, so the
            // next buffer is fetched.
            updateBuffer();
        }
    }

    /**
     * Returns the held output buffer, then alternates between queuing one compressed sample and
     * polling for output, each with a 10 ms timeout. It stops once an output buffer is obtained or
     * both ends of the stream are reached, so cachedOutput comes back null only in the latter
     * case.
     */
    private void updateBuffer() {
        if(cachedOutput != null) {
            cachedOutput.position(0);
            decoder.releaseOutputBuffer(cachedOutputIndex, false);
            cachedOutput = null;
            cachedOutputIndex = -1;
        }

        while(!inputEnd || !outputEnd) {
            if(!inputEnd) {
                int cacheInputIndex = decoder.dequeueInputBuffer(10000);
                if(cacheInputIndex >= 0) {
                    int bytesRead = extractor.readSampleData(inputBuffers[cacheInputIndex], 0);
                    if(bytesRead < 0) {
                        // With no compressed data left, an empty input buffer flagged
                        // end-of-stream tells the codec to drain.
                        decoder.queueInputBuffer(cacheInputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputEnd = true;
                    }else {
                        // The sample's presentation time is passed along, and the extractor
                        // advances only after the sample is queued.
                        decoder.queueInputBuffer(cacheInputIndex, 0, bytesRead, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }

            if(!outputEnd) {
                boolean done = false;
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                cachedOutputIndex = decoder.dequeueOutputBuffer(info, 10000);
                if(cachedOutputIndex >= 0) {
                    cacheBufferInfo = info;
                    done = true;
                    // When looping, the end-of-stream buffer is held only so that resetCodec
                    // returns it to the codec; decoding then restarts from startUs within the same
                    // loop.
                    if((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        if(isLoop()) {
                            cachedOutput = outputBuffers[cachedOutputIndex];
                            resetCodec();
                            continue;
                        }
                        outputEnd = true;
                    }
                }else if(cachedOutputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED
                        || cachedOutputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // The output buffer array may change after a format or buffers change, so
                    // stored indexes must refer to the new array.
                    outputBuffers = decoder.getOutputBuffers();
                }

                // Holds the obtained buffer and stops feeding, so fetchSamples can copy from it.
                if(done) {
                    cachedOutput = outputBuffers[cachedOutputIndex];
                    break;
                }
            }
        }
    }

    /**
     * Rewinds to startUs and clears the end flags and frame counter. The held output buffer is
     * returned before decoder.flush(), and exceptions from both calls are caught and printed.
     */
    private void resetCodec() {
        inputEnd = false;
        outputEnd = false;
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        if(cachedOutput != null) {
            cachedOutput.position(0);
            try {
                decoder.releaseOutputBuffer(cachedOutputIndex, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cachedOutput = null;
            cachedOutputIndex = -1;
        }
        currentFrame = 0;

        try {
            decoder.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the native sound-processing state, so samples from before the seek do not carry
        // over.
        flush();
    }

    /**
     * The codec and extractor are freed in release(), so nothing remains to do here.
     */
    @Override
    public void onDestroy() {

    }
}
