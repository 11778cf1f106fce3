package com.galtavik.happy.module.items;

/**
 * A list item shown as an icon and a title, both given as resource ids.
 */
public class IconTitleItem {
    public final int iconResId;
    public final int titleResId;

    /**
     * Ids rather than text are kept, so the title is resolved in the current language when shown.
     */
    public IconTitleItem(int iconResId, int titleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }
}
