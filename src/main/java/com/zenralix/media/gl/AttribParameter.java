/*
 * Vertex attribute of a GL program. The location is looked up once at construction, and bind feeds
 * a FloatBuffer value as tightly packed two-component floats.
 */
package com.zenralix.media.gl;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public final class AttribParameter extends GLParameter
{
    public AttribParameter(int program, String name, GLParameter.GLDataType type)
    {
        this.name = name;
        this.type = type;
        this.location = GLES20.glGetAttribLocation(program, name);
    }

    @Override
    public final void bind()
    {
        if (this.value == null)
            return;
        // Types other than FLOAT_BUFFER, and a null value, set nothing.
        switch (this.type)
        {
        case FLOAT_BUFFER:
            FloatBuffer floatBuffer = (FloatBuffer)this.value;
            // Rewound on each bind so GL reads from the start, whatever earlier use left the
            // position at.
            floatBuffer.position(0);
            GLES20.glVertexAttribPointer(this.location, 2, GLES20.GL_FLOAT, false, 0, floatBuffer);
            GLES20.glEnableVertexAttribArray(this.location);
            break;
        default:
            break;
        }
    }

    @Override
    public final void unbind()
    {
        GLES20.glDisableVertexAttribArray(this.location);
    }
}
