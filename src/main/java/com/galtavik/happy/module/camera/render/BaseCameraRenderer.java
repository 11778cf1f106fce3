/*
 * Forwards SurfaceView lifecycle events to a GlRenderThread and keeps the filters, viewport and
 * result framebuffer that a camera renderer draws with. Surface creation, resize and destruction
 * go to the render thread, which calls back into onReady and onSizeChanged. Other threads hand
 * work to the GL thread in two ways: runOnGlThread queues it on the render thread, and
 * pendingTasks holds work for a subclass to drain before it draws. requestCapture uses
 * pendingTasks, so captureCallback is only written on the GL thread.
 */
package com.galtavik.happy.module.camera.render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.zenralix.media.filter.FilterGroup;
import com.zenralix.media.filter.ImageFilter;
import com.zenralix.media.filter.LookupFilter;
import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.media.filter.texture.Viewport;
import com.zenralix.media.gl.GlRenderThread;
import com.zenralix.media.gl.GlUtils;
import com.zenralix.util.file.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 相机预览渲染基类，管理 GL 渲染线程、通用滤镜、结果纹理与截图请求。
 */
public abstract class BaseCameraRenderer implements SurfaceHolder.Callback, GlRenderThread.RenderListener {

    /**
     * Bitmap 获取回调接口，截图完成后回调
     */
    public interface BitmapCallback {
        /**
         * Called on the GL thread from the subclass's draw step, once per request, with the frame
         * read back from the result texture.
         */
        void onCaptured(Bitmap bitmap);
    }

    public interface Listener {

    }

    private Logger logger;
    /**
     * 视图宽度
     */
    protected int viewWidth;
    /**
     * 视图高度
     */
    protected int viewHeight;
    /**
     * 渲染目标 SurfaceView
     */
    protected SurfaceView surfaceView;
    /**
     * 渲染线程，通过 Surface 生成 EGL 环境并独立渲染
     */
    protected GlRenderThread glRenderer;
    /**
     * 清屏颜色
     */
    protected int clearColor = Color.WHITE;
    /**
     * 绘制的目标矩形区域（viewport）
     */
    protected Viewport viewport = new Viewport(0, 0);
    /**
     * 滤镜组：用于对相机预览帧进行美化
     */
    protected FilterGroup basicFilter;
    /**
     * 滤镜：用于对 OES 纹理进行处理
     */
    protected LookupFilter imageFilter;
    /**
     * 滤镜：空白滤镜
     */
    protected ImageFilter emptyFilter;
    /**
     * 输出绘制到渲染目标
     */
    protected ImageFilter screenFilter;
    /**
     * 滤镜输出的结果纹理
     */
    protected FrameBuffer resultTexture;
    /**
     * 截图的回调，需在 GLThread 中对当前绘制的图像数据进行回传
     */
    protected BitmapCallback captureCallback = null;
    /**
     * 监听回调
     */
    protected Listener callback = null;
    /**
     * 待处理的任务列表，在 GL 线程绘制前执行
     */
    protected final Queue<Runnable> pendingTasks = new LinkedList<>();
    private int textureHeight = 0;
    private int pixelFormat = ImageFormat.NV21;
    /**
     * 视图拉伸/缩放模式
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;

    /**
     * Registering as the holder callback routes surface events to the render thread, and setting
     * the listener routes its GL-thread callbacks back here. Both must happen before the surface
     * exists, or the first surfaceCreated is missed.
     */
    public BaseCameraRenderer(SurfaceView surfaceView) {
        this.logger = Logger.of(getClass().getSimpleName());
        this.surfaceView = surfaceView;
        this.surfaceView.getHolder().addCallback(this);

        this.glRenderer = new GlRenderThread();
        glRenderer.listener = this;

        basicFilter = new FilterGroup();
        basicFilter.setName("Filter");
        imageFilter = new LookupFilter();
        imageFilter.setName("ImageFilter");
        emptyFilter = new ImageFilter();
        emptyFilter.setName("EmptyFilter");
        screenFilter = new ImageFilter();
        screenFilter.setName("ToScreenFilter");
        // Starts the screen filter with rotation 0 and no mirroring. The subclass replaces these
        // coordinates once the camera's orientation is known, using the same third argument for
        // on-screen drawing.
        float[] vertexData = GlUtils.getRotatedTextureCoords(0, false, true);
        // GL reads vertex data from a direct buffer in native byte order, at 4 bytes per float.
        FloatBuffer textureBuffer = ByteBuffer.allocateDirect(vertexData.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(vertexData);
        screenFilter.setTexCoordBuffer(0, textureBuffer);
    }

    /**
     * Runs on the GL thread once the EGL surface is usable; the subclass calls this first, then
     * does its own set-up.
     */
    @Override
    public void onReady() {
        // 设置清屏颜色
        GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f,
                Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // Covers the whole surface; the subclass overrides this with a mode-dependent rectangle.
        viewport.set(0, 0, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        glRenderer.setSurface(surfaceHolder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        glRenderer.setSurfaceSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        glRenderer.releaseSurface();
    }

    /**
     * 将任务投递到 GL 线程执行
     */
    protected final boolean runOnGlThread(Runnable runnable) {
        // The subclass ignores the returned flag, so a task rejected by the render thread is
        // silently dropped.
        return glRenderer.queueEvent(runnable);
    }

    protected final void requestRender() {
        glRenderer.requestRender();
    }

    /**
     * 释放相机渲染资源
     */
    public void release() {
        // The subclass queues its GL cleanup before calling this, so that task is submitted before
        // the thread is told to stop.
        glRenderer.stop();
    }

    /**
     * Reuses the framebuffer when its size already matches; otherwise it releases the old one and
     * allocates a new one. For example, a 720x720 buffer asked for 720x960 is released and
     * rebuilt, and a null input is simply allocated.
     */
    protected static FrameBuffer ensureTexture(FrameBuffer texture, int width, int height) {
        if (texture != null) {
            if (texture.width != width || texture.height != height) {
                texture.release();
                texture = null;
            }
        }
        if (texture == null) texture = new FrameBuffer(width, height);
        return texture;
    }

    /**
     * 设置图像滤镜
     */
    public final void applyImageFilter(String lutPath) {
        // Only stores the path on the lookup filter; the filter itself decides when the table is
        // loaded.
        imageFilter.setLutPath(lutPath);
    }

    /**
     * 修改特效
     */
    public void setParam(int key, float val) {
    }

    /**
     * 请求截图功能
     *
     * @param callback 截图回调函数
     */
    public final void requestCapture(final BitmapCallback callback) {
        // The callback is assigned inside a pending task, not directly, so captureCallback only
        // changes on the GL thread between frames. No render is requested here. The capture is
        // taken by the next draw that has a camera frame; if a draw finds no frame, the callback
        // stays set for a later one.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 在 GLThread 中注册截图回调，下一次绘制时截取结果纹理
                captureCallback = callback;
            }
        };
        // Callers run on arbitrary threads, and the subclass drains the queue while holding this
        // same lock.
        synchronized (pendingTasks) {
            pendingTasks.add(runnable);
        }
    }
}
