/*
 * Runs each camera frame through a chain of GPU passes and hands the resulting texture back to the
 * video pipeline through the FilterCallback. The chain is an optional LUT pass (or a plain copy),
 * then an optional smoothing-plus-level group (or a plain copy) into processedFrame. When
 * filterEnabled is set, a SurfaceTexture-fed overlay is blended on top into a separate buffer. A
 * pending BitmapCallback receives a rotated snapshot of the processed frame once. startCapture
 * initialises the shared passes and stopCapture releases them. The overlay texture, its Surface
 * and the overlay buffers are created on demand in filterTextureFrame and dropped when
 * filterEnabled turns off.
 */
package com.galtavik.happy.module.live;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.GL_BLEND;
import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_FRAMEBUFFER;
import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_RGBA;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_S;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_T;
import static android.opengl.GLES20.GL_UNSIGNED_BYTE;
import static android.opengl.GLES20.glBindFramebuffer;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glBlendFunc;
import static android.opengl.GLES20.glEnable;
import static android.opengl.GLES20.glGenTextures;
import static android.opengl.GLES20.glTexImage2D;
import static android.opengl.GLES20.glTexParameterf;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import com.zenralix.util.file.Logger;
import com.zenralix.media.filter.FilterGroup;
import com.zenralix.media.filter.ImageFilter;
import com.zenralix.media.filter.LookupFilter;
import com.zenralix.media.filter.LutFilterEffect;
import com.zenralix.media.filter.SmoothFilter;
import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.media.filter.texture.FramebufferOutput;
import com.zenralix.media.filter.texture.TexturePool;
import com.zenralix.media.filter.texture.Texture;
import com.zenralix.media.gl.GlUtils;
import com.galtavik.happy.module.camera.render.BaseCameraRenderer;
import com.galtavik.happy.ui.widgets.gpuimage.GIFilter;
import com.galtavik.happy.ui.widgets.gpuimage.GpuFrameBuffer;
import com.galtavik.happy.ui.widgets.gpuimage.GpuTexture;

import org.webrtc.FilterCallback;
import org.webrtc.VideoFrameFilterInterface;

public final class BeautyFrameFilter implements VideoFrameFilterInterface {

    private Logger logger = Logger.of(this.getClass().getSimpleName());

    /**
     * LUT pass that reads the camera's external OES texture directly; setSticker changes its
     * lookup table.
     */
    private LookupFilter lutFilter = new LookupFilter();
    /**
     * One-shot snapshot request: filterTextureFrame delivers a single bitmap to it and then clears
     * it.
     */
    BaseCameraRenderer.BitmapCallback captureCallback = null;

    /**
     * Plain copy of the OES input into a pooled 2D buffer, used when the LUT pass is disabled so
     * later stages always get a 2D texture.
     */
    private ImageFilter bypassPass = new ImageFilter();

    /**
     * Plain copy into processedFrame, used when the beauty group is disabled.
     */
    private ImageFilter mainPass = new ImageFilter();
    /**
     * Final output of the LUT and beauty stages, sized from the first frame after startCapture and
     * kept until stopCapture.
     */
    private FrameBuffer processedFrame = null;

    /**
     * The overlay's external texture, its SurfaceTexture and the Surface built on it form one unit
     * that releaseSurface tears down together.
     */
    private GpuTexture gpuTexture = null;
    private SurfaceTexture surfaceTexture = null;
    private Surface surface = null;

    private GpuFrameBuffer imageFilter;
    private GIFilter gifFilter;

    /**
     * Read only by the snapshot path, where its negation is passed as the flip flag for the
     * texture coordinates.
     */
    boolean flipHorizontal = false;

    private boolean paused = false;
    private boolean filterEnabled = false;

    /**
     * frameCount is bumped by frameListener for each frame the overlay SurfaceTexture receives.
     * lastFrameCount is the count already latched with updateTexImage, so a larger frameCount
     * means a new frame is waiting.
     */
    private int frameCount = 0;
    private int lastFrameCount = 0;
    private int textureName = -1;

    /**
     * Quarter-turn angle used only when building snapshot texture coordinates.
     */
    int rotation = 270;

    private SmoothFilter smoothPass = new SmoothFilter();
    private LutFilterEffect levelPass = new LutFilterEffect();

    /**
     * Runs smoothPass and then levelPass as one pass; setEffectLevel tunes the two members.
     */
    private FilterGroup chainPass = new FilterGroup();

    CompletionListener completionListener;
    FilterListener filterListener;

    public BeautyFrameFilter(String tag) {
        lutFilter.setName("ImageFilter");
        lutFilter.setTextureTarget(0, GL_TEXTURE_EXTERNAL_OES);
        bypassPass.setTextureTarget(0, GL_TEXTURE_EXTERNAL_OES);

        chainPass.addFilterChain(smoothPass, levelPass);

    }

    @Override
    public void startCapture() {
        // Initialises the passes built by the field initialisers; filterTextureFrame draws through
        // them without initialising them itself.
        lutFilter.init();
        chainPass.init();
        mainPass.init();
        bypassPass.init();
    }

    @Override
    public void stopCapture() {
        // Nulling processedFrame and the overlay objects makes the next frame rebuild them at that
        // frame's size.
        lutFilter.release();
        chainPass.release();
        releaseSurface();
        releaseGpuFilter();
        releaseGifFilter();

        if (processedFrame != null) {
            processedFrame.release();
            processedFrame = null;
        }
        mainPass.release();
        bypassPass.release();
    }

    @Override
    public void filterTextureFrame(int index, byte[] bytes, int textureId, int srcWidth, int srcHeight, float[] transform, FilterCallback callback) {
        // The caller's program and framebuffer binding are saved here and restored before the
        // callback, because every pass below binds its own.
        int currentProgram = GlUtils.getCurrentProgram();
        int framebuffer = GlUtils.getFramebufferBinding();

        Texture inputFrame = new Texture(textureId, GL_TEXTURE_EXTERNAL_OES);

        // 滤镜
        FramebufferOutput lutOutputFrame;
        if (lutFilter.isEnable()) {
            lutFilter.setInput(0, inputFrame);
            // Both branches draw into a pooled buffer of the source size, so the beauty stage
            // reads the same kind of input whichever pass ran.
            lutOutputFrame = TexturePool.getInstance().obtain(srcWidth, srcHeight);
            lutFilter.draw(lutOutputFrame);
        } else {
            bypassPass.setInput(0, inputFrame);
            lutOutputFrame = TexturePool.getInstance().obtain(srcWidth, srcHeight);
            bypassPass.draw(lutOutputFrame);
        }
        // 美颜
        if (processedFrame == null) {
            // Allocated once; a later change in frame size does not reallocate it.
            processedFrame = new FrameBuffer(srcWidth, srcHeight);
        }
        if (chainPass.isEnable()) {
            chainPass.setInput(0, lutOutputFrame);

            // Keeps the group's internal size in step with the frame, resizing only when it
            // differs.
            if (chainPass.getWidth() != srcWidth || chainPass.getHeight() != srcHeight) {
                chainPass.setImageSize(srcWidth, srcHeight);
            }
            chainPass.draw(processedFrame);

        } else {
            mainPass.setInput(0, lutOutputFrame);

            mainPass.draw(processedFrame);
        }
        // The beauty stage was the pooled buffer's last reader, so it goes back to the pool.
        TexturePool.getInstance().recycle(lutOutputFrame);

        // 输出给业务使用的纹理
        Texture appOutputTexture = processedFrame;

        if (filterEnabled) {
            // First enabled frame creates an external texture of the frame size with linear
            // filtering and edge clamping, then wraps it in a SurfaceTexture and a Surface so
            // another producer can render overlay frames into it.
            if (gpuTexture == null) {
                int[] textures = {0};
                glGenTextures(1, textures, 0);
                glBindTexture(GL_TEXTURE_EXTERNAL_OES, textures[0]);
                glTexImage2D(GL_TEXTURE_EXTERNAL_OES, 0, GL_RGBA, srcWidth, srcHeight, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);

                glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
                glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
                glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
                glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

                gpuTexture = new GpuTexture(textures[0], GL_TEXTURE_EXTERNAL_OES, srcWidth, srcHeight);
                surfaceTexture = new SurfaceTexture(gpuTexture.getTextureId());
                surfaceTexture.setDefaultBufferSize(srcWidth, srcHeight);

                // Each new overlay frame only increments frameCount; the frame is latched later on
                // this thread with updateTexImage.
                surfaceTexture.setOnFrameAvailableListener(frameListener);
                surface = new Surface(surfaceTexture);
            }
        } else if (surfaceTexture != null) {
            // Turning filterEnabled off frees the overlay texture and resets both counters.
            releaseSurface();
        }


        if (filterEnabled) {
            if (imageFilter == null) {
                // The overlay buffer and GIFilter are also created lazily at the current frame
                // size, and released as soon as filterEnabled is false.
                imageFilter = new GpuFrameBuffer(srcWidth, srcHeight);
            }
            if (gifFilter == null) {
                gifFilter = new GIFilter();
                gifFilter.init();
            }
        } else {
            if (imageFilter != null) {
                releaseGpuFilter();
            }
            if (gifFilter != null) {
                releaseGifFilter();
            }
        }

        if (captureCallback != null && appOutputTexture != null) {
            // A temporary pass draws the processed frame with the camera transform into a buffer
            // srcHeight wide and srcWidth tall. With the default 270-degree rotation, a 1280x720
            // frame becomes a 720x1280 bitmap read back from that buffer.
            TextureMatrixFilter pass = new TextureMatrixFilter();
            pass.init();
            pass.setTexCoordBuffer(0, GlUtils.toFloatBuffer(GlUtils.getRotatedTextureCoords(rotation, false, !flipHorizontal)));
            pass.setInput(0, appOutputTexture);
            pass.setMatrix(transform);
            pass.draw(TexturePool.getInstance().obtain(srcHeight, srcWidth));

            pass.release();
            Bitmap bitmap = GlUtils.captureBitmap(srcHeight, srcWidth);
            captureCallback.onCaptured(bitmap);
            // Cleared after delivery so only the next frame after a request is captured.
            captureCallback = null;
        }

        if (filterEnabled && appOutputTexture != null) {

            // Latches only when a new overlay frame arrived since the last latch, so the overlay
            // texture is not updated on frames where nothing new was produced.
            if(frameCount > lastFrameCount){
                surfaceTexture.updateTexImage();
                lastFrameCount = frameCount;
            }
            // The first draw copies the processed frame into the overlay buffer as the base layer.
            GpuTexture input = new GpuTexture(appOutputTexture.getTextureId(), appOutputTexture.getTarget(), srcWidth, srcHeight);

            gifFilter.setInput(0, input);
            gifFilter.setOutput(imageFilter);
            gifFilter.draw();

            // blend the overlay frame on top once it has produced a frame
            if (lastFrameCount > 0) {
                glEnable(GL_BLEND);
                // Premultiplied-alpha over: result equals overlay plus base times one minus
                // overlay alpha, so overlay alpha 0 leaves the base pixel and alpha 1 replaces it.
                glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
                gifFilter.setInput(0, gpuTexture);
                gifFilter.setOutput(imageFilter);
                gifFilter.draw();
            }
            // From here on the callback receives the overlay buffer's texture instead of
            // processedFrame.
            appOutputTexture = new Texture(imageFilter.getTextureId());
        }

        glBindFramebuffer(GL_FRAMEBUFFER, framebuffer);
        GLES20.glUseProgram(currentProgram);

        if (appOutputTexture != null) {
            // The second argument tells the callback whether the returned texture differs from the
            // one it passed in.
            callback.onComplete(appOutputTexture.getTextureId(), appOutputTexture.getTextureId() != textureId);
        }
        // Fired once per frame after the callback, with GL state already restored.
        if (completionListener != null) {
            completionListener.onComplete();
        }

    }

    private SurfaceTexture.OnFrameAvailableListener frameListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            ++frameCount;
        }
    };

    /**
     * The sticker path is handed to the LUT pass as its lookup table path.
     */
    public void setSticker(String stickerPath) {
        lutFilter.setLutPath(stickerPath);
    }

    public void setEffectLevel(int effect, float level) {
        // effect 3 is applied by the smoothing pass, all others by the level pass
        if(effect == 3){
            smoothPass.setLevel(level);
        }else {
            levelPass.setIntensity(effect, level);
        }
    }

    /**
     * Detaches the listener before releasing so no late frame bumps the counters, and resets both
     * counters so the next overlay starts with no frame latched.
     */
    private void releaseSurface() {

        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (gpuTexture != null) {
            gpuTexture.release();
            gpuTexture = null;
        }
        lastFrameCount = 0;
        frameCount = 0;
    }

    private void releaseGpuFilter() {
        if (imageFilter != null) {
            imageFilter.release();
            imageFilter = null;
        }
    }

    private void releaseGifFilter() {
        if (gifFilter != null) {
            gifFilter.release();
            gifFilter = null;
        }
    }

    /**
     * Notified at the end of every filterTextureFrame call.
     */
    public interface CompletionListener {
        void onComplete();
    }

    public interface FilterListener {
    }
}
