/*
 * Floating image button that the user drags around the screen, that snaps to the nearer side edge
 * on release, and that has a pulsing overlay drawn on top. On down, touch handling records the
 * press position. On move, it shifts the view while clamping it between the status bar and the
 * bottom margin. On up, it treats a short, small gesture as a click and then snaps the view
 * sideways. The overridden setX and setY report each position change to an optional
 * TranslationListener, and startBreathingLight drives the overlay with one animator that sets the
 * mask alpha and another that only forces redraws.
 */
package com.galtavik.happy.module.activities.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.UIHelper;

public class ChatEntryView extends AppCompatImageView {
    /**
     * Touch offset inside the view at ACTION_DOWN; subtracting it from the raw coordinates on move
     * keeps the finger over the same point of the view.
     */
    float mInnerX;
    float mInnerY;
    /**
     * Press time and raw screen position at ACTION_DOWN, compared on ACTION_UP to tell a tap from
     * a drag.
     */
    long mClickTime;
    float mRawX;
    float mRawY;

    private TranslationListener listener = null;
    /**
     * Upper bound for dragging, read once from the application instance when the view is built.
     */
    int statusBarHeight = UIHelper.getStatusBarHeight( MiApp.getInstance() );


    /**
     * Current overlay alpha in 0..255, written by the alpha animator and read by drawMask; 0 means
     * no mask is drawn.
     */
    private int maskAlpha = 0;
    private Drawable maskDrawable;
    private Rect broomRect;
    private ValueAnimator valueAnimatorAlpha;
    private ValueAnimator invalidateAnimator;

    private int bottomMargin = 0;

    public ChatEntryView ( Context context ) {
        this( context , null );
    }

    public ChatEntryView ( Context context , AttributeSet attrs ) {
        this( context , attrs , 0 );
    }

    public ChatEntryView ( Context context , AttributeSet attrs , int defStyleAttr ) {
        super( context , attrs , defStyleAttr );

        init();
    }

    /**
     * 不停刷新，让遮罩透明度的变化显示出来
     */
    private void init () {
        // The values 0..600 are never read; the update callback only serves as a per-frame tick
        // that posts a redraw, repeating indefinitely in 10-second cycles.
        invalidateAnimator = ValueAnimator.ofInt( 0 , 600 );
        invalidateAnimator.addUpdateListener( animation -> postInvalidate() );
        invalidateAnimator.setRepeatCount( -1 );
        invalidateAnimator.setRepeatMode( ValueAnimator.RESTART );
        invalidateAnimator.setDuration( 10000 );

        initMask();
    }

    private void initMask () {
        maskDrawable = ResourcesCompat.getDrawable( getResources() , R.drawable.r7 , getContext().getTheme() );
        broomRect = new Rect();
    }

    public void startBreathingLight () {
        //Alpha值的动画加入
        valueAnimatorAlpha = ValueAnimator.ofInt( 0 , 255 , 0 );
        valueAnimatorAlpha.addUpdateListener( animation -> maskAlpha = (int) animation.getAnimatedValue() );

        // Each burst goes 0 to 255 and back to 0 in 2 s; a repeat count of 4 gives five pulses,
        // about 10 s, and ends at alpha 0 so nothing is drawn between bursts.
        valueAnimatorAlpha.setDuration( 2000 );
        valueAnimatorAlpha.setRepeatMode( ValueAnimator.RESTART );
        valueAnimatorAlpha.setRepeatCount( 4 );

        valueAnimatorAlpha.addListener( new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart ( Animator animation ) {
                // Redraw ticks run only while a burst plays; they are paused again in
                // onAnimationEnd.
                invalidateAnimator.resume();
            }

            @Override
            public void onAnimationRepeat ( Animator animation ) {
                super.onAnimationRepeat( animation );
            }

            @Override
            public void onAnimationEnd ( Animator animation ) {
                super.onAnimationEnd( animation );

                invalidateAnimator.pause();
                // The same animator restarts after a 5 s delay, so the cycle is about 10 s of
                // pulsing then 5 s idle, repeating until cancelled.
                valueAnimatorAlpha.setStartDelay( 5000 );
                valueAnimatorAlpha.start();
            }

            @Override
            public void onAnimationCancel ( Animator animation ) {
                super.onAnimationCancel( animation );

                // Android also calls onAnimationEnd after a cancel; dropping the listeners here
                // keeps that handler from scheduling another burst.
                animation.removeAllListeners();
            }
        } );

        // The alpha animator starts first, so its start callback calls resume() on an invalidate
        // animator that is not running yet and that call has no effect; the start() on the next
        // line is what begins the ticking.
        valueAnimatorAlpha.start();
        invalidateAnimator.start();
    }


    @Override
    protected void onSizeChanged ( int w , int h , int oldw , int oldh ) {
        super.onSizeChanged( w , h , oldw , oldh );
        // The mask bounds follow the view size so the overlay covers the whole image; the drawable
        // is null after detach, hence the check.
        broomRect.left = 0;
        broomRect.top = 0;
        broomRect.right = w;
        broomRect.bottom = h;
        if (maskDrawable != null){
            maskDrawable.setBounds( broomRect );
        }
    }

    @Override
    protected void onDetachedFromWindow () {
        super.onDetachedFromWindow();
        // Both animators are stopped and stripped of listeners so no further redraws or restarts
        // reach a detached view; valueAnimatorAlpha is still null if startBreathingLight was never
        // called.
        maskDrawable = null;

        if (invalidateAnimator != null){
            invalidateAnimator.cancel();
            invalidateAnimator.removeAllListeners();
            invalidateAnimator.removeAllUpdateListeners();
        }

        if (valueAnimatorAlpha != null){
            valueAnimatorAlpha.cancel();
            valueAnimatorAlpha.removeAllListeners();
            valueAnimatorAlpha.removeAllUpdateListeners();
        }
    }

    @Override
    public boolean onTouchEvent ( MotionEvent event ) {
        switch ( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                mInnerX = event.getX();
                mInnerY = event.getY();
                mClickTime = System.currentTimeMillis();
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Counts as a click only if released within 500 ms and moved less than 50 px on
                // each axis; for example, a 300 ms press drifting 20 px fires performClick, while
                // a 40 px by 60 px drift does not.
                if ( System.currentTimeMillis() - mClickTime < 500 && Math.abs( event.getRawX() - mRawX ) < 50 && Math.abs( event.getRawY() - mRawY ) < 50 ) {
                    this.performClick();
                }
                //边界处理
                setX( getAutoX( getX() ) );
                break;
            case MotionEvent.ACTION_MOVE:
                // The new left edge keeps the finger at its original offset inside the view; x is
                // not clamped here and is only corrected by the snap on ACTION_UP.
                int l = (int) ( event.getRawX() - mInnerX );
                //不能超出状态栏，底部
                int t = (int) ( event.getRawY() - mInnerY );
                // The context must be an Activity or the cast throws. Example: screen height 1920,
                // view height 200 and bottomMargin 100 give bottom1 1620, so a drag to t 1700
                // stops at 1620, and a drag above the status bar stops at its height.
                int screenHeight = UIHelper.getScreenHeightWithStatusBar( (Activity) getContext() );
                int bottom1 = screenHeight - getHeight() - bottomMargin;
                if ( t < statusBarHeight ) {
                    t = statusBarHeight;
                } else if ( t > bottom1 ) {
                    t = bottom1;
                }
                setX( l );
                setY( t );

                break;
        }

        // Every event is consumed so the view keeps receiving MOVE and UP for the whole gesture.
        return true;
    }

    /**
     * Snaps to whichever side the left edge is closer to, using integer division: screen width
     * 1080 and view width 200 give distance 440, so x 300 becomes 0 and x 500 becomes 880.
     */
    private float getAutoX ( float x ) {
        float distance = UIHelper.getScreenWidth( getContext() ) / 2 - getWidth() / 2;
        if ( x < distance ) {
            x = 0;
        } else {
            x = UIHelper.getScreenWidth( getContext() ) - (float) getWidth();
        }
        return x;
    }

    /**
     * Every horizontal move, including the snap on release, reports the resulting x and y to the
     * listener.
     */
    @Override
    public void setX ( float x ) {
        super.setX( x );

        if ( listener != null ) {
            listener.onTranslationChanged( getX() , getY() );
        }
    }

    @Override
    public void setY ( float y ) {
        super.setY( y );

        if ( listener != null ) {
            listener.onTranslationChanged( getX() , getY() );
        }
    }

    public void setTranslationListener ( TranslationListener listener ) {
        this.listener = listener;
    }

    /**
     * 拖动时与屏幕底部保持的边距
     */
    public void setBottoMovemMargin ( int bottomMargin ) {
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void onDraw ( Canvas canvas ) {
        super.onDraw( canvas );

        drawMask( canvas );
    }

    /**
     * Returns early while alpha is 0, which covers the time before the first burst and the idle
     * gap between bursts.
     */
    private void drawMask ( Canvas canvas ) {
        if (maskAlpha <= 0){
            return;
        }
        canvas.save();

        if (maskDrawable != null){
            maskDrawable.setAlpha( maskAlpha );
            maskDrawable.draw( canvas );
        }
        canvas.restore();
    }

    public interface TranslationListener {
        void onTranslationChanged ( float translationX , float translationY );
    }
}
