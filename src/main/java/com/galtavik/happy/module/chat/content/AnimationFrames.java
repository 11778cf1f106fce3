/*
 * Builds looping AnimationDrawables from fixed drawable resources. Each factory makes a new
 * drawable, adds frames only when the context is non-null, and sets oneShot to false so the frames
 * repeat until stopped. With a null context the drawable is still returned, but it has no frames.
 * The four-frame animation shows each frame for 250 ms, so one loop lasts 1000 ms.
 */
package com.galtavik.happy.module.chat.content;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.hoogo.hoogo.R;

public final class AnimationFrames {
    public static AnimationDrawable createFourFrameAnimation(Context context) {
        final AnimationDrawable animation = new AnimationDrawable();
        if (context != null) {
            animation.addFrame(context.getResources().getDrawable(R.drawable.w4), 250);
            animation.addFrame(context.getResources().getDrawable(R.drawable.w5), 250);
            animation.addFrame(context.getResources().getDrawable(R.drawable.w6), 250);
            animation.addFrame(context.getResources().getDrawable(R.drawable.w7), 250);
        }
        // false makes the drawable loop instead of stopping on its last frame.
        animation.setOneShot(false);

        return animation;
    }

    public static AnimationDrawable createSequenceOneAnimation(Context context) {
        final AnimationDrawable animation = new AnimationDrawable();
        if (context != null) {
            final int[] sequenceSets = {R.drawable.xm, R.drawable.xn, R.drawable.xo};
            // The frames slow down over the cycle, 250 then 300 then 350 ms, so one loop lasts 900
            // ms.
            animation.addFrame(context.getResources().getDrawable(sequenceSets[0]), 250);
            animation.addFrame(context.getResources().getDrawable(sequenceSets[1]), 300);
            animation.addFrame(context.getResources().getDrawable(sequenceSets[2]), 350);
        }
        animation.setOneShot(false);
        return animation;
    }

    public static AnimationDrawable createSequenceTwoAnimation(Context context) {
        final AnimationDrawable animation = new AnimationDrawable();
        if (context != null) {
            final int[] sequenceSets = {R.drawable.xb, R.drawable.xc, R.drawable.xd};
            // Same timing as createSequenceOneAnimation; only the three drawables differ.
            animation.addFrame(context.getResources().getDrawable(sequenceSets[0]), 250);
            animation.addFrame(context.getResources().getDrawable(sequenceSets[1]), 300);
            animation.addFrame(context.getResources().getDrawable(sequenceSets[2]), 350);
        }
        animation.setOneShot(false);
        return animation;
    }
}
