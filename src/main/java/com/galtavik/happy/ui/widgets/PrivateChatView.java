/*
 * Draws a soft colored band along all four edges of the view, with a line of white text centered
 * on it, and fades both in each time the view becomes visible. onSizeChanged builds the four edge
 * shaders and the text position from the current size. alphaAnimate starts two animators whose
 * update listeners write layerAlpha and textAlpha and request a redraw. onDraw then reads those
 * two fields, so each frame shows the latest animated values.
 */
package com.galtavik.happy.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.utility.AppUtils;

public class PrivateChatView extends View {
    private Paint mPaint;
    private LinearGradient mLinearGradientTop;
    private LinearGradient mLinearGradientBottom;
    private LinearGradient mLinearGradientLeft;
    private LinearGradient mLinearGradientRight;
    private int width;
    private int height;

    /**
     * Thickness in pixels of each edge band (56dp), used both as the shader span and as the
     * rectangle depth.
     */
    private int gradientHeight;
    private int startColor;
    private int endColor;

    //font
    private String text;
    private Paint textPaint;
    private int textStartX;
    private int textStartY;

    //animate
    private ValueAnimator alphaAnimate;
    /**
     * Zero means onDraw skips the text entirely, so nothing is written until the text animator has
     * run.
     */
    private int textAlpha = 0;

    private ValueAnimator layerAnimator;
    /**
     * Alpha (0..255) for the whole edge layer. It starts at 0, so on Lollipop and later the edges
     * stay invisible until the layer animator runs.
     */
    private int layerAlpha = 0;
    /**
     * Save count returned by saveLayerAlpha, passed back to restoreToCount so only that layer is
     * popped.
     */
    private int layer;

    public PrivateChatView(Context context) {
        super(context);
        init();
    }

    public PrivateChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrivateChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // In every gradient, startColor sits at the outer edge of the view and endColor at the
        // inner end of the band.
        startColor = Color.parseColor("#3DB00083");
        endColor = Color.parseColor("#00D800B9");
        gradientHeight = AppUtils.dpToPx(getContext(),56);
        text = getResources().getString(R.string.s1);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(AppUtils.spToPx(getContext(),18.0f));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(visibility == VISIBLE){
            alphaAnimate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // Each shader spans only gradientHeight pixels. CLAMP repeats the end colors beyond that
        // span, which covers the full-length left and right rectangles.
        mLinearGradientTop = new LinearGradient(0,0,0,gradientHeight,new int[]{startColor,endColor},
                new float[]{0,1}, Shader.TileMode.CLAMP);
        mLinearGradientLeft = new LinearGradient(0,0,gradientHeight,0,new int[]{startColor,endColor},
                new float[]{0,1}, Shader.TileMode.CLAMP);
        // The color order is reversed here so that startColor still lands on the outer edge, at x
        // = width.
        mLinearGradientRight = new LinearGradient(width - gradientHeight,0, width,0,
                new int[]{endColor,startColor},new float[]{0,1}, Shader.TileMode.CLAMP);
        mLinearGradientBottom = new LinearGradient(0,height - gradientHeight, 0,height,
                new int[]{endColor,startColor},new float[]{0,1}, Shader.TileMode.CLAMP);

        // Centers the text horizontally. For example, with width 1080 and text 300 px wide, x =
        // 390. The y value is the baseline, so the glyphs sit just above the vertical middle.
        textStartX = (int) ((width - textPaint.measureText(text)) / 2.0f);
        textStartY = height / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The four-float overload of saveLayerAlpha exists from Lollipop on. On older versions the
        // bands are drawn at full opacity with no fade.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            layer = canvas.saveLayerAlpha(0,0,width,height,layerAlpha);
        }

        // The four rectangles overlap at the corners, so the corners are tinted twice.
        mPaint.setShader(mLinearGradientTop);
        canvas.drawRect(0, 0, width, gradientHeight,mPaint);

        mPaint.setShader(mLinearGradientLeft);
        canvas.drawRect(0, 0, gradientHeight, height,mPaint);

        mPaint.setShader(mLinearGradientRight);
        canvas.drawRect(width - gradientHeight, 0, width, height,mPaint);

        mPaint.setShader(mLinearGradientBottom);
        canvas.drawRect(0, height - gradientHeight, width, height,mPaint);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            canvas.restoreToCount(layer);
        }

        // Alpha is applied only when the text is drawn, because a zero alpha means the text is
        // skipped.
        if(textAlpha != 0){
            textPaint.setAlpha(textAlpha);
            canvas.drawText(text, textStartX, textStartY, textPaint);
        }
    }

    private void alphaAnimate(){
        //动画1：控制四周渐变背景的透明度
        if(layerAnimator != null && layerAnimator.isRunning()){
            layerAnimator.cancel();
        }

        layerAnimator = ValueAnimator.ofInt(0,255);
        layerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layerAlpha = (Integer) animation.getAnimatedValue();
                // postInvalidate can be called from any thread and schedules onDraw, which then
                // reads the new alpha.
                postInvalidate();
            }
        });
        // The layer fades from transparent to opaque over 800 ms and then stays at 255.
        layerAnimator.setDuration(800);
        layerAnimator.start();


        //动画：控制文字的透明度
        ValueAnimator textAlphaAnimator = ValueAnimator.ofInt(0,255,255,255,255,0);
        textAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                textAlpha = alpha;
                postInvalidate();
            }
        });
        textAlphaAnimator.setDuration(4000);
        textAlphaAnimator.start();
    }
}
