/*
 * Turns the platform's click and long-click detection into three listener calls: a tap gives
 * onClick, and a long press gives onLongPressStart and then, on release or cancel, onLongPressEnd.
 * The long-press flag is set by the long-click handler and cleared in onTouchEvent, which sees
 * every touch after the base view has processed it.
 */
package com.galtavik.happy.module.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Shutter button of the camera screen: a tap takes a picture and, when long presses are
 * supported, holding it records from the press until the release.
 */
public class CaptureButton extends ImageView {

    public interface CaptureListener {
        void onClick();

        void onLongPressStart();

        void onLongPressEnd();
    }

    private boolean supportLongPress = true;
    private boolean longPressing;
    private CaptureListener listener;

    public CaptureButton(Context context) {
        this(context, null);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick();
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the press unhandled, so the release still counts as a
                // tap.
                if (!supportLongPress) return false;
                longPressing = true;
                if (listener != null) listener.onLongPressStart();
                // Returning true consumes the long click, so the base view does not also deliver a
                // tap on release.
                return true;
            }
        });
    }

    public void setSupportLongPress(boolean supportLongPress) {
        this.supportLongPress = supportLongPress;
    }

    public void setCaptureButtonListener(CaptureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base view runs first so its click and long-click detection see the event before the
        // release check below.
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only a press that started a long press ends one; a plain tap's release leaves the
        // listener alone.
        if (longPressing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            longPressing = false;
            if (listener != null) listener.onLongPressEnd();
        }
        return handled;
    }
}
