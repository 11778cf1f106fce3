/*
 * Captures mono 16-bit microphone audio at 44100 Hz on its own thread and hands it to a
 * SampleListener in chunks of up to 1024 bytes. start sets recording and launches the thread,
 * which waits for the muxer to start before reading. stop clears recording and paused and notifies
 * the recorder's monitor so a paused thread wakes. Once reading begins, the loop ends with one
 * empty end-of-stream sample, and the finally block stops and releases the AudioRecord. Timestamps
 * come from nextTimestampUs, which follows elapsed clock time.
 */
package com.zenralix.media.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Process;

import com.zenralix.util.file.Logger;

import java.nio.ByteBuffer;

public final class AudioRecorder {

	Logger logger = Logger.of(this.getClass().getSimpleName());

	MediaMuxerWrapper muxer;
	SampleListener listener;
	boolean recording = false;
	boolean paused = false;

	public AudioRecorder(MediaMuxerWrapper muxer, SampleListener listener) {
		this.muxer = muxer;
		this.listener = listener;
	}

	public final synchronized void start() {
		Thread thread = new Thread() {
			@Override
			public void run() {
				Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

				int bufferSize = 1024;
				AudioRecord audioRecord = createAudioRecord();
				if (audioRecord == null) {
					return;
				}

				if (!muxer.isStarted()) {
					// Polls in 100 ms waits; an interrupt ends the wait, and the recheck below
					// returns if the muxer still has not started.
					synchronized (muxer) {
						while (!muxer.isStarted()) {
							try {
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

				try {
					ByteBuffer buf = ByteBuffer.allocateDirect(bufferSize);

					audioRecord.startRecording();
					int readBytes;
					int failCount = 0;
					while (recording) {
						// Wait here while recording is paused
						synchronized (AudioRecorder.this) {
							if (paused) {
								try {
									AudioRecorder.this.wait();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}

						buf.clear();
						readBytes = audioRecord.read(buf, bufferSize);
						if (readBytes <= 0) {
							// Give up after three failed reads
							failCount++;
							if (failCount >= 3) {
								break;
							}

							continue;
						}

						// read does not move the buffer's position, so the position is set to the
						// byte count and then flipped to expose exactly those bytes.
						buf.position(readBytes);
						buf.flip();
						if (recording) {

							EncodedSample sample = new EncodedSample(buf, readBytes,
									nextTimestampUs(), 0);
							listener.onSample(sample);
						}
					}

					// Signal end of stream to the listener.
					listener.onSample(new EncodedSample(null, 0,
							nextTimestampUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM));
				} finally {
					audioRecord.stop();
					audioRecord.release();
				}

			}
		};

		thread.setName("AudioRecorder");
		recording = true;
		thread.start();
	}

	public final synchronized void stop() {
		recording = false;
		paused = false;
		notifyAll();
	}

	static AudioRecord createAudioRecord() {
		int bufferSize = AudioRecord.getMinBufferSize(44100,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

		final int defaultBufferSize = 25600;
		if (defaultBufferSize < bufferSize) {
			// Rounds the minimum up past the next whole 1024 and doubles it: 30000 gives
			// (29+1)*1024*2 = 61440.
			bufferSize = 2 * (bufferSize / 1024 + 1) * 1024;
		} else {
			bufferSize = defaultBufferSize;
		}

		AudioRecord audioRecord;
		try {
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
					AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);

			if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
				audioRecord = null;
			}
		} catch (Exception e) {
			audioRecord = null;
		}
		return audioRecord;
	}

	private long lastPresentationUs = -1;
	private long lastNanoTime = -1;

	final long nextTimestampUs() {
		long presentationUs;
		long nowNanos = System.nanoTime();
		long nowUs = nowNanos / 1000;
		// The first call returns 0; later calls add the elapsed microseconds kept in lastNanoTime,
		// so calls 10 ms apart return 0 then 10000.
		if (lastPresentationUs == -1) {
			presentationUs = 0;
		} else {
			presentationUs = lastPresentationUs + (nowUs - lastNanoTime);
		}

		lastPresentationUs = presentationUs;
		lastNanoTime = nowUs;
		return presentationUs;
	}
}
