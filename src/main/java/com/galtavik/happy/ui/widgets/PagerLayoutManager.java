package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

/**
 * One-row list turned a page at a time; its scroller snaps each target to the start.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    public PagerLayoutManager(Context context) {
        // Horizontal and not reversed, so SNAP_TO_START puts the target at the left edge.
        super(context, HORIZONTAL, false);
    }

    /** Scrolls so the target item starts at the list's start, at 25ms per inch. */
    public static class PagerSmoothScroller extends LinearSmoothScroller {
        public PagerSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel. At 480 dpi that is about 0.052 ms, so a 1080 px page takes
            // about 56 ms.
            return 25f / displayMetrics.densityDpi;
        }
    }
}
