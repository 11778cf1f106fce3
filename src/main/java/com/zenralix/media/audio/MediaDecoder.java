/*
 * Base for extractor-driven decoders. Subclasses choose the track, create the codec and set
 * started; startDecoding then runs a thread that alternates feedInput with the subclass's
 * drainOutput until finished is set, and then releases everything. feedInput rewrites extractor
 * sample times into a continuous timeline so looping never jumps back. requestStop and the
 * decoding thread meet on this object's monitor, and wakeWaiters frees the waiting caller after
 * release.
 */
package com.zenralix.media.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;

import com.zenralix.util.file.Logger;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class MediaDecoder {

	private Logger logger = Logger.of(this.getClass().getSimpleName());

	protected MediaCodec codec;
	protected MediaExtractor extractor;
	protected SampleListener listener;
	protected DecoderCallback callback;

	protected String threadName = "MediaDecoder";

	protected int trackIndex = -1;
	protected ByteBuffer[] inputBuffers;
	protected ByteBuffer[] outputBuffers;

	protected boolean started = false;
	protected boolean inputEnded = false;
	protected boolean finished = false;

	protected long previousSampleTime = -1;
	protected long presentationOffset = -1;

	// See MediaExtractor.SEEK_TO_*
	int seekMode = MediaExtractor.SEEK_TO_CLOSEST_SYNC;
	protected long loopStart = -1;
	protected long endTime = -1;
	protected boolean looping = false;
	private long lastPresentationTime = 0;
	protected boolean seekPending = false;
	protected boolean stopRequested = false;
	protected boolean released = false;

	protected static final long CODEC_TIMEOUT_US = 10000L;

	public MediaDecoder(String filepath) {
		extractor = new MediaExtractor();

		try {
			// An IOException here is only printed, so construction still succeeds.
			extractor.setDataSource(filepath);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void setLooping(boolean value) {
		looping = value;
	}

	public final void setListener(SampleListener value) {
		this.listener = value;
	}

	public final synchronized void requestStop() {
		if (!started) return;
		stopRequested = true;
		if (!released) {
			try {
				// wait releases the monitor, which lets the decoding thread enter feedInput, see
				// stopRequested and later call wakeWaiters.
				wait();         //wait until released;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public final void startDecoding() {
		if (!started) return;

		Thread thread = new Thread() {
			@Override
			public void run() {
				// A positive loopStart is applied before the first read.
				if (loopStart > 0) {
					extractor.seekTo(loopStart, seekMode);
				}

				while (!finished) {
					feedInput();
					drainOutput();
				}

				release();
				wakeWaiters();
			}
		};

		thread.setName(threadName);
		thread.start();
	}

	public abstract void drainOutput();

	protected final synchronized void wakeWaiters() {
		notifyAll();
	}

	/**
	 * Extractor-оос дата уншиж, кодлогч руу дамжуулна.
	 */
	public final synchronized void feedInput() {
		// The stop becomes end of input and finished, and the listener gets an empty end-of-stream
		// sample stamped with the last presentation time.
		if (stopRequested) {
			stopRequested = false;
			inputEnded = true;
			finished = true;
			if (listener != null) {
				listener.onSample(new EncodedSample(null, 0, presentationOffset, MediaCodec.BUFFER_FLAG_END_OF_STREAM));

			}
		}

		if (inputEnded) {
			// Бүх дата дамжуулсан учраас шалгалт хийж байгаа нь.
			return;
		}

		if (seekPending) {
			extractor.seekTo(loopStart > 0 ? loopStart : 0, seekMode);
			previousSampleTime = extractor.getSampleTime();
			loopStart = previousSampleTime;
			seekPending = false;
			notifyAll();
		}


		int status = -1;
		try {
			status = codec.dequeueInputBuffer(MediaDecoder.CODEC_TIMEOUT_US);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (status >= 0) {
			ByteBuffer buffer = inputBuffers[status];
			int sampleSize = extractor.readSampleData(buffer, 0);

			long currentSampleTime = extractor.getSampleTime();

			long presentationTimeUs = 0;
			// The first sample maps to 0, later ones add their distance from the previous sample,
			// and a negative sample time reuses the offset. After a loop seek at offset 5000000,
			// the first sample again gets 5000000 and one 23219 us later gets 5023219.
			if (previousSampleTime == -1) {
				presentationTimeUs = 0;
			} else if (currentSampleTime >= 0) {

				//transform the currentSampleTime to presentationOffset
				presentationTimeUs = presentationOffset + (currentSampleTime - previousSampleTime);
			} else {
				presentationTimeUs = presentationOffset;
			}

			// A positive endTime cuts input once sample times reach it, just as running out of
			// samples does.
			if (sampleSize < 0 || (endTime > 0 && currentSampleTime >= endTime)) {
				int flag = 0;
				if (looping) {
					extractor.seekTo(loopStart > 0 ? loopStart : 0, seekMode);
					previousSampleTime = extractor.getSampleTime();
					new StringBuilder("loop from:")
							.append(loopStart)
							.append(" sampleTime:")
							.append(previousSampleTime);
				} else {
					flag = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
					inputEnded = true;
				}

				// An empty buffer is queued in both cases; only without looping does it carry the
				// end-of-stream flag.
				codec.queueInputBuffer(status, 0, 0, presentationTimeUs, flag);
			} else {
				codec.queueInputBuffer(status, 0, sampleSize, presentationTimeUs, 0);
				extractor.advance();
				previousSampleTime = currentSampleTime;
			}

			if (currentSampleTime >= 0) {
				lastPresentationTime = currentSampleTime;
			}
			presentationOffset = presentationTimeUs;
		}
	}

	/**
	 * Экстрактор болон кодэкийг чөлөөлнө.
	 */
	public final void release() {
		// Each codec step has its own try, so a failure in flush or stop still lets release run.
		if (extractor != null) {
			extractor.release();
			extractor = null;
		}

		if (codec != null) {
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
			codec = null;
		}
		released = true;
	}

	public interface DecoderCallback {
	}
}
