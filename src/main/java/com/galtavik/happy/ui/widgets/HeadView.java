package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Header strip of a web page, kept below the status bar by UIHelper.fixStatusBar.
 */
public class HeadView extends FrameLayout {
    /**
     * Adds no behaviour of its own; the constructors pass through so layouts can inflate it.
     */
    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
