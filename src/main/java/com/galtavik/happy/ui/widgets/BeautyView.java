/*
 * Builds a horizontal row of six equal-width text cells, each labelled with its level number. A
 * tap on a cell highlights it and then reports its index to the listener.
 * setSelectedGraduatedIndex only repaints the cells, so calling it from code sets the highlight
 * without notifying the listener.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of beauty levels 0 to 5; tapping one selects it and tells the listener.
 */
public class BeautyView extends LinearLayout {
    /**
     * Gives indices 0 to 5, and each cell's label is its own index.
     */
    public static final int LEVELS = 6;

    public interface BeautyChangeListener {
        void graduatedIndexChanged(int index);
    }

    private BeautyChangeListener listener;

    public BeautyView(Context context) {
        this(context, null);
    }

    public BeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            final int index = i;
            TextView level = new TextView(context);
            level.setText(String.valueOf(i));
            level.setGravity(Gravity.CENTER);
            level.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight is set before the listener runs, so the listener sees the row
                    // already updated.
                    setSelectedGraduatedIndex(index);
                    if (listener != null) {
                        listener.graduatedIndexChanged(index);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row equally among the six cells.
            addView(level, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setGraduatedChangedListener(BeautyChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedGraduatedIndex(int index) {
        // The cast relies on every child being a TextView, as the constructor adds. An index
        // outside 0 to 5, such as -1, leaves all cells gray.
        for (int i = 0; i < getChildCount(); i++) {
            TextView level = (TextView) getChildAt(i);
            level.setTextColor(i == index ? Color.WHITE : Color.GRAY);
            level.setBackgroundColor(i == index ? Color.rgb(0xE0, 0x40, 0x80) : Color.TRANSPARENT);
        }
    }
}
