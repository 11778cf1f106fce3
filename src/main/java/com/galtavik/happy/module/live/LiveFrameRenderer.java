/*
 * Draws each incoming external OES frame for an RTC surface view through a three-step filter
 * group: a copy into 2D, a Gaussian blur that starts disabled, and a pass applying the frame's
 * texture matrix. The group's image size follows the viewport, while the output buffer keeps the
 * texture size unless setOutputSize replaces it. If a BitmapCallback is pending, the raw input
 * frame is first captured once as a bitmap before normal drawing.
 */
package com.galtavik.happy.module.live;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;

import android.graphics.Bitmap;

import com.zenralix.media.filter.FilterGroup;
import com.zenralix.media.filter.GaussianBlur;
import com.zenralix.media.filter.ImageFilter;
import com.zenralix.media.filter.texture.TexturePool;
import com.zenralix.media.filter.texture.Texture;
import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.media.gl.GlUtils;
import com.galtavik.happy.module.camera.render.BaseCameraRenderer;

import org.webrtc.SurfaceViewRenderer;

public final class LiveFrameRenderer extends FilterGroup implements SurfaceViewRenderer.RtcDrawer {
    private ImageFilter textureFilter = new ImageFilter();
    /**
     * Blur scale is fixed at 20 and the pass is disabled at construction, so the group passes
     * frames through unblurred until it is enabled.
     */
    GaussianBlur bilateralFilter = new GaussianBlur();
    private TextureMatrixFilter textureMatrix = new TextureMatrixFilter();
    private BaseCameraRenderer.BitmapCallback captureCallback = null;
    /**
     * Created at the first frame's texture size or replaced by setOutputSize.
     */
    private FrameBuffer outputFrame;
    boolean ready = false;

    public LiveFrameRenderer() {
        textureFilter.setTextureTarget(0, GL_TEXTURE_EXTERNAL_OES);
        bilateralFilter.scale = 20.0F;
        bilateralFilter.setEnabled(false);
        // Order matters: the copy turns the OES input into a 2D texture that the blur and matrix
        // passes can sample.
        addFilterChain(textureFilter, bilateralFilter, textureMatrix);
    }

    @Override
    public void drawFrame(int textureId, int textureWidth, int textureHeight, int rotation, int viewportWidth, int viewportHeight, float[] texMtx) {
        Texture inputFrame = new Texture(textureId, GL_TEXTURE_EXTERNAL_OES);
        if (captureCallback != null) {
            ImageFilter pass = new ImageFilter();
            pass.setTextureTarget(0, inputFrame.getTarget());
            pass.init();
            // Snapshot coordinates use the frame's rotation without flips, and the bitmap keeps
            // the unrotated texture width and height.
            pass.setTexCoordBuffer(0, GlUtils.toFloatBuffer(GlUtils.getRotatedTextureCoords(rotation, false, false)));
            pass.setInput(0, inputFrame);
            pass.draw(TexturePool.getInstance().obtain(textureWidth, textureHeight));
            pass.release();
            Bitmap bitmap = GlUtils.captureBitmap(textureWidth, textureHeight);
            captureCallback.onCaptured(bitmap);
            captureCallback = null;
        }
        setInput(0, inputFrame);

        // width and height here are the group's current image size, updated only when the viewport
        // changes.
        if (width != viewportWidth || height != viewportHeight) {
            setImageSize(viewportWidth, viewportHeight);
        }
        if (outputFrame == null) {
            outputFrame = new FrameBuffer(textureWidth, textureHeight);
        }
        // The per-frame texture matrix is applied by the last pass in the chain.
        textureMatrix.setMatrix(texMtx);
        draw(outputFrame);
    }

    @Override
    public void setOutputSize(int width, int height) {
        outputFrame = new FrameBuffer(width, height);
    }

}
