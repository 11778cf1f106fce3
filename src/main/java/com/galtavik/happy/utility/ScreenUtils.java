package com.galtavik.happy.utility;

import com.galtavik.happy.MiApp;

/**
 * Another name of AppUtils' unit conversion.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dpToPx(float dp) {
        return AppUtils.dpToPx(MiApp.getInstance(), dp);
    }
}
