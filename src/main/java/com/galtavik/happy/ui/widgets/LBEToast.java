package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts shown with the application context, so they outlive the screen that asked for them.
 */
public final class LBEToast {

    private LBEToast() {
    }

    /**
     * The resource is looked up with the caller's context before the switch to the application
     * context.
     */
    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getString(resId), duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    /** A toast at the given gravity, such as Gravity.CENTER. */
    public static Toast makeGravityText(Context context, CharSequence text, int gravity, int duration) {
        Toast toast = makeText(context, text, duration);
        // No offsets, so the toast sits exactly at the gravity's position.
        toast.setGravity(gravity, 0, 0);
        return toast;
    }
}
