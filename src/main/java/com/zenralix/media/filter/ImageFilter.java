/*
 * Wraps one GL shader program that samples its inputs and draws a four-vertex triangle strip into
 * a RenderTarget. init links the program and builds a name-keyed map of attribute, uniform and
 * sampler parameters, all of which are bound around each glDrawArrays. setParameterValue ignores
 * names missing from that map, so values given before init survive only if a subclass applies them
 * again in init. Each input index has a texture target fixed at link time, and changing it marks
 * the filter dirty so the next draw relinks. Target links and the FramebufferPool let FilterGroup
 * chain filters and reuse framebuffers.
 */
package com.zenralix.media.filter;

import android.opengl.GLES20;
import android.util.SparseArray;

import com.zenralix.media.filter.texture.FramebufferOutput;
import com.zenralix.media.filter.texture.FramebufferPool;
import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.filter.texture.Texture;
import com.zenralix.media.gl.AttribParameter;
import com.zenralix.media.gl.GLParameter;
import com.zenralix.media.gl.GlUtils;
import com.zenralix.media.gl.TextureParameter;
import com.zenralix.media.gl.UniformParameter;
import com.zenralix.util.file.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ImageFilter {
    private final String vertexShader;
    private final String fragmentShader;
    protected int width;
    protected int height;
    protected int program;
    protected FramebufferPool framebufferPool;
    private Logger logger = Logger.of(getClass().getSimpleName());
    protected String name = "unknown";
    protected boolean enabled = true;
    /**
     * Set when a sampler's texture target changes, which makes draw relink the program.
     */
    private boolean dirty = false;
    protected boolean initialized = false;
    // shader parameters
    protected Map<String, GLParameter> parameters = new HashMap<>();
    // inputs
    protected SparseArray<Texture> inputs = new SparseArray<>();
    // texture coordinates per input
    protected SparseArray<FloatBuffer> texCoordBuffers = new SparseArray<>();
    // targets
    protected Map<ImageFilter, Integer> targets = new HashMap<>();
    /**
     * Holds one GL texture target per sampler, GL_TEXTURE_2D by default, and is passed to
     * loadProgram when linking.
     */
    private int[] textureTargets;
    protected FloatBuffer vertexBuffer;
    protected FloatBuffer texCoordBuffer;

    public ImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        // getTextureCount is called during construction, so a subclass override must return a
        // constant, as LookupFilter does with 2. It must not be built from the subclass's own
        // fields, which are still unset at this point.
        textureTargets = new int[getTextureCount()];
        for (int i = 0; i < textureTargets.length; i++) textureTargets[i] = GLES20.GL_TEXTURE_2D;
        float[] vertices = GlUtils.QUAD_VERTICES;
        // Uses four bytes per float in a direct, native-order buffer, the form that GL vertex
        // attributes read.
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertices);
        float[] texCoords = GlUtils.TEXTURE_COORDS;
        texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        texCoordBuffer.put(texCoords);
        // init reads the index-0 entry, so a buffer passed to setTexCoordBuffer(0, ...) before
        // init replaces these default coordinates.
        texCoordBuffers.put(0, texCoordBuffer);
    }

    /**
     * The default shaders copy input 0 onto the quad unchanged.
     */
    public ImageFilter() {
        this("attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}"
        );
    }

    public void init() {
        // Repeat calls do nothing until release clears the flag. A pool is created here only if
        // none was given.
        if(initialized) return;
        if (framebufferPool == null) framebufferPool = FramebufferPool.create();
        program = GlUtils.loadProgram(vertexShader, fragmentShader, textureTargets);
        addAttribute("position", GLParameter.GLDataType.FLOAT_BUFFER);
        addAttribute("inputTextureCoordinate", GLParameter.GLDataType.FLOAT_BUFFER);
        // Samplers get units 0 to count-1 and names from getTextureName. For example, two textures
        // give inputImageTexture on unit 0 and inputImageTexture2 on unit 1.
        for (int i = 0; i < getTextureCount(); i++) {
            String name = getTextureName(i);
            parameters.put(name, new TextureParameter(program, name, i));
        }
        setParameterValue("position", vertexBuffer);
        setParameterValue("inputTextureCoordinate", texCoordBuffers.get(0));
        initialized = true;
        dirty = false;
    }

    public void draw(RenderTarget target) {
        if(!initialized) init();
        // A changed texture target requires relinking. release drops every parameter and init
        // rebuilds only the base ones plus any that subclasses add in init. Values set through
        // setParameterValue before the rebuild are not carried over unless a subclass re-applies
        // them; the inputs are set and locked again below.
        if (dirty) {
            dirty = false;
            release();
            init();
            // The inputs are applied again because release cleared the sampler parameters that
            // held them.
            for (int i = 0; i < inputs.size(); i++) {
                Texture input = inputs.valueAt(i);
                setParameterValue(getTextureName(inputs.keyAt(i)), input);
                if (input instanceof FramebufferOutput) {
                    ((FramebufferOutput) input).lock(this);
                }
            }
        }

        GLES20.glUseProgram(program);
        // A null target draws into whatever framebuffer is currently bound.
        if (target != null) target.bind();
        for (GLParameter parameter : parameters.values()) {
            parameter.bind();
        }
        // Four vertices drawn as a triangle strip form the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        for (GLParameter parameter : parameters.values()) {
            parameter.unbind();
        }
        // Runs after every draw, which is why init creates a pool when none was set.
        framebufferPool.recycle(this);
        GlUtils.checkGlError(getClass().getSimpleName() + " draw");
    }

    /**
     * Clears every parameter and deletes the program. The next draw then sees initialized as false
     * and runs init again.
     */
    public void release() {
        new StringBuilder("unInit ").append(toString());
        if(!initialized) return;
        parameters.clear();
        framebufferPool.recycle(this);
        GlUtils.deleteProgram(program);
        initialized = false;
    }



    public void setFramebufferPool(FramebufferPool framebufferPool) { this.framebufferPool = framebufferPool; }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * Only stores the size. FilterGroup reads it back to size the pooled framebuffers.
     */
    public void setImageSize(int width, int height) {
        new StringBuilder("setImageSize ").append(toString());
        this.width = width;
        this.height = height;
    }

    public boolean isEnable() { return enabled; }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the live key view of the map, so it reflects later addTarget calls.
     */
    public final Set<ImageFilter> getTargets() { return targets.keySet(); }

    /**
     * Uses the current program, so this must be called only after init has linked it.
     */
    protected final void addAttribute(String paramName, GLParameter.GLDataType dataType) {
        parameters.put(paramName, new AttribParameter(program, paramName, dataType));
    }

    protected final void addUniform(String paramName, GLParameter.GLDataType dataType) {
        parameters.put(paramName, new UniformParameter(program, paramName, dataType));
    }

    protected final void addUniformWithValue(String paramName, GLParameter.GLDataType dataType, Object value) {
        parameters.put(paramName, new UniformParameter(program, paramName, dataType));
        setParameterValue(paramName, value);
    }

    /**
     * Names that are not registered yet, as before init, are ignored without an error.
     */
    protected final void setParameterValue(String parameter, Object value) {
        GLParameter param = parameters.get(parameter);
        if (param != null) {
            param.setValue(value);
        }
    }

    private static String getTextureName(int importIndex) {
        // Index 0 gives inputImageTexture, 1 gives inputImageTexture2, and 2 gives
        // inputImageTexture3.
        return importIndex == 0 ? "inputImageTexture" : ("inputImageTexture" + (importIndex + 1));
    }

    public final Texture getInput(int index) {
        return inputs.get(index);
    }

    /**
     * index must be below getTextureCount, and texture must be non-null because its target is
     * read. Passing a texture whose target differs from the one stored for that index marks the
     * filter dirty, so the next draw relinks.
     */
    public void setInput(int index, Texture texture) {
        if(textureTargets[index] != texture.getTarget()) {
            textureTargets[index] = texture.getTarget();
            dirty = true;
        }
        setParameterValue(getTextureName(index), texture);
        inputs.put(index, texture);
        if (texture instanceof FramebufferOutput) {
            ((FramebufferOutput) texture).lock(this);
        }
    }

    public final void setTextureTarget(int index, int target) {
        if(textureTargets[index] != target) {
            textureTargets[index] = target;
            dirty = true;
        }
    }

    /**
     * Only index 0 feeds the inputTextureCoordinate attribute. Buffers for other indices are
     * stored but never bound.
     */
    public void setTexCoordBuffer(int index, FloatBuffer buffer) {
        texCoordBuffers.put(index, buffer);
        if (index == 0) {
            setParameterValue("inputTextureCoordinate", buffer);
        }
    }

    /**
     * Drops only the input map. Sampler parameter values stay set and nothing is unlocked.
     */
    public final void clearInputs() {
        inputs.clear();
    }

    /**
     * Readiness checks input 0 only, so other inputs may still be missing.
     */
    protected boolean hasInput() {
        return inputs.get(0) != null;
    }

    @Override
    public String toString() {
        return name;
    }

    public final void addTarget(ImageFilter filter) {
        // Links always use input slot 0, and adding the same filter twice keeps a single entry.
        targets.put(filter, 0);
    }

    public int getTextureCount() {
        return 1;
    }
}
