package com.galtavik.happy;

import android.os.Looper;
import android.view.View;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user sees: a control that a test taps is on screen with a size. */
public final class ShownControls {
    private ShownControls() {
    }

    /** Lays the window out, then checks that the view and its parents are visible and that it has a size. */
    public static void assertShown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
    }
}
