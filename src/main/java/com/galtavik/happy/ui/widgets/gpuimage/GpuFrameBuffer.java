package com.galtavik.happy.ui.widgets.gpuimage;

import com.zenralix.media.filter.texture.FrameBuffer;

/**
 * Offscreen target of a GIFilter; its texture holds the drawn frame.
 */
public class GpuFrameBuffer extends FrameBuffer {

    /**
     * Adds nothing to FrameBuffer; it only types the target that GIFilter.setOutput takes.
     */
    public GpuFrameBuffer(int width, int height) {
        super(width, height);
    }
}
