package com.zenralix.anim.core.player.drawable;

import android.support.rastermill.FrameSequenceDrawable;

/**
 * Playback settings of one decoded animation.
 */
public final class AnimDrawable implements FrameSequenceDrawable.OnFinishedListener {
    public final FrameSequenceDrawable drawable;
    private float speed = 1f;
    private OnEndListener listener;

    public AnimDrawable(FrameSequenceDrawable drawable) {
        this.drawable = drawable;
        // Registers itself, so the end of a finite loop reaches the OnEndListener.
        drawable.setOnFinishedListener(this);
    }

    /** Plays count times; 0 or less repeats forever. */
    public void setRepeatCount(int count) {
        // For example, 3 plays three times and then fires onFinished.
        if (count > 0) {
            drawable.setLoopBehavior(FrameSequenceDrawable.LOOP_FINITE);
            drawable.setLoopCount(count);
        } else {
            drawable.setLoopBehavior(FrameSequenceDrawable.LOOP_INF);
        }
    }

    /** The stand-in decoder plays at the file's own frame delays; the speed is kept for it. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setOnEndListener(OnEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished(FrameSequenceDrawable finished) {
        // With no listener set, the end goes unreported.
        if (listener != null) listener.onEnd();
    }
}
