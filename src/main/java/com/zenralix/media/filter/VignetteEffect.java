/*
 * GPU filter that darkens the image toward its edges. Pixels within 0.25 of the centre, in texture
 * units, pass through, and beyond that the RGB values are scaled by a smoothstep of the distance
 * left to 1.0, with alpha unchanged.
 */
package com.zenralix.media.filter;

public final class VignetteEffect extends ImageFilter {
    public VignetteEffect() {
        // intensity = smoothstep(0, 0.75, 1 - d). At d = 0.25 it is exactly 1, so there is no seam
        // at the boundary. At a corner, d ≈ 0.707 gives t ≈ 0.391 and intensity ≈ 0.34.
        super("attribute vec4 position;\n" +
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
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "uniform sampler2D inputImageTexture;\n" +
                " \n" +
                "const vec2 textureCenter = vec2(0.5, 0.5);" +
                ("const float darkStart = 0.25;" +
                "const float darkEnd = 1.0; \n") +
                "void main()\n" +
                "{\n" +
                "    vec4 imageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    float dis_center = distance(textureCoordinate, textureCenter);\n" +
                "    if(dis_center > darkStart) {\n" +
                "        float intensity = smoothstep(0.0, darkEnd - darkStart, darkEnd - dis_center);\n" +
                "        gl_FragColor = vec4(imageColor.rgb * intensity, imageColor.a);\n" +
                "    } else {\n" +
                "        gl_FragColor = imageColor;\n" +
                "    }" +
                "}");
    }
}
