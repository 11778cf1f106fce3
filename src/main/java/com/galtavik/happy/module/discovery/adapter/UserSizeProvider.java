/*
 * Computes the pixel size of user-list cells for two-column and three-column grids from the screen
 * width and a spacing dimension. Each value is computed on first use and cached in a static field,
 * so the first result stays fixed for the rest of the process. Heights are the matching widths
 * times a 1.33 aspect ratio.
 */
package com.galtavik.happy.module.discovery.adapter;

import android.content.res.Resources;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.EscapeProguard;

public class UserSizeProvider implements EscapeProguard {

    private final static float ASPECT_RATIO = 1.33f;
    /**
     * -1 marks a value that has not been computed yet; each getter fills its field on its first
     * call.
     */
    private static int USER_ITEM_HEIGHT = -1;
    private static int USER_ITEM_WIDTH = -1;

    private static int USER_ITEM_HEIGHT_WITH_3SPAN = -1;
    private static int USER_ITEM_WIDTH_WITH_3SPAN = -1;

    private static UserSizeProvider sInstance;

    /**
     * Creates the single instance on first use; the sizes live in static fields, not in the
     * instance.
     */
    public static UserSizeProvider getInstance() {
        if (sInstance == null) {
            synchronized (UserSizeProvider.class) {
                if (sInstance == null) {
                    sInstance = new UserSizeProvider();
                }
            }
        }
        return sInstance;
    }

    public int computerUserItemPhotoWidth() {
        if (USER_ITEM_WIDTH < 0) {
            Resources res = MiApp.getInstance().getResources();
            int recyclerViewHorizontalPadding = 0;
            int spancing = res.getDimensionPixelSize(R.dimen.user_item_spacing);
            // One spacing is taken from the screen width before it is split into two columns; for
            // example, a 1080 px screen with 12 px spacing gives (1080 - 12) / 2 = 534.
            USER_ITEM_WIDTH = (res.getDisplayMetrics().widthPixels + recyclerViewHorizontalPadding - spancing) / 2;
        }
        return USER_ITEM_WIDTH;
    }

    public int computerUserItemPhotoHeight() {
        if (USER_ITEM_HEIGHT < 0) {
            // Truncates toward zero, so a 534 px width gives (int) 710.22 = 710 px.
            USER_ITEM_HEIGHT = (int) (computerUserItemPhotoWidth() * ASPECT_RATIO);
        }
        return USER_ITEM_HEIGHT;
    }

    public int computerUserItemPhotoWidthWith3Span() {
        if (USER_ITEM_WIDTH_WITH_3SPAN < 0) {
            Resources res = MiApp.getInstance().getResources();
            int recyclerViewHorizontalPadding = 0;
            int spancing = res.getDimensionPixelSize(R.dimen.user_item_spacing);
            // Same formula split into three columns: with 1080 px and 12 px spacing, (1080 - 12) /
            // 3 = 356, giving a height of (int) 473.48 = 473.
            USER_ITEM_WIDTH_WITH_3SPAN = (res.getDisplayMetrics().widthPixels + recyclerViewHorizontalPadding - spancing) / 3;
        }
        return USER_ITEM_WIDTH_WITH_3SPAN;
    }

    public int computerUserItemPhotoHeightWith3Span() {
        if (USER_ITEM_HEIGHT_WITH_3SPAN < 0) {
            USER_ITEM_HEIGHT_WITH_3SPAN = (int) (computerUserItemPhotoWidthWith3Span() * ASPECT_RATIO);
        }
        return USER_ITEM_HEIGHT_WITH_3SPAN;
    }


}
