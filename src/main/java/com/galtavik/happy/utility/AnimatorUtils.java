/*
 * Forwards the alpha animation call to ViewAnimationHelper.
 */
package com.galtavik.happy.utility;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Another name of ViewAnimationHelper's alpha animation.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /**
     * Passes every argument through unchanged, so the values and listener behave exactly as
     * ViewAnimationHelper.animateAlpha handles them.
     */
    public static ObjectAnimator animateAlpha(View view, int duration, Interpolator interpolator,
                                              Animator.AnimatorListener listener, float... values) {
        return ViewAnimationHelper.animateAlpha(view, duration, interpolator, listener, values);
    }
}
