/*
 * Uses a main-thread Handler loop that adds a heart at the bottom centre about every 800 ms while
 * started. Each heart rises the layout's height and fades over two seconds, then removes itself.
 * Both the floating flag and the enable flag must be true for the loop to keep going. Disabling or
 * detaching stops it.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

/**
 * Sends small hearts floating up and fading while started, unless floating is disabled.
 */
public class FloatLayout extends FrameLayout {
    private static final long INTERVAL = 800L;
    /**
     * The main looper keeps view changes and animations on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enableFloat = true;
    private boolean floating;
    private final Runnable emit = new Runnable() {
        @Override
        public void run() {
            // The flags are checked again here, so a run already posted does nothing after stop or
            // disable.
            if (!floating || !enableFloat) {
                return;
            }
            addFloatItem();
            // The runnable schedules itself again, which is what keeps the loop going.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public FloatLayout(Context context) {
        this(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableFloat(boolean enable) {
        enableFloat = enable;
        if (!enable) {
            stopFloat();
        }
    }

    public void startFloat() {
        // This guard keeps a second start from posting another loop, which would double the rate.
        if (floating || !enableFloat) {
            return;
        }
        floating = true;
        handler.post(emit);
    }

    public void stopFloat() {
        floating = false;
        handler.removeCallbacks(emit);
    }

    private void addFloatItem() {
        final ImageView item = new ImageView(getContext());
        item.setImageResource(R.drawable.float_item);
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The distance is the height at emission time. With a 2 s life and an 800 ms interval,
        // about three hearts are alive at once.
        item.animate().translationY(-getHeight()).alpha(0f).setDuration(2000L).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Removing the heart when its animation ends keeps finished hearts from piling up
                // as children.
                removeView(item);
            }
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The loop is stopped on detach so the handler stops adding hearts to a detached view.
        stopFloat();
        super.onDetachedFromWindow();
    }
}
