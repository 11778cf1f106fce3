package com.galtavik.happy.support.mvvm.utility;

/**
 * The size an image is decoded at: at least {@code width} x {@code height} pixels.
 */
public final class ImageSize {
    public final int width;
    public final int height;

    private ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Both sides are the given size: 64 gives 64 x 64.
     */
    public static ImageSize createAtLeastSize(int size) {
        return new ImageSize(size, size);
    }
}
