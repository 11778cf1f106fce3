/*
 * Floating bubble that registers itself with the CountDownManager singleton as a listener. The
 * manager's callbacks show it when a countdown starts, hide it when it stops, update the remaining
 * time and move it. A tap opens the manager's countdown screen in the hosting activity. It stays
 * registered until removeRegister is called, and nothing here unregisters it on detach.
 */
package com.galtavik.happy.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtavik.happy.module.billing.CountDownManager;
import com.galtavik.happy.utility.TimeUtils;
import com.galtavik.happy.utility.UIHelper;
import com.hoogo.hoogo.R;

/**
 * Floating bubble of the reward countdown run by CountDownManager. It shows while a countdown
 * runs, shows the seconds left, follows drags made in other screens and opens the reward screen
 * on tap. removeRegister detaches it from the manager.
 */
public class CountDownView extends FrameLayout implements CountDownManager.CountDownListener {
    public static final int COUNT_DOWN_TYPE = 1;
    public static final int LUCK_DRAW_TYPE = 2;

    private final TextView timeText;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        timeText.setGravity(Gravity.CENTER);
        timeText.setBackgroundResource(R.drawable.count_down_bg);
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The view can be created while a countdown is already running, so its starting visibility
        // is taken from the manager.
        setVisibility(CountDownManager.getInstance().isCountDownRunning() ? VISIBLE : GONE);
        CountDownManager.getInstance().addListener(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no activity can be found from the view, the tap does nothing.
                Activity activity = UIHelper.getActivityFromView(CountDownView.this);
                if (activity != null) {
                    CountDownManager.getInstance().showCountDownActivity(activity);
                }
            }
        });
    }

    public void removeRegister() {
        CountDownManager.getInstance().removeListener(this);
    }

    @Override
    public void onMove(int dX, int dY) {
        // These are absolute coordinates within the parent, not offsets from the current position.
        setX(dX);
        setY(dY);
    }

    @Override
    public void onStartTime(int type) {
        // The type is not used, and any start shows the bubble.
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopTime(boolean success) {
        // The bubble hides whether or not the countdown succeeded.
        setVisibility(GONE);
    }

    @Override
    public void onTime(int countDown) {
        // countDown is in seconds and is turned into milliseconds for formatClock, for example 90
        // becomes 90000.
        timeText.setText(TimeUtils.formatClock(countDown * 1000L));
    }
}
