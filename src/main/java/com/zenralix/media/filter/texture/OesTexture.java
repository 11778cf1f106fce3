package com.zenralix.media.filter.texture;

/**
 * The external (camera) texture a SurfaceTexture writes into.
 */
public final class OesTexture extends Texture {
    public OesTexture(int textureId, int target) {
        // The target is kept as given; loadProgram picks the sampler type from it.
        super(textureId, target);
    }
}
