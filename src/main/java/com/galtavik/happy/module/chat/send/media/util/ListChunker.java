package com.galtavik.happy.module.chat.send.media.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a list into pages of a fixed size, the last page holding the rest.
 */
public final class ListChunker {

    public static <T> ArrayList<List<T>> chunk(List<T> list, int size) {
        ArrayList<List<T>> pages = new ArrayList<>();
        if (list == null) {
            return pages;
        }
        // For example, 5 items with size 2 give [0,1], [2,3], [4]. Each page is a copy. size must
        // be positive, since 0 never advances i.
        for (int i = 0; i < list.size(); i += size) {
            pages.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return pages;
    }
}
