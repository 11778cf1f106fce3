/*
 * Base class for a mixer input. It owns a native source handle created under the mixer's handle
 * and forwards play, pause, stop, gain, pan, pitch, loop and sound-processing settings to it.
 * Subclasses call addToMixer in their constructor with their format and an EventHandler, which
 * creates the native source and adds this object to the mixer's list. Fields keep the last gain,
 * pan, pitch and loop values set, so their getters need no native call. The sound-processing
 * setters and flush() hold the lock shared with the mixer, while play, pause, stop and the basic
 * setters call native code without it.
 */
package com.zenralix.media.adsp;

import java.util.concurrent.locks.ReentrantLock;

public class Source {
    private static final String TAG = "AudioMixer";
    public enum State {
        STATE_STOPPED,
        STATE_PLAYING,
        STATE_PAUSED
    }

    private AudioMixer audioMixer;
    /**
     * The same lock object the owning AudioMixer returns from getLock().
     */
    private ReentrantLock lock;

    /**
     * 0 until addToMixer succeeds and again after release(); calls made while it is 0 pass 0 to
     * native code.
     */
    private long handle = 0;
    private boolean loop = false;
    private double gain = 1.0;
    private double pan = 0;
    private double pitch = 1;

    private int sampleRate;
    private int frameCount;
    private int channelCount;
    private int bitsPerSample;

    protected Source(AudioMixer audioMixer) {
        this.audioMixer = audioMixer;
        this.lock = audioMixer.getLock();
    }

    /**
     * Accepts only 1 or 2 channels and 8 or 16 bits; otherwise it returns false without touching
     * native state. The format is stored before the native call, so when that call yields handle 0
     * the fields hold the rejected format and the source stays out of the mixer's list.
     */
    protected boolean addToMixer(EventHandler eventHandler, int sampleRate, int channelCount, int bitsPerSample, int frameCount) {
        //只支持单声道或双声道、8位或16位采样的音频源
        if((channelCount <= 0 || channelCount > 2) || (bitsPerSample != 8 && bitsPerSample != 16)) return false;

        this.sampleRate = sampleRate;
        this.frameCount = frameCount;
        this.channelCount = channelCount;
        this.bitsPerSample = bitsPerSample;

        handle = Native.newSource(audioMixer.getHandle(), eventHandler,
                sampleRate, frameCount, channelCount, bitsPerSample);

        if(handle == 0) {
            return false;
        }
        audioMixer.performAddSource(this);
        return true;
    }

    @Override
    protected void finalize() throws Throwable {
        release();
    }

    /**
     * Zeroing the handle makes repeat calls and the finalizer do nothing more; removal from the
     * mixer's list comes before the native source is destroyed.
     */
    public void release() {
        if(handle != 0) {
            audioMixer.performReleaseSource(this);

            Native.destroySource(audioMixer.getHandle(), handle);
            handle = 0;
        }
    }

    public double getLengthInSeconds() {
        return Native.lengthInSeconds(audioMixer.getHandle(), handle);
    }

    public double getPositionInSeconds() {
        return Native.positionInSeconds(audioMixer.getHandle(), handle);
    }

    /**
     * Native state 0 is reported as stopped and 1 as playing; any other value is reported as
     * paused.
     */
    public State getState() {
        switch (Native.sourceState(audioMixer.getHandle(), handle)) {
            case 0: return State.STATE_STOPPED;
            case 1: return State.STATE_PLAYING;
        }
        return State.STATE_PAUSED;
    }

    /**
     * 设置音量
     * @param gain 音量系数
     */
    public void setGain(double gain) {
        this.gain = gain;
        Native.setGain(audioMixer.getHandle(), handle, gain);
    }

    /**
     * 设置声道平衡
     * @param pan 平衡系数
     */
    public void setPan(double pan) {
        this.pan = pan;
        Native.setPan(audioMixer.getHandle(), handle, pan);
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
        Native.setPitch(audioMixer.getHandle(), handle, pitch);
    }

    public void setLoop(boolean doLoop) {
        this.loop = doLoop;
        Native.setLoop(audioMixer.getHandle(), handle, doLoop);
    }

    public boolean isLoop() {
        return loop;
    }

    public double getGain() {
        return gain;
    }

    public double getPan() {
        return pan;
    }

    public double getPitch() {
        return pitch;
    }

    public void play() {
        Native.play(audioMixer.getHandle(), handle);
    }

    public void pause() {
        Native.pause(audioMixer.getHandle(), handle);
    }

    public void stop() {
        Native.stop(audioMixer.getHandle(), handle);
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    /**
     * Sound-processing changes take the shared lock, unlike setGain or play.
     */
    public void enableSoundTouch(boolean enable) {
        try {
            lock.lock();
            Native.setSoundProcessingEnabledLocked(audioMixer.getHandle(), handle, enable);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchRate(double newRate) {
        try {
            lock.lock();
            Native.setRateLocked(audioMixer.getHandle(), handle, newRate);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchRateChange(double newRate) {
        try {
            lock.lock();
            Native.setRateChangeLocked(audioMixer.getHandle(), handle, newRate);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchTempo(double newTempo) {
        try {
            lock.lock();
            Native.setTempoLocked(audioMixer.getHandle(), handle, newTempo);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchTempoChange(double newTempo) {
        try {
            lock.lock();
            Native.setTempoChangeLocked(audioMixer.getHandle(), handle, newTempo);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchPitch(double newPitch) {
        try {
            lock.lock();
            Native.setSTPitchLocked(audioMixer.getHandle(), handle, newPitch);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchPitchOctaves(double newPitch) {
        try {
            lock.lock();
            Native.setSTPitchOctavesLocked(audioMixer.getHandle(), handle, newPitch);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchPitchSemiTones(double newPitch) {
        try {
            lock.lock();
            Native.setSTPitchSemiTonesLocked(audioMixer.getHandle(), handle, newPitch);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Clears buffered sound-processing data under the shared lock; MediaDecoderSource calls it
     * from resetCodec after each seek.
     */
    protected void flush() {
        try {
            lock.lock();
            Native.stFlushLocked(audioMixer.getHandle(), handle);
        } finally {
            lock.unlock();
        }
    }
}
