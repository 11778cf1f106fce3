/*
 * Adapts a FrameSequenceDrawable to GifController: loop settings go straight to the drawable, and
 * the drawable's finish event is passed on to an optional listener. The constructor registers the
 * controller as the drawable's finish listener, so a listener set at any later time still gets the
 * event.
 */
package com.zenralix.gif.core.impl.control;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;

import com.zenralix.gif.core.api.control.GifController;
import com.zenralix.gif.core.api.control.OnPlayFinishedListener;

public final class GifDrawableController implements FrameSequenceDrawable.OnFinishedListener, GifController {

    public FrameSequenceDrawable gifDrawable;
    private OnPlayFinishedListener listener;
    private FrameSequence sequence;

    public GifDrawableController(FrameSequenceDrawable gifDrawable, FrameSequence sequence) {
        this.gifDrawable = gifDrawable;
        this.sequence = sequence;
        // Registering here means finish events reach onFinished from the start, even before
        // setOnPlayFinishedListener is called.
        gifDrawable.setOnFinishedListener(this);
    }

    @Override
    public void setLoopCount(int count) {
        // The count is handed to the drawable unchanged. Pair it with a nonzero setLoopMode so the
        // finite loop behaviour applies.
        gifDrawable.setLoopCount(count);
    }

    @Override
    public void setLoopMode(int mode) {
        // Mode 0 loops forever; every other mode plays the loop count.
        if (mode == 0) {
            gifDrawable.setLoopBehavior(FrameSequenceDrawable.LOOP_INF);
            return;
        }
        gifDrawable.setLoopBehavior(FrameSequenceDrawable.LOOP_FINITE);
    }

    @Override
    public void setOnPlayFinishedListener(OnPlayFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished(FrameSequenceDrawable drawable) {
        new StringBuilder("onFinished:").append(drawable);
        // With no listener set, the finish event is dropped.
        if (listener != null) {
            listener.onPlayFinished();
        }
    }
}
