/*
 * Draws a row of equal dots, one per page, with one dot given the selected drawable.
 * setIndicatorSize rebuilds the row and then marks the current page. setCurrentPosition only swaps
 * the backgrounds of the existing dots.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavik.happy.utility.AppUtils;
import com.hoogo.hoogo.R;

/**
 * A row of dots, one per page, with the current page's dot marked.
 */
public class CircleIndicatorEx extends LinearLayout {

    public CircleIndicatorEx(Context context) {
        this(context, null);
    }

    public CircleIndicatorEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows count dots with the one at current marked. */
    public void setIndicatorSize(int count, int current) {
        // Old dots are removed so a new count replaces the row rather than adding to it.
        removeAllViews();
        int size = AppUtils.dpToPx(getContext(), 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot of margin on each side. If dpToPx gives 12 px, each dot takes 12 px plus
            // 6 px on each side, 24 px in all.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setCurrentPosition(current);
    }

    public void setCurrentPosition(int position) {
        // A position outside 0 to count-1 leaves every dot unselected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
        }
    }
}
