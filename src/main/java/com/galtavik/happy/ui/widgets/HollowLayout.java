package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A dimmed cover over the screen with a clear hole, used to point at one control in a guide.
 * The HollowDrawer draws the hole's shape with the clearing paint; without one nothing shows.
 */
public class HollowLayout extends FrameLayout {

    public interface HollowDrawer {
        /**
         * Implementers may override either method. By default drawHollow just calls
         * drawHollowLayout, which draws nothing.
         */
        default void drawHollow(Canvas canvas, Paint paint) {
            drawHollowLayout(canvas, paint);
        }

        default void drawHollowLayout(Canvas canvas, Paint paint) {
        }
    }

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HollowDrawer drawer;

    public HollowLayout(Context context) {
        this(context, null);
    }

    public HollowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HollowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; this turns it on.
        setWillNotDraw(false);
        // The software layer, together with the saved layer below, keeps the CLEAR paint erasing
        // only this view's dimming.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setOnDrawHollowListener(HollowDrawer drawer) {
        this.drawer = drawer;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawer there is no guide to show, so nothing is dimmed.
        if (drawer == null) {
            return;
        }
        // Drawing into a separate layer makes CLEAR cut the hole in the dimming only, not in what
        // lies under this view.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // Alpha 0x99 is 153 of 255, about 60% black.
        canvas.drawColor(Color.argb(0x99, 0, 0, 0));
        drawer.drawHollow(canvas, clearPaint);
        canvas.restoreToCount(save);
    }
}
