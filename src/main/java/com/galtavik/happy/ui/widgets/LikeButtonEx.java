/*
 * Extends the like button so that, once it is liked and a tap listener is set, touches only drive
 * the pressed highlight instead of reaching the parent's touch handling.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galtavik.happy.ui.widgets.like.LikeButton;

public class LikeButtonEx extends LikeButton {
    private OnTapListener mOnTapListener;

    public LikeButtonEx(Context context) {
        super(context);
    }

    public LikeButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeButtonEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unliked buttons, and any button without a tap listener, keep the parent's full touch
        // handling; the listener is only tested for null here.
        if (!isLiked() || mOnTapListener == null) {
            return super.onTouchEvent(event);
        }

        return handleTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * Tracks pressed state across a gesture: press on down, follow the finger on move, release on
     * up; returning true for every action keeps the rest of the gesture coming to this view.
     */
    private boolean handleTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Bounds are strict, so a touch exactly on the left or top edge (x or y of 0)
                // counts as outside.
                boolean isInside = (x > 0 && x < getWidth() && y > 0 && y < getHeight());
                if (isPressed() != isInside) {
                    setPressed(isInside);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isPressed()) {
                    setPressed(false);
                }
                break;
        }
        new StringBuilder().append("handleTouchEvent() action:").append(event.getAction()).toString();

        return true;
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        mOnTapListener = onTapListener;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Listeners that are not LikeButton instances are dropped without being set.
        if (l instanceof LikeButton) {
            super.setOnClickListener(l);
        }
    }

    public interface OnTapListener {
    }
}
