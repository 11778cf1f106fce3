/*
 * Opens the legacy camera on its own HandlerThread and streams previews into an OES
 * SurfaceTexture. Each frame is pushed through OES conversion, the beauty filter group, optional
 * capture, optional recording and finally the screen. A state field guarded by lock keeps the
 * camera steps in order: the camera task opens the device, picks a preview size and fps range,
 * then waits on lock until onReady has built the GL objects before it attaches the SurfaceTexture
 * and starts the preview. Rendering is requested only once both a YUV callback buffer and a
 * SurfaceTexture image have arrived. The two camera callbacks and shouldDraw share the renderer's
 * own monitor to hand those frames over.
 */
package com.galtavik.happy.module.camera.render;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.view.SurfaceView;

import com.zenralix.media.audio.MediaMuxerWrapper;
import com.zenralix.media.audio.Recorder;
import com.zenralix.media.audio.RecorderRenderListener;
import com.zenralix.media.audio.RecorderRunnable;
import com.zenralix.media.filter.BlurEffect;
import com.zenralix.media.filter.CircleEffect;
import com.zenralix.media.filter.ImageFilter;
import com.zenralix.media.filter.LutFilterEffect;
import com.zenralix.media.filter.SmoothFilter;
import com.zenralix.media.filter.VignetteEffect;
import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.media.filter.texture.OesTexture;
import com.zenralix.media.filter.texture.Texture;
import com.zenralix.media.gl.GlRenderThread;
import com.zenralix.media.gl.GlUtils;
import com.zenralix.util.file.Logger;
import com.galtavik.happy.module.camera.CameraConfig;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.Map;

/**
 * 相机预览渲染器，管理相机生命周期并处理预览帧。
 *
 * <p>线程模型：
 * <ul>
 *   <li>GL 线程 — 渲染、纹理操作、滤镜初始化/释放</li>
 *   <li>Camera 线程（cameraThread） — 相机 open/setParameters</li>
 * </ul>
 */
public final class CameraPreviewRenderer extends BaseCameraRenderer
        implements SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback {

    /**
     * A shared singleton. openCamera may overwrite its width and height with a supported preview
     * size, and updateViewport and onReady read them later.
     */
    public CameraConfig config = CameraConfig.getInstance();

    /**
     * 相机生命周期状态。
     * 生命周期: IDLE → CAMERA_OPENING → CAMERA_OPENED(对象已创建) → GL_READY(可渲染) → IDLE
     */
    private static final int STATE_IDLE = 0;
    /**
     * Only openCamera moves the state forward, and only closeCamera sets it back to IDLE; both
     * change it while holding lock.
     */
    private static final int STATE_CAMERA_OPENING = 1;  // Camera.open() 进行中
    private static final int STATE_CAMERA_OPENED = 2;   // Camera.open() 完成，等待 glReady
    private static final int STATE_GL_READY = 3;          // glReady + previewTexture，可正常渲染

    public interface Callback {

    }

    /**
     * 滤镜：对 OES 纹理进行处理，输出 RGBA 纹理
     */
    private ImageFilter oesFilter;
    /**
     * 滤镜：柔光
     */
    private SmoothFilter softenFilter;
    /**
     * 滤镜：美颜
     */
    private LutFilterEffect beautyFilter;
    /**
     * 滤镜：裁剪
     */
    private ImageFilter cropFilter;
    /**
     * 滤镜：模糊
     */
    private BlurEffect blurFilter;
    /**
     * 滤镜：暗角
     */
    private VignetteEffect darkCornerFilter;
    /**
     * 滤镜：保留中间的圆，其它部分去掉
     */
    private CircleEffect circleFilter;
    /**
     * 滤镜：滤镜组未启用时将纹理输出到结果纹理
     */
    private ImageFilter previewFilter;
    /**
     * 特效链
     */
    private Recorder filterChain;
    /**
     * 相机生命周期状态
     */
    private volatile int state = STATE_IDLE;
    /**
     * 相机生命周期锁，配合 state 状态机使用
     */
    private final Object lock = new Object();
    /**
     * 相机预览 OES 纹理
     */
    private OesTexture oesTexture;
    /**
     * 最近一帧尚未处理的相机 YUV 数据
     */
    private byte[] pendingFrame;
    /**
     * SurfaceTexture 是否有新帧
     */
    private boolean frameAvailable;
    /**
     * 相机预览 SurfaceTexture，存储 OES 纹理，用于相机预览的视图输出
     */
    private SurfaceTexture surfaceTexture;
    /**
     * 相机预览帧缓存，用于相机预览帧显示
     */
    private FrameBuffer outputTexture;
    /**
     * SurfaceTexture 是否已收到首帧，之后到达的预览帧可直接请求渲染
     */
    private boolean frameRequested;
    /**
     * 预览刚启动，尚未绘制
     */
    private boolean previewReady;
    /**
     * 接口回调
     */
    private Callback listener;
    /**
     * 系统相机
     */
    private Camera camera;
    /**
     * 相机参数
     */
    Camera.Parameters cameraParameters;

    /**
     * GL 资源是否已初始化
     */
    private boolean glReady;

    /**
     * 相机工作线程
     */
    private HandlerThread cameraThread = null;
    /**
     * Camera tasks posted here run one at a time, in order, on cameraThread.
     */
    private Handler cameraHandler = null;
    /**
     * 上一帧时间戳（用于帧率统计）
     */
    private long lastFrameTime = 0;
    /**
     * 下次采样渲染统计的时间戳
     * - 首帧后 10 秒采样一次
     * - 0 表示没有待采样的统计
     */
    private long statsDueTime = 0;
    /**
     * 人脸数量
     */
    private int faceCount = 0;

    /**
     * Texture coordinates for captures; they are built on the GL thread by openCamera's task and
     * stay null until then.
     */
    private FloatBuffer textureBuffer;

    /**
     * Creates GL-free filter objects and the camera thread. No GL calls can be made here; shaders
     * and textures are built later in onReady on the GL thread.
     */
    public CameraPreviewRenderer(SurfaceView surfaceView) {
        super(surfaceView);
        logger = Logger.of(getClass().getSimpleName());

        oesFilter = new ImageFilter();
        oesFilter.setName("OesImageFilter");

        // 柔光滤镜
        softenFilter = new SmoothFilter();
        softenFilter.setName("SoftenFilter");
        // 美化滤镜
        beautyFilter = new LutFilterEffect();
        beautyFilter.setName("BeautyColorFilter");
        // 初始化裁剪滤镜
        cropFilter = new ImageFilter();
        cropFilter.setName("CropFilter");
        // 模糊背景滤镜
        blurFilter = new BlurEffect();
        blurFilter.setName("BlurFilter");
        // Blur and vignette start disabled; only the circle filter's state depends on the mode.
        blurFilter.setEnabled(false);
        // 暗角滤镜
        darkCornerFilter = new VignetteEffect();
        darkCornerFilter.setName("DarkCornerFilter");
        darkCornerFilter.setEnabled(false);
        // 圆形滤镜
        circleFilter = new CircleEffect();
        circleFilter.setName("CircleFilter");
        this.circleFilter.setEnabled(config.mode == 4);

        // 设置相机预览数据配置
        imageFilter.setTextureTarget(0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        oesFilter.setTextureTarget(0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        previewFilter = new ImageFilter();
        filterChain = new Recorder();
        ImageFilter[] filters = new ImageFilter[]{
                softenFilter,
                beautyFilter,
                cropFilter,
                blurFilter,
                darkCornerFilter,
                circleFilter
        };
        // The group receives the six effects in this array's order.
        basicFilter.addFilterChain(filters);

        // 创建相机工作线程，相机线程会等待 GL 初始化完成后再设置预览
        cameraThread = new HandlerThread("CameraThread");
        // The thread is started here so openCamera can post to cameraHandler right away; release
        // quits it.
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
    }

    /**
     * 修改特效
     *
     * @param key 3 为柔光，其余交给美颜滤镜
     * @param val 特效强度
     */
    @Override
    public final void setParam(int key, float val) {
        // Key 3 is the only one handled locally; every other key is passed through unchanged as
        // the beauty filter's own index.
        if (key == 3) softenFilter.setLevel(val);
        else beautyFilter.setIntensity(key, val);
    }

    @Override
    public final void onReady() {
        super.onReady();
        // Refreshed on every call so the recording thread created in shouldDraw shares the current
        // EGL context.
        filterChain.eglSurface = glRenderer.eglSurface;

        // glReady makes the filter, texture and SurfaceTexture set-up run once. Nothing in the
        // shown code resets it.
        if (!glReady) {
            // 初始化滤镜资源
            int width = config.width;
            int height = config.height;
            basicFilter.setImageSize(width, height);
            // Sized from config at this moment. A preview size that openCamera picks afterwards
            // does not resize it.
            outputTexture = new FrameBuffer(width, height);
            basicFilter.init();
            // 初始化特效链滤镜
            filterChain.videoFilter.init();
            filterChain.toFramebufferFilter.init();
            screenFilter.init();
            oesFilter.init();
            previewFilter.init();
            int oes = GlUtils.createExternalOesTexture();
            oesTexture = new OesTexture(oes, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

            // The camera writes into this SurfaceTexture, which is bound to the OES texture the
            // filters sample.
            surfaceTexture = new SurfaceTexture(oesTexture.textureId);
            surfaceTexture.setOnFrameAvailableListener(this);

            glReady = true;
            synchronized (lock) {
                // 唤醒等待 GL 初始化的相机线程
                lock.notifyAll();
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        // Recomputes the viewport, crop and result-texture size for the new view dimensions.
        updateViewport();
        if (camera != null) {
            // 重新聚焦
            try {
                // Runs a two-stage focus. After the first successful focus it picks
                // continuous-picture if supported, else auto, and focuses again. After the second
                // success it sets continuous-picture, except on one device model matched by
                // Build.MODEL, which gets auto. Failures are only printed, so the size change
                // itself never fails.
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            camera.cancelAutoFocus();
                            try {
                                cameraParameters = CameraPreviewRenderer.this.camera.getParameters();
                                if (cameraParameters.getSupportedFocusModes().contains("continuous-picture")) {
                                    cameraParameters.setFocusMode("continuous-picture");
                                } else {
                                    cameraParameters.setFocusMode("auto");
                                }
                                try {
                                    CameraPreviewRenderer.this.camera.setParameters(cameraParameters);
                                    CameraPreviewRenderer.this.camera.autoFocus(new Camera.AutoFocusCallback() {
                                        @Override
                                        public void onAutoFocus(boolean success, Camera camera) {
                                            if (success) {
                                                try {
                                                    camera.cancelAutoFocus();
                                                    if (!Build.MODEL.equals("KORIDY H30")) {
                                                        cameraParameters = camera.getParameters();
                                                        cameraParameters.setFocusMode("continuous-picture");
                                                        camera.setParameters(cameraParameters);
                                                    } else {
                                                        cameraParameters = camera.getParameters();
                                                        cameraParameters.setFocusMode("auto");
                                                        camera.setParameters(cameraParameters);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * 绘制一帧，没有待处理的相机帧时返回 false
     */
    @Override
    public final boolean shouldDraw() {
        // The gap between this time and effectStartTime is logged as the prepare duration.
        long startTime = SystemClock.uptimeMillis();
        long effectStartTime, effectEndTime;

        // 优先处理任务列表
        synchronized (pendingTasks) {
            // Pending tasks run before the frame is read, so a capture request queued before this
            // draw is honoured within it.
            while (!pendingTasks.isEmpty()) {
                pendingTasks.poll().run();
            }
        }
        // 相机预览帧处理
        byte[] frame;
        // Uses the same monitor as onPreviewFrame and onFrameAvailable. Taking pendingFrame and
        // nulling it lets the camera store the next buffer. updateTexImage latches the newest
        // camera image into the OES texture, and must run on the GL thread that owns it.
        synchronized (this) {
            // 获取最新缓存的预览帧数据
            frame = pendingFrame;
            pendingFrame = null;
            // 更新最新缓存的 SurfaceTexture 数据
            if (frameAvailable && surfaceTexture != null) {
                try {
                    surfaceTexture.updateTexImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                frameAvailable = false;
            }
        }
        // With no YUV frame nothing is drawn and the render thread is told so. Tasks have already
        // run and the SurfaceTexture may already have been latched.
        if (frame == null) return false;
        // Mode 1 skips clearing; the other modes clear to clearColor, which shows wherever the
        // viewport does not cover the surface.
        if (CameraConfig.getInstance().mode != 1) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }

        // 绘制 OES 纹理 -> outputTexture
        Texture texture = oesTexture;
        // When the lookup filter is enabled it reads the OES texture and writes RGBA into
        // outputTexture. Otherwise oesFilter below does a plain conversion, so outputTexture
        // always feeds the group.
        if (imageFilter.isEnable()) {
            // 将OES纹理进行调整后得到RGBA纹理
            imageFilter.setInput(0, oesTexture);
            imageFilter.draw(outputTexture);
            texture = outputTexture;
        }

        effectStartTime = SystemClock.uptimeMillis();
        effectEndTime = SystemClock.uptimeMillis();

        synchronized (this) {
            // 回传相机buffer
            if (camera != null) camera.addCallbackBuffer(frame);
        }

        // OES 纹理转为普通纹理
        if (texture == oesTexture) {
            oesFilter.setInput(0, oesTexture);
            oesFilter.draw(outputTexture);
            texture = outputTexture;
        }
        // resultTexture is sized by updateViewport to the cropped output. The group applies the
        // effects, and previewFilter copies the texture straight through when the group is
        // disabled.
        if (basicFilter.isEnable()) {
            // 滤镜组绘制
            basicFilter.setInput(0, texture);
            basicFilter.draw(resultTexture);
        } else {
            previewFilter.setInput(0, texture);
            previewFilter.draw(resultTexture);
        }
        texture = resultTexture;
        //============================================================================================
        // 回调 bitmap
        boolean isTakePhoto = captureCallback != null;
        if (captureCallback != null) {
            int width = config.getWidth();
            int height = config.getHeight();
            // 模式 3、4 输出正方形图片
            if (config.mode == 3 || config.mode == 4) {
                height = width;
            }
            // 将resultTexture的图像转为Bitmap并回调
            Bitmap bitmap = GlUtils.captureFramebufferBitmap(texture.getTextureId(), width, height, textureBuffer);
            captureCallback.onCaptured(bitmap);
            // Cleared after one use, so each requestCapture yields exactly one bitmap.
            captureCallback = null;
        }
        //============================================================================================
        // 特效链绘制
        if (filterChain.getState() == 1) {
            if (filterChain.encoder != null) {
                // 首次使用时创建录制渲染线程
                if (filterChain.glRenderer == null) {
                    // The recording thread is created lazily with this renderer's EGL context as
                    // its shared context, so it can sample resultTexture. Its surface is the
                    // encoder's input surface, sized to the chain's width and height.
                    filterChain.glRenderer = new GlRenderThread(filterChain.eglSurface.context, 1);
                    filterChain.glRenderer.listener = new RecorderRenderListener(filterChain);
                    filterChain.glRenderer.setSurface(filterChain.encoder.inputSurface);
                    filterChain.glRenderer.setSurfaceSize(filterChain.width, filterChain.height);
                }
                // Each frame queues its presentation time before it is drawn for the encoder.
                filterChain.encoder.enqueuePts();
                // 在录制渲染线程上绘制当前结果纹理
                GlRenderThread recordRenderer = filterChain.glRenderer;
                // Drawing happens asynchronously on the recording thread; that thread reads
                // resultTexture while this thread goes on to the next frame.
                recordRenderer.queueEvent(new RecorderRunnable(filterChain, texture, recordRenderer));
            }
        }

        // 绘制到屏幕Surface: texture -> screenFilter -> 屏幕Surface
        screenFilter.setInput(0, texture);
        // Draws into the mode-dependent viewport rectangle, using the coordinates rotated for the
        // camera.
        screenFilter.draw(viewport);
        if (previewReady) {
            previewReady = false;
        }

        // ========== 帧率统计 ==========
        long currentFrameTime = SystemClock.uptimeMillis();

        // 首帧不做采样，只记录时间
        if (lastFrameTime == 0) {
            lastFrameTime = currentFrameTime;
            statsDueTime = currentFrameTime + 10_000;
            return true;
        }

        // Frame time is measured from the end of the previous drawn frame to the end of this one.
        long frameDuration = (currentFrameTime - lastFrameTime);
        long effectDuration = effectEndTime - effectStartTime;
        long drawDuration = currentFrameTime - effectEndTime;
        long prepareDuration = effectStartTime - startTime;

        // 检查是否需要采样统计
        if (statsDueTime > 0 && statsDueTime < currentFrameTime) {
            if (!isTakePhoto && filterChain.getState() != 1) {
                statsDueTime = 0;
                Map<String, Object> metricsMap = new ArrayMap<>();
                metricsMap.put("frame", frameDuration);
                metricsMap.put("effect", effectDuration);
                metricsMap.put("draw", drawDuration);
                metricsMap.put("face_count", faceCount);
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append("frame:");
        builder.append(frameDuration);
        builder.append(" start:");
        builder.append(prepareDuration);
        builder.append(" effect:");
        builder.append(effectDuration);
        builder.append(" draw:");
        builder.append(drawDuration);
        lastFrameTime = currentFrameTime;
        return true;
    }

    /**
     * The GL cleanup is queued before the render thread is stopped, and the camera thread is woken
     * before it is quit.
     */
    @Override
    public final void release() {
        // releaseResources() 在 GL 线程运行，保证所有 GL 资源在同一个线程被释放
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                releaseResources();
            }
        });

        // 唤醒因 glReady 等待的 Camera 线程，
        // 防止 cameraHandler 无法正常退出
        synchronized (lock) {
            // A camera task blocked in lock.wait would otherwise keep cameraThread from finishing.
            lock.notifyAll();
        }

        // 退出相机线程
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // quitSafely, available from API 18, still runs messages already due; the older quit
            // drops every pending message.
            cameraThread.quitSafely();
        } else {
            cameraThread.quit();
        }

        super.release();
    }

    /**
     * 释放 GL 资源，由 GL 线程执行。
     */
    public final void releaseResources() {
        // The SurfaceTexture is released before its OES texture is deleted. Nulling both makes the
        // null checks in shouldDraw and closeCamera skip them afterwards.
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        if (oesTexture != null) {
            GlUtils.deleteTexture(oesTexture.textureId);
            oesTexture = null;
        }
        basicFilter.release();
        filterChain.videoFilter.release();
        filterChain.toFramebufferFilter.release();
        screenFilter.release();
        oesFilter.release();
        previewFilter.release();
        if (outputTexture != null) {
            outputTexture.release();
            outputTexture = null;
        }
        if (resultTexture != null) {
            resultTexture.release();
            resultTexture = null;
        }
    }

    /**
     * 开启相机
     */
    public final void openCamera() {
        synchronized (lock) {
            // 仅在完全空闲时才允许打开，避免重复打开
            if (state != STATE_IDLE) return;
            state = STATE_CAMERA_OPENING;
        }

        // 在相机线程中打开相机
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                Camera.Parameters parameters;
                synchronized (lock) {
                    // 状态校验
                    if (state != STATE_CAMERA_OPENING) {
                        return;
                    }
                    if (camera != null) {
                        return;
                    }
                    try {
                        camera = Camera.open(config.cameraId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // 相机已打开，等待 GL 就绪
                    state = STATE_CAMERA_OPENED;
                    parameters = camera.getParameters();
                }
                // ==========================================================================================
                // 检查配置的预览尺寸是否被支持
                int previewWidth = config.width;
                int previewHeight = config.height;
                final List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
                boolean hasSize = false;
                // An exact match with the configured size skips the search below.
                for (Camera.Size size : sizes) {
                    if (size.width == previewWidth && size.height == previewHeight) {
                        hasSize = true;
                        break;
                    }
                }
                // The fallback keeps 4:3, or 16:9 in mode 1, and takes the widest size no wider
                // than the target. For example, with a 1280x960 target and sizes 1920x1080,
                // 1024x768 and 640x480, it picks 1024x768.
                if (!hasSize) {
                    int widthRatio = 4;
                    int heightRatio = 3;
                    if (config.mode == 1) {
                        widthRatio = 16;
                        heightRatio = 9;
                    }
                    // 查找宽高比相同且宽度不超过目标宽度的最大尺寸
                    int width = 0;
                    int height = 0;
                    for (Camera.Size size : sizes) {
                        // The ratio test cross-multiplies to avoid division: 1024*3 = 3072 =
                        // 768*4.
                        if (size.width * heightRatio == size.height * widthRatio // 宽高比要相同
                                && size.width <= config.width // 宽小于等于目标宽
                                && size.width > width)
                            if (size.width > width) {// 宽更接近
                                width = size.width;
                                height = size.height;
                            }
                    }
                    // If no size had the ratio, both distances are measured from the current pick,
                    // which starts at 0x0. A size replaces the pick when it is closer to the pick
                    // than the target is, and the loop stops on a size equal to the pick.
                    if (width <= 0 || height <= 0) {
                        for (Camera.Size size : sizes) {
                            int diff1 = Math.abs(config.width - width) + Math.abs(config.height - height);
                            int diff2 = Math.abs(size.width - width) + Math.abs(size.height - height);
                            if (diff1 > diff2) {
                                width = size.width;
                                height = size.height;
                            }
                            if (diff2 == 0) break;
                        }
                    }
                    // Writes the choice back to the shared config. The viewport refresh goes to
                    // the GL thread, and only once the view has a size; onSizeChanged covers the
                    // case where it does not yet.
                    config.width = width;
                    config.height = height;
                    if (viewWidth > 0) {
                        runOnGlThread(new Runnable() {
                            @Override
                            public void run() {
                                updateViewport();
                            }
                        });
                    }
                    previewWidth = config.width;
                    previewHeight = config.height;
                }
                // ==========================================================================
                final int finalPreviewWidth = previewWidth;
                final int finalPreviewHeight = previewHeight;
                // Both sets of coordinates are built on the GL thread because the filters are GL
                // objects. The screen and recording filters share one buffer; captures use
                // coordinates built with false as the third argument.
                runOnGlThread(new Runnable() {
                    @Override
                    public void run() {
                        // 按相机方向调整 ScreenFilter 的纹理坐标
                        float[] vertexData = GlUtils.getRotatedTextureCoords(config.rotation, config.isFrontFacing(), true);
                        FloatBuffer textureBuffer = ByteBuffer.allocateDirect(vertexData.length * 4)
                                .order(ByteOrder.nativeOrder()).asFloatBuffer();
                        textureBuffer.put(vertexData);
                        screenFilter.setTexCoordBuffer(0, textureBuffer);
                        // 截图使用的纹理坐标
                        float[] captureData = GlUtils.getRotatedTextureCoords(config.rotation, config.isFrontFacing(), false);
                        CameraPreviewRenderer.this.textureBuffer = ByteBuffer.allocateDirect(captureData.length * 4)
                                .order(ByteOrder.nativeOrder()).asFloatBuffer();
                        CameraPreviewRenderer.this.textureBuffer.put(captureData);
                        // 特效链使用与屏幕相同的纹理坐标
                        filterChain.videoFilter.setTexCoordBuffer(0, textureBuffer);
                    }
                });
                // These parameters are only built here; they reach the camera after the GL wait
                // below.
                parameters.setPreviewSize(finalPreviewWidth, finalPreviewHeight);// 将相机YUV帧的大小设为指定的尺寸
                if (parameters.getSupportedFocusModes().contains("continuous-video")) {
                    parameters.setFocusMode("continuous-video");
                }

                parameters.setRotation(config.orientation);

                // 选择最大帧率最接近 30fps 的区间，相同时取最小帧率更高的
                List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
                int[] bestRange = fpsRanges.get(0);
                int expectBestRange = (int) (30f * 1000f);
                for (int i = 0; i < fpsRanges.size(); i++) {
                    int[] range = fpsRanges.get(i);
                    int diff = Math.abs(range[1] - expectBestRange);
                    int diffBestRange = Math.abs(bestRange[1] - expectBestRange);
                    if (diff < diffBestRange) {
                        bestRange = range;
                    } else if (diff == diffBestRange) {
                        if (bestRange[0] < range[0]) {
                            bestRange = range;
                        }
                    }
                }
                new StringBuilder("set fps:(").append(bestRange[0]).append(",").append(bestRange[1]).append(")");
                parameters.setPreviewFpsRange(bestRange[0], bestRange[1]);

                synchronized (lock) {
                    // 等待 GL 初始化完成，onSurfaceCreated 可能稍晚于 openCamera 触发
                    if (!glReady) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // 检查状态是否仍然有效
                    if (state != STATE_CAMERA_OPENED || camera == null) return;
                    try {
                        camera.setParameters(parameters);
                        // 将预览输出到 OES 纹理的 SurfaceTexture
                        camera.setPreviewTexture(surfaceTexture);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // 到这里 相机和 GL 全部就绪
                    state = STATE_GL_READY;

                    // NV21 has 12 bits per pixel, so 1280x720 needs 1280*720*12/8 = 1,382,400
                    // bytes.
                    int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);// NV21 每像素位数
                    int size = finalPreviewWidth * finalPreviewHeight * bitsPerPixel / 8;
                    // 预分配两块预览回调缓冲区
                    camera.addCallbackBuffer(new byte[size]);
                    camera.addCallbackBuffer(new byte[size]);
                    camera.setPreviewCallbackWithBuffer(CameraPreviewRenderer.this);
                    previewReady = true;
                    // Reset so the first SurfaceTexture image of this preview decides when
                    // rendering starts.
                    frameRequested = false;
                    camera.startPreview();
                    camera.cancelAutoFocus();
                }
            }
        });
    }

    /**
     * 关闭相机
     */
    public final void closeCamera() {
        // Nests this inside lock, and takes this alone in the callbacks. Releasing the camera and
        // nulling pendingFrame under this keeps shouldDraw from handing a buffer back to a
        // released camera. IDLE makes any queued or waiting open task return.
        synchronized (lock) {
            synchronized (this) {
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                pendingFrame = null;
            }
            state = STATE_IDLE;
        }

        // 在 GL 线程消费尚未更新的 SurfaceTexture 帧
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                synchronized (CameraPreviewRenderer.this) {
                    if (frameAvailable && surfaceTexture != null) {
                        try {
                            surfaceTexture.updateTexImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        frameAvailable = false;
                    }
                }
            }
        });
    }

    /**
     * 更新视图大小及纹理输出大小
     * <ul>
     *     <li><b>1</b>：16:9</li>
     *     <li><b>2</b>：4:3</li>
     *     <li><b>3、4</b>：正方形，4 时启用圆形滤镜</li>
     * </ul>
     */
    private void updateViewport() {
        // Fits the preview rectangle inside the view per mode, then sizes the cropped result
        // texture to the same aspect. GL viewports count y from the bottom, so a larger downH
        // moves the rectangle up.
        int previewWidth = viewWidth;
        int previewHeight = viewHeight;
        int downH = 0, downW = 0;
        switch (CameraConfig.getInstance().mode) {
            case 1:
                // For a 1080x2340 view, 1920 does not exceed 2340, so the width becomes 2340*9/16
                // = 1316 and downW = -118. The rectangle fills the height and overflows both sides
                // equally.
                previewHeight = (previewWidth * 16) / 9;
                if (previewHeight > viewHeight) {
                    downH = (viewHeight - previewHeight) / 2;
                } else {
                    previewWidth = (viewHeight * 9) / 16;
                    previewHeight = viewHeight;
                    downW = (viewWidth - previewWidth) / 2;
                }
                break;
            case 2:
                previewHeight = (previewWidth * 4) / 3;
                // For a 1080-wide view the height is 1440, and downH = viewHeight - 1440 puts the
                // rectangle's top at the view's top.
                downH = viewHeight - previewHeight;
                break;
            case 3:
            case 4:
                previewHeight = previewWidth;
                // For a 1080x2340 view the margin is 180, so downH = 2340 - 1080 - 180 = 1080,
                // leaving 180 pixels above the square.
                int margin = previewWidth / 6;
                downH = viewHeight - previewHeight - margin;
                break;
            default:
                break;
        }

        int cropW = config.getWidth();
        // The result keeps the camera's width, and its height matches the preview's aspect. With
        // getWidth 720 and a square mode, cropH is 720.
        int cropH = cropW * previewHeight / previewWidth;
        // 裁剪滤镜 ****************************************************************************
        float rateH = (config.getHeight() - cropH) / 2f / config.getHeight();
        float[] vertexData = GlUtils.getScaledTextureCoords(0, false, false, rateH, 0f);
        // 32 bytes holds 8 floats, the four 2D corners.
        FloatBuffer textureBuffer = ByteBuffer.allocateDirect(32)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(vertexData);
        cropFilter.setTexCoordBuffer(0, textureBuffer);
        // The crop filter is turned off when nothing needs trimming.
        cropFilter.setEnabled(rateH != 0f);
        // ******************************************************************************************

        // 更新输出大小
        resultTexture = ensureTexture(resultTexture, cropW, cropH);
        // 更新相机预览的 Viewport 大小
        viewport.set(downW, downH, previewWidth, previewHeight);
        // 更新特效链尺寸
        filterChain.setSize(cropW, cropH);
        // 圆形滤镜仅在模式 4 启用
        this.circleFilter.setEnabled(config.mode == 4);
    }

    /**
     * 在 GL 线程应用特效
     *
     * @param listener 特效设置结果回调函数
     */
    public final void applyEffect(String theme, String extra, final MediaMuxerWrapper.MuxerCallback listener) {
        // Runs on the GL thread, between frames, so shouldDraw never sees the chain half-started.
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                filterChain.listener = listener;
                filterChain.start(theme, extra);
            }
        });
    }

    /**
     * 移除特效
     */
    public final void clearEffect() {
        // Stopping on the GL thread keeps the chain from changing while shouldDraw is reading its
        // state.
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                filterChain.stop();
                filterChain.listener = null;
            }
        });
    }

    @Override
    public final synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only the first image after startPreview can request a render here, and only when a YUV
        // frame is already waiting. After that, onPreviewFrame does the requesting.
        frameAvailable = true;
        if (!frameRequested) {
            frameRequested = true;
            if (pendingFrame != null) requestRender();
        }
    }

    @Override
    public final synchronized void onPreviewFrame(byte[] data, Camera camera) {
        // Keeps only the newest frame. If one is still waiting, its buffer goes straight back to
        // the camera and the new one takes its place, so shouldDraw never falls behind.
        if (pendingFrame == null) {
            // 没有待处理帧时缓存本帧
            pendingFrame = data;
            // A render is requested only once the SurfaceTexture has produced an image, so the OES
            // texture holds camera data before the first draw.
            if (frameRequested) {
                // SurfaceTexture 已出帧，可以请求渲染
                requestRender();
            }
        } else {
            camera.addCallbackBuffer(pendingFrame);
            pendingFrame = data;
        }
    }

    private Logger logger;

}
