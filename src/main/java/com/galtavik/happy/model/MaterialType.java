/*
 * Maps the two material kinds to int codes and back, with codes looked up in a SparseArray filled
 * once when the class loads.
 */
package com.galtavik.happy.model;

import android.util.SparseArray;

public enum MaterialType {

    STICKER(0),
    EMOJI(1),
    ;
    private final int value;
    /**
     * This initializer runs after the constants exist and before the static block below, so it
     * must stay ahead of that block.
     */
    private static SparseArray<MaterialType> map = new SparseArray<>();
    MaterialType(int value) {
        this.value = value;
    }
    static {
        for (MaterialType type : MaterialType.values()) {
            map.put(type.getValue(), type);
        }
    }
    public final int getValue() {
        return value;
    }
    /**
     * Overloads the built-in valueOf(String). Codes with no constant give null; for example
     * valueOf(1) is EMOJI and valueOf(2) is null.
     */
    public static MaterialType valueOf(int value) {
        return map.get(value);
    }
}
