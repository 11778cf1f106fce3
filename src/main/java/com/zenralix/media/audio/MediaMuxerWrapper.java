package com.zenralix.media.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.zenralix.util.file.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * MediaMuxerWrapper is used to keep bookkeeping for the Encoders. When they have issues or status
 * changes to state (like preparing for muxing, or muxing is in progress), the related Encoders use
 * an instance of this class set in their constructor to handle these cases.
 */
public final class MediaMuxerWrapper {

	private Logger logger = Logger.of(this.getClass().getSimpleName());

	private MediaMuxer muxer;
	private MuxerCallback listener;
	private Set<MediaEncoder> encoders = new HashSet<>();
	private String outputPath;
	private boolean started = false;
	private boolean active = false;
	private boolean cancelled = false;
	private boolean stopRequested = false;
	private int videoTrackIndex = -1;

	public interface MuxerCallback {
		void onStarted();
		void onVideoTimestamp(long timestampUs);
		void onFinished(String outputPath);
	}

	/**
	 * Constructor
	 *
	 * @param listener - muxing call back is directed here
	 */
	public MediaMuxerWrapper(final String outputPath, final MuxerCallback listener) {
		this.outputPath = outputPath;
		this.listener = listener;

		// Removes an old output file and any file standing where the parent directory should be.
		// If MediaMuxer creation fails, the error is rethrown as an unchecked exception.
		try {
			File file = new File(outputPath);
			if (file.exists()) {
				file.delete();
			}

			File parent = file.getParentFile();
			if (parent.isFile()) {
				parent.delete();
			} else if (!parent.exists()) {
				parent.mkdirs();
			}

			muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Register an encoder.
	 *
	 * @param encoder - Encoder to be registered
	 */
	public final synchronized void addEncoder(final MediaEncoder encoder) {
		encoders.add(encoder);
	}

	/**
	 * Adds a track to the muxer and remembers it if it is a video track.
	 *
	 * @param trackFormat - format of the new track
	 * @return index of the added track
	 */
	public final synchronized int addTrack(final MediaFormat trackFormat) {
		if (started) {
			throw new IllegalStateException("muxer already started");
		}

		// If muxer.addTrack throws, 0 is returned.
		int trackIndex = 0;
		try {
			trackIndex = muxer.addTrack(trackFormat);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only the video track's samples are reported through onVideoTimestamp.
		if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
			videoTrackIndex = trackIndex;
		}
		return trackIndex;
	}

	/**
	 * The muxer starts only when every registered encoder is READY. All of them then become
	 * STARTED, and threads waiting on this monitor are woken. Calls after start are ignored.
	 */
	public final synchronized void onEncoderReady(final MediaEncoder encoder) {
		if (started) {
			logger.warn("muxer already started");
			return;
		}
		encoder.setState(MediaEncoder.STATE_READY);
		for (MediaEncoder enc : encoders) {
			if (enc.getState() != MediaEncoder.STATE_READY) {
				return;
			}
		}

		// Бүх encoder бэлтгэсэн төлөвт орсон байгаа бол
		// encoder бүрийн төлөвийг STATE_STARTED болгоно.

		for (MediaEncoder enc : encoders) {
			enc.setState(MediaEncoder.STATE_STARTED);
		}
		muxer.start();
		started = true;
		notifyAll();

		if (listener != null) {
			listener.onStarted();
		}
	}

	/**
	 * Writes an encoded sample while the muxer is started and no stop was requested.
	 *
	 * @param trackIndex  the index of the track
	 * @param byteBuf     byte array with encoded sample
	 * @param sampleInfo  sample meta data (time, flags, etc)
	 */
	public final synchronized void writeSample(final int trackIndex, final ByteBuffer byteBuf,
											   final MediaCodec.BufferInfo sampleInfo) {
		// Samples that arrive before start or after a stop request are dropped silently.
		if (!started) {
			return;
		}
		if (stopRequested) {
			return;
		}
		muxer.writeSampleData(trackIndex, byteBuf, sampleInfo);
		if (trackIndex == videoTrackIndex && listener != null) {
			listener.onVideoTimestamp(sampleInfo.presentationTimeUs);
		}
	}

	/**
	 * Marks the encoder as stopped; once all encoders have stopped the muxer is finished.
	 *
	 * @param encoder the encoder that has stopped
	 */
	public final synchronized void onEncoderStopped(MediaEncoder encoder) {
		// The muxer is stopped and released only when every registered encoder is STOPPED. When
		// cancelled, or when the muxer never started, the output file is deleted and onFinished is
		// not called.
		encoder.setState(MediaEncoder.STATE_STOPPED);
		if (!started) {
			logger.warn("muxer is not start");
		}
		for (MediaEncoder enc : encoders) {
			if (enc.getState() != MediaEncoder.STATE_STOPPED) {
				return;
			}
		}

		try {
			muxer.stop();
			muxer.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean wasStarted = started;
		started = false;

		if (cancelled || !wasStarted) {
			File file = new File(outputPath);
			file.delete();
			return;
		}

		if (listener != null) {
			listener.onFinished(outputPath);
		}
	}

	public final synchronized boolean isStarted() {
		return started;
	}

	public final synchronized boolean isActive() {
		return active;
	}

	public final synchronized boolean isStopRequested() {
		return stopRequested;
	}

	/**
	 * Not synchronized. Each start() may create a codec and a drain thread.
	 */
	public final void startEncoders() {
		for (MediaEncoder encoder : encoders) {
			encoder.start();
		}
	}

	/**
	 * notifyAll wakes drainers blocked on a timeout and encoders waiting for start, which then see
	 * isStopRequested.
	 */
	public final synchronized void stop() {
		active = false;
		stopRequested = true;

		for (MediaEncoder encoder : encoders) {
			encoder.stop();
		}
		notifyAll();
	}
}
