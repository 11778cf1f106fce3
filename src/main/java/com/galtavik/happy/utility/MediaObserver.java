/*
 * Keeps one shared content observer on the external image store and subscribes it with the content
 * resolver only while at least one listener is registered. register attaches the observer when the
 * first listener arrives, and unregister detaches it when the last one leaves. Changes are
 * delivered through a handler on the main looper. For each change, onChange looks up the changed
 * image's file path and passes the uri to the listeners only when that path contains "screenshot",
 * ignoring case.
 */
package com.galtavik.happy.utility;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.galtavik.happy.MiApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Watches the media store for new screenshots while listeners are registered, and tells them
 * each one's uri.
 */
public final class MediaObserver extends ContentObserver {

    public interface ScreenShotListener {
        void onShot(Uri uri);
    }

    private static MediaObserver observer;
    private final List<ScreenShotListener> listeners = new ArrayList<>();

    private MediaObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    /**
     * The method is synchronized so that two callers arriving at the same time still create only
     * one instance.
     */
    public static synchronized MediaObserver getObserver() {
        if (observer == null) {
            observer = new MediaObserver();
        }
        return observer;
    }

    public void register(ScreenShotListener listener) {
        // Null and repeated listeners are ignored, so each listener gets at most one call per
        // change.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        if (listeners.isEmpty()) {
            MiApp.getInstance().getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
        }
        listeners.add(listener);
    }

    public void unregister(ScreenShotListener listener) {
        // The observer is detached only when this removal emptied the list, so removing an unknown
        // listener changes nothing.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            MiApp.getInstance().getContentResolver().unregisterContentObserver(this);
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (uri == null || !isScreenshot(uri)) {
            return;
        }
        // The loop runs over a copy, so a listener may unregister inside its own callback without
        // breaking the iteration.
        for (ScreenShotListener listener : new ArrayList<>(listeners)) {
            listener.onShot(uri);
        }
    }

    /** Whether the image's file path names it a screenshot. */
    private static boolean isScreenshot(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Any runtime failure of the query or the cursor is caught and counts as not a screenshot.
        try (Cursor cursor = MiApp.getInstance().getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path != null && path.toLowerCase(Locale.US).contains("screenshot");
            }
        } catch (RuntimeException ignored) {
        }
        return false;
    }
}
