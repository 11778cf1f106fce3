package com.zenralix.media.gl;

/**
 * One named shader input (attribute or uniform) of a linked program, holding the value that bind
 * uploads before each draw.
 */
public abstract class GLParameter {

    public enum GLDataType {
        FLOAT1, FLOAT2, FLOAT3, FLOAT4, POINT_F, MATRIX4, FLOAT_BUFFER, TEXTURE
    }

    protected String name;
    protected GLDataType type;
    /**
     * -1 until the location is looked up; GL ignores uniform writes to location -1.
     */
    protected int location = -1;
    /**
     * Only stored here; bind uploads it to the program.
     */
    protected Object value;

    public final void setValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public abstract void bind();

    public abstract void unbind();
}
