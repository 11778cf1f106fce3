/*
 * Sampler uniform of a GL program: bind activates texture unit unit, binds the Texture value's
 * target and id there, and points the sampler at that unit.
 */
package com.zenralix.media.gl;

import android.opengl.GLES20;

import com.zenralix.media.filter.texture.Texture;

public final class TextureParameter extends GLParameter
{
    private int unit = 0;

    public TextureParameter(int program, String name, int unit)
    {
        this.name = name;
        this.type = GLParameter.GLDataType.TEXTURE;
        this.unit = unit;
        this.location = GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public final void bind()
    {
        if (this.value == null)
            return;
        Texture texture = (Texture)this.value;
        // Example: unit 1 selects GL_TEXTURE1 and sets the sampler uniform to 1.
        GLES20.glActiveTexture(this.unit + GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(texture.getTarget(), texture.getId());
        GLES20.glUniform1i(this.location, this.unit);
    }

    @Override
    public final void unbind()
    {
    }
}
