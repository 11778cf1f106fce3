package com.zenralix.media.filter;

/**
 * A fragment-shader filter over the standard full-screen quad. It is ready to draw once its first
 * input is set; any further inputs are side textures such as a lookup table.
 */
public abstract class SingleInputFilter extends ImageFilter {
    /**
     * Passes position and coordinate through unchanged; every fragment shader here must declare
     * the textureCoordinate varying.
     */
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";

    public SingleInputFilter(String fragmentShader) {
        super(VERTEX_SHADER, fragmentShader);
    }
}
