/*
 * Wraps a SwitchCompat in a FrameLayout and forwards the inner switch's checked changes to a
 * single listener, passing this wrapper as the source instead of the inner switch. setChecked and
 * isChecked act directly on the inner switch. Changes made in code therefore reach the listener in
 * the same way as taps do.
 */
package com.galtavik.happy.utility;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

/**
 * On/off switch that reports changes with itself as the source.
 */
public class SwitchButton extends FrameLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    /** Another name of OnCheckedChangeListener. */
    public interface SwitchButtonListener extends OnCheckedChangeListener {
    }

    private final SwitchCompat switchView;
    /**
     * Only one listener is kept: setting a new one replaces the old one, and setting null stops
     * the reports.
     */
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        switchView = new SwitchCompat(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // This bridge is installed once at construction and reads the listener field on every
        // change, so a listener set later still receives reports.
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChanged(SwitchButton.this, isChecked);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Like any CompoundButton, the inner switch notifies only when the new value differs from the
     * current one.
     */
    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }
}
