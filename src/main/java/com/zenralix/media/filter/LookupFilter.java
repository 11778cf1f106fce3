/*
 * Color-grades the image through a lookup-table picture, loaded from lutPath, that is bound as a
 * second texture. In the shader, each pixel's blue value selects two neighboring tiles of the
 * table, and red and green pick a point inside each tile. The two samples are blended by blue's
 * fractional part, and the result is mixed with the original color by strength. setLutPath enables
 * the filter and marks the table for loading, which happens in init or the next draw, where
 * lutInfo is recomputed from the picture's width.
 */
package com.zenralix.media.filter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.filter.texture.TextureInput;
import com.zenralix.media.gl.GLParameter;
import com.zenralix.media.gl.GlUtils;
import com.zenralix.util.file.AssetFileUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class LookupFilter extends SingleInputFilter {

    private String lutPath = null;
    // 强度
    private float strength = 1f;
    // 纹理边长
    private float[] lutInfo = {4f, 16f, 64f, 0.25f};
    private TextureInput lutTexture = null;
    private boolean lutDirty = false;
    protected FloatBuffer inputTexCoordBuffer;

    public LookupFilter() {
        // Worked example with size 8 and blue 0.5: blueColor = 0.5*63 = 31.5. The floor, 31, picks
        // tile row 3, column 7, and the ceiling, 32, picks row 4, column 0. Red and green place
        // the sample inside each tile, inset by half a pixel (0.5/512), and the two samples mix at
        // fract 0.5.
        super(
                "" +
                        "precision mediump float;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture2;\n" +
                        "uniform lowp vec4 lutInfo;\n" +
                        "uniform lowp float strength;\n" +
                        "\n" +
                        "lowp vec4 lut3d(vec4 textureColor) {\n" +
                        "    mediump float blueColor = textureColor.b * (lutInfo.y - 1.0);\n" +
                        "    mediump vec2 quad1;\n" +
                        "    quad1.y = max(min(lutInfo.x,floor(floor(blueColor) / lutInfo.x)),0.0);" +
                        "    quad1.x = max(min(lutInfo.x,floor(blueColor) - (quad1.y * lutInfo.x)),0.0);\n" +
                        "    mediump vec2 quad2;\n" +
                        "    quad2.y = max(min(floor(ceil(blueColor) / lutInfo.x),lutInfo.x),0.0);\n" +
                        "    quad2.x = max(min(ceil(blueColor) - (quad2.y * lutInfo.x),lutInfo.x),0.0);\n" +
                        "    highp vec2 texPos1;\n" +
                        "    texPos1.x = (quad1.x * lutInfo.w) + 0.5/lutInfo.z + ((lutInfo.w - 1.0/lutInfo.z) * textureColor.r);\n" +
                        "    texPos1.y = (quad1.y * lutInfo.w) + 0.5/lutInfo.z + ((lutInfo.w - 1.0/lutInfo.z) * textureColor.g);\n" +
                        "    highp vec2 texPos2;\n" +
                        "    texPos2.x = (quad2.x * lutInfo.w) + 0.5/lutInfo.z + ((lutInfo.w - 1.0/lutInfo.z) * textureColor.r);\n" +
                        "    texPos2.y = (quad2.y * lutInfo.w) + 0.5/lutInfo.z + ((lutInfo.w - 1.0/lutInfo.z) * textureColor.g);\n" +
                        "    lowp vec4 newColor1 = texture2D(inputImageTexture2, texPos1);\n" +
                        "    lowp vec4 newColor2 = texture2D(inputImageTexture2, texPos2);\n" +
                        "    mediump vec4 newColor = mix(newColor1, newColor2, fract(blueColor));\n" +
                        "    return newColor;\n" +
                        "}\n" +
                        "\n" +
                        "void main(void) {\n" +
                        "    vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "    textureColor = clamp(textureColor,vec4(0.0, 0.0, 0.0, 0.0), vec4(1.0, 1.0, 1.0, 1.0));" +
                        "    vec4 lutColor = clamp(lut3d(textureColor),vec4(0.0, 0.0, 0.0, 0.0), vec4(1.0, 1.0, 1.0, 1.0));" +
                        "    gl_FragColor = mix(textureColor, lutColor, strength);\n" +
                        "}");
        float[] texCoords = GlUtils.TEXTURE_COORDS;
        inputTexCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        inputTexCoordBuffer.put(texCoords);
        // The filter stays disabled until setLutPath receives a non-empty path.
        setEnabled(false);
    }

    @Override
    public void init() {
        // release deletes the LUT texture, so every init, including the relink inside
        // ImageFilter.draw, loads it again from lutPath.
        super.init();
        addUniformWithValue("lutInfo", GLParameter.GLDataType.FLOAT4, lutInfo);
        addUniformWithValue("strength", GLParameter.GLDataType.FLOAT1, strength);
        updateLut();
    }

    @Override
    public void release() {
        super.release();
        if (lutTexture != null) GlUtils.deleteTexture(lutTexture.textureId);
        lutTexture = null;
    }

    @Override
    public int getTextureCount() {
        // The image and the LUT.
        return 2;
    }

    @Override
    protected boolean hasInput() {
        // Only the image input decides readiness. The LUT at index 1 is set by updateLut, not by
        // upstream filters.
        return inputs.get(0) != null;
    }

    @Override
    public void draw(RenderTarget target) {
        if(!initialized) init();
        // A path set since the last load is read here, during the draw call.
        if (lutDirty) updateLut();
        super.draw(target);
    }

    public void setLutPath(String path) {
        // An empty or null path only disables the filter. The previous path and texture remain and
        // come back if the filter is enabled again.
        if(TextUtils.isEmpty(path)) {
            setEnabled(false);
        } else {
            lutPath = path;
            lutDirty = true;
            setEnabled(true);
        }
    }

    /**
     * Only a width of exactly 512 selects size 8, and any other width uses size 4. If there is no
     * path or the load yields -1, the current LUT texture and input stay in place.
     */
    private void updateLut() {
        lutDirty = false;
        int textureId = -1;
        if (lutPath != null) {
            int size = 4;
            BitmapFactory.Options options = AssetFileUtils.readBitmapBounds(lutPath);
            if(options.outWidth == 512)size = 8;
            lutInfo[0] = size;
            lutInfo[1] = size * size;
            lutInfo[2] = size * size * size;
            lutInfo[3] = 1f/size;
            setParameterValue("lutInfo", lutInfo);
            textureId = GlUtils.loadBitmapTextureFromFile(lutPath);
        }
        if (textureId != -1) {
            // The old texture is deleted only after a new one has loaded.
            if (lutTexture != null) GlUtils.deleteTexture(lutTexture.textureId);
            lutTexture = new TextureInput(textureId);
            setInput(1, lutTexture);
        }
    }

}
