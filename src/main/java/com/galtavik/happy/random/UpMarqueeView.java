package com.galtavik.happy.random;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Marquee of the match loading screen: its lines scroll up one after another.
 */
public class UpMarqueeView extends ViewFlipper {
    /**
     * Adds nothing to ViewFlipper. Both constructors let it be built in code or inflated from a
     * layout.
     */
    public UpMarqueeView(Context context) {
        super(context);
    }

    public UpMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
