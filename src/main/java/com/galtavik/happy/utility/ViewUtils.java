package com.galtavik.happy.utility;

import android.view.View;

/**
 * View visibility helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** VISIBLE when visible, else GONE; a null view is ignored. */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden view takes no room in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
