/*
 * Writes debug lines under the tag chatbot; mark does nothing, and the shared instance holds no
 * state.
 */
package com.miraro.chatbot.utils;

import android.util.Log;

/**
 * Debug log of the help chat.
 */
public final class Logger {

    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public static void mark() {
    }

    public static void log(String msg) {
        Log.d("chatbot", msg);
    }
}
