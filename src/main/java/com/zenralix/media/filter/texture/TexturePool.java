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
     * Gives a framebuffer from obtain back once its frame is drawn, whatever filters sampled it.
     */
    public void recycle(FramebufferOutput output) {
        output.owners.clear();
        pool.recycle(output);
    }

    public void release() {
        pool.release();
    }
}
