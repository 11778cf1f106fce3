/*
 * Receives samples from AudioDecoder, AudioRecorder and MediaDecoder's stop handling.
 */
package com.zenralix.media.audio;

public interface SampleListener {
	void onSample(EncodedSample sample);
}
