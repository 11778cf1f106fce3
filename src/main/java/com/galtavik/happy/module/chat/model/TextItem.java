/*
 * A list entry with text, a selection flag and a count, always reporting view type 4.
 */
package com.galtavik.happy.module.chat.model;

public final class TextItem implements Typed{
    public String text;
    public boolean selected;
    public int count;
    private int viewType = 4;

    @Override
    public final int getViewType() {
        return viewType;
    }
}
