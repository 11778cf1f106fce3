package com.zenralix.media.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.util.file.AssetFileUtils;
import com.zenralix.util.file.Logger;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Shader, texture and read-back helpers used by the filters and renderers.
 */
public final class GlUtils {
    private static final Logger LOG = Logger.of("GlUtils");

    /** Full-screen quad as a triangle strip: bottom-left, bottom-right, top-left, top-right. */
    public static final float[] QUAD_VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /** Texture coordinates matching QUAD_VERTICES. */
    public static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private GlUtils() {
    }

    /**
     * Compiles and links the program. Each sampler whose target is the external OES target is
     * declared as samplerExternalOES, so one shader serves camera and 2D inputs.
     */
    public static int loadProgram(String vertexShader, String fragmentShader, int[] textureTargets) {
        boolean external = false;
        for (int i = 0; textureTargets != null && i < textureTargets.length; i++) {
            if (textureTargets[i] != GLES11Ext.GL_TEXTURE_EXTERNAL_OES) continue;
            // Input 0 is inputImageTexture and input i is inputImageTexture(i+1): index 1 becomes
            // inputImageTexture2.
            String name = i == 0 ? "inputImageTexture" : "inputImageTexture" + (i + 1);
            // Only the exact text "uniform sampler2D name;" is replaced; any other spacing stays
            // sampler2D and will not sample the camera texture.
            fragmentShader = fragmentShader.replace("uniform sampler2D " + name + ";", "uniform samplerExternalOES " + name + ";");
            external = true;
        }
        // The #extension line must come before any other token of the shader, so it is put first.
        if (external) fragmentShader = "#extension GL_OES_EGL_image_external : require\n" + fragmentShader;
        int vs = loadShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fs = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link is only logged; the program id is returned anyway.
        if (status[0] == 0) LOG.warn("link failed: " + GLES20.glGetProgramInfoLog(program));
        // Once attached, the shaders are freed together with the program.
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) LOG.warn("compile failed: " + GLES20.glGetShaderInfoLog(shader));
        return shader;
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) LOG.warn(op + ": glError 0x" + Integer.toHexString(error));
    }

    public static void deleteProgram(int program) {
        // 0 is never a program name, so it is skipped.
        if (program != 0) GLES20.glDeleteProgram(program);
    }

    public static void deleteTexture(int textureId) {
        // Ids of 0 and below, including the -1 used for "none", are skipped.
        if (textureId > 0) GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }

    private static int genTexture(int target) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        // Leaves the new texture bound; loadTexture relies on this to upload into it.
        GLES20.glBindTexture(target, ids[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return ids[0];
    }

    public static int loadTexture(Bitmap bitmap) {
        int id = genTexture(GLES20.GL_TEXTURE_2D);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return id;
    }

    /** Loads a file path, or else an asset of that name; -1 when neither decodes. */
    public static int loadBitmapTextureFromFile(String path) {
        // An existing file wins over an asset of the same name.
        Bitmap bitmap = new File(path).exists() ? BitmapFactory.decodeFile(path) : AssetFileUtils.decodeAssetBitmap(path);
        if (bitmap == null) return -1;
        int id = loadTexture(bitmap);
        // The pixels are on the GPU now, so the bitmap can be freed.
        bitmap.recycle();
        return id;
    }

    public static int createExternalOesTexture() {
        return genTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    public static int getCurrentProgram() {
        int[] value = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_CURRENT_PROGRAM, value, 0);
        return value[0];
    }

    public static int getFramebufferBinding() {
        int[] value = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, value, 0);
        return value[0];
    }

    /** Reads the bound framebuffer's pixels into a bitmap, flipped to top-down rows. */
    public static Bitmap captureBitmap(int width, int height) {
        // Four bytes per RGBA pixel: 720x1280 needs 3,686,400 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer reads from the buffer's position, so it must start at 0.
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
        android.graphics.Matrix flip = new android.graphics.Matrix();
        // GL rows run bottom-up; the vertical mirror gives the bitmap's top-down order.
        flip.preScale(1f, -1f);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
    }

    /** Draws the texture into a framebuffer of the given size with the coordinates given, then reads it back. */
    public static Bitmap captureFramebufferBitmap(int textureId, int width, int height, FloatBuffer texCoords) {
        com.zenralix.media.filter.ImageFilter filter = new com.zenralix.media.filter.ImageFilter();
        FrameBuffer target = new FrameBuffer(width, height);
        filter.setTexCoordBuffer(0, texCoords);
        filter.setInput(0, new com.zenralix.media.filter.texture.Texture(textureId));
        filter.draw(target);
        // Reads whatever framebuffer is bound after draw, so nothing may rebind between draw and
        // capture.
        Bitmap bitmap = captureBitmap(width, height);
        filter.release();
        target.release();
        return bitmap;
    }

    public static FloatBuffer toFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Position 0, so GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * TEXTURE_COORDS turned by rotation degrees (0, 90, 180, 270) and then mirrored horizontally
     * and/or vertically.
     */
    public static float[] getRotatedTextureCoords(int rotation, boolean flipHorizontal, boolean flipVertical) {
        // With no crop, every coordinate stays exactly 0 or 1.
        return getScaledTextureCoords(rotation, flipHorizontal, flipVertical, 0f, 0f);
    }

    /**
     * As getRotatedTextureCoords, then cropped by cropV of the height at top and bottom and cropH
     * of the width at each side.
     */
    public static float[] getScaledTextureCoords(int rotation, boolean flipHorizontal, boolean flipVertical, float cropV, float cropH) {
        float[] coords = new float[8];
        // Any angle maps into 0..3 quarter turns: -90 gives 270, so 3 steps. Angles that are not
        // multiples of 90 round down, so 45 gives 0.
        int steps = ((rotation % 360 + 360) % 360) / 90;
        for (int i = 0; i < 4; i++) {
            // This works out to ring[(pos + steps) % 4], the corner that lies steps places further
            // along the ring.
            int src = (i + corner(steps, i)) % 4;
            float x = TEXTURE_COORDS[src * 2];
            float y = TEXTURE_COORDS[src * 2 + 1];
            if (flipHorizontal) x = 1f - x;
            if (flipVertical) y = 1f - y;
            // Cropping relies on every coordinate being 0 or 1 at this point: cropH 0.1 maps x 0
            // to 0.1 and x 1 to 0.9.
            coords[i * 2] = x == 0f ? cropH : 1f - cropH;
            coords[i * 2 + 1] = y == 0f ? cropV : 1f - cropV;
        }
        return coords;
    }

    // Strip order is BL, BR, TL, TR; turning clockwise by 90 moves each corner to the next one in
    // the ring BL -> TL -> TR -> BR.
    private static int corner(int steps, int index) {
        // Strip indices in clockwise order: BL(0), TL(2), TR(3), BR(1).
        int[] ring = {0, 2, 3, 1};
        int pos = 0;
        // index is always 0..3, so it is always found in the ring.
        for (int k = 0; k < 4; k++) if (ring[k] == index) pos = k;
        // Adding 4 keeps the offset non-negative before the modulo.
        return (ring[(pos + steps) % 4] - index + 4) % 4;
    }
}
