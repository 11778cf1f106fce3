/*
 * Derives download ids, file names and paths from URLs with MD5, and deletes downloaded files or
 * folders. The default save root is shared static state that callers set and read; nothing here
 * sets it on its own. A task's id comes from its URL and save path, and its file name comes from
 * the URL alone, so the same URL always maps to the same name.
 */
package com.galtavik.happy.module.download.util;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Ids and paths of downloads: a task's id is derived from its URL and its save root.
 */
public final class DownloadUtils {
    private static String defaultSaveRootPath;

    public static void setDefaultSaveRootPath(String path) {
        defaultSaveRootPath = path;
    }

    public static String getDefaultSaveRootPath() {
        return defaultSaveRootPath;
    }

    /**
     * The int comes from String.hashCode of the 32-character hex MD5 of url joined directly to
     * path, so the same pair always gives the same id.
     */
    public static int generateId(String url, String path) {
        return md5(url + path).hashCode();
    }

    public static String generateFileName(String url) {
        return md5(url);
    }

    public static String generateFilePath(String directory, String fileName) {
        // A null on either side throws instead of producing a path that contains the text "null".
        if (directory == null || fileName == null) {
            throw new IllegalStateException("can't generate a file path from " + directory + " and " + fileName);
        }
        // File joins the two with the platform separator, e.g. "/sdcard/dl" and "abc" give
        // "/sdcard/dl/abc".
        return new File(directory, fileName).getPath();
    }

    public static String getTempPath(String path) {
        // For example, "/sdcard/dl/abc" becomes "/sdcard/dl/abc.temp".
        return path + ".temp";
    }

    public static void deleteFile(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    /** Deletes a file, or a folder (an unpacked package) with all it holds. */
    private static void delete(File file) {
        // listFiles is null for a plain file or an unreadable folder, which skips the loop;
        // children go first because File.delete removes a folder only once it is empty.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            // The signum of 1 keeps the digest positive, and %032x pads with leading zeros, so a
            // digest whose top byte is 0 still yields 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Wrapping the checked exception lets callers use md5 without a try block.
            throw new IllegalStateException(e);
        }
    }
}
