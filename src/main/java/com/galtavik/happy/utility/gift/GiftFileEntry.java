/*
 * Pairs an asset file name with a path for GiftManager's asset lookup.
 */
package com.galtavik.happy.utility.gift;

final class GiftFileEntry {
    public final String name;
    public String path;

    GiftFileEntry(String name) {
        this.name = name;
    }
}
