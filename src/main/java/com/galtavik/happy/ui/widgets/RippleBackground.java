/*
 * Draws three rings that grow from the view's centre and fade as they grow, above its background
 * and below its children. A single ValueAnimator sweeps a shared progress value from 0 to 1 every
 * 3 seconds and repeats without end. Each frame offsets the progress for each ring so the rings
 * stay evenly spaced. The rings show only while that animator is running, so stopping it or
 * detaching the view blanks them.
 */
package com.galtavik.happy.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Rings that spread from the centre and fade, behind a waiting caller's avatar.
 */
public class RippleBackground extends FrameLayout {
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Created on the first start and reused afterwards; null until then, and onDraw draws nothing
     * while it is null.
     */
    private ValueAnimator animator;
    /**
     * Position in the 0..1 cycle, written by the animator's update listener and read by onDraw.
     */
    private float progress;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
    }

    public void setRippleColor(int color) {
        paint.setColor(color);
    }

    /** Prepares the rings; they show once the animation starts. */
    public void initView() {
        progress = 0;
        invalidate();
    }

    public void startRippleAnimation() {
        // Built only once, so repeated starts share one animator and one update listener.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A cancelled animator reports not running, so after stopRippleAnimation the view is
        // cleared on the next invalidate.
        if (animator == null || !animator.isRunning()) {
            return;
        }
        // Rings reach at most half the shorter side, so they stay inside the view.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < RINGS; i++) {
            // Spaces the rings a third of a cycle apart and wraps each one back to 0. At progress
            // 0.5, ring 1 is at (0.5 + 0.333) % 1 = 0.833, and ring 2 is at (0.5 + 0.667) % 1 =
            // 0.167.
            float phase = (progress + i / (float) RINGS) % 1f;
            // Opacity falls as the ring grows. A ring at phase 0.833 drawn with base alpha 255
            // gets (int)(255 * 0.167) = 42.
            paint.setAlpha((int) (baseAlpha * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, paint);
        }
        // The loop overwrote the paint's alpha, so the colour's own alpha is put back here;
        // otherwise each frame would start from the last ring's faded value.
        paint.setAlpha(baseAlpha);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animator so it stops invalidating a view that is no longer on
        // screen.
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }
}
