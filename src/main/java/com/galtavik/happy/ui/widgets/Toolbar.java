/*
 * Builds a fixed bar with three children: a back button, a single-line title and a confirm button.
 * Back and confirm are square boxes 48dp on each side, and the bar is at least 48dp tall. By
 * default back asks the hosting Activity to handle a back press. Setting a back listener replaces
 * that behaviour, because a view keeps only one click listener. The confirm button stays hidden
 * until an icon or a non-null confirm listener is given.
 */
package com.galtavik.happy.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;
import com.hoogo.hoogo.R;

/**
 * Title bar of a screen: a back button at the start, the title in the middle and an optional
 * confirm button at the end. Back finishes the screen unless a listener is set.
 */
public class Toolbar extends FrameLayout {
    private final ImageView backView;
    private final TextView titleView;
    private final ImageView confirmView;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 48dp is converted to pixels once and used for the minimum height and for both button
        // boxes.
        int size = AppUtils.dpToPx(context, 48);
        setMinimumHeight(size);
        backView = new ImageView(context);
        backView.setId(R.id.toolbar_back);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setImageResource(R.drawable.ic_back);
        backView.setContentDescription("Back");
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setId(R.id.toolbar_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine();
        // Gravity.CENTER centres the title on the bar's full width, not on the space between the
        // two buttons.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        confirmView = new ImageView(context);
        confirmView.setId(R.id.toolbar_confirm);
        confirmView.setScaleType(ImageView.ScaleType.CENTER);
        // Hidden by default, so bars without a confirm action show only back and title.
        confirmView.setVisibility(GONE);
        addView(confirmView, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the Activity that hosts this view. When none is found, the tap does
                // nothing.
                Activity activity = UIHelper.getActivityFromView(Toolbar.this);
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    public void setTbTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTbTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Another name for setTbTitle with a string; it only sets the title text.
     */
    public void setTargetName(String title) {
        setTbTitle(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setBackImage(int resId) {
        backView.setImageResource(resId);
    }

    /**
     * Replaces the default back press. Passing null leaves the back button with no action.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setConfirmIconRes(int resId) {
        confirmView.setImageResource(resId);
        confirmView.setVisibility(VISIBLE);
    }

    public void setConfirmEnabled(boolean enabled) {
        confirmView.setEnabled(enabled);
        // A disabled view does not deliver clicks, and the 40% opacity shows the user that it is
        // off.
        confirmView.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setOnConfirmClickListener(OnClickListener listener) {
        confirmView.setOnClickListener(listener);
        // A null listener removes the click handler but leaves the icon visible or hidden as it
        // was.
        if (listener != null) {
            // a tappable icon shows: the placeholder where the screen gives none
            if (confirmView.getDrawable() == null) confirmView.setImageResource(R.drawable.placeholder_icon);
            confirmView.setVisibility(VISIBLE);
        }
    }
}
