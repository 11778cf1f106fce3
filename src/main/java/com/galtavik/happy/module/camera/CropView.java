/*
 * A square crop overlay that dims everything outside a square selection and draws a thin border
 * and thick corner marks on it. Dragging a corner resizes the square and dragging inside moves it,
 * and both stay within the view bounds. cropRect is shared state: onSizeChanged sets it,
 * onTouchEvent changes it, onDraw paints it and getCropRect hands it out. Each drag is measured
 * against startPoint and startRect, which ACTION_DOWN saves, so the rectangle only becomes
 * meaningful after the first size change.
 */
package com.galtavik.happy.module.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenralix.util.AppContext;
import com.galtavik.happy.utility.AppUtils;

public class CropView extends View {

    private Paint outLayerPaint = new Paint();
    /**
     * The selection in view pixels. It starts empty until onSizeChanged runs.
     */
    private RectF cropRect = new RectF();
    private Paint borderPaint = new Paint();
    private Paint cornetPaint = new Paint();
    private float cornerLength;
    /**
     * Half the corner stroke width, used to shift corner lines inward so the thick stroke lies
     * inside the selection.
     */
    private float halfCorner;
    /**
     * How far each corner hit zone reaches outside the selection, so a touch just beyond a corner
     * still grabs it.
     */
    private float touchOffset;
    /**
     * The smallest side length a corner drag may leave.
     */
    private float minSize;

    public CropView(Context context) {
        super(context);
        init();
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Alpha 154 of 255 gives a translucent black for the dimmed area.
        outLayerPaint.setColor(Color.argb(154, 0, 0, 0));

        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setStyle(Paint.Style.STROKE);

        cornerLength = AppUtils.dpToPx(AppContext.context, 28);
        float cornetStrokeWidth = AppUtils.dpToPx(AppContext.context, 4);
        cornetPaint.setStrokeWidth(cornetStrokeWidth);
        cornetPaint.setColor(Color.WHITE);
        // A stroke is centred on its line, so moving the line inward by half the width puts the
        // whole stroke inside the edge.
        halfCorner = cornetStrokeWidth / 2;
        touchOffset = AppUtils.dpToPx(AppContext.context, 6);
        minSize = AppUtils.dpToPx(AppContext.context, 64);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w < h) {
            cropRect.left = 0;
            cropRect.right = w;
            cropRect.top = (h - w) / 2;
            cropRect.bottom = cropRect.top + cropRect.right;
        } else {
            cropRect.top = 0;
            cropRect.bottom = h;
            cropRect.left = (w - h) / 2;
            cropRect.right = cropRect.left + cropRect.bottom;
        }
    }

    /**
     * The top and bottom strips span the full width, while the side strips cover only top to
     * bottom, so no area is dimmed twice. The 2px border is inset by 1 so its centred stroke stays
     * inside the selection.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //上半部分
        canvas.drawRect(0, 0, getWidth(), cropRect.top, outLayerPaint);

        //下半部分
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), outLayerPaint);

        //左侧
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, outLayerPaint);

        //右侧
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, outLayerPaint);

        //边框
        canvas.drawRect(cropRect.left + 1, cropRect.top + 1,
                cropRect.right - 1, cropRect.bottom - 1, borderPaint);

        drawCorner(canvas);
    }

    /**
     * Each corner gets a horizontal and a vertical line of cornerLength running from the corner
     * point along the two edges, each shifted inward by halfCorner.
     */
    private void drawCorner(Canvas canvas) {

        //lt
        canvas.drawLine(cropRect.left, cropRect.top + halfCorner,
                cropRect.left + cornerLength, cropRect.top + halfCorner, cornetPaint);
        canvas.drawLine(cropRect.left + halfCorner, cropRect.top,
                cropRect.left + halfCorner, cropRect.top + cornerLength, cornetPaint);

        //rt
        canvas.drawLine(cropRect.right, cropRect.top + halfCorner,
                cropRect.right - cornerLength, cropRect.top + halfCorner, cornetPaint);
        canvas.drawLine(cropRect.right - halfCorner, cropRect.top,
                cropRect.right - halfCorner, cropRect.top + cornerLength, cornetPaint);

        //lb
        canvas.drawLine(cropRect.left, cropRect.bottom - halfCorner,
                cropRect.left + cornerLength, cropRect.bottom - halfCorner, cornetPaint);
        canvas.drawLine(cropRect.left + halfCorner, cropRect.bottom,
                cropRect.left + halfCorner, cropRect.bottom - cornerLength, cornetPaint);

        // rb
        canvas.drawLine(cropRect.right, cropRect.bottom - halfCorner,
                cropRect.right - cornerLength, cropRect.bottom - halfCorner, cornetPaint);
        canvas.drawLine(cropRect.right - halfCorner, cropRect.bottom,
                cropRect.right - halfCorner, cropRect.bottom - cornerLength, cornetPaint);
    }

    /**
     * Returns the view's own rectangle, not a copy. Callers see later drags, and any change they
     * make alters what is drawn.
     */
    public RectF getCropRect() {
        return cropRect;
    }

    public static final int TOUCH_NONE = 0;
    public static final int TOUCH_LEFT_TOP = 1;
    public static final int TOUCH_RIGHT_TOP = 2;
    public static final int TOUCH_LEFT_BOTTOM = 3;
    public static final int TOUCH_RIGHT_BOTTOM = 4;
    public static final int TOUCH_CENTER = 5;

    /**
     * Which finger axis drives a corner drag. It stays SCALE_BY_NONE until one axis clearly
     * dominates, and until then X drives every corner.
     */
    public static final int SCALE_BY_NONE = 0;
    public static final int SCALE_BY_X = 1;
    public static final int SCALE_BY_Y = 2;

    int touchModel = TOUCH_NONE;
    int scaleBy = SCALE_BY_NONE;
    /**
     * The touch position and selection saved at ACTION_DOWN. Each move is computed from these, not
     * from the previous event.
     */
    PointF startPoint = new PointF();
    RectF startRect = new RectF();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index, so multi-touch actions compare by type. Actions other
        // than DOWN and MOVE change nothing.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                startPoint.x = event.getX();
                startPoint.y = event.getY();
                touchModel = getTouchModel(startPoint);

                // Declining the DOWN outside the selection and its corner zones lets the rest of
                // the gesture go elsewhere.
                if (touchModel == TOUCH_NONE) {
                    return false;
                }

                startRect.set(cropRect);
                scaleBy = SCALE_BY_NONE;
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                // These are totals since ACTION_DOWN, so every clamp below is checked against the
                // saved rectangle rather than building up error across events.
                float moveX = event.getX() - startPoint.x;
                float moveY = event.getY() - startPoint.y;

                // the corner drag follows the dominant axis once it is clear
                if (scaleBy == SCALE_BY_NONE && Math.abs(Math.abs(moveX) - Math.abs(moveY)) > 10
                        && event.getHistorySize() > 0) {
                    // Once chosen, the axis holds until the next ACTION_DOWN. For example, moveX
                    // 30 and moveY 15 differ by 15, which is over 10, so X is chosen.
                    scaleBy = Math.abs(moveX) > Math.abs(moveY) ? SCALE_BY_X : SCALE_BY_Y;
                }

                switch (touchModel) {
                    case TOUCH_NONE:
                        break;
                    // One delta moves both left and top while right and bottom stay fixed, so
                    // width and height change equally and the square stays square.
                    case TOUCH_LEFT_TOP: {
                        if (scaleBy == SCALE_BY_Y) {
                            moveX = moveY;
                        }

                        // Horizontal limits: left may not go below 0, and the width may not fall
                        // under minSize.
                        float clampedX;
                        if (moveX < 0 && (startRect.left + moveX) < 0) {
                            //向左，或以下超出左
                            clampedX = -startRect.left;
                        } else if (moveX > 0 && (startRect.right - (startRect.left + moveX)) < minSize) {
                            //向右，或以上小于最小
                            clampedX = startRect.right - startRect.left - minSize;
                        } else {
                            clampedX = moveX;
                        }

                        // The same delta is then clamped against the top edge and the minimum
                        // height.
                        if (moveX < 0 && (startRect.top + moveX) < 0) {
                            //向上 or 向左超出上
                            moveX = -startRect.top;
                        } else if (moveX > 0 && (startRect.bottom - (startRect.top + moveX)) < minSize) {
                            //向下
                            moveX = startRect.bottom - startRect.top - minSize;
                        }

                        // Keeping the smaller magnitude satisfies both limits. For example, with
                        // left 0, top 420 and a delta of -50, clampedX is 0 while the vertical
                        // limit allows -50, so the corner does not move.
                        if (Math.abs(clampedX) < Math.abs(moveX)) {
                            moveX = clampedX;
                        }

                        cropRect.left = startRect.left + moveX;
                        cropRect.top = startRect.top + moveX;
                        break;
                    }
                    // Here moveX grows the right edge while moveY moves the top, and a larger
                    // square needs top to fall as right rises, so the two are tied with opposite
                    // signs.
                    case TOUCH_RIGHT_TOP: {

                        if (scaleBy == SCALE_BY_Y) {
                            moveX = -moveY;
                        } else {
                            moveY = -moveX;
                        }

                        if (moveX > 0 && (startRect.right + moveX) > getWidth()) {
                            moveX = getWidth() - startRect.right;
                        } else if (moveX < 0 && (startRect.right + moveX) - startRect.left < minSize) {
                            moveX = -(startRect.right - startRect.left - minSize);
                        }

                        if (moveY < 0 && (startRect.top + moveY) < 0) {
                            moveY = -startRect.top;
                        } else if (moveY > 0 && (startRect.bottom - (startRect.top + moveY)) < minSize) {
                            moveY = startRect.bottom - startRect.top - minSize;
                        }

                        // Whichever clamped value has the smaller magnitude wins, written back as
                        // moveX, so neither the right or top bound nor the minimum size is broken.
                        if (!(Math.abs(moveX) < Math.abs(moveY))) {
                            moveX = -moveY;
                        }

                        cropRect.right = startRect.right + moveX;
                        cropRect.top = startRect.top - moveX;
                        break;
                    }
                    // Mirrors the right-top case: left moves by moveX and bottom by -moveX, so
                    // dragging left also extends the bottom downward.
                    case TOUCH_LEFT_BOTTOM: {
                        if (scaleBy == SCALE_BY_Y) {
                            moveX = -moveY;
                        } else {
                            moveY = -moveX;
                        }

                        if (moveX < 0 && (startRect.left + moveX) < 0) {
                            //向左，或以下超出左
                            moveX = -startRect.left;
                        } else if (moveX > 0 && (startRect.right - (startRect.left + moveX)) < minSize) {
                            //向右，或以上小于最小
                            moveX = startRect.right - startRect.left - minSize;
                        }

                        if (moveY > 0 && (startRect.bottom + moveY) > getHeight()) {
                            moveY = getHeight() - startRect.bottom;
                        } else if (moveY < 0 && (startRect.bottom + moveY) - startRect.top < minSize) {
                            moveY = -(startRect.bottom - startRect.top - minSize);
                        }

                        if (!(Math.abs(moveX) < Math.abs(moveY))) {
                            moveX = -moveY;
                        }

                        cropRect.left = startRect.left + moveX;
                        cropRect.bottom = startRect.bottom - moveX;
                        break;
                    }
                    // Right and bottom both move by the same delta, clamped by the view's width
                    // and height and by minSize, with the smaller magnitude taken as in the
                    // left-top case.
                    case TOUCH_RIGHT_BOTTOM: {

                        if (scaleBy == SCALE_BY_Y) {
                            moveX = moveY;
                        }

                        float clampedX;
                        if (moveX > 0 && (startRect.right + moveX) > getWidth()) {
                            clampedX = getWidth() - startRect.right;
                        } else if (moveX < 0 && (startRect.right + moveX) - startRect.left < minSize) {
                            clampedX = -(startRect.right - startRect.left - minSize);
                        } else {
                            clampedX = moveX;
                        }

                        if (moveX > 0 && (startRect.bottom + moveX) > getHeight()) {
                            moveX = getHeight() - startRect.bottom;
                        } else if (moveX < 0 && (startRect.bottom + moveX) - startRect.top < minSize) {
                            moveX = -(startRect.bottom - startRect.top - minSize);
                        }

                        if (Math.abs(clampedX) < Math.abs(moveX)) {
                            moveX = clampedX;
                        }

                        cropRect.right = startRect.right + moveX;
                        cropRect.bottom = startRect.bottom + moveX;
                        break;
                    }
                    // A move keeps the size and clamps each axis on its own, so the selection
                    // slides along an edge instead of stopping when one axis hits a bound.
                    case TOUCH_CENTER: {
                        if (moveX < 0 && (startRect.left + moveX) < 0) {
                            moveX = -startRect.left;
                        } else if (moveX > 0 && (startRect.right + moveX) > getWidth()) {
                            moveX = getWidth() - startRect.right;
                        }

                        if (moveY < 0 && (startRect.top + moveY) < 0) {
                            moveY = -startRect.top;
                        } else if (moveY > 0 && (startRect.bottom + moveY) > getHeight()) {
                            moveY = getHeight() - startRect.bottom;
                        }

                        cropRect.left = startRect.left + moveX;
                        cropRect.right = startRect.right + moveX;
                        cropRect.top = startRect.top + moveY;
                        cropRect.bottom = startRect.bottom + moveY;
                        break;
                    }
                }

                // Requests a redraw with the updated selection.
                postInvalidate();
                break;
            }

        }

        // UP and CANCEL also return true. touchModel keeps its value until the next ACTION_DOWN
        // reassigns it.
        return true;
    }

    /**
     * Corner zones are tested before the interior and in a fixed order, so where zones overlap on
     * a small selection the first match wins, starting with left-top.
     */
    private int getTouchModel(PointF point) {

        RectF selectRect = new RectF();

        //left top
        selectRect.left = cropRect.left - touchOffset;
        selectRect.top = cropRect.top - touchOffset;
        // The zone reaches cornerLength inward from the corner, matching the drawn corner marks.
        selectRect.right = cropRect.left + cornerLength;
        selectRect.bottom = cropRect.top + cornerLength;
        if (isPointInRect(point, selectRect)) {
            return TOUCH_LEFT_TOP;
        }

        //right top
        selectRect.left = cropRect.right - cornerLength;
        // The top and bottom of the left-top zone are reused here.
        selectRect.right = cropRect.right + touchOffset;
        if (isPointInRect(point, selectRect)) {
            return TOUCH_RIGHT_TOP;
        }

        //left bottom
        selectRect.left = cropRect.left - touchOffset;
        selectRect.top = cropRect.bottom - cornerLength;
        selectRect.right = cropRect.left + cornerLength;
        selectRect.bottom = cropRect.bottom + touchOffset;
        if (isPointInRect(point, selectRect)) {
            return TOUCH_LEFT_BOTTOM;
        }

        //right bottom
        selectRect.left = cropRect.right - cornerLength;
        selectRect.top = cropRect.bottom - cornerLength;
        selectRect.right = cropRect.right + touchOffset;
        selectRect.bottom = cropRect.bottom + touchOffset;
        if (isPointInRect(point, selectRect)) {
            return TOUCH_RIGHT_BOTTOM;
        }

        // The interior counts only after every corner zone has failed.
        if (isPointInRect(point, cropRect)) {
            return TOUCH_CENTER;
        }

        return TOUCH_NONE;
    }

    /**
     * Points exactly on an edge count as inside, on all four sides.
     */
    private boolean isPointInRect(PointF point, RectF rectF) {
        return !(point.x < rectF.left || point.x > rectF.right ||
                point.y < rectF.top || point.y > rectF.bottom);
    }

}
