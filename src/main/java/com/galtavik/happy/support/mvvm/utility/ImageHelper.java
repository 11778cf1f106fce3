package com.galtavik.happy.support.mvvm.utility;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Sizes images are decoded at.
 */
public final class ImageHelper {
    private static final int FILTER_ITEM_SIZE_DP = 64;

    private ImageHelper() {
    }

    /** The side, in pixels, of a filter or sticker thumbnail. */
    public static int getFilterItemSize() {
        // 64 dp at the system display density, truncated to whole pixels: at density 3 this is 192
        // pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FILTER_ITEM_SIZE_DP,
                Resources.getSystem().getDisplayMetrics());
    }
}
