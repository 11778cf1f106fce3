package com.galtavik.happy.ui.widgets.gpuimage;

import com.zenralix.media.filter.ImageFilter;

/**
 * Copies its input texture into its output framebuffer, for overlays blended frame by frame.
 */
public class GIFilter extends ImageFilter {
    private GpuFrameBuffer output;

    public void setOutput(GpuFrameBuffer output) {
        this.output = output;
    }

    /**
     * Drawing does nothing until setOutput has been given a buffer.
     */
    public void draw() {
        if (output != null) {
            draw(output);
        }
    }
}
