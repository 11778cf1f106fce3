/*
 * Null-tolerant string checks, locale trimming, and the MD5 hashing used to sign the init request.
 */
package com.miraro.chatbot.utils;

import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Text helpers of the help chat.
 */
public final class StringUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * False whenever a is null, even if b is null too, unlike isSame and equalsText, which treat
     * two nulls as equal.
     */
    public static boolean isSameText(String a, String b) {
        return a != null && a.equals(b);
    }

    public static boolean isSame(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean equalsText(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * The language part of a locale name: "en_US" gives "en".
     */
    public static String normalizeLanguage(String language) {
        if (language == null) {
            return "";
        }
        int i = language.indexOf('_');
        // Only an underscore after the first character splits, so "_x" and "en-US" come back
        // unchanged.
        return i > 0 ? language.substring(0, i) : language;
    }

    /**
     * MD5 of the text as 32 lower-case hex digits.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads leading zeros, so a digest that
            // starts with a zero byte still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
