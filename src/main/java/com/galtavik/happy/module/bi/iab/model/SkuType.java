package com.galtavik.happy.module.bi.iab.model;

/**
 * Store product types; toString gives the store's name ("inapp", "subs").
 */
public enum SkuType {
    INAPP, SUBS;

    @Override
    public String toString() {
        return name().toLowerCase(java.util.Locale.US);
    }
}
