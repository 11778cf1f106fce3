/*
 * A list entry with text, a file path, a duration and a timestamp, always reporting view type 1.
 */
package com.galtavik.happy.module.chat.model;

public final class TimeItem implements Typed {
    public String text;
    public boolean selected;
    public int count;
    public String path;
    public long duration;
    private int viewType = 1;
    public long timestamp;

    @Override
    public final int getViewType() {
        return viewType;
    }
}
