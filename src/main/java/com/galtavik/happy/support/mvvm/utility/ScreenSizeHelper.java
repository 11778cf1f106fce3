package com.galtavik.happy.support.mvvm.utility;

import android.content.res.Resources;

/**
 * Sizes derived from the screen: its width, and the size of list items laid out on it.
 */
public final class ScreenSizeHelper {
    private static final ScreenSizeHelper INSTANCE = new ScreenSizeHelper();

    private ScreenSizeHelper() {
    }

    public static ScreenSizeHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Read from the system display metrics, not from any window or view.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The width of a full-width item. */
    public int getWidth() {
        return getScreenWidth();
    }

    /** The height of a full-width video item, at 16:9. */
    public int getItemHeight() {
        // Multiplied before dividing so integer math keeps precision: a width of 1080 gives 1080 *
        // 9 / 16 = 607.
        return getScreenWidth() * 9 / 16;
    }
}
