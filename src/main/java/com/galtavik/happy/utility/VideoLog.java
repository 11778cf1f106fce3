/*
 * Writes info, warning and error lines under one log tag, each prefixed with the caller's thread
 * and source location. Setting the public enabled flag to false turns all output off, and each
 * method then returns -1 instead of the value from Log.
 */
package com.galtavik.happy.utility;

import android.util.Log;

import java.util.Arrays;

public final class VideoLog {
    public static boolean enabled = true;

    public static int i (String msg) {
        if (enabled) {
            return Log.i("VideoChat", format(null, msg));
        } else {
            return -1;
        }
    }

    public static int w (String msg) {
        if (enabled) {
            return Log.w("VideoChat", format(null, msg));
        } else {
            return -1;
        }
    }

    /**
     * The error line holds the stack trace, then a newline, then the extra arguments as a
     * bracketed list.
     */
    public static int e (Throwable throwable, String... args) {
        if (enabled) {
            return Log.e("VideoChat", format(null, Log.getStackTraceString(throwable) + "\n" + Arrays.toString(args)));
        } else {
            return -1;
        }
    }

    /**
     * i, w and e all pass a null tag, so the location comes first and is followed by the MESSAGE
     * marker.
     */
    private static String format (String tag, String method) {
        if (tag == null) {
            return callerLocation() + "[MESSAGE] " + method + "\n ";
        } else {
            return "[" + tag + "] " + method + callerLocation();
        }
    }

    private static String callerLocation () {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // Frame 0 is callerLocation, 1 is format and 2 is i, w or e, so index 3 is the code that
        // called the logger. A trace of three frames or fewer has no such frame, and the location
        // is left empty.
        if (trace.length <= 3) {
            return "";
        }
        return " at " + " [Thread:" + Thread.currentThread().getName() + "] " + trace[3].getClassName() + "." + trace[3].getMethodName() + "(" + trace[3].getFileName() + ":" + trace[3].getLineNumber() + ")\n" ;
    }

}
