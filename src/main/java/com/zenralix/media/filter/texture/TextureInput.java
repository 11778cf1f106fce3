package com.zenralix.media.filter.texture;

import com.zenralix.media.gl.GlUtils;

/**
 * A 2D texture made elsewhere (a loaded bitmap or LUT) used as a filter input.
 */
public class TextureInput extends Texture {
    public TextureInput(int textureId) {
        super(textureId);
    }

    public void destroy() {
        GlUtils.deleteTexture(textureId);
        // -1 marks it deleted; deleteTexture skips ids of 0 or less, so a second destroy does
        // nothing.
        textureId = -1;
    }
}
