/*
 * Sets up a surface-input H.264 encoder for the muxer wrapper and assigns its output timestamps.
 * start checks that some AVC encoder accepts surface input and configures one, by MIME type or
 * else by codec name. It then exposes inputSurface and starts a thread running OutputDrainer. A
 * producer calls enqueuePts once per submitted frame to queue a clock-based timestamp, and
 * onSampleEncoded pops those in FIFO order to stamp each encoded buffer, so the two sides must
 * stay one-to-one; both share the queue under the object's monitor.
 */
package com.zenralix.media.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.view.Surface;

import com.zenralix.util.file.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class VideoEncoder extends MediaEncoder
{
    private Logger log = Logger.of(getClass().getSimpleName());
    private int width;
    private int height;
    public Surface inputSurface;
    private Queue<Long> pendingPts = new LinkedBlockingQueue<>();
    /**
     * lastPtsUs and lastClockUs hold the previous queued timestamp and the clock reading when it
     * was queued; -1 marks that none has been queued yet.
     */
    private long lastPtsUs = -1L;
    private long lastClockUs = -1L;
    /**
     * Last timestamp handed to an output buffer, reused when the queue runs dry.
     */
    private long ptsOffsetUs = 0L;
    /**
     * Static, so they record across instances which creation path has worked; they only appear in
     * the failure message.
     */
    private static boolean tagSuccess;
    private static boolean nameSuccess;
    private String lastError = "";

    public VideoEncoder(MediaMuxerWrapper muxer, int width, int height)
    {
        super(muxer);
        this.width = width;
        this.height = height;
    }

    @Override
    public final void start()
    {
        boolean surfaceSupported = false;
        int codecCount = MediaCodecList.getCodecCount();
        search:
        for (int i = 0; i < codecCount; i++)
        {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder())
                for (String type : codecInfo.getSupportedTypes())
                    if (type.equalsIgnoreCase("video/avc"))
                        for (int colorFormat : codecInfo.getCapabilitiesForType("video/avc").colorFormats)
                            if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                            {
                                surfaceSupported = true;
                                break search;
                            }
        }
        // Without such an encoder, start returns with codec and inputSurface still null and no
        // drain thread.
        if (!surfaceSupported)
            return;
        // Round odd dimensions down to even values
        if ((0x1 & this.width) == 1)
            this.width--;
        if ((0x1 & this.height) == 1)
            this.height--;
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", this.width, this.height);
        format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // Bitrate scales with pixel count: 1280x720 gives 921600 * 3.75 = 3456000.
        format.setInteger("bitrate", (int)(this.width * 3.75F * this.height));
        // 15 frames per second with a key frame every second.
        format.setInteger("frame-rate", 15);
        format.setInteger("i-frame-interval", 1);
        this.codec = createEncoder(format);
        if (this.codec == null)
        {
            // Fallback: collect the names of encoders that list surface input for AVC. The set
            // drops duplicates and iterates in unspecified order, so the first name that
            // configures wins.
            HashSet codecNames = new HashSet();
            int count = MediaCodecList.getCodecCount();
            for (int i = 0; i < count; i++)
            {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (codecInfo.isEncoder())
                    for (String type : codecInfo.getSupportedTypes())
                        if (type.equalsIgnoreCase("video/avc"))
                            for (int colorFormat : codecInfo.getCapabilitiesForType("video/avc").colorFormats)
                                if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                                {
                                    codecNames.add(codecInfo.getName());
                                    break;
                                }
            }
            Iterator iterator = codecNames.iterator();
            while (iterator.hasNext())
            {
                this.codec = createEncoderByName((String)iterator.next(), format);
                if (this.codec != null)
                {
                    nameSuccess = true;
                    break;
                }
            }
            if (this.codec == null)
            {
                StringBuilder message = new StringBuilder().append("Create video codec error.\n");
                message.append("tagSuccess:").append(tagSuccess).append("\n");
                message.append("nameSuccess:").append(nameSuccess).append("\n");
                message.append("codec list: ");
                Iterator nameIterator = codecNames.iterator();
                while (nameIterator.hasNext())
                    message.append((String)nameIterator.next()).append(", ");
                // The message lists both static flags, every candidate name and the last by-type
                // error message.
                throw new RuntimeException(message.append("\nerror:").append(this.lastError).toString());
            }
        }
        else
        {
            tagSuccess = true;
        }
        // createInputSurface must come after configure and before start, as MediaCodec requires;
        // frames drawn to this surface become encoder input.
        this.inputSurface = this.codec.createInputSurface();
        this.codec.start();
        Thread thread = new Thread(new OutputDrainer());
        thread.setName("VideoEncode");
        thread.start();
    }

    private MediaCodec createEncoder(MediaFormat format)
    {
        try
        {
            MediaCodec mediaCodec = MediaCodec.createEncoderByType("video/avc");
            // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE; a failure here also returns null and
            // stores its message for the error report.
            mediaCodec.configure(format, null, null, 1);
            return mediaCodec;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.lastError = e.getMessage();
            return null;
        }
    }

    /**
     * Unlike createEncoder, this leaves lastError unchanged.
     */
    private static MediaCodec createEncoderByName(String name, MediaFormat format)
    {
        try
        {
            MediaCodec mediaCodec = MediaCodec.createByCodecName(name);
            mediaCodec.configure(format, null, null, 1);
            return mediaCodec;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void stop()
    {
        // Queues one more timestamp before end of input is signalled, so output emitted after the
        // last frame can still take one from the queue.
        enqueuePts();
        try
        {
            this.codec.signalEndOfInputStream();
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final synchronized void onSampleEncoded(MediaCodec.BufferInfo info)
    {
        long ptsUs;
        // If the queue is empty the previous output's timestamp is reused, so timestamps may
        // repeat here but never go backwards.
        if (this.pendingPts.isEmpty())
        {
            this.log.warn("use last presentationTimeUs");
            ptsUs = this.ptsOffsetUs;
        }
        else
        {
            ptsUs = this.pendingPts.poll().longValue();
        }
        info.presentationTimeUs = ptsUs;
        this.ptsOffsetUs = ptsUs;
        // Wakes any thread waiting on this encoder's monitor once every queued timestamp has been
        // used.
        if (this.pendingPts.isEmpty())
            notifyAll();
    }

    /**
     * Example: the first call queues 0 at clock 5000000 us, a call at 5066000 queues 66000, and
     * the next at 5133000 queues 133000.
     */
    public final synchronized void enqueuePts()
    {
        long ptsUs;
        long nowUs = System.nanoTime() / 1000L;
        if (this.lastPtsUs == -1L)
            ptsUs = 0L;
        else
            ptsUs = this.lastPtsUs + (nowUs - this.lastClockUs);
        this.pendingPts.offer(Long.valueOf(ptsUs));
        this.lastPtsUs = ptsUs;
        this.lastClockUs = nowUs;
    }
}
