/*
 * Provides null-tolerant checks for strings, collections and arrays, plus a helper that copies
 * text to the system clipboard and confirms with a toast.
 */
package com.galtavik.happy.utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.hoogo.hoogo.R;

import java.util.ArrayList;
import java.util.Collection;

public final class TextUtils2 {
    /**
     * trim() strips every character up to a space, so a string of only spaces, tabs or newlines
     * counts as blank.
     */
    private static boolean isBlank (String cs) {
        return cs == null || cs.trim().length() == 0;
    }

    public static boolean isNotBlank (String cs) {
        return !isBlank(cs);
    }

    public static boolean isNullOrEmpty (Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isEmptyArray (T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Returns the argument itself when it is not null, so changes through the result reach the
     * caller's collection. A null argument gives a new, modifiable ArrayList.
     */
    public static <T> Collection<T> orEmptyList (Collection<T> defaultValue) {
        if (defaultValue == null) {
            return new ArrayList<T>();
        } else {
            return defaultValue;
        }
    }

    /**
     * 拷贝到剪切板
     */
    public static void copyToClipboard (Context context, String label, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(label, text);
        // When no clipboard service is returned, nothing is copied and no toast is shown.
        if (cm != null)  {
            cm.setPrimaryClip(clipData);
            Toast.makeText(context, R.string.h3, Toast.LENGTH_SHORT).show();
        }
    }
}
