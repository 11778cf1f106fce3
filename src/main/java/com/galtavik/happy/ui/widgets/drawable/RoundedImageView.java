/*
 * Clips the image to a shape before the normal ImageView drawing runs. The clip fits the box
 * inside the padding and is rebuilt on every draw, so size and padding changes need no extra
 * handling. The shape is an oval, or a rounded rectangle when oval is turned off.
 */
package com.galtavik.happy.ui.widgets.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image clipped to an oval, as avatars show, or to a rectangle with rounded corners once a
 * corner radius is set.
 */
public class RoundedImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    /**
     * Oval by default, so a view with no settings draws an ellipse, which is a circle for a square
     * view.
     */
    private boolean oval = true;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        // Setting a radius switches to the rounded rectangle. A later setOval(true) goes back to
        // the oval but keeps the radius.
        this.oval = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clip.reset();
        if (oval) {
            clip.addOval(bounds, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        // Clips before super.onDraw so image pixels outside the shape are never drawn. The restore
        // removes the clip for anything drawn later.
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
