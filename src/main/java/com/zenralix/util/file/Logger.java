/*
 * Tagged wrapper over android.util.Log whose warn writes only when the level is at most 3.
 */
package com.zenralix.util.file;

import android.util.Log;

import com.zenralix.util.AppContext;

public class Logger {

    public static final Logger DEFAULT = new Logger(Logger.class.getSimpleName());

    private final String tag;

    /**
     * Level 1 in debug builds and 3 otherwise. Both pass warn's check, so warnings are always
     * written.
     */
    private int level = AppContext.DEBUG ? 1 : 3;

    private Logger(String name) {
        this.tag = name;
    }

    public static Logger of(String name) {
        return new Logger(name);
    }

    public final void warn(String message) {
        if (level <= 3) {
            Log.w(tag, message);
        }
    }
}
