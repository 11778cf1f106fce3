package com.galtavik.happy.module.download;

import android.text.TextUtils;

import java.io.File;

/**
 * Paths of downloaded files.
 */
public final class FileUtils {
    /**
     * The file that a download of the given type left at localPath, or null when there is none.
     */
    public static String resolvePath(String localPath, FileType type) {
        if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
            return null;
        }
        return localPath;
    }

    public static String buildPath(String dir, String name) {
        return joinPath(dir, name);
    }

    public static String joinPath(String dir, String name) {
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        return new File(dir, name).getPath();
    }
}
