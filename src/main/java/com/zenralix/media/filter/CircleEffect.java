/*
 * Masks the input to a centred circle. The shader maps each texture coordinate to pixel units
 * around the centre and keeps the colour only within half the shorter side; everything else
 * becomes transparent black. init registers the resolution uniform from size, and setImageSize
 * replaces it so the radius follows the real image.
 */
package com.zenralix.media.filter;

import android.graphics.PointF;

import com.zenralix.media.gl.GLParameter;

/**
 * Keeps the largest centred circle of the image and makes everything outside it transparent.
 */
public final class CircleEffect extends SingleInputFilter {
    /**
     * Used by init when setImageSize has not run yet. For 720 by 1280 the radius is min(720, 1280)
     * * 0.5 = 360 pixels, so the circle spans the full width.
     */
    private PointF size = new PointF(720, 1280);

    public CircleEffect() {
        super("precision mediump float;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform vec2 resolution;\n" +
                "void main() {\n" +
                "    vec2 p = (textureCoordinate - 0.5) * resolution;\n" +
                "    float radius = min(resolution.x, resolution.y) * 0.5;\n" +
                "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    gl_FragColor = length(p) <= radius ? color : vec4(0.0);\n" +
                "}");
    }

    @Override
    public void init() {
        super.init();
        addUniformWithValue("resolution", GLParameter.GLDataType.POINT_F, size);
    }

    @Override
    public void setImageSize(int width, int height) {
        super.setImageSize(width, height);
        size = new PointF(width, height);
        setParameterValue("resolution", size);
    }
}
