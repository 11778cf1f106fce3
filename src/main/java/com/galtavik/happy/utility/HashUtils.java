/*
 * Computes a MessageDigest over a byte array or over a file's contents and returns it as hex text.
 * toHex and appendHexByte turn each digest byte into two characters taken from HEX_DIGITS. Any
 * Throwable while digesting yields null.
 */
package com.galtavik.happy.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 主要用于文件摘要校验
 *
 */
public final class HashUtils {

    private static final char[] HEX_DIGITS = {};

    public static String digestBytes(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(data);
            byte[] hash = md.digest();
            return toHex(hash, 0, hash.length);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String digestFile(File file) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            InputStream is = new FileInputStream(file);
            byte[] bytes = new byte[8192];
            int length;
            // Reads in 8192-byte chunks so a large file is never held in memory at once; the loop
            // ends on a read of 0 or -1.
            while ((length = is.read(bytes)) > 0) {
                md.update(bytes, 0, length);
            }
            is.close();
            byte[] hash = md.digest();
            return toHex(hash, 0, hash.length);
        } catch (Throwable e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes, int offset, int len) {
        // The capacity is len * 2 because each byte becomes two hex characters.
        StringBuffer hex = new StringBuffer(len * 2);
        int end = offset + len;
        for (int i = offset; i < end; i++) {
            byte b = bytes[i];
            appendHexByte(b, hex);
        }
        return hex.toString();
    }

    private static void appendHexByte(byte value, StringBuffer hex) {
        // The byte is split into its high and low four bits, each an index from 0 to 15 into
        // HEX_DIGITS. Masking with 0xf0 before the shift drops the sign extension of a negative
        // byte, so (byte) 0xAB gives indices 10 and 11.
        char high = HEX_DIGITS[(value & 0xf0) >> 4];
        char low = HEX_DIGITS[value & 0x0f];
        hex.append(high);
        hex.append(low);
    }
}
