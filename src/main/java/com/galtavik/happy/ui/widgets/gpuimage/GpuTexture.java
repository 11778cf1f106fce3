package com.galtavik.happy.ui.widgets.gpuimage;

import android.opengl.GLES20;

import com.zenralix.media.filter.texture.Texture;

/**
 * A GL texture of known size that a GIFilter reads; release deletes it.
 */
public class GpuTexture extends Texture {
    /**
     * The size is as given by the caller; it is not read back from GL.
     */
    public final int width;
    public final int height;

    public GpuTexture(int textureId, int target, int width, int height) {
        super(textureId, target);
        this.width = width;
        this.height = height;
    }

    public void release() {
        // -1 marks a texture already deleted, so a second release does nothing.
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
    }
}
