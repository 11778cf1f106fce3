/*
 * Holds a texture name and its target. getTextureId goes through getId, so subclasses such as
 * FrameBuffer that create their name lazily are asked each time.
 */
package com.zenralix.media.filter.texture;

import android.opengl.GLES20;

/**
 * A GL texture name and the target it is bound to.
 */
public class Texture {
    public int textureId;
    protected int target;

    public Texture(int textureId, int target) {
        this.textureId = textureId;
        this.target = target;
    }

    public Texture(int textureId) {
        this(textureId, GLES20.GL_TEXTURE_2D);
    }

    public int getId() {
        return textureId;
    }

    public final int getTextureId() {
        return getId();
    }

    public final int getTarget() {
        return target;
    }
}
