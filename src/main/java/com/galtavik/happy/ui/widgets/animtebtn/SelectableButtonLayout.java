/*
 * Adds no drawing, state or behaviour to FrameLayout. The one-argument constructor chains to the
 * attrs constructor, which layout inflation uses.
 */
package com.galtavik.happy.ui.widgets.animtebtn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame around a button that can be shown selected.
 */
public class SelectableButtonLayout extends FrameLayout {
    public SelectableButtonLayout(Context context) {
        this(context, null);
    }

    public SelectableButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
