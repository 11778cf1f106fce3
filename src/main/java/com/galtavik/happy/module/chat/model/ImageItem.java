/*
 * A list entry describing an image by local file path, file type and URL, always reporting view
 * type 6.
 */
package com.galtavik.happy.module.chat.model;

public final class ImageItem implements Typed{
    public String text;
    public boolean selected;
    public int count;
    public String filePath;
    public String fileType;
    public String imageUrl;
    private int viewType = 6;

    @Override
    public final int getViewType() {
        return viewType;
    }
}
