/*
 * Wraps a native mixer handle that combines registered Source objects into interleaved 16-bit PCM.
 * Output is either pulled with the process overloads on the caller's thread or produced by a
 * background mixer thread. The thread cycles a pool of four MixerOutput buffers: it takes one from
 * freeBuffers, fills it natively and puts it on filledBuffers. A consumer drains those buffers
 * either through the callback loop in process(callback, ...) or through dequeueOutputBuffer and
 * releaseOutputBuffer. While the thread runs, the pull overloads return without writing, and the
 * ReentrantLock is handed to every Source built on this mixer.
 */
package com.zenralix.media.adsp;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class AudioMixer {
    private static final String TAG = "AudioMixer";

    /**
     * Native mixer pointer used by every Native call; release() sets it to 0, which is what stops
     * a second release() from destroying it again.
     */
    private long handle;
    private int samplingRate;
    private int channelCount;
    /**
     * A CopyOnWriteArrayList, so havePlayingSource() on the mixer thread can iterate while sources
     * are added or removed from other threads.
     */
    private List<Source> audioSources;
    private ReentrantLock lock;
    private Thread mixerThread;
    /**
     * Both queues are created by startMixerThread and set to null by stopMixerThread;
     * dequeueOutputBuffer and releaseOutputBuffer treat null as no thread output available.
     */
    private LinkedBlockingQueue<MixerOutput> freeBuffers;
    private LinkedBlockingQueue<MixerOutput> filledBuffers;
    /**
     * True only while process(callback, ...) drains filledBuffers itself; dequeueOutputBuffer and
     * releaseOutputBuffer then refuse to touch the queues, so the two consumers never compete.
     */
    private boolean useMixerCallback;

    public AudioMixer(int samplingRate, int channelCount) {
        this.samplingRate = samplingRate;
        this.channelCount = channelCount;

        audioSources = new CopyOnWriteArrayList<Source>();
        lock = new ReentrantLock();
        handle = Native.init(samplingRate, channelCount, this);

    }

    /**
     * Falls back to release() when the object is collected; because handle is zeroed there, a
     * prior explicit release() makes this do nothing more.
     */
    @Override
    protected void finalize() throws Throwable {
        release();
    }

    void performAddSource(Source source) {
        audioSources.add(source);
    }

    void performReleaseSource(Source source) {
        audioSources.remove(source);
    }

    /**
     * Stops the thread first, so no native processing runs while the handle is destroyed. Sources
     * are released from a copy of the list because each Source.release() removes itself from
     * audioSources through performReleaseSource.
     */
    public void release() {
        stopMixerThread();

        if(handle != 0) {
            for(Source source : new ArrayList<Source>(audioSources)) {
                source.release();
            }
            audioSources.clear();

            Native.destroy(handle);
            handle = 0;
        }
    }

    public void setMasterGain(double gain) {
        Native.setMasterGain(handle, gain);
    }

    /**
     * 获取指定长度的混後音频数据
     * @param buffer 用于存储数据的缓冲区，一个采样点占16Bit
     * @param offset 从offset处存放混後的音频数据
     * @param length 缓冲区可用音频采样数，必须是通道数的倍数
     */
    public void process(short[] buffer, int offset, int length) {
        // length counts samples, not frames, so it must cover whole frames: with 2 channels, 1024
        // passes and 1023 returns without writing.
        if(length % channelCount != 0) {
            new StringBuilder("缓冲区长度必须为").append(channelCount)
                    .append("的倍数");
            return;
        }
        // Pull mode and thread mode exclude each other; while the mixer thread owns the native
        // mixer, this call leaves buffer untouched.
        if(mixerThread != null) {
            return;
        }
        Native.processShort(handle, buffer, offset, length);
    }

    /**
     * 获取指定长度的混後音频数据
     * @param buffer 用于存储数据的缓冲区，一个采样点占两个字节
     * @param offset 从offset处存放混後的音频数据
     * @param length 缓冲区可用字节数，必须是通道数的两倍的倍数
     */
    public void process(byte[] buffer, int offset, int length) {
        // Here length is in bytes, two per 16-bit sample, so with stereo it must be a multiple of
        // 4: 4096 passes, while 4094 returns without writing.
        if(length % (channelCount * 2) != 0) {
            new StringBuilder("缓冲区长度必须为").append(channelCount * 2)
                    .append("的倍数");
            return;
        }
        if(mixerThread != null) {
            return;
        }
        Native.processByte(handle, buffer, offset, length);
    }

    /**
     * Same byte-length rule as the byte[] overload, but an NIO Buffer is handed to native code.
     */
    public void process(Buffer buffer, int offset, int length) {
        if(length % (channelCount * 2) != 0) {
            new StringBuilder("缓冲区长度必须为").append(channelCount * 2)
                    .append("的倍数");
            return;
        }
        if(mixerThread != null) {
            return;
        }
        Native.processBuffer(handle, buffer, offset, length);
    }

    /**
     * 启动混音线程；callback不为null时在当前线程中通过回调输出混後的音频数据，直到混音结束
     * @param callback 混音回调接口
     * @param bufferSizePerChannel 每个通道每次回调缓冲的音频采样点数，缓冲区总大小为bufferSizePerChannel * channelCount * 2B
     */
    public void process(final AudioMixerCallback callback, int bufferSizePerChannel) {
        // With a null callback this only starts the thread and returns. Otherwise it blocks the
        // caller, passing each filled buffer to onAudioSamples and returning it to the pool until
        // the finished marker arrives. The marker comes once no source is playing or the thread is
        // interrupted; this method then joins the thread and calls onAudioFinished. It returns at
        // once if a thread is already running.
        if(mixerThread != null) {
            return;
        }
        if(callback == null) {
            startMixerThread(bufferSizePerChannel);
        }else {
            useMixerCallback = true;
            startMixerThread(bufferSizePerChannel);

            try {
                while (true) {
                    MixerOutput output = filledBuffers.take();
                    if(output.finished) {
                        break;
                    }

                    callback.onAudioSamples(output.outputBuffer);
                    // Recycling is required because with only four buffers the mixer thread blocks
                    // in freeBuffers.take() once all of them are out.
                    freeBuffers.offer(output);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            stopMixerThread();
            useMixerCallback = false;
            callback.onAudioFinished();
        }
    }

    /**
     * Thread mode without a callback; output is then read with dequeueOutputBuffer and handed back
     * with releaseOutputBuffer.
     */
    public void start(int bufferSizePerChannel) {
        process((AudioMixerCallback)null, bufferSizePerChannel);
    }

    public void stop() {
        if(mixerThread == null) return;

        stopMixerThread();
    }

    /**
     * Returns null when no thread has been started, when the callback loop owns the queue, or on
     * timeout. A buffer whose isFinished() is true marks the end of output.
     */
    public MixerOutput dequeueOutputBuffer(int timeoutMS) throws InterruptedException {
        if(filledBuffers == null) return null;
        if(useMixerCallback) return null;
        return filledBuffers.poll(timeoutMS, TimeUnit.MILLISECONDS);
    }

    /**
     * The finished marker has no array and is never pooled; other buffers go back to the free pool
     * so the mixer thread can refill them.
     */
    public void releaseOutputBuffer(MixerOutput buffer) {
        if(buffer.finished) return;
        if(freeBuffers == null) return;
        if(useMixerCallback) return;
        freeBuffers.offer(buffer);
    }

    public int getSamplingRate() {
        return samplingRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    /**
     * Checked on each mixer-thread iteration; if no source is playing when the thread starts, it
     * ends at once and posts only the finished marker.
     */
    public boolean havePlayingSource() {
        for(Source source : audioSources) {
            if(source.getState() == Source.State.STATE_PLAYING) return true;
        }

        return false;
    }

    long getHandle() {
        return handle;
    }

    ReentrantLock getLock() {
        return lock;
    }

    private final void onLock() {
        lock.lock();
    }

    private final void onUnlock() {
        lock.unlock();
    }

    /**
     * Fresh queues are built on each start, so buffers from an earlier run are dropped. Each
     * buffer holds channelCount * bufferSizePerChannel shorts, for example 2 * 1024 = 2048
     * samples.
     */
    private final void startMixerThread(int bufferSizePerChannel) {
        filledBuffers = new LinkedBlockingQueue<MixerOutput>();
        freeBuffers = new LinkedBlockingQueue<MixerOutput>();

        for(int i = 0; i < 4; i++) {
            freeBuffers.add(new MixerOutput(channelCount * bufferSizePerChannel));
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Thread.interrupted() clears the flag; an interrupt that lands during take()
                    // arrives instead as InterruptedException and is caught below.
                    while(havePlayingSource() && !Thread.interrupted()) {
                        MixerOutput output = freeBuffers.take();
                        Native.processShort(handle, output.outputBuffer, 0, output.outputBuffer.length);
                        filledBuffers.offer(output);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                // Posted after the loop ends, whether normally or by a caught exception, so a
                // consumer blocked in take() wakes and sees the end.
                filledBuffers.offer(new MixerOutput());
            }
        };

        mixerThread = new Thread(runnable, "MixerThread");
        mixerThread.start();
    }

    /**
     * Interrupts the thread and waits for it to finish, then drops both queues so dequeue and
     * release return early. With no thread running it still nulls the queues.
     */
    private final void stopMixerThread() {
        if(mixerThread != null) {
            mixerThread.interrupt();

            try {
                mixerThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mixerThread = null;
        }
        filledBuffers = null;
        freeBuffers = null;
    }

    /**
     * A pooled output buffer, or, when built with the no-argument constructor, the end-of-output
     * marker whose outputBuffer is null.
     */
    public static class MixerOutput {
        private short[] outputBuffer;
        private boolean finished;
        private MixerOutput(int bufferLength) {
            outputBuffer = new short[bufferLength];
            finished = false;
        }

        private MixerOutput() {
            finished = true;
        }

        public boolean isFinished() {
            return finished;
        }

        public short[] getOutputBuffer() {
            return outputBuffer;
        }
    }

    public static interface AudioMixerCallback {
        /**
         * 本次共有buffer.length * 2B的音频数据
         * @param buffer 混後的音频数据,一个采样点占16Bit
         */
        void onAudioSamples(short[] buffer);
        /**
         * Called once on the caller's thread after the last buffer, when the mixer thread has
         * already been joined.
         */
        void onAudioFinished();
    }
}
