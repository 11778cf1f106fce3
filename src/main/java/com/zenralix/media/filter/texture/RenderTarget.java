package com.zenralix.media.filter.texture;

/**
 * Something a filter draws into: bind makes it the current framebuffer and viewport.
 */
public interface RenderTarget {
    /**
     * Called before each draw; implementations also set the viewport.
     */
    void bind();
}
