/*
 * Maps x to (f³+1)/2 with f = 2x−1: 0→0, 0.25→0.4375, 0.5→0.5, 1→1.
 */
package com.galtavik.happy.ui.widgets;

import android.view.animation.Interpolator;

public final class EaseInOutCubicInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        float f = 2.0F * input - 1.0F;
        return 0.5F * (f * (f * f) + 1.0F);
    }
}
