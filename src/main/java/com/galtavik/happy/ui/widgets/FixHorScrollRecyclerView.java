/*
 * Horizontal list that stops its parent from taking over a touch while the gesture is mostly
 * sideways. It does this by toggling the parent's disallow-intercept flag during touch dispatch.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;

/**
 * Horizontal list inside a vertical or paging parent: while the user drags it sideways the parent
 * does not take the touch.
 */
public class FixHorScrollRecyclerView extends RecyclerView {
    public FixHorScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FixHorScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixHorScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is where the gesture began, used to judge its direction on each move.
     */
    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The touch is claimed at once so the parent cannot intercept before the direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move of 30 px in x and 10 px in y counts as horizontal and keeps the claim. 5
                // px in x and 20 px in y releases it so the parent can scroll. A tie counts as
                // vertical.
                boolean horizontal = Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY);
                getParent().requestDisallowInterceptTouchEvent(horizontal);
                break;
            default:
                break;
        }
        // The touch still passes through normal dispatch, so the list itself scrolls as usual.
        return super.dispatchTouchEvent(ev);
    }
}
