/*
 * Draws an ordinary image and then any number of layers on top of it, each layer painting itself
 * with its own Paint. The list methods add, remove or clear layers and then request a redraw
 * through postInvalidate, which may be called off the UI thread. onDraw copies the view's color
 * filter into every layer's paint so layers are tinted like the image. Layer exposes animator
 * Property objects for alpha, position, scale and rotation so ObjectAnimator can drive a layer's
 * fields; those setters do not request a redraw themselves.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * 可多图层显示的 ImageView
 */
public class MultiLayerImageView extends AppCompatImageView {
    private List<Layer> layerList;
    private Rect canvasBounds;
    /**
     * Set on the canvas only after the image is drawn, so its bitmap filtering and anti-aliasing
     * apply to the layer drawing.
     */
    private DrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public MultiLayerImageView(Context context) {
        super(context);
        init(context);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        layerList = new ArrayList<>();
        canvasBounds = new Rect(0, 0, 0, 0);
    }

    public void addLayers(List<? extends Layer> layers) {
        layerList.addAll(layers);

        postInvalidate();
    }

    public void addLayer(Layer layer) {
        layerList.add(layer);

        postInvalidate();
    }

    /**
     * Index must be from 0 to getLayerCount(); ArrayList throws IndexOutOfBoundsException
     * otherwise.
     */
    public void addLayer(int index, Layer layer) {
        layerList.add(index, layer);

        postInvalidate();
    }

    /**
     * Unlike getLayerAt, a bad index throws IndexOutOfBoundsException here.
     */
    public void removeLayer(int index) {
        layerList.remove(index);

        postInvalidate();
    }

    /**
     * Matches by equals; a layer not in the list leaves it unchanged, though a redraw is still
     * requested.
     */
    public void removeLayer(Layer layer) {
        layerList.remove(layer);

        postInvalidate();
    }

    public void removeAllLayers() {
        // An empty list skips the redraw.
        if (layerList.size() > 0) {
            layerList.clear();

            postInvalidate();
        }
    }

    public int getLayerCount() {
        return layerList.size();
    }

    /**
     * Out-of-range indexes return null rather than throwing.
     */
    public Layer getLayerAt(int index) {
        if (index >= 0 && index < getLayerCount()) {
            return layerList.get(index);
        }
        return null;
    }

    /**
     * Returns the backing list itself, so changes made through it bypass postInvalidate and need a
     * separate redraw.
     */
    public List<Layer> getAllLayers() {
        return layerList;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        canvasBounds.set(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(mDrawFilter);
        final ColorFilter colorFilter = getColorFilter();
        // The view's color filter is copied to each layer's paint, or cleared when there is none,
        // and each layer then draws itself over the image, in insertion order.
        for (final Layer layer : layerList) {
            // Saving and restoring around each layer keeps any transform or clip one layer applies
            // from carrying over to the next.
            canvas.save();
            if (colorFilter == null) {
                layer.paint.setColorFilter(null);
            } else {
                layer.paint.setColorFilter(colorFilter);
            }
            layer.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A bitmap already shown is not set again; null always goes through so the image can be
        // cleared.
        if (bm == null || bm != getBitmap()) {
            super.setImageBitmap(bm);
        }
    }

    public Bitmap getBitmap() {
        // Returns null when there is no drawable or it is not a BitmapDrawable.
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * Subclasses supply the drawing; paint and bounds must be assigned before use, since onDraw,
     * setAlpha and the position setters use them without null checks.
     */
    public static abstract class Layer {
        protected Paint paint;
        protected Rect bounds;
        /**
         * Scale and rotation are only stored here; the base class never applies them, so draw
         * decides what they do.
         */
        float scaleX, scaleY, rotation, alpha;

        /**
         * Draws the layer with its paint; the view calls it on each draw.
         */
        public abstract void draw(Canvas canvas);

        public final int getLeft() {
            return bounds.left;
        }

        /**
         * Moves the whole bounds so the width is kept: bounds from 10 to 50 become 30 to 70 after
         * setLeft(30).
         */
        public final void setLeft(int left) {
            offsetBounds(left - bounds.left, 0);
        }

        public final void setTop(int top) {
            offsetBounds(0, top - bounds.top);
        }

        private void offsetBounds(int offsetX, int offsetY) {
            bounds.offset(offsetX, offsetY);
        }

        /**
         * Clamps to 0..1 before mapping to 0..255: 1.4 becomes 1 and paint alpha 255, while 0.5
         * gives 127.
         */
        public final void setAlpha(float alpha) {
            this.alpha = Math.min(Math.max(0, alpha), 1);
            paint.setAlpha((int) (this.alpha * 255));
        }

        public static final Property<Layer, Float> ALPHA = new Property<Layer, Float>(Float.class, "alpha") {
            @Override
            public void set(Layer target, Float value) {
                target.setAlpha(value);
            }

            @Override
            public Float get(Layer target) {
                return target.alpha;
            }
        };
        /**
         * The translation properties set the absolute left and top rather than an offset, and drop
         * the fraction, so 12.7 becomes 12.
         */
        public static final Property<Layer, Float> TRANSLATION_X =
                new Property<Layer, Float>(Float.class, "translationX") {

                    @Override
                    public void set(Layer target, Float value) {
                        target.setLeft((int) (float) value);
                    }

                    @Override
                    public Float get(Layer target) {
                        return Float.valueOf(target.getLeft());
                    }
                };
        public static final Property<Layer, Float> TRANSLATION_Y =
                new Property<Layer, Float>(Float.class, "translationY") {

                    @Override
                    public void set(Layer target, Float value) {
                        target.setTop((int) (float) value);
                    }

                    @Override
                    public Float get(Layer target) {
                        return Float.valueOf(target.bounds.top);
                    }
                };

        public static final Property<Layer, Float> SCALE_X =
                new Property<Layer, Float>(Float.class, "scaleX") {
                    @Override
                    public void set(Layer target, Float value) {
                        target.scaleX = value;
                    }

                    @Override
                    public Float get(Layer target) {
                        return target.scaleX;
                    }
                };

        public static final Property<Layer, Float> SCALE_Y =
                new Property<Layer, Float>(Float.class, "scaleY") {
                    @Override
                    public void set(Layer target, Float value) {
                        target.scaleY = value;
                    }

                    @Override
                    public Float get(Layer target) {
                        return target.scaleY;
                    }
                };

        public static final Property<Layer, Float> ROTATION =
                new Property<Layer, Float>(Float.class, "rotation") {

                    @Override
                    public void set(Layer target, Float value) {
                        target.rotation = value;
                    }

                    @Override
                    public Float get(Layer target) {
                        return target.rotation;
                    }
                };
    }

}
