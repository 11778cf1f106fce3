package com.galtavik.happy.ui.widgets.circulareveal.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Circular reveal of a view, growing from a circle around a centre point.
 */
public final class RevealHelper {

    private RevealHelper() {
    }

    /** Reveals the view from a circle of startRadius at (cx, cy) out to endRadius. */
    public static Animator show(View view, int cx, int cy, float endRadius, float startRadius) {
        // The view is made visible first, otherwise the reveal would animate a hidden view.
        view.setVisibility(View.VISIBLE);
        return ViewAnimationUtils.createCircularReveal(view, cx, cy, startRadius, endRadius);
    }
}
