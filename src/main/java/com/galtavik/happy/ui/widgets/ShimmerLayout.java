/*
 * Pulses the whole view's opacity to show that its content is still loading. A lazily created
 * animator drives the alpha property of this view. Stop and detach both cancel it and restore full
 * opacity.
 */
package com.galtavik.happy.ui.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Placeholder block that pulses while its content loads.
 */
public class ShimmerLayout extends FrameLayout {
    private ObjectAnimator animator;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startShimmerAnimation() {
        if (animator == null) {
            // Animates this view's alpha from 1 down to 0.4 over 800 ms. The reverse repeat mode
            // brings it back up, and the infinite repeat count continues until cancel.
            animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);
            animator.setDuration(800L);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Skips start when the pulse is already running, so repeated calls do not jump it back to
        // full opacity.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            // Cancel leaves alpha at whatever value the last frame set, so it is reset to fully
            // opaque.
            setAlpha(1f);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }
}
