/*
 * Encodes 16-bit PCM at 44100 Hz into AAC-LC for a MediaMuxerWrapper. start looks for any device
 * encoder that advertises AAC, configures and starts one at 64 kbit/s per channel, and launches
 * the base class's OutputDrainer thread, which writes encoded output to the muxer. encode copies
 * caller PCM into as many codec input buffers as needed and stamps each chunk with a time derived
 * from its byte offset. A null buffer or zero size queues an empty end-of-stream buffer instead.
 */
package com.zenralix.media.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import com.zenralix.util.file.Logger;

import java.nio.ByteBuffer;

public final class AudioEncoder extends MediaEncoder {

	private Logger logger3 = Logger.of(this.getClass().getSimpleName());

	public int channelCount;

	public AudioEncoder(MediaMuxerWrapper muxer, int channelCount) {
		super(muxer);
		this.channelCount = channelCount;
	}

	@Override
	public final void start() {
		// Тухайн төхөөрөмжид ашиглаж болох кодлогчыг хайна.
		int numCodecs = MediaCodecList.getCodecCount();
		boolean found = false;
		for (int i = 0; i < numCodecs && !found; i++) {
			MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
			if (codecInfo.isEncoder()) {
				String[] types = codecInfo.getSupportedTypes();
				for (int j = 0; j < types.length && !found; j++) {
					if (types[j].equalsIgnoreCase(MediaFormat.MIMETYPE_AUDIO_AAC)) {
						found = true;
					}
				}
			}
		}

		// Тухайн төхөөрөмжид ашиглан кодлогч байхгүй бол
		if (!found) {
			// Without an AAC encoder, codec stays null and no drain thread starts.
			return;
		}

		try {
			codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
		} catch (Exception e) {
			e.printStackTrace();
			codec = null;
		}

		if (codec == null) {
			return;
		}

		MediaFormat format = MediaFormat.createAudioFormat(MediaFormat
				.MIMETYPE_AUDIO_AAC, 44100, channelCount);
		format.setInteger(MediaFormat.KEY_AAC_PROFILE,
				MediaCodecInfo.CodecProfileLevel.AACObjectLC);
		// Stereo gives 64000*2=128000 bit/s.
		final int kBitRate = 64000 * channelCount;
		format.setInteger(MediaFormat.KEY_BIT_RATE, kBitRate);
		format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
		codec.configure(format, null, null,
				MediaCodec.CONFIGURE_FLAG_ENCODE);
		codec.start();

		Thread drainThread = new Thread(new OutputDrainer());
		drainThread.setName("AudioEncoder");
		drainThread.start();
	}

	/**
	 * @param buffer   (PCM) 16bits аудио дата.
	 * @param offset   buffer дахь эхлэх байрлал.
	 * @param size     audio buffer хэмжээ.
	 * @param ptsUsecs audio timestamp in microseconds.
	 */
	public final void encode(ByteBuffer buffer, int offset, int size, long
			ptsUsecs) {
		// Returns early only when the encoder is not started and size is positive, so an
		// end-of-stream call with size 0 still goes ahead.
		if (state != MediaEncoder.STATE_STARTED &&
				size > 0) {

			return;
		}

		// Кодлогчийн input buffer.
		ByteBuffer[] codecInputBuffers = codec.getInputBuffers();

		byte[] bytes = null;
		if (buffer != null) {
			bytes = new byte[size];
			buffer.position(offset);
			buffer.get(bytes);
		}

		int index;
		for (int copied = 0; true; ) {
			// A negative index means no input buffer freed up within 10 ms, and the loop keeps
			// retrying.
			index = codec.dequeueInputBuffer(10000L);
			if (index < 0)
				continue;

			if (buffer != null && size > 0) {
				ByteBuffer codecBuffer = codecInputBuffers[index];
				codecBuffer.clear();

				// Capacity хүртэл дүүргэж өгнө.
				int capacity = codecBuffer.capacity();
				int remaining = size - copied;
				// Each pass copies at most one codec buffer's capacity.
				capacity = remaining < capacity ? remaining : capacity;

				codecBuffer.put(bytes, copied, capacity);

				// Time offset of the copied bytes (16-bit samples at 44100 Hz)
				long offsetUs = copied * 1000L * 1000L / (channelCount * 44100 * 2);

				codec.queueInputBuffer(index, 0,
						capacity, ptsUsecs + offsetUs, 0);
				copied += capacity;
				if (copied >= size) {
					break;
				}
			} else {
				codec.queueInputBuffer(index, 0, 0,
						ptsUsecs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
				break;
			}
		}
	}

	@Override
	public final void stop() {

	}
}
