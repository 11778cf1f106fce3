/*
 * Owns an EGL display, config and ES 2 context, plus a HandlerThread that does all GL work. Public
 * methods run on callers' threads under this object's monitor, update state and post numbered
 * messages: 1 creates and makes current an EglSurface, 2 reports a size change, 3 releases the
 * surface, 4 draws and 5 shuts down. state is 0 before a surface exists or after a failure, 1
 * while creation is pending, 2 when ready, 3 while release is pending, 4 after release and 5 once
 * stopped. Callers that find an operation still pending wait on the monitor until the handler
 * calls notifyAll.
 */
package com.zenralix.media.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.zenralix.media.filter.texture.TexturePool;
import com.zenralix.util.file.Logger;

public final class GlRenderThread
{
    Logger log = Logger.of(getClass().getSimpleName());
    int width;
    int height;
    EGLConfig eglConfig = null;
    EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EglSurface eglSurface = null;
    Surface surface = null;
    HandlerThread thread = null;
    private Handler handler = null;
    public RenderListener listener;
    int state = 0;

    public GlRenderThread()
    {
        // No shared context and no recordable flag.
        this(EGL14.EGL_NO_CONTEXT, 0);
    }

    public GlRenderThread(EGLContext sharedContext, int flags)
    {
        // Display 0 is EGL_DEFAULT_DISPLAY. If initialization fails the no-display value is kept,
        // so eglChooseConfig reports an error and the constructor throws.
        this.display = EGL14.eglGetDisplay(0);
        int[] version = new int[2];
        if (!EGL14.eglInitialize(this.display, version, 0, version, 1))
            this.display = EGL14.EGL_NO_DISPLAY;
        EGLDisplay eglDisplay = this.display;
        // RGBA8888, ES2 renderable; two spare slots for the optional recordable attribute
        int[] configAttribs = new int[13];
        configAttribs[0] = EGL14.EGL_RED_SIZE;
        configAttribs[1] = 8;
        configAttribs[2] = EGL14.EGL_GREEN_SIZE;
        configAttribs[3] = 8;
        configAttribs[4] = EGL14.EGL_BLUE_SIZE;
        configAttribs[5] = 8;
        configAttribs[6] = EGL14.EGL_ALPHA_SIZE;
        configAttribs[7] = 8;
        configAttribs[8] = EGL14.EGL_RENDERABLE_TYPE;
        configAttribs[9] = EGL14.EGL_OPENGL_ES2_BIT;
        configAttribs[10] = EGL14.EGL_NONE;
        configAttribs[11] = 0;
        configAttribs[12] = EGL14.EGL_NONE;
        // Flag bit 0 replaces the first terminator with EGL_RECORDABLE_ANDROID = 1, needed for
        // surfaces that feed a MediaCodec encoder; without it, index 10 ends the list.
        if ((flags & 0x1) != 0)
        {
            configAttribs[10] = EGLExt.EGL_RECORDABLE_ANDROID;
            configAttribs[11] = 1;
        }
        EGLConfig[] configs = new EGLConfig[1];
        // Only the first matching config is kept, and success is judged by eglGetError rather than
        // the return value.
        EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, 1, new int[1], 0);
        int configError = EGL14.eglGetError();
        if (configError != EGL14.EGL_SUCCESS)
            throw new RuntimeException("eglChooseConfig: EGL error: 0x" + Integer.toHexString(configError));
        this.eglConfig = configs[0];
        // sharedContext lets this context share textures and other objects with another context;
        // EGL_NO_CONTEXT shares nothing.
        this.context = EGL14.eglCreateContext(this.display, this.eglConfig, sharedContext, new int[] { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE }, 0);
        int contextError = EGL14.eglGetError();
        if (contextError != EGL14.EGL_SUCCESS)
            throw new RuntimeException("eglCreateContext: EGL error: 0x" + Integer.toHexString(contextError));
        this.thread = new HandlerThread("GLHandlerThread");
        this.thread.start();
        // The handler is bound to the new thread's looper, so every message and posted runnable
        // runs there, in order.
        this.handler = new RenderHandler(this.thread.getLooper());
    }

    public final synchronized void setSurface(Surface surface)
    {
        if (this.state == 5)
        {
            this.log.warn("mIsRunning false");
            return;
        }
        // A pending release (state 3) must finish first; awaitCallback gives up the monitor until
        // the handler notifies.
        if (this.state == 3)
            awaitCallback();
        this.surface = surface;
        this.state = 1;
        this.handler.sendEmptyMessage(1);
    }

    public final synchronized void setSurfaceSize(int width, int height)
    {
        new StringBuilder("setSurfaceSize (").append(width).append(", ").append(height).append(")");
        if (this.state == 5)
        {
            this.log.warn("error:" + this.state);
            return;
        }
        // Waits for a pending surface creation to finish before storing the new size.
        if (this.state == 1)
            awaitCallback();
        this.width = width;
        this.height = height;
        this.handler.sendEmptyMessage(2);
    }

    public final synchronized void releaseSurface()
    {
        if (this.state == 5)
        {
            this.log.warn("error:" + this.state);
            return;
        }
        if (this.state == 1)
            awaitCallback();
        // Releasing is only valid with a ready surface; after a failed creation state is 0 and the
        // call only warns.
        if (this.state != 2)
        {
            this.log.warn("error2:" + this.state);
            return;
        }
        this.surface = null;
        this.state = 3;
        this.handler.sendEmptyMessage(3);
    }

    public final synchronized void stop()
    {
        if (this.state == 5)
        {
            this.log.warn("mIsRunning false");
            return;
        }
        this.state = 5;
        // Queued draws are dropped so no frame runs ahead of shutdown; other queued messages still
        // run before message 5.
        this.handler.removeMessages(4);
        this.handler.sendEmptyMessage(5);
    }

    public final synchronized void requestRender()
    {
        if (this.state != 2)
        {
            this.log.warn("requestRender error:" + this.state);
            return;
        }
        // Removing before sending coalesces requests, so at most one draw waits in the queue.
        if ((this.width != 0) && (this.height != 0))
        {
            this.handler.removeMessages(4);
            this.handler.sendEmptyMessage(4);
        }
    }

    /**
     * Returns false once stopped; otherwise the runnable runs on the GL thread after the messages
     * already queued.
     */
    public final synchronized boolean queueEvent(Runnable runnable)
    {
        if (this.state == 5)
        {
            this.log.warn("queueEvent error:" + this.state);
            return false;
        }
        this.handler.post(runnable);
        return true;
    }

    /**
     * Must be called with the monitor held, as every caller is synchronized; it returns after the
     * next notifyAll, which the handler issues when messages 1 and 3 finish.
     */
    private void awaitCallback()
    {
        try
        {
            wait();
            return;
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    public interface RenderListener
    {
        void onReady();

        void onSizeChanged(int width, int height);

        boolean shouldDraw();
    }

    final class RenderHandler extends Handler
    {
        public RenderHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message)
        {
            switch (message.what)
            {
            case 1:
                synchronized (GlRenderThread.this)
                {
                    // If stop came first, it only wakes the callers waiting on creation.
                    if (GlRenderThread.this.state == 5)
                    {
                        GlRenderThread.this.notifyAll();
                        return;
                    }
                    EglSurface newSurface = new EglSurface(GlRenderThread.this.display, GlRenderThread.this.context, GlRenderThread.this.eglConfig, GlRenderThread.this.surface);
                    // The EGL error left by the create call decides success; on failure state
                    // drops to 0.
                    if (EGL14.eglGetError() == EGL14.EGL_SUCCESS)
                    {
                        GlRenderThread.this.eglSurface = newSurface;
                        EglSurface current = GlRenderThread.this.eglSurface;
                        if (EGL14.eglMakeCurrent(current.display, current.surface, current.surface, current.context))
                        {
                            GlRenderThread.this.state = 2;
                            // onReady runs on the GL thread with the context current and this
                            // object's monitor held.
                            GlRenderThread.this.listener.onReady();
                        }
                        else
                        {
                            GlRenderThread.this.state = 0;
                            new StringBuilder("make current error:").append(Integer.toHexString(EGL14.eglGetError()));
                        }
                    }
                    else
                    {
                        GlRenderThread.this.state = 0;
                    }
                    GlRenderThread.this.notifyAll();
                    return;
                }
            case 2:
                // Reads the size without the monitor; requestRender then queues a draw if the
                // surface is ready and the size is non-zero.
                GlRenderThread.this.listener.onSizeChanged(GlRenderThread.this.width, GlRenderThread.this.height);
                GlRenderThread.this.requestRender();
                return;
            case 3:
                synchronized (GlRenderThread.this)
                {
                    if (GlRenderThread.this.eglSurface != null)
                    {
                        GlRenderThread.this.eglSurface.release();
                        GlRenderThread.this.eglSurface = null;
                    }
                    // Does not overwrite a stop that has already been requested.
                    if (GlRenderThread.this.state != 5)
                        GlRenderThread.this.state = 4;
                    GlRenderThread.this.notifyAll();
                    return;
                }
            case 4:
                if (GlRenderThread.this.state != 2)
                {
                    GlRenderThread.this.log.warn("draw frame error:" + GlRenderThread.this.state);
                    return;
                }
                // The listener decides whether the frame is shown; false skips the swap.
                if (GlRenderThread.this.listener.shouldDraw())
                {
                    GlRenderThread.this.eglSurface.swapBuffers();
                    return;
                }
                break;
            case 5:
                // Tears down in order: pooled textures while the context is still current, then
                // the surface, then it unbinds and destroys the context before ending the looper.
                TexturePool.getInstance().release();
                if (GlRenderThread.this.eglSurface != null)
                    GlRenderThread.this.eglSurface.release();
                EGLDisplay eglDisplay = GlRenderThread.this.display;
                EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
                EGL14.eglMakeCurrent(eglDisplay, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroyContext(GlRenderThread.this.display, GlRenderThread.this.context);
                // quitSafely, available from API 18, still runs messages already due, whereas quit
                // drops everything pending.
                if (Build.VERSION.SDK_INT >= 18)
                {
                    GlRenderThread.this.thread.quitSafely();
                    return;
                }
                GlRenderThread.this.thread.quit();
                break;
            default:
                break;
            }
        }
    }
}
