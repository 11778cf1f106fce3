/*
 * Logs a formatted warning, tagged with the caller's simple class name, or "Download" when the
 * caller is null.
 */
package com.galtavik.happy.module.download.util;

import android.util.Log;

public final class DownloadLog {
    public static void warn(Object source, String format, Object... args) {
        Log.w(source == null ? "Download" : source.getClass().getSimpleName(), String.format(format, args));
    }
}
