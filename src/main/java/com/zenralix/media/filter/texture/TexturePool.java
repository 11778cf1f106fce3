package com.zenralix.media.filter.texture;

/**
 * The framebuffer pool shared by the render thread, dropped when its GL context goes away.
 */
public final class TexturePool {
    private static final TexturePool INSTANCE = new TexturePool();
    private final FramebufferPool pool = FramebufferPool.create();

    public static TexturePool getInstance() {
        return INSTANCE;
    }

    public FramebufferOutput obtain(int width, int height) {
        return pool.obtain(width, height);
    }

    /**
     * Deletes every pooled GL object; call it on the GL thread while the context is current.
     */
    public void release() {
        pool.release();
    }
}
