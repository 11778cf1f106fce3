/*
 * Saves response bodies as files in a response folder under the app cache directory, one file per
 * key. put and get both pass the key through md5, so any string maps to the same fixed-length hex
 * file name each time. Failures are printed and reported as false from put or null from get.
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

public class ResponseCache {

    private static ResponseCache instance;

    private ResponseCache () {
        // mkdirs is called without checking its result. If the folder cannot be made, put returns
        // false and get returns null.
        dir.mkdirs();
    }

    public static ResponseCache getInstance () {
        if (instance == null) {
            synchronized (ResponseCache.class) {
                if (instance == null) {
                    instance = new ResponseCache();
                }
            }
        }
        return instance;
    }

    /**
     * Set before the constructor body runs, so the constructor's mkdirs sees it.
     */
    private File dir = new File(MiApp.getInstance().getCacheDir(),
            "response");

    /**
     * Hashes the key and then writes, overwriting any earlier entry for the same key.
     */
    public final boolean put (String key, byte[] bytes) {
        return writeFile(md5(key), bytes);
    }

    /**
     * Finds the same file that put wrote, because both hash the key the same way. A miss prints
     * the FileNotFoundException and returns null.
     */
    public final byte[] get (String key) {
        InputStream inputStream = null;
        try {
            File f = new File(dir, md5(key));

            inputStream = new FileInputStream(f);
            // The capacity from available() is only a starting size; the loop keeps reading until
            // read returns -1.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(
                    inputStream.available());
            byte[] buf = new byte[4096];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, len);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Expects a name that is already hashed. Returns true only after all bytes are written and
     * flushed, and the stream is closed in finally.
     */
    private boolean writeFile (String key, byte[] bytes) {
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
     * If MD5 is unavailable, the hashCode fallback gives a decimal name that may be negative.
     * Equal keys still map to the same file.
     */
    private static String md5(String string) {
        try {
            String result = null;
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes());
            byte[] resultBuffer = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : resultBuffer) {
                // Example: byte -16 masks to 240, written f0; byte 5 gives 5, padded to 05. This
                // keeps every name at two characters per digest byte.
                int number = b & 0xFF;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    builder.append("0");
                }
                builder.append(str);
            }
            result = builder.toString();
            return result;
        } catch (NoSuchAlgorithmException e) {
        }
        return String.valueOf(string.hashCode());
    }

    /**
     * Prints close failures instead of throwing them, so a completed read or write keeps its
     * result.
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
