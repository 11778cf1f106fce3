/*
 * Colour effect that renders a lookup table into an offscreen buffer with a BeautyFilter, then
 * applies that table to each frame through a LookupFilter, the only member of the group. The base
 * table bitmap loaded in init is the generator's input. setIntensity changes the generator's
 * settings and marks the table dirty, so the next draw regenerates it before the group draws.
 * Because the generator is outside the group, this class initialises and releases it itself.
 */
package com.zenralix.media.filter;

import android.graphics.Bitmap;

import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.media.filter.texture.TextureInput;
import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.gl.GlUtils;
import com.zenralix.util.file.AssetFileUtils;

public final class LutFilterEffect extends FilterGroup {

    private LookupFilter colorFilter;
    private BeautyFilter lutGenerator;
    private TextureInput lutTexture;
    private FrameBuffer lutBuffer;
    private boolean lutDirty = true;

    public LutFilterEffect() {
        lutGenerator = new BeautyFilter();
        lutGenerator.setName("LutGenerator");
        colorFilter = new LookupFilter();
        colorFilter.setName("ColorFilter");
        colorFilter.setEnabled(true);
        lutBuffer = null;
        this.lutTexture = null;
        // Only the lookup filter joins the group, and collectFilters drives the generator
        // directly.
        addFilter(0, colorFilter);
    }

    @Override
    public void init() {
        super.init();
        lutGenerator.init();
        Bitmap lutBitmap = AssetFileUtils.decodeAssetBitmap("beauty/beauty");
        // The buffer is sized from the table bitmap, so the generated table keeps the input's
        // layout.
        lutBuffer = new FrameBuffer(lutBitmap.getWidth(), lutBitmap.getHeight());
        lutTexture = new TextureInput(GlUtils.loadTexture(lutBitmap));
        // Builds the first table during init, so draw finds lutDirty false unless a setter has run
        // since.
        collectFilters();
    }

    @Override
    public void release() {
        super.release();
        lutGenerator.release();

        // The null checks let release run after a failed or missing init, or twice in a row.
        if (lutTexture != null) {
            lutTexture.destroy();
            lutTexture = null;
        }
        if (lutBuffer != null) {
            lutBuffer.release();
            lutBuffer = null;
        }
    }

    @Override
    public boolean isEnable() {
        // The effect counts as enabled only when both the group and the generator are enabled.
        return super.isEnable() && lutGenerator.isEnable();
    }

    @Override
    public void draw(RenderTarget textureInput) {
        // The first draw sets up GL resources on demand, which also builds the table.
        if (!initialized) {
            init();
        }
        // Each setter sets lutDirty so that the next draw re-links the generator to the buffer
        // before drawing.
        if (this.lutDirty) {
            collectFilters();
        }
        super.draw(textureInput);
    }

    private void collectFilters() {
        lutGenerator.setInput(0, lutTexture);
        // Runs again on every dirty draw, so the buffer holds the LUT for the current settings.
        lutGenerator.draw(lutBuffer);
        // The generated table is bound to the lookup filter's second input.
        this.colorFilter.setInput(1, this.lutBuffer);
        this.lutDirty = false;
    }

    /**
     * Effect codes 1, 4 and 8 select redden, whitening and pinking, and any other code is ignored
     * without marking the table dirty. For example, setIntensity(4, 0.5f) sets whitening to 0.5
     * and the next draw regenerates the table.
     */
    public void setIntensity(int effect, float value) {
        switch (effect) {
            case 1:
                this.lutGenerator.setRedden(value);
                this.lutDirty = true;
                return;
            case 4:
                this.lutGenerator.setWhitening(value);
                this.lutDirty = true;
                return;
            case 8:
                this.lutGenerator.setPinking(value);
                this.lutDirty = true;
                return;
            default:
        }
    }
}
