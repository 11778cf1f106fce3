/*
 * Adds a way to set the opacity of a ShimmerLayout. The value goes straight to setAlpha, so while
 * the shimmer runs the animator overwrites it on the next frame.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shimmering frame whose resting opacity can be set.
 */
public class ShimmerFrameLayout extends ShimmerLayout {
    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBaseAlpha(float alpha) {
        setAlpha(alpha);
    }
}
