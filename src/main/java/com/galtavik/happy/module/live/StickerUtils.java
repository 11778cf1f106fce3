/*
 * Helpers for the selected sticker, kept as a path in config preferences under
 * selected_sticker_path, and for resolving remote sticker URLs.
 */
package com.galtavik.happy.module.live;

import android.text.TextUtils;

import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.prefs.ConfigPreferences;

public final class StickerUtils {

    public static boolean isSelectedSticker(String stickerPath) {
        return TextUtils.equals(stickerPath, ConfigPreferences.getInstance().getStringDefault("selected_sticker_path"));
    }

    public static void clearSelectedSticker() {
        ConfigPreferences.getInstance().putString2("selected_sticker_path", "");
        LiveVideoManager.getInstance();
    }

    /**
     * Remote http paths whose download has completed map to their local file. Any other path,
     * including an unfinished download, is returned unchanged.
     */
    public static String resolveStickerPath(String stickerPath) {
        if (!TextUtils.isEmpty(stickerPath) && stickerPath.startsWith("http") && DownloadManager.getInstance().isCompleted(stickerPath)) {
            return DownloadManager.getInstance().getLocalPath(stickerPath);
        }
        return stickerPath;
    }
}
