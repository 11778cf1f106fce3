/*
 * GPU filter that keeps a central disc sharp and blurs everything outside it with a weighted 3x3
 * kernel. The vertex shader passes coordinates through. The fragment shader reads two uniforms:
 * resolution, which sets the kernel step, and blur_strength. init registers both with their
 * current values, and setImageSize keeps resolution in line with the image.
 */
package com.zenralix.media.filter;

import android.graphics.PointF;

import com.zenralix.media.gl.GLParameter;

public final class BlurEffect extends ImageFilter {

    /**
     * Default resolution that init sends when no image size has been set yet.
     */
    private PointF size = new PointF(720, 1280);
    /**
     * Kernel step in texture units is blur_strength * 10 / resolution. For example, 0.4 * 10 / 720
     * ≈ 0.00556, about 4 pixels across a 720-wide image.
     */
    private float blurStrength = 0.4f;

    public BlurEffect() {
        // Pixels within 0.35 of the centre, in normalised texture units, are copied unchanged, so
        // on a non-square image the sharp area is an ellipse in pixels. Corners, at about 0.707
        // from the centre, are always blurred. The nine weights sum to about 1 (4*0.0947416 +
        // 4*0.118318 + 0.147761 ≈ 0.99999), so blurring keeps overall brightness.
        super(
                "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                "precision highp float;\n" +
                        "\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "uniform vec2 resolution;\n" +
                        "uniform float blur_strength;\n" +
                        "\n" +
                        "const vec2 texture_center = vec2(0.5, 0.5);\n" +
                        "const float blur_start = 0.35;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    if(distance(textureCoordinate, texture_center) < blur_start) {\n" +
                        "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "        return;\n" +
                        "    }\n" +
                        "\n" +
                        "    float step_w = blur_strength * 10.0 / resolution.x;\n" +
                        "    float step_h = blur_strength * 10.0 / resolution.y;\n" +
                        "\n" +
                        "    vec2 offset[9];\n" +
                        "    float weight[9];\n" +
                        "\n" +
                        "    offset[0] = vec2(-step_w, -step_h);\n" +
                        "    offset[1] = vec2(0.0, -step_h);\n" +
                        "    offset[2] = vec2(step_w, -step_h);\n" +
                        "\n" +
                        "    offset[3] = vec2(-step_w, 0.0);\n" +
                        "    offset[4] = vec2(0.0, 0.0);\n" +
                        "    offset[5] = vec2(step_w, 0.0);\n" +
                        "\n" +
                        "    offset[6] = vec2(-step_w, step_h);\n" +
                        "    offset[7] = vec2(0.0, step_h);\n" +
                        "    offset[8] = vec2(step_w, step_h);\n" +
                        "\n" +
                        "    weight[0] = 0.0947416;\n" +
                        "    weight[1] = 0.118318;\n" +
                        "    weight[2] = 0.0947416;\n" +
                        "\n" +
                        "    weight[3] = 0.118318;\n" +
                        "    weight[4] = 0.147761;\n" +
                        "    weight[5] = 0.118318;\n" +
                        "\n" +
                        "    weight[6] = 0.0947416;\n" +
                        "    weight[7] = 0.118318;\n" +
                        "    weight[8] = 0.0947416;\n" +
                        "    \n" +
                        "    vec4 fragColor = vec4(0.0, 0.0, 0.0, 0.0);\n" +
                        "\n" +
                        "    for(int i = 0; i < 9; i++){\n" +
                        "        vec2 coord = textureCoordinate + offset[i];\n" +
                        "        fragColor += texture2D(inputImageTexture, coord) * weight[i];\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor = fragColor;\n" +
                        "}"
        );
    }

    @Override
    public void init() {
        // Uniforms are registered after the base init and given the stored values, so a size set
        // before init still reaches the shader.
        super.init();
        addUniform("resolution", GLParameter.GLDataType.POINT_F);
        setParameterValue("resolution", size);
        addUniform("blur_strength", GLParameter.GLDataType.FLOAT1);
        setParameterValue("blur_strength", blurStrength);
    }

    @Override
    public void setImageSize(int width, int height) {
        super.setImageSize(width, height);
        // Stores the size as well as sending it, so a later init sends the current size and not
        // the default.
        size = new PointF(width, height);
        setParameterValue("resolution", size);
    }
}
