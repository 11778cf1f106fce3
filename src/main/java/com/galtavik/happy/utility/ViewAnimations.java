package com.galtavik.happy.utility;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.hoogo.hoogo.R;

/**
 * Guide animations that nudge a view sideways to show the user which way to swipe.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    public static void setLeftSwipeAnim(View view, boolean start) {
        setSwipeAnim(view, start, -1);
    }

    public static void setRightSwipeAnim(View view, boolean start) {
        setSwipeAnim(view, start, 1);
    }

    /** Starts the nudge towards direction (-1 left, 1 right) or stops it and puts the view back. */
    private static void setSwipeAnim(View view, boolean start, int direction) {
        if (view == null) {
            return;
        }
        // The running animator lives in the view's tag, so a new call cancels it first instead of
        // stacking two endless animators on one view.
        Object running = view.getTag(R.id.swipe_anim);
        if (running instanceof ValueAnimator) {
            ((ValueAnimator) running).cancel();
            view.setTag(R.id.swipe_anim, null);
        }
        if (!start) {
            // cancel() leaves the view wherever it was mid-swing, so stopping also puts it back at
            // rest.
            view.setTranslationX(0);
            return;
        }
        // Moves from rest out to dpToPx(30) pixels on the direction's side, then REVERSE brings it
        // back, every 600 ms until stopped.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, direction * AppUtils.dpToPx(30));
        animator.setDuration(600);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        view.setTag(R.id.swipe_anim, animator);
        animator.start();
    }
}
