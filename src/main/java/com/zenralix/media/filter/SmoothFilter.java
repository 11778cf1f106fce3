/*
 * Smooths edges while keeping them in one fragment pass. The shader samples a 3 by 3 grid two
 * pixels apart, including the pixel itself, and weights each sample down as its colour moves away
 * from the centre. It then mixes the pixel toward the weighted average by level. The size and
 * level fields keep their values, so init uploads them whenever it runs.
 */
package com.zenralix.media.filter;

import android.graphics.PointF;

import com.zenralix.media.gl.GLParameter;

/**
 * Skin smoothing: each pixel is mixed with the average of its eight neighbours two pixels away,
 * weighted down where they differ strongly (edges stay sharp). level 0 leaves the image as it is,
 * 1 applies the full average.
 */
public final class SmoothFilter extends SingleInputFilter {
    private PointF size = new PointF(720, 1280);
    /**
     * Passed straight to mix: 0 keeps the pixel, and 0.5 lands halfway between the pixel and the
     * weighted average.
     */
    private float level = 0f;

    public SmoothFilter() {
        // The centre sample always has weight 1, so weight is at least 1 and the division never
        // hits zero. A neighbour whose RGB distance from the centre is 0.25 or more gets weight 0.
        super("precision mediump float;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform vec2 resolution;\n" +
                "uniform float level;\n" +
                "void main() {\n" +
                "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    vec2 step = 2.0 / resolution;\n" +
                "    vec3 sum = vec3(0.0);\n" +
                "    float weight = 0.0;\n" +
                "    for (int x = -1; x <= 1; x++) {\n" +
                "        for (int y = -1; y <= 1; y++) {\n" +
                "            vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * step).rgb;\n" +
                "            float w = 1.0 - clamp(distance(c, color.rgb) * 4.0, 0.0, 1.0);\n" +
                "            sum += c * w;\n" +
                "            weight += w;\n" +
                "        }\n" +
                "    }\n" +
                "    gl_FragColor = vec4(mix(color.rgb, sum / weight, level), color.a);\n" +
                "}");
    }

    @Override
    public void init() {
        super.init();
        addUniformWithValue("resolution", GLParameter.GLDataType.POINT_F, size);
        addUniformWithValue("level", GLParameter.GLDataType.FLOAT1, level);
    }

    @Override
    public void setImageSize(int width, int height) {
        super.setImageSize(width, height);
        // The shader steps 2.0 / resolution in texture units, so a stale size would sample
        // neighbours at the wrong distance.
        size = new PointF(width, height);
        setParameterValue("resolution", size);
    }

    public void setLevel(float level) {
        this.level = level;
        setParameterValue("level", level);
    }
}
