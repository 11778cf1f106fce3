/*
 * Render listener for a Recorder that ignores readiness and size changes and returns false from
 * shouldDraw, so GlRenderThread's draw message never swaps buffers through it.
 */
package com.zenralix.media.audio;

import com.zenralix.media.gl.GlRenderThread;

public final class RecorderRenderListener
implements GlRenderThread.RenderListener
{
    final Recorder recorder;

    public RecorderRenderListener(Recorder recorder)
    {
        this.recorder = recorder;
    }

    @Override
    public final void onReady()
    {
    }

    @Override
    public final void onSizeChanged(int width, int height)
    {
    }

    @Override
    public final boolean shouldDraw()
    {
        return false;
    }
}
