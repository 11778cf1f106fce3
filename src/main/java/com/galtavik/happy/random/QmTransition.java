package com.galtavik.happy.random;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer of the match screen that its transition plays in.
 */
public class QmTransition extends FrameLayout {
    /**
     * Adds nothing to FrameLayout. Both constructors let it be built in code or inflated from a
     * layout.
     */
    public QmTransition(Context context) {
        super(context);
    }

    public QmTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
