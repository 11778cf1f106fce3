/*
 * Draws one video frame: sets a texture as input 0 of the recorder's video filter, draws it into
 * frameSource and swaps the render thread's EGL surface. It must therefore run on that thread, for
 * example through queueEvent.
 */
package com.zenralix.media.audio;

import com.zenralix.media.filter.texture.Texture;
import com.zenralix.media.gl.GlRenderThread;

public final class RecorderRunnable
implements Runnable
{
    final Recorder recorder;
    final Texture texture;
    final GlRenderThread glRenderer;

    public RecorderRunnable(Recorder recorder, Texture texture, GlRenderThread glRenderer)
    {
        this.recorder = recorder;
        this.texture = texture;
        this.glRenderer = glRenderer;
    }

    @Override
    public final void run()
    {
        this.recorder.videoFilter.setInput(0, this.texture);
        this.recorder.videoFilter.draw(this.recorder.frameSource);
        this.glRenderer.eglSurface.swapBuffers();
    }
}
