package com.galtavik.happy;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user sees: a control that a test taps is on screen with a size. */
public final class ShownControls {
    private ShownControls() {
    }

    /** Whether a user sees the view: shown, with a width and a height, on screen. */
    public static boolean shownWithSize(View view) {
        // getGlobalVisibleRect is false when no part of the view lies within the window.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    /** Lays the window out, then checks that the view and its parents are visible, that it has a size and lies on screen. */
    public static void assertShown(View view) {
        // Runs pending layout first, so width, height and position reflect the current state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " lies off screen", view.getGlobalVisibleRect(new Rect()));
    }

    /**
     * Taps the view as a user does: it must be shown with a size, and the tap lands at its centre in its window,
     * so whatever lies on top there gets it.
     */
    public static void tap(View view) {
        assertShown(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a 100x40 view at (20, 300) is tapped at (70, 320). The
        // root view takes window coordinates.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, well within the long-press timeout, so it counts as a
        // tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
