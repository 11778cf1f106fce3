/*
 * Non-texture uniform of a GL program, with its location read at construction; bind uploads the
 * value according to type.
 */
package com.zenralix.media.gl;

import android.graphics.PointF;
import android.opengl.GLES20;

public final class UniformParameter extends GLParameter
{
    public UniformParameter(int program, String name, GLParameter.GLDataType type)
    {
        this.name = name;
        this.type = type;
        this.location = GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public final void bind()
    {
        // A null value skips the upload, so the program keeps whatever value it had.
        if (this.value == null)
            return;
        // The value must match the type: a Float for FLOAT1, a float array of at least 2, 3, 4 or
        // 16 floats for FLOAT2, FLOAT3, FLOAT4 and MATRIX4, and a PointF for POINT_F; other types
        // upload nothing.
        switch (this.type)
        {
        case FLOAT1:
            GLES20.glUniform1f(this.location, ((Float)this.value).floatValue());
            break;
        case FLOAT2:
            GLES20.glUniform2fv(this.location, 1, (float[])this.value, 0);
            break;
        case FLOAT3:
            GLES20.glUniform3fv(this.location, 1, (float[])this.value, 0);
            break;
        case FLOAT4:
            GLES20.glUniform4fv(this.location, 1, (float[])this.value, 0);
            break;
        case POINT_F:
            PointF point = (PointF)this.value;
            GLES20.glUniform2f(this.location, point.x, point.y);
            break;
        case MATRIX4:
            // Not transposed, so the array must already be column-major, as GL expects.
            GLES20.glUniformMatrix4fv(this.location, 1, false, (float[])this.value, 0);
            break;
        default:
            break;
        }
    }

    @Override
    public final void unbind()
    {
    }
}
