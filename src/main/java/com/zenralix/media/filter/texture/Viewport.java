package com.zenralix.media.filter.texture;

import android.opengl.GLES20;

/**
 * The rectangle of the window surface a renderer draws into; binding it draws to the screen.
 */
public final class Viewport implements RenderTarget {
    public int x;
    public int y;
    public int width;
    public int height;

    public Viewport(int width, int height) {
        set(0, 0, width, height);
    }

    public void set(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void bind() {
        // Framebuffer 0 is the window surface; x and y offset the drawing within it.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(x, y, width, height);
    }
}
