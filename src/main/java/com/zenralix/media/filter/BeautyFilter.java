/*
 * Whitens, reddens and pink-tints colors in one fragment pass over a full-screen quad, controlled
 * by three float strengths. Each strength lives in a Java field, is registered as a uniform of the
 * same name in init, and is sent again by its setter. The shader runs whitening, then redden, then
 * pinking, each on the previous stage's clamped output, and skips a stage whose strength is
 * exactly zero. It always writes alpha 1.0, whatever the input alpha was.
 */
package com.zenralix.media.filter;

import com.zenralix.media.gl.GLParameter;

public final class BeautyFilter extends ImageFilter {

    /**
     * All three strengths start at zero, so isEnable reports false until a setter gives one of
     * them a positive value.
     */
    private float whitening = 0f;
    private float redden = 0f;
    private float pinking = 0f;

    public BeautyFilter() {
        // In the fragment shader each stage's mix weight is its strength times a gray value
        // weighted by rgbCoeff, so darker pixels change less. Whitening example for a mid-gray
        // pixel of 0.5: screening the channel with itself gives 1-(0.5*0.5)=0.75, gray is 0.5, and
        // with whitening 1.0 the mix factor is 0.5, so the channel becomes 0.625. Redden also
        // mixes from gray with factor 1+redden, which for a positive redden pushes colors further
        // from gray than the original.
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
                "" +
                        "precision highp float;\n" +
                        "varying mediump vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "uniform float redden;\n" +
                        "uniform float whitening;\n" +
                        "uniform float pinking;\n" +
                        "const vec3 lumCoeff = vec3(0.2125, 0.7154, 0.0721);\n" +
                        "const vec3 rgbCoeff = vec3(0.299, 0.587, 0.114);\n" +
                        "\n" +
                        "float BlendSoftLightf(float base, float blend) {\n" +
                        "    return ((blend < 0.5) ? (2.0 * base * blend + base * base * (1.0 - 2.0 * blend)) : (sqrt(base) * (2.0 * blend - 1.0) + 2.0 * base * (1.0 - blend)));\n" +
                        "}\n" +
                        "\n" +
                        "float BlendScreenf(float base, float blend) {\n" +
                        "    return (1.0 - ((1.0 - base) * (1.0 - blend)));\n" +
                        "}\n" +
                        "\n" +
                        "vec3 BlendSoftLight(vec3 base, vec3 blend) {\n" +
                        "    return vec3(BlendSoftLightf(base.r, blend.r), BlendSoftLightf(base.g, blend.g), BlendSoftLightf(base.b, blend.b));\n" +
                        "}\n" +
                        "\n" +
                        "vec3 BlendScreen(vec3 base, vec3 blend) {\n" +
                        "    return vec3(BlendScreenf(base.r, blend.r), BlendScreenf(base.g, blend.g), BlendScreenf(base.b, blend.b));\n" +
                        "}\n" +
                        "vec3 SkinWhitening(vec3 inputColor)\n" +
                        "{\n" +
                        "    vec3 outputColor = inputColor.rgb;\n" +
                        "    outputColor = BlendScreen(outputColor, inputColor.rgb);\n" +
                        "    float gray = dot(rgbCoeff, inputColor.rgb);\n" +
                        "    outputColor = mix(inputColor.rgb, outputColor, whitening * gray);\n" +
                        "    return outputColor;\n" +
                        "}\n" +
                        "\n" +
                        "vec3 SkinPinking(vec3 inputColor)\n" +
                        "{\n" +
                        "    vec3 pinkColor = vec3(0.705, 0.784, 0.882);\n" +
                        "    vec3 outputColor = inputColor.rgb;\n" +
                        "    outputColor = BlendSoftLight(outputColor, pinkColor);\n" +
                        "    float gray = dot(rgbCoeff, inputColor.rgb);\n" +
                        "    outputColor = mix(inputColor.rgb, outputColor, pinking * gray);\n" +
                        "    return outputColor;\n" +
                        "}\n" +
                        "\n" +
                        "vec3 SkinRedden(vec3 inputColor)\n" +
                        "{\n" +
                        "    vec3 outputColor;\n" +
                        "    outputColor = BlendScreen(inputColor, inputColor.rgb);\n" +
                        "    outputColor = mix(inputColor, outputColor, 0.2 * redden);\n" +
                        "    float gray = dot(outputColor, rgbCoeff);\n" +
                        "    outputColor = mix(vec3(gray), outputColor, 1.0 + redden);\n" +
                        "\n" +
                        "    inputColor = outputColor;\n" +
                        "\n" +
                        "    vec3 clearColor = mix(inputColor.rgg, inputColor, 0.5);\n" +
                        "    gray = dot(clearColor, rgbCoeff);\n" +
                        "    outputColor = BlendSoftLight(clearColor, vec3(1.0));\n" +
                        "    outputColor = mix(clearColor, outputColor, gray);\n" +
                        "    outputColor = mix(inputColor.rgb, outputColor, redden * gray);\n" +
                        "    return outputColor;\n" +
                        "}\n" +
                        "\n" +
                        "void main(void)\n" +
                        "{\n" +
                        "\n" +
                        "    vec4 vImageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "    \n" +
                        "    vec4 vSoftColor = vImageColor;\n" +
                        "    vSoftColor.a = 1.0;\n" +
                        "\n" +
                        "    if(whitening != 0.0)\n" +
                        "    {\n" +
                        "        vSoftColor.rgb = SkinWhitening(vSoftColor.rgb);\n" +
                        "        vSoftColor.rgb = clamp(vSoftColor.rgb, 0.0, 1.0);\n" +
                        "    }\n" +
                        "\n" +
                        "    if (redden != 0.0)\n" +
                        "    {\n" +
                        "        vSoftColor.rgb = SkinRedden(vSoftColor.rgb);\n" +
                        "        vSoftColor.rgb = clamp(vSoftColor.rgb, 0.0, 1.0);\n" +
                        "    }\n" +
                        "\n" +
                        "    if (pinking != 0.0)\n" +
                        "    {\n" +
                        "        vSoftColor.rgb = SkinPinking(vSoftColor.rgb);\n" +
                        "        vSoftColor.rgb = clamp(vSoftColor.rgb, 0.0, 1.0);\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor = vSoftColor;\n" +
                        "}");
    }

    @Override
    public void init() {
        // super.init must run first because it links the program that addUniform looks up. Sending
        // the field values again here also restores the strengths after ImageFilter.draw relinks
        // through release and init, since release clears every parameter.
        super.init();
        addUniform("pinking", GLParameter.GLDataType.FLOAT1);
        setParameterValue("pinking", pinking);
        addUniform("whitening", GLParameter.GLDataType.FLOAT1);
        setParameterValue("whitening", whitening);
        addUniform("redden", GLParameter.GLDataType.FLOAT1);
        setParameterValue("redden", redden);
    }

    @Override
    public boolean isEnable() {
        // Only a positive strength enables the filter. When all three are zero or below,
        // FilterGroup forwards this filter's input instead of drawing it, as long as an enabled
        // filter still waits after it.
        return super.isEnable() && (whitening > 0 || redden > 0 || pinking > 0);
    }

    /**
     * Before init no uniform is registered, so setParameterValue ignores the name and only the
     * field changes, and init uploads it later. A value of zero switches the whitening stage off
     * in the shader.
     */
    public void setWhitening(float whitening) {
        this.whitening = whitening;
        setParameterValue("whitening", this.whitening);
    }

    /**
     * Follows the same pattern as setWhitening. Redden also scales the first screen blend by 0.2,
     * so a redden of 1.0 mixes in 20% of it.
     */
    public void setRedden(float redden) {
        this.redden = redden;
        setParameterValue("redden", this.redden);
    }

    /**
     * Follows the same pattern as setWhitening. The pink stage soft-lights the color with a fixed
     * tint, weighted by pinking times gray.
     */
    public void setPinking(float pinking) {
        this.pinking = pinking;
        setParameterValue("pinking", this.pinking);
    }
}
