package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of the home screen's tabs; the screen adds one view per tab.
 */
public class BottomBar extends LinearLayout {
    public BottomBar(Context context) {
        this(context, null);
    }

    /**
     * Adds no views of its own; tabs come from the screen.
     */
    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
