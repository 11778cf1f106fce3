package com.galtavik.happy.support.resource;

import android.arch.lifecycle.LiveData;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * LiveData holding a {@link Resource}; it starts loading when it has no value or the last value
 * was an error, and only publishes results of the latest request.
 *
 */

public abstract class ResourceLiveData<T> extends LiveData<Resource<T>> {

    private final AtomicInteger requestVersion = new AtomicInteger(0);

    private final AtomicLong lastDispatchTime = new AtomicLong(0);

    /**
     * Runs on the main looper, so a delayed value is always published from the main thread.
     */
    private Handler dispatchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A newer pending message with what 1024 means this value is already superseded, so
            // only the last queued value reaches observers.
            if (!hasMessages(1024)) {
                Resource<T> value = (Resource<T>) msg.obj;
                lastDispatchTime.set(SystemClock.uptimeMillis());
                // Calls the LiveData setter directly to skip the throttling override below.
                ResourceLiveData.super.setValue(value);
            }
        }
    };

    /**
     * Starts loading data for the given request version.
     */
    public abstract void loadData(int requestVersion);

    @Override
    protected final void onActive() {
        super.onActive();

        // Reload only when there is no value yet or the last one failed; a SUCCESS or LOADING
        // value is kept.
        final Resource<T> currentValue = getValue();
        // fetch data if :
        // 1. used to have no data yet,
        // 2. last time is error.
        if (currentValue == null || currentValue.status == Resource.Status.ERROR) {
            // LOADING is published before refresh so observers see it before any result.
            setValue(new Resource<>(Resource.Status.LOADING, null, null));
            refresh();
        }
    }


    public final void refresh() {
        // Every refresh bumps the version, which makes results of earlier requests stale.
        loadData(requestVersion.incrementAndGet());
    }


    // Send out request version at start of request, then check to ensure our request is the
    // most recent one.
    public final boolean isStale(int startVersion) {
        // True once any later refresh has started, even if that request has not finished.
        return requestVersion.get() != startVersion;
    }

    public final void setValueIfCurrent(Resource<T> value, int startVersion) {
        // A stale result is dropped, so an older request finishing late cannot overwrite a newer
        // one.
        if (!isStale(startVersion)) {
            setValue(value);
        } else {
            requestVersion.get();
        }
    }

    // Dispatches at once when allowed, otherwise posts a delayed message; of several pending
    // messages only the last one is delivered.
    @Override
    public final void setValue(Resource<T> value) {
        final long curTime = SystemClock.uptimeMillis();
        // The result is lastDispatchTime minus now, never positive for a clock that only moves
        // forward, so the delayed branch is reached only if lastDispatchTime lies ahead of now.
        long validDispatchTime = 0 - (curTime - lastDispatchTime.get());

        // Publishes at once and records the time, which later dispatch decisions compare against.
        if (validDispatchTime <= 0) {
            lastDispatchTime.set(curTime);
            super.setValue(value);
        } else {
            // The value rides in msg.obj under what 1024, which the handler checks to drop older
            // pending messages.
            Message msg = dispatchHandler.obtainMessage(1024, value);
            dispatchHandler.sendMessageDelayed(msg, validDispatchTime);
        }
    }
}
