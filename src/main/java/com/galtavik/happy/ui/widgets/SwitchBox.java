/*
 * Adds two ways to set a SwitchCompat's state with no thumb animation, one of which also skips the
 * checked-change callback. A copy of the listener is kept so it can be detached and put back
 * around that change.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * Switch whose state can also be set without the thumb's animation.
 */
public class SwitchBox extends SwitchCompat {
    public SwitchBox(Context context) {
        super(context);
    }

    public SwitchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        // Snaps the thumb and track drawables to the final state that setChecked just started
        // animating toward.
        jumpDrawablesToCurrentState();
    }

    /**
     * Needed because the listener held by the superclass cannot be read back. Every
     * setOnCheckedChangeListener call on this class updates it.
     */
    private OnCheckedChangeListener checkedChangeListener;

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * Like setCheckedImmediately, without telling the checked-change listener.
     */
    public void setCheckedImmediatelyNoEvent(boolean checked) {
        OnCheckedChangeListener listener = checkedChangeListener;
        // Goes through super so the saved field keeps the real listener while the superclass holds
        // none. Any setChecked in between therefore reaches no callback.
        super.setOnCheckedChangeListener(null);
        setCheckedImmediately(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
