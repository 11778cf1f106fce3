/*
 * Runs a separable effect as a FilterGroup chain of two ImageFilter passes, each with its own
 * shaders. The first pass moves along x and the second along y. Subclasses give the step in texels
 * through getScaleX and getScaleY, which are read again on every draw.
 */
package com.zenralix.media.filter;

import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.gl.GLParameter;

/**
 * A separable filter run as two chained passes: the first steps along x by getScaleX() texels, the
 * second along y by getScaleY() texels.
 */
public abstract class TwoPassFilter extends FilterGroup {

    public TwoPassFilter(String vertexShader, String fragmentShader, String vertexShader2, String fragmentShader2) {
        addFilterChain(new Pass(vertexShader, fragmentShader, true), new Pass(vertexShader2, fragmentShader2, false));
    }

    public abstract float getScaleX();

    public abstract float getScaleY();

    private final class Pass extends ImageFilter {
        private final boolean horizontal;

        Pass(String vertexShader, String fragmentShader, boolean horizontal) {
            super(vertexShader, fragmentShader);
            this.horizontal = horizontal;
        }

        @Override
        public void init() {
            super.init();
            addUniform("texelWidthOffset", GLParameter.GLDataType.FLOAT1);
            addUniform("texelHeightOffset", GLParameter.GLDataType.FLOAT1);
        }

        @Override
        public void draw(RenderTarget target) {
            if (!initialized) init();
            // Offsets are in texture units, so scale 2 on a 720-wide input gives 2/720. The other
            // axis gets 0, so each pass moves along one axis only. A zero size also yields 0
            // instead of dividing.
            setParameterValue("texelWidthOffset", horizontal && width > 0 ? getScaleX() / width : 0f);
            setParameterValue("texelHeightOffset", !horizontal && height > 0 ? getScaleY() / height : 0f);
            super.draw(target);
        }
    }
}
