/*
 * Keeps one in-memory LRU cache of bitmaps keyed by string. Its limit is an eighth of the app's
 * memory class, and entries are measured by their pixel bytes.
 */
package com.galtavik.happy.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.galtavik.happy.MiApp;

public final class BitmapCache {

    private static BitmapCache instance;

    private BitmapCache () {
        final int memClass = ((ActivityManager) MiApp.getInstance().getSystemService(
                Context.ACTIVITY_SERVICE)).getMemoryClass();
        // Example: a memory class of 64 gives 64 / 8 = 8, then 8 MiB. Integer division drops the
        // remainder, so a class of 100 gives 12 MiB.
        final int cacheSize = memClass / 8 * 1024 * 1024;
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public final int sizeOf (String key, Bitmap value) {
                if (value == null) return 0;
                // Counts row stride times height for each bitmap, so the limit above is in bytes
                // rather than in entries.
                return value.getRowBytes() * value.getHeight();
            }

            @Override
            public final void entryRemoved (boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };
    }

    public static synchronized BitmapCache getInstance () {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * The field is public so callers can put entries directly. get only wraps the lookup and
     * returns null on a miss.
     */
    public LruCache<String, Bitmap> cache;

    public final Bitmap get (String key) {
        return cache.get(key);
    }
}
