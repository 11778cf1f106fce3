/*
 * Plain holder for one benefit row's icon resource, title and description text.
 */
package com.galtavik.happy.module.mine.prime;

public final class Benefit {
    String title;
    String description;
    int iconRes;

    public Benefit(int icon, String title, String description) {
        this.iconRes = icon;
        this.title = title;
        this.description = description;
    }
}
