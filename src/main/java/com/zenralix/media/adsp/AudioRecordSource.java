/*
 * Feeds AudioRecord capture into the mixer as a looping 8- or 16-bit Source whose length is
 * registered as Integer.MAX_VALUE frames. This object is registered as the native source's event
 * handler, and onSamples answers each request by reading that many bytes from the recorder into a
 * reused direct ByteBuffer. A recorder passed in by the caller is marked attached and is never
 * started, stopped or released here. A recorder built by the second constructor follows play(),
 * stop() and onDestroy().
 */
package com.zenralix.media.adsp;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.nio.ByteBuffer;

public class AudioRecordSource extends Source implements EventHandler {
    private AudioRecord audioRecord;
    /**
     * True only for a recorder supplied by the caller; it gates every startRecording, stop and
     * release call on it.
     */
    private boolean attached;

    private ByteBuffer sampleCache;

    /**
     * 使用外部创建的AudioRecord对象创建录音混音源，此源不会启动、停止或释放该AudioRecord对象
     * @param audioMixer 混音对象
     * @param audioRecord 已初始化完成的录音对象
     */
    public AudioRecordSource(AudioMixer audioMixer, AudioRecord audioRecord) {
        super(audioMixer);
        this.audioRecord = audioRecord;


        // The format is read from the recorder, and any encoding other than 8-bit PCM is
        // registered as 16 bits.
        addToMixer(this, audioRecord.getSampleRate(), audioRecord.getChannelCount(),
                audioRecord.getAudioFormat() == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16, Integer.MAX_VALUE);
        setLoop(true);//循环播放
        attached = true;
    }

    /**
     * 创建录音混音源，调用此方法时会同时创建AudioRecord对象，此源调用停止时会停止录制，在onDestroy()时释放AudioRecord对象
     * @param audioMixer 混音对象
     * @param audioSource 音源类型，如MediaRecorder.AudioSource.MIC
     * @param sampleRate 采样率
     * @param channelConfig 通道设置，AudioFormat.CHANNEL_IN_MONO或AudioFormat.CHANNEL_IN_STEREO之一
     * @param audioFormat 录音格式，AudioFormat.ENCODING_PCM_8BIT或AudioFormat.ENCODING_PCM_16BIT之一
     */
    public AudioRecordSource(AudioMixer audioMixer, int audioSource, int sampleRate, int channelConfig, int audioFormat) {
        super(audioMixer);

        int samplingRate = sampleRate;
        // Any channel config other than CHANNEL_IN_MONO counts as two channels.
        int channelCount = channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
        int bitsPerSample = audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;

        // Float is rejected before the AudioRecord is built; encodings not listed in the switch
        // pass through and are registered as 16-bit.
        switch (audioFormat) {
            case AudioFormat.ENCODING_PCM_16BIT:
            case AudioFormat.ENCODING_PCM_8BIT:
                break;
            case AudioFormat.ENCODING_PCM_FLOAT:
                throw new IllegalArgumentException("不支持PCM Float");
        }

        // The recorder's buffer is sized at the platform minimum for this rate, channel config and
        // encoding.
        int minInputBuffer = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        this.audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, minInputBuffer);

        addToMixer(this, samplingRate, channelCount, bitsPerSample, Integer.MAX_VALUE);
        setLoop(true);//循环播放
    }

    @Override
    public void play() {
        super.play();

        if(!attached) {
            audioRecord.startRecording();
        }
    }

    @Override
    public void stop() {
        super.stop();

        if(!attached) {
            audioRecord.stop();
        }
    }

    /**
     * Drops the cache; the recorder is released only when this source created it.
     */
    @Override
    public void onDestroy() {
        if(!attached) {
            audioRecord.release();
        }
        sampleCache = null;
    }

    @Override
    public ByteBuffer onSamples(int sampleCount) {
        // sampleCount spans all channels, so bytes = samples * bits / 8; for example, 512 samples
        // at 16 bits need 1024 bytes. The cache is reallocated only when a larger request arrives.
        int length = sampleCount * getBitsPerSample() / 8;
        if(sampleCache == null || sampleCache.capacity() < length) {
            sampleCache = ByteBuffer.allocateDirect(length);
        }
        // The same direct buffer is returned on every call, so its contents are valid only until
        // the next call.
        audioRecord.read(sampleCache, length);
        return sampleCache;
    }

    /**
     * Live capture has no position to return to, so looping needs no action here.
     */
    @Override
    public void onRewind() {

    }

}
