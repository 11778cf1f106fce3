package com.galtavik.happy.module.download;

import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * Paths of downloaded files.
 */
public final class FileUtils {
    /**
     * The file that a download of the given type left at localPath (a file, or one inside the folder
     * that a package was unpacked to), or null when there is none.
     */
    public static String resolvePath(String localPath, FileType type) {
        // A missing or empty path gives null, so callers must treat null as "no file yet".
        if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
            return null;
        }
        // listFiles returns null when localPath is a plain file rather than a folder. That file
        // itself is then the result.
        File[] files = new File(localPath).listFiles((dir, name) -> name.endsWith("." + type.name().toLowerCase(Locale.US)));
        if (files == null) {
            return localPath;
        }
        // an unpacked package: its first file of the type, by name
        Arrays.sort(files);
        // Sorting by path makes the same folder always yield the same file. A folder with no file
        // of the type gives null.
        return files.length == 0 ? null : files[0].getPath();
    }

    public static String buildPath(String dir, String name) {
        return joinPath(dir, name);
    }

    public static String joinPath(String dir, String name) {
        // An empty dir gives null rather than a path relative to the working directory.
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        return new File(dir, name).getPath();
    }
}
