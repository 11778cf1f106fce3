/*
 * Two-pass blur in which both passes run the same 5-tap shader pair. The vertex shader places five
 * sample points along the step vector (texelWidthOffset, texelHeightOffset), and the fragment
 * shader sums them with fixed weights. The scale field is reported for both axes through getScaleX
 * and getScaleY.
 */
package com.zenralix.media.filter;

public final class GaussianBlur extends TwoPassFilter {

    /**
     * Samples sit at 0 and at ±1.407333 and ±3.294215 steps along the offset vector. Computing
     * them per vertex means the interpolated coordinates arrive ready in the fragment shader. A
     * zero offset on one axis confines the blur to the other axis.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "uniform float texelWidthOffset;\n" +
                    "uniform float texelHeightOffset;\n" +
                    " \n" +
                    "varying vec2 blurCoordinates[5];\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "\tgl_Position = position;\n" +
                    " \n" +
                    "\tvec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n" +
                    "\tblurCoordinates[0] = inputTextureCoordinate.xy;\n" +
                    "\tblurCoordinates[1] = inputTextureCoordinate.xy + singleStepOffset * 1.407333;\n" +
                    "\tblurCoordinates[2] = inputTextureCoordinate.xy - singleStepOffset * 1.407333;\n" +
                    "\tblurCoordinates[3] = inputTextureCoordinate.xy + singleStepOffset * 3.294215;\n" +
                    "\tblurCoordinates[4] = inputTextureCoordinate.xy - singleStepOffset * 3.294215;\n" +
                    "}\n";

    /**
     * Weights are symmetric and sum to 1 (0.204164 + 2*0.304005 + 2*0.093913 = 1.0), so a uniform
     * area keeps its colour. The sum is lowp, which limits its precision.
     */
    private static final String FRAGMENT_SHADER =
            "uniform sampler2D inputImageTexture;\n" +
                    "uniform highp float texelWidthOffset;\n" +
                    "uniform highp float texelHeightOffset;\n" +
                    " \n" +
                    "varying highp vec2 blurCoordinates[5];\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "\tlowp vec4 sum = vec4(0.0);\n" +
                    "\tsum += texture2D(inputImageTexture, blurCoordinates[0]) * 0.204164;\n" +
                    "\tsum += texture2D(inputImageTexture, blurCoordinates[1]) * 0.304005;\n" +
                    "\tsum += texture2D(inputImageTexture, blurCoordinates[2]) * 0.304005;\n" +
                    "\tsum += texture2D(inputImageTexture, blurCoordinates[3]) * 0.093913;\n" +
                    "\tsum += texture2D(inputImageTexture, blurCoordinates[4]) * 0.093913;\n" +
                    "\tgl_FragColor = sum;\n" +
                    "}\n";

    /**
     * Public and mutable. Both getters return it, so X and Y always use the same scale.
     */
    public float scale = 1.0f;

    // Both passes use the same shader pair.
    public GaussianBlur() {
        super(VERTEX_SHADER, FRAGMENT_SHADER, VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public float getScaleX() {
        return scale;
    }

    @Override
    public float getScaleY() {
        return scale;
    }
}
