/*
 * Pools framebuffers by exact size across two lists. obtain moves a matching buffer from free to
 * inUse, or makes a new one. recycle removes an owner's lock from every in-use buffer and frees
 * those left with no owners. Every method is synchronized on the pool. release deletes the GL
 * objects of both lists, so it needs the GL thread.
 */
package com.zenralix.media.filter.texture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reuses framebuffers between filters: obtain hands out a free one of the size asked for, and
 * recycle drops an owner's locks so unlocked ones become free again.
 */
public final class FramebufferPool {
    private final List<FramebufferOutput> inUse = new ArrayList<>();
    private final List<FramebufferOutput> free = new ArrayList<>();

    public static FramebufferPool create() {
        return new FramebufferPool();
    }

    public synchronized FramebufferOutput obtain(int width, int height) {
        FramebufferOutput output = null;
        for (Iterator<FramebufferOutput> it = free.iterator(); it.hasNext(); ) {
            FramebufferOutput candidate = it.next();
            if (candidate.width == width && candidate.height == height) {
                it.remove();
                output = candidate;
                break;
            }
        }
        // A new buffer has no GL objects until it is first bound or its id is read.
        if (output == null) output = new FramebufferOutput(width, height);
        inUse.add(output);
        return output;
    }

    public synchronized void recycle(Object owner) {
        for (Iterator<FramebufferOutput> it = inUse.iterator(); it.hasNext(); ) {
            FramebufferOutput output = it.next();
            output.unlock(owner);
            // A buffer obtained but never locked is freed by any recycle call, whichever owner is
            // passed.
            if (!output.isLocked()) {
                it.remove();
                free.add(output);
            }
        }
    }

    public synchronized void release() {
        for (FramebufferOutput output : free) output.release();
        for (FramebufferOutput output : inUse) output.release();
        free.clear();
        inUse.clear();
    }
}
