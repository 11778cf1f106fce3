/*
 * Reads the text of the first item in the system clipboard's primary clip and returns it
 * Base64-decoded, with static helpers that convert strings to and from Base64 through UTF-8 bytes.
 */
package com.galtavik.happy.module.upgrade.migrate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class ClipboardHelper {

    public ClipboardManager clipboardManager;
    private String text = "";

    public ClipboardHelper(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Returns null when there is no primary clip, the first item has no text, the text is not
     * valid Base64, or any call throws; a null primary clip also ends up in the catch.
     */
    public final String readClipboardText() {
        String result = null;
        try {
            if (!clipboardManager.hasPrimaryClip()) return null;
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            if (item.getText() == null) return null;
            result = decodeBase64(item.getText().toString());
        } catch (Exception ignored) {}
        return result;
    }

    static String encodeBase64(String str) {
        try {
            return new String(Base64.encode(str.getBytes("UTF-8"), Base64.DEFAULT));
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            return null;
        }
    }

    public static String decodeBase64(String str) {
        try {
            // The decoded bytes become a String in the platform default charset, not explicitly
            // UTF-8.
            return new String(Base64.decode(str.getBytes("UTF-8"), Base64.DEFAULT));
        } catch (Exception localException) {
            return null;
        }
    }

    public interface StringTransformer<T> {
        T transform(String str);
    }
}
