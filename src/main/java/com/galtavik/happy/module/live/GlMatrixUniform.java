package com.galtavik.happy.module.live;

import android.opengl.GLES20;

import com.zenralix.media.gl.GLParameter;

/**
 * Uniform parameter that uploads its value as one 4x4 float matrix to the uniform it looked up by
 * name.
 */
public final class GlMatrixUniform extends GLParameter {

    @Override
    public final void unbind() {
    }

    public GlMatrixUniform(int program, String name) {
        this.name = name;
        // Looks up the uniform in the program by name; if the name is not an active uniform the
        // handle is -1.
        this.location = GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public final void bind() {
        // Nothing is uploaded until a value has been set, so the shader keeps its previous matrix.
        if (this.value != null) {
            float[] matrix = (float[]) this.value;
            // The matrix goes up as given, with no transpose, so the array must already be
            // column-major.
            GLES20.glUniformMatrix4fv(this.location, 1, false, matrix, 0);
        }
    }
}
