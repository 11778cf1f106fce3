package com.galtavik.happy.module.chat.send.media.util;

import com.galtavik.happy.utility.HashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the chat's media cache: folders, local names for remote files, copies and
 * checksums.
 */
public final class AudioFileNames {

    /**
     * Told when a copy has finished; both callbacks do nothing unless overridden.
     */
    public interface MediaCallback {
        default void onSuccess(String path) {
        }

        default void onFailure(Exception e) {
        }
    }

    public static void ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * The same url always gives the same local name.
     */
    public static String getFileName(String url) {
        // The hex of String.hashCode, for example "a" gives "61"; different urls can share a name,
        // and a null url gives an empty name.
        return url == null ? "" : Integer.toHexString(url.hashCode());
    }

    public static String checksum(File file) {
        return HashUtils.digestFile(file);
    }

    /**
     * Copies source to target, creating target's folder; returns whether it succeeded.
     */
    public static boolean copyFile(String source, String target, MediaCallback callback) {
        try {
            File targetFile = new File(target);
            // A bare file name has no parent folder, so nothing is created for it.
            if (targetFile.getParentFile() != null) {
                targetFile.getParentFile().mkdirs();
            }
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(targetFile);
            try {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
            // Only reached after both streams are closed.
            if (callback != null) {
                callback.onSuccess(target);
            }
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return false;
        }
    }
}
