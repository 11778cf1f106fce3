/*
 * A list entry with text, a selection flag and a count, always reporting view type 0.
 */
package com.galtavik.happy.module.chat.model;

public final class DividerItem implements Typed{
    public String text;
    public boolean selected;
    public int count;
    private int viewType = 0;

    @Override
    public final int getViewType() {
        return viewType;
    }
}
