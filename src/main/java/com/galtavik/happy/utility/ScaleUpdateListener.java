/*
 * Copies a ValueAnimator's current float value into both the X and Y scale of the held view on
 * every frame, so the view scales uniformly.
 */
package com.galtavik.happy.utility;

import android.animation.ValueAnimator;
import android.view.View;

final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final View view;

    ScaleUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
