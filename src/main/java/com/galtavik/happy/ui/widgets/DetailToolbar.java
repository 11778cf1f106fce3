package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

/**
 * Title bar of a profile page: back, the name with a VIP mark, and a confirm button whose icon
 * changes as the page scrolls. Confirm is hidden while its icon is 0.
 */
public class DetailToolbar extends Toolbar {
    private final ImageView backView;
    private final TextView titleView;
    private final ImageView confirmView;

    public DetailToolbar(Context context) {
        this(context, null);
    }

    public DetailToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These ids must be among the views present once the superclass constructor returns, or
        // the setters below fail.
        backView = findViewById(R.id.toolbar_back);
        titleView = findViewById(R.id.toolbar_title);
        confirmView = findViewById(R.id.toolbar_confirm);
    }

    public void setTbTitleColor(int color) {
        setTitleColor(color);
    }

    public void setBackResource(int resId) {
        backView.setImageResource(resId);
    }

    public void setConfirmResource(int resId) {
        confirmView.setImageResource(resId);
        confirmView.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setOnConfirmClickListener(OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    /** Marks the name with the VIP badge. */
    public void setVip(boolean vip) {
        // All four compound drawables are replaced, so any other drawable on the title is removed.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, vip ? R.drawable.vip_badge : 0, 0);
    }
}
