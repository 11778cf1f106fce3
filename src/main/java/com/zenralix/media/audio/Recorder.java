/*
 * Drives one recording session. start builds a muxer wrapper and an H.264 video encoder sized by
 * setSize. It then either plays a looping audio file through an AudioTrack, or records audio
 * through an AudioRecorder that feeds an AudioEncoder, and finally starts the muxer's encoders.
 * stop tears these parts down and also stops any GlRenderThread assigned to glRenderer. state is 3
 * when idle and 1 while running, and both changes happen under the object's monitor, so start and
 * stop cannot interleave.
 */
package com.zenralix.media.audio;

import android.media.AudioTrack;
import android.text.TextUtils;

import com.zenralix.media.encode.audio.AudioFeeder;
import com.zenralix.media.encode.audio.AudioTrackWriter;
import com.zenralix.media.filter.ImageFilter;
import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.gl.EglSurface;
import com.zenralix.media.gl.GlRenderThread;
import com.zenralix.util.file.Logger;

public final class Recorder
{
    private Logger log = Logger.of(getClass().getSimpleName());
    public GlRenderThread glRenderer = null;
    private MediaMuxerWrapper renderer;
    public VideoEncoder encoder;
    public int width;
    public int height;
    public ImageFilter toFramebufferFilter = new ImageFilter();
    public ImageFilter videoFilter = new ImageFilter();
    RenderTarget frameSource;
    public EglSurface eglSurface;
    private AudioDecoder audioDecoder;
    private AudioTrackWriter audioTrackWriter;
    private AudioRecorder throttle;
    public MediaMuxerWrapper.MuxerCallback listener = null;
    /**
     * Starts at 3, the only value start accepts; start sets it to 1 and stop sets it back to 3.
     */
    public int state = 3;

    public Recorder()
    {
        this.videoFilter.setName("VideoFilter");
        this.toFramebufferFilter.setName("ToFramebufferFilter");
    }

    /**
     * Must be called before start, because start reads width and height for the video encoder;
     * each call also replaces frameSource with a new FrameBuffer of that size.
     */
    public final void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
        this.frameSource = new FrameBuffer(width, height);
    }

    public final synchronized void start(String audioPath, String outputPath)
    {
        if (this.state != 3)
        {
            this.log.warn("state error:" + this.state);
            return;
        }
        this.renderer = new MediaMuxerWrapper(outputPath, this.listener);
        this.encoder = new VideoEncoder(this.renderer, this.width, this.height);
        // A non-empty audioPath selects playback of that file; null or empty selects live capture
        // on the else branch.
        if (!TextUtils.isEmpty(audioPath))
        {
            this.audioDecoder = new AudioDecoder(audioPath);
            this.audioDecoder.setLooping(true);
            this.audioDecoder.openTrack();
            this.audioTrackWriter = new AudioTrackWriter();
            AudioTrackWriter writer = this.audioTrackWriter;
            AudioTrack audioTrack = this.audioDecoder.createAudioTrack();
            // A failure to start playback is only printed; decoding still starts and samples are
            // still written to the track.
            try
            {
                audioTrack.play();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            writer.track = audioTrack;
            // The writer receives each decoded sample, paces it to its presentation time and
            // writes it to the track; this branch creates no AudioEncoder.
            this.audioDecoder.setListener(this.audioTrackWriter);
            this.audioDecoder.startDecoding();
        }
        else
        {
            AudioEncoder audioEncoder = new AudioEncoder(this.renderer, 1);
            // The AudioFeeder turns captured PCM into timed input for the encoder built just
            // above.
            this.throttle = new AudioRecorder(this.renderer, new AudioFeeder(audioEncoder));
            this.throttle.start();
        }
        // Called only after the encoders of either branch exist, so the muxer starts with its full
        // set.
        this.renderer.startEncoders();
        this.state = 1;
    }

    public final synchronized void stop()
    {
        if (this.state == 3)
        {
            this.log.warn("state error:" + this.state);
            return;
        }
        // Marked idle first, so a second stop returns at the guard even if a teardown call below
        // throws.
        this.state = 3;
        this.renderer.stop();
        this.renderer = null;
        if (this.throttle != null)
        {
            this.throttle.stop();
            this.throttle = null;
        }
        if (this.audioTrackWriter != null)
        {
            // resume wakes a decoder thread that may be waiting inside FrameThrottle.onSample,
            // before the decoder is asked to stop.
            this.audioTrackWriter.resume();
            this.audioTrackWriter = null;
        }
        if (this.audioDecoder != null)
        {
            this.audioDecoder.requestStop();
            this.audioDecoder = null;
        }
        if (this.glRenderer != null)
        {
            this.glRenderer.stop();
            this.glRenderer = null;
        }
    }

    public final synchronized int getState()
    {
        return this.state;
    }
}
