package com.zenralix.media.filter.texture;

import java.util.HashSet;
import java.util.Set;

/**
 * A pooled framebuffer; it stays out of the pool while any owner holds a lock on it.
 */
public final class FramebufferOutput extends FrameBuffer {
    /**
     * A set, so an owner that locks twice needs only one unlock.
     */
    final Set<Object> owners = new HashSet<>();

    public FramebufferOutput(int width, int height) {
        super(width, height);
    }

    public void lock(Object owner) {
        owners.add(owner);
    }

    public void unlock(Object owner) {
        owners.remove(owner);
    }

    public boolean isLocked() {
        return !owners.isEmpty();
    }
}
