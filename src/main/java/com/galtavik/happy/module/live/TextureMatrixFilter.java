/*
 * An image filter that draws its input texture with texture coordinates transformed by a 4x4
 * matrix. This lets a caller rotate, flip or crop the sampled image. The matrix goes to the vertex
 * shader as the textureMatrix uniform.
 */
package com.galtavik.happy.module.live;

import android.opengl.Matrix;

import com.zenralix.media.filter.ImageFilter;

public final class TextureMatrixFilter extends ImageFilter {
    float[] matrix = new float[16];

    public TextureMatrixFilter() {
        super("" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "\n" +
                "uniform mat4 textureMatrix;\n" +
                "\n" +
                "void main() {\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                "}\n", "" +
                "varying highp vec2 textureCoordinate;\n" +
                " \n" +
                "uniform sampler2D inputImageTexture;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "}");
        // The matrix starts as identity, so the image is drawn unchanged until setMatrix is
        // called.
        Matrix.setIdentityM(matrix, 0);
    }

    @Override
    public void init() {
        super.init();
        // Runs after super.init so the shader program exists. The uniform is registered under the
        // name the vertex shader declares, and then the stored matrix is pushed.
        parameters.put("textureMatrix", new GlMatrixUniform(program, "textureMatrix"));
        setParameterValue("textureMatrix", matrix);
    }

    /**
     * 设置纹理变换矩阵
     */
    public void setMatrix(float[] matrix) {
        // The given array is kept by reference, not copied, and is sent to the shader.
        this.matrix = matrix;
        setParameterValue("textureMatrix", this.matrix);
    }
}
