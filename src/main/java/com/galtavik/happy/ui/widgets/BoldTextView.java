/*
 * Text view that forces faux-bold drawing on its paint before each draw, whatever typeface is set.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatTextView;

/**
 * Text drawn bold whatever its font.
 */
public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        // This is set before super.onDraw so the paint used in this same pass draws bold. It is
        // set again on every draw.
        getPaint().setFakeBoldText(true);
        super.onDraw(canvas);
    }
}
