/*
 * Turns one message string into an ordered list of maps keyed msg and time, plus imgFlag for
 * images. Each image link the pattern matches is cut out in place, and the trimmed text between
 * links becomes its own item.
 */
package com.miraro.chatbot.message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Splits a help desk message into chat items: image links become image items (imgFlag 1), the
 * text around them text items.
 */
public final class ChatMessageLoader {

    private static final Pattern IMAGE_URL = Pattern.compile("https?://\\S+\\.(?:png|jpe?g|gif|webp)", Pattern.CASE_INSENSITIVE);

    /**
     * The whole trimmed text must be a link, unlike splitImageMessages, which finds links inside
     * text; null gives false.
     */
    public static boolean isImageUrl(String text) {
        return text != null && IMAGE_URL.matcher(text.trim()).matches();
    }

    public static List<Map<String, String>> splitImageMessages(String msg, long time) {
        List<Map<String, String>> items = new ArrayList<>();
        if (msg == null) {
            return items;
        }
        java.util.regex.Matcher matcher = IMAGE_URL.matcher(msg);
        int start = 0;
        while (matcher.find()) {
            addText(items, msg.substring(start, matcher.start()), time);
            Map<String, String> image = new HashMap<>();
            image.put("msg", matcher.group());
            image.put("imgFlag", "1");
            image.put("time", String.valueOf(time));
            items.add(image);
            start = matcher.end();
        }
        // The tail after the last link, or the whole message when no link matched.
        addText(items, msg.substring(start), time);
        return items;
    }

    private static void addText(List<Map<String, String>> items, String text, long time) {
        if (!text.trim().isEmpty()) {
            Map<String, String> item = new HashMap<>();
            item.put("msg", text.trim());
            item.put("time", String.valueOf(time));
            items.add(item);
        }
    }
}
