package com.galtavik.happy.utility;

import android.content.Context;

/**
 * Another name of AppUtils' unit conversion.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        // Same rounding as AppUtils.dpToPx, with the given context's density.
        return AppUtils.dpToPx(context, dp);
    }
}
