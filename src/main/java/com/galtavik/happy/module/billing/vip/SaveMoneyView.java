/*
 * Draws a corner ribbon: a filled band cut across the top-left corner in cornerColor, with text
 * laid along a 45-degree line through it. init reads color, text size and text from DiscountCorner
 * style attributes and sets up both paints. onSizeChanged rebuilds both paths from the new size,
 * and onDraw paints the band and then the text along its path.
 */
package com.galtavik.happy.module.billing.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.galtavik.happy.StyleAttrs;

public class SaveMoneyView extends View {

    private int cornerColor;
    private int mHeight, mWidth;
    private String saveMoney = "Save 10%";
    private float textSize;

    private Paint backgroundPaint;
    private Paint textPaint;
    private Path backgroundPath;
    private Path textPath;
    private String text;
    private int textOffsetX;

    public SaveMoneyView(Context context) {
        super(context);
        init(null);
    }

    public SaveMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SaveMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Stores the text and requests layout. The paths and textOffsetX are recomputed only in
     * onSizeChanged.
     */
    public void setText(String text) {
        this.text = text;
        requestLayout();
    }

    private void init(AttributeSet attrs) {
        // Without attributes, cornerColor stays 0 and textSize stays 0. With attributes, missing
        // values default to red and 12 px. The TypedArray is recycled even if a read throws.
        TypedArray a = attrs == null ? null : getContext().obtainStyledAttributes(attrs, StyleAttrs.DiscountCorner);
        if (a != null) {
            try {
                cornerColor = a.getColor(0, Color.RED);
                textSize = a.getDimension(2, 12);
                text = a.getString(1);
            } finally {
                a.recycle();
            }
        }
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(cornerColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(textSize);
    }

    /**
     * 初始化背景Path
     */
    private void initBackgroundPath() {
        // Example for 80x80: (0,80) to (0,40) to (40,0) to (80,0), then closed back to (0,80),
        // giving a diagonal band across the top-left corner.
        backgroundPath = new Path();
        backgroundPath.moveTo(0, mHeight);
        backgroundPath.lineTo(0, mHeight / 2);
        backgroundPath.lineTo(mWidth / 2, 0);
        backgroundPath.lineTo(mWidth, 0);
        backgroundPath.close();
    }

    private void initSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        initTextPath();
        initBackgroundPath();
    }

    /**
     * Example with height 40, text height 14 and text width 40: shortSide is 40/4*3 = 30, the skew
     * edge is 30+7 = 37, and the diagonal length is (int) sqrt(37*37*2) = 52. textOffsetX is then
     * 26-20 = 6, which centres the text on the line from (0,37) to (37,0).
     */
    private void initTextPath() {
        textPath = new Path();
        int shortSide = mHeight / 4 * 3;
        int tempTextHeight = getTextHeight(textPaint);
        int tempSkewEdge = shortSide + tempTextHeight / 2;
        int autual = (int) Math.sqrt(Math.pow(tempSkewEdge, 2) * 2);
        int tempTextWidth = getTextWidth(textPaint, text);
        textOffsetX = autual / 2 - tempTextWidth / 2;
        textPath.moveTo(0, tempSkewEdge);
        textPath.lineTo(tempSkewEdge, 0);
        textPath.close();
    }

    /**
     * 获取文本高度
     */
    public int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) (fm.bottom - fm.top);
    }

    /**
     * 获取文本宽度
     */
    public int getTextWidth(Paint paint, String str) {
        // Returns 0 for null or empty text, so initTextPath still works before any text is set.
        int textWidth = 0;
        if (!TextUtils.isEmpty(str)) {
            textWidth = (int) paint.measureText(str);
        }
        return textWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(backgroundPath, backgroundPaint);
        // textOffsetX shifts the text along the diagonal so it sits centred on the ribbon.
        canvas.drawTextOnPath(text, textPath, textOffsetX, 0, textPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initSize(w, h);
    }
}
