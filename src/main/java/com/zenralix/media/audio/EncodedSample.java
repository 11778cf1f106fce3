/*
 * Pairs a buffer with MediaCodec.BufferInfo metadata, built from explicit values or copied from a
 * codec's BufferInfo.
 */
package com.zenralix.media.audio;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public final class EncodedSample {

	public ByteBuffer buffer;
	public MediaCodec.BufferInfo info;

	public EncodedSample(ByteBuffer buffer, int size, long presentationTimeUs,
	                     int flags) {
		this(buffer, 0, size, presentationTimeUs, flags);
	}

	public EncodedSample(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
		this(buffer, bufferInfo.offset, bufferInfo.size,
				bufferInfo.presentationTimeUs, bufferInfo.flags);
	}

	private EncodedSample(ByteBuffer buffer, int offset, int size, long presentationTimeUs, int flags) {
		this.buffer = buffer;
		MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
		info.offset = offset;
		// Size is clamped to the bytes remaining: a null buffer gives 0, and 1024 requested with
		// 800 remaining gives 800.
		if (buffer == null) {
			size = 0;
		} else if (size > buffer.remaining()) {
			size = buffer.remaining();
		}

		info.size = size;
		info.presentationTimeUs = presentationTimeUs;
		info.flags = flags;
		this.info = info;
	}
}
