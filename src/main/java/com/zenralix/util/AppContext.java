package com.zenralix.util;

import android.content.Context;

/**
 * Application-wide context for the media library, set once by the application at start.
 */
public final class AppContext {
    /**
     * Stays null until the application sets it at start; nothing here sets it.
     */
    public static Context context;
    public static boolean DEBUG = false;

    private AppContext() {
    }
}
