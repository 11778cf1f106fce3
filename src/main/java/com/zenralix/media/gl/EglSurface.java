/*
 * Wraps one EGL drawing surface on a given display and context: a window surface when an Android
 * Surface is supplied, otherwise a 1x1 pbuffer. GlRenderThread makes it current, swaps it and
 * releases it, while the context is destroyed separately by that class.
 */
package com.zenralix.media.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

public final class EglSurface
{
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public EglSurface(EGLDisplay display, EGLContext context, EGLConfig config, Surface surface)
    {
        this.display = display;
        this.context = context;
        if (surface != null)
        {
            int[] windowAttribs = new int[1];
            // An attribute list holding only EGL_NONE requests default window attributes.
            windowAttribs[0] = EGL14.EGL_NONE;
            this.surface = EGL14.eglCreateWindowSurface(this.display, config, surface, windowAttribs, 0);
            return;
        }
        // Without a window surface, fall back to a 1x1 pbuffer
        int[] pbufferAttribs = new int[9];
        pbufferAttribs[0] = EGL14.EGL_WIDTH;
        pbufferAttribs[1] = 1;
        pbufferAttribs[2] = EGL14.EGL_HEIGHT;
        pbufferAttribs[3] = 1;
        pbufferAttribs[4] = EGL14.EGL_TEXTURE_TARGET;
        pbufferAttribs[5] = EGL14.EGL_NO_TEXTURE;
        pbufferAttribs[6] = EGL14.EGL_TEXTURE_FORMAT;
        pbufferAttribs[7] = EGL14.EGL_NO_TEXTURE;
        pbufferAttribs[8] = EGL14.EGL_NONE;
        // The 1x1 pbuffer gives the context something to be current on when no window exists;
        // creation errors are left for the caller to read from eglGetError.
        this.surface = EGL14.eglCreatePbufferSurface(this.display, config, pbufferAttribs, 0);
    }

    public final boolean swapBuffers()
    {
        return EGL14.eglSwapBuffers(this.display, this.surface);
    }

    public final void release()
    {
        EGLDisplay eglDisplay = this.display;
        EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
        // Keeps the context current with no surface bound, so the surface is not current when
        // destroyed and the context stays usable.
        EGL14.eglMakeCurrent(eglDisplay, noSurface, noSurface, this.context);
        EGL14.eglDestroySurface(this.display, this.surface);
    }
}
