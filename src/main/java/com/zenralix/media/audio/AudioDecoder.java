/*
 * Decodes the first audio track of a file with MediaCodec, using the base decoder's extractor,
 * codec fields and decoding thread. openTrack must succeed first. It creates and starts the codec,
 * caches its buffer arrays, selects the track and sets started, which startDecoding and
 * requestStop both check. The base loop calls drainOutput after each feedInput, and each call
 * hands at most one decoded buffer to the listener; the end-of-stream flag ends that loop.
 * createAudioTrack builds a streaming 16-bit PCM player from the chosen track's rate and channel
 * count.
 */
package com.zenralix.media.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.zenralix.util.file.Logger;

import java.io.IOException;

public final class AudioDecoder extends MediaDecoder {

	private Logger logger = Logger.of(this.getClass().getSimpleName());

	public AudioDecoder(String path) {
		super(path);
		threadName = "AudioDecoder";
	}

	/**
	 * Returns false when no track's mime starts with audio/ or when creating the decoder throws;
	 * only the first audio track is used.
	 */
	public final boolean openTrack() {
		final int trackCount = extractor.getTrackCount();
		for (int index = 0; index < trackCount; ++index) {
			MediaFormat format = extractor.getTrackFormat(index);

			// Only audio tracks are decoded
			String mime = format.getString("mime");
			if (mime != null && mime.toLowerCase().startsWith("audio/")) {
				try {
					codec = MediaCodec.createDecoderByType(format.getString("mime"));
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}

				trackIndex = index;
				codec.configure(format, null, null, 0);
				codec.start();
				inputBuffers = codec.getInputBuffers();
				outputBuffers = codec.getOutputBuffers();

				// Selecting the track makes the extractor hand feedInput samples from this track
				// alone.
				extractor.selectTrack(trackIndex);

				started = true;

				return true;
			}
		}
		return false;
	}

	public final AudioTrack createAudioTrack() {
		MediaFormat format = extractor.getTrackFormat(trackIndex);
		final int samplingRate = format.getInteger("sample-rate");

		final int channelCount = format.getInteger("channel-count");
		final int channelConfig = (channelCount == 1) ?
				AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
		// Evaluated left to right: stereo gives 2*88200=176400, /100=1764, *8=14112 bytes, and
		// mono gives 7056.
		int bufferSize = channelCount * // 1-channel or 2-channel
								88200         // bytes per second per channel
								/ 100         // 10 ms of audio
								* 8;          // number of buffers in audio track

		AudioTrack audioTrack = new AudioTrack(
				AudioManager.STREAM_MUSIC,
				samplingRate,
				channelConfig,
				AudioFormat.ENCODING_PCM_16BIT,
				bufferSize,
				AudioTrack.MODE_STREAM);

		return audioTrack;
	}

	@Override
	public final void drainOutput() {
		if (finished) {
			return;
		}

		MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
		int status;

		try {
			status = codec.dequeueOutputBuffer(bufferInfo, MediaDecoder
					.CODEC_TIMEOUT_US);
			// Buffers-changed and format-changed each get one retry within this call.
			if (status == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
				outputBuffers = codec.getOutputBuffers();
				status = codec.dequeueOutputBuffer(bufferInfo,
						MediaDecoder.CODEC_TIMEOUT_US);
			}

			if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				status = codec.dequeueOutputBuffer(bufferInfo,
						MediaDecoder.CODEC_TIMEOUT_US);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		if (status < 0) {
			// no output available yet
			return;
		}

		if (listener != null) {
			listener.onSample(new EncodedSample(outputBuffers[status],
					bufferInfo));
		}

		if (callback != null) {
			long presentationTimeUs = bufferInfo.presentationTimeUs;
		}

		try {
			codec.releaseOutputBuffer(status, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached end of stream
		if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
			finished = true;
		}
	}
}
