/*
 * Stores byte arrays as files in a caches folder under the app cache directory; the folder is
 * created when the single instance is made. read hashes its key with md5 to get the file name,
 * while write and delete use the given string as the file name. Bytes written under a name are
 * therefore found by read only when that name equals md5 of the key passed to read. Errors are
 * printed and turned into null or false instead of being thrown.
 */
package com.galtavik.happy.utility;

import com.galtavik.happy.MiApp;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileCache {

    private static FileCache instance;

    private FileCache () {
        // The result of mkdirs is ignored. If the folder is still missing, write returns false.
        dir.mkdirs();
    }

    /**
     * Uses the same double null check around the class lock as the other singletons in this
     * package.
     */
    public static FileCache getInstance () {
        if (instance == null) {
            synchronized (FileCache.class) {
                if (instance == null) {
                    instance = new FileCache();
                }
            }
        }
        return instance;
    }

    /**
     * Field initializers run before the constructor body, so dir is already set when mkdirs is
     * called.
     */
    public File dir = new File(MiApp.getInstance().getCacheDir(), "caches");

    /**
     * Returns true only when a plain file with exactly that name existed and was deleted. A
     * directory or a missing file gives false.
     */
    public final boolean delete (String name) {
        File file = new File(dir, name);
        try {
            if (file.exists() && file.isFile()) {
                return file.delete();
            }
        } catch (Exception ignore) {

        }
        return false;
    }

    /**
     * Returns the whole file, or null if it is missing or cannot be read. available() only sets
     * the buffer's starting size; the loop reads to end of stream, so the result is complete even
     * if that estimate is short.
     */
    public final byte[] read(String key) {
        InputStream inputStream = null;
        try {
            File f = new File(dir, md5(key));
            inputStream = new FileInputStream(f);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(inputStream.available());
            byte[] buf = new byte[4096];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, len);
            }
            return byteArrayOutputStream.toByteArray();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Overwrites any file of that name. Returns true only after all bytes are written and flushed,
     * and the stream is closed on every path.
     */
    public final boolean write (String key, byte[] bytes) {
        File f = new File(dir, key);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            fos.write(bytes);
            fos.flush();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return false;
    }


    /**
     * Returns the MD5 digest as 32 lowercase hex characters, two per byte, computed from
     * getBytes() in the platform default charset. If MD5 is unavailable, the decimal hashCode of
     * the string is returned instead.
     */
    public static String md5(String string) {
        try {
            String result = null;
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes());
            byte[] resultBuffer = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : resultBuffer) {
                // Masking with 0xFF maps a negative byte into 0 to 255, so toHexString gives at
                // most two digits instead of eight. Example: byte -1 becomes 255 and is written
                // ff; byte 10 gives a, which is padded to 0a.
                int number = b & 0xFF;
                String str = Integer.toHexString(number);
                if (str.length() == 1) builder.append("0");
                builder.append(str);
            }
            result = builder.toString();
            return result;
        } catch (NoSuchAlgorithmException e) {
        }
        return String.valueOf(string.hashCode());
    }

    /**
     * Close errors are printed, not thrown, so they cannot replace the caller's return value or
     * exception.
     */
    private static void closeQuietly (Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
