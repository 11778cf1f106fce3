/*
 * Wraps an offscreen RGBA texture of fixed size attached as colour to a framebuffer object. Both
 * GL names are made lazily by create on the first getId or bind, so those calls need a current GL
 * context. framebufferId of -1 marks the not-made or released state; release returns to it, and a
 * later use makes the objects again.
 */
package com.zenralix.media.filter.texture;

import android.opengl.GLES20;

/**
 * An offscreen framebuffer with a color texture of the given size. The GL objects are made on
 * first use, on the GL thread.
 */
public class FrameBuffer extends Texture implements RenderTarget {
    public final int width;
    public final int height;
    private int framebufferId = -1;

    public FrameBuffer(int width, int height) {
        super(-1);
        this.width = width;
        this.height = height;
    }

    private void create() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Null data only allocates storage; the contents stay undefined until something draws into
        // it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, ids, 0);
        framebufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        // create leaves this framebuffer bound but unbinds the texture, so a caller of getId
        // should bind its own target before drawing.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public int getId() {
        if (framebufferId == -1) create();
        return textureId;
    }

    @Override
    public void bind() {
        if (framebufferId == -1) create();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        // The viewport matches the texture size so the full-screen quad covers every texel.
        GLES20.glViewport(0, 0, width, height);
    }

    public void release() {
        if (framebufferId == -1) return;
        GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        framebufferId = -1;
        textureId = -1;
    }
}
