package com.zenralix.media.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.zenralix.util.file.Logger;

import java.nio.ByteBuffer;

/**
 * Base class for encoders whose output is written to a MediaMuxerWrapper.
 */
public abstract class MediaEncoder {

	Logger logger = Logger.of(this.getClass().getSimpleName());

	protected static final long CODEC_TIMEOUT_US = 20000;
	/**
	 * Lifecycle START -> READY (track added) -> STARTED (all encoders ready, muxer running) ->
	 * STOPPED. MediaMuxerWrapper makes every change.
	 */
	protected static final int STATE_START = 0;
	protected static final int STATE_READY = 1;
	protected static final int STATE_STARTED = 2;
	protected static final int STATE_STOPPED = 3;

	protected final MediaMuxerWrapper muxer;
	protected int state = STATE_START;
	protected int trackIndex = -1;

	// MediaCodec instance for encoding/compressing
	protected MediaCodec codec = null;

	/**
	 * Constructor
	 *
	 * @param muxer - MediaMuxerWrapper instance
	 */
	public MediaEncoder(final MediaMuxerWrapper muxer) {
		this.muxer = muxer;
		// Registering here lets the muxer wait for this encoder before it starts and before it
		// finishes.
		this.muxer.addEncoder(this);
	}

	public abstract void start();

	protected void onSampleEncoded(final MediaCodec.BufferInfo bufferInfo) { }

	public void stop() { }

	public final int getState() {
		return state;
	}

	public final void setState(final int state) {
		this.state = state;
	}

	/**
	 * Inner class to do actual draining operation over the encoder's output buffer, not to block the
	 * primary thread with long running operations.
	 */
	final class OutputDrainer implements Runnable {
		// Audio or video output buffers
		private ByteBuffer[] outputBuffers = null;

		// Buffer metadata, buffer position, size, presentation timestamp and such useful info.
		private MediaCodec.BufferInfo bufferInfo = null;

		// Set when the codec signals the last buffer
		private boolean finished = false;

		@Override
		public final void run() {
			// Runs on the encoder's own thread until the end-of-stream buffer has been handled.
			outputBuffers = codec.getOutputBuffers();

			bufferInfo = new MediaCodec.BufferInfo();

			while (!finished) {
				drain();
			}
		}

		/**
		 * Кодлогчийн энкодэ хийсэн датаг авч muxer-д бичнэ.
		 */
		private void drain() {
			while (true) {
				// -1 equals INFO_TRY_AGAIN_LATER, so a failed dequeue is handled like a timeout.
				int encoderStatus = -1;

				// Кодлогчийн output дата авна.
				try {
					encoderStatus = codec.dequeueOutputBuffer(bufferInfo,
							MediaEncoder.CODEC_TIMEOUT_US);
				} catch (IllegalStateException e) {
					logger.warn("dequeue output buffer error:" + e.getMessage());
				}

				// While the muxer is active, a timeout blocks until the muxer notifies (on start
				// or stop); otherwise it polls again.
				if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
					synchronized (muxer) {
						if (muxer.isActive()) {
							try {
								muxer.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				} else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
					outputBuffers = codec.getOutputBuffers();
				} else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
					// Tracks can only be added before the muxer starts, so the output format may
					// arrive only once.
					if (muxer.isStarted()) {
						throw new RuntimeException("format changed twice");
					}

					MediaFormat newFormat = codec.getOutputFormat();

					// muxer track бэлтгэж, энкодэрыг бэлтгэсэн тухайгаа муксэрт дамжуулна.
					trackIndex = muxer.addTrack(newFormat);
					muxer.onEncoderReady(MediaEncoder.this);
					if (!muxer.isStarted()) {
						synchronized (muxer) {
							// Waits in 100 ms steps until all encoders are ready and the muxer
							// starts, or a stop is requested. In the stop case the drainer returns
							// without writing.
							while (!muxer.isStarted() && !muxer.isStopRequested()) {
								try {
									// муксэр эхэлтэл хүлээнэ
									muxer.wait(100);
								} catch (InterruptedException e) {
									break;
								}
							}
						}

						if (!muxer.isStarted()) {
							logger.warn("muxer is not start");
							return;
						}
					}
				} else if (encoderStatus < 0) {
					logger.warn("unexpected status:" + encoderStatus);
				} else {
					ByteBuffer buffer = outputBuffers[encoderStatus];
					if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
						// Codec config data is not written as a sample.
						bufferInfo.size = 0;
					}

					if (bufferInfo.size != 0) {
						onSampleEncoded(bufferInfo);
						new StringBuilder("encode buffer:")
								.append(encoderStatus).append(" ptms:")
								.append(bufferInfo.presentationTimeUs / 1000);
						muxer.writeSample(trackIndex, buffer, bufferInfo);
					}

					// Released only after writeSample, because the muxer reads from this buffer.
					codec.releaseOutputBuffer(encoderStatus, false);

					// reached end of stream
					if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
						// The encoder releases its own codec here, then reports to the muxer,
						// which finishes once every encoder has stopped.
						finished = true;

						try {
							codec.flush();
						} catch (Exception e) {
							e.printStackTrace();
						}

						try {
							codec.stop();
						} catch (Exception e) {
							e.printStackTrace();
						}

						try {
							codec.release();
						} catch (Exception e) {
							e.printStackTrace();
						}
						muxer.onEncoderStopped(MediaEncoder.this);
					}
					// Handles one data buffer per call; run() calls drain again until finished.
					break;
				}
			}
		}
	}
}
