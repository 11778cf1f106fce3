/*
 * Estimates the soft keyboard height on each global layout pass of a view and reports it to a
 * listener when it changes. The constructor registers the layout callback, and the public listener
 * field must be set afterwards for changes to be delivered.
 */
package com.galtavik.happy.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private int lastKeyboardHeight;
    public View view;
    public KeyboardVisibilityListener listener;

    public KeyboardHeightWatcher(View view) {
        // With a null view nothing is registered and view stays null, so onGlobalLayout does
        // nothing.
        if (view == null) {
            return;
        }
        this.view = view;
        if (this.view != null) {
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (view != null) {
            Rect visibleFrame = new Rect();
            this.view.getWindowVisibleDisplayFrame(visibleFrame);
            // The visible frame's bottom moves up when the keyboard covers the window: a view 1920
            // tall with a frame bottom of 1200 gives 720, and with the keyboard hidden a bottom of
            // 1920 gives 0.
            int keyboardHeight = this.view.getHeight() - visibleFrame.bottom;
            // Only changes are reported; lastKeyboardHeight starts at 0, so a first layout with no
            // keyboard sends nothing, and isVisible is true only for a positive height.
            if (keyboardHeight != this.lastKeyboardHeight) {
                this.lastKeyboardHeight = keyboardHeight;
                if (this.listener != null) {
                    this.listener.onVisibilityChanged(keyboardHeight > 0, keyboardHeight);
                }
            }
        }
    }

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean isVisible, int keyboardHeight);
    }
}
