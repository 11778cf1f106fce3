/*
 * A Button that accepts a StateAnimatorList as its state animations.
 */
package com.galtavik.happy.ui.widgets.statelistanimator;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatButton;

/**
 * View whose press and other state animations come from a StateAnimatorList.
 */
public class StateAnimatorButton extends AppCompatButton {
    public StateAnimatorButton(Context context) {
        this(context, null);
    }

    public StateAnimatorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateAnimatorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null list leaves the current animator alone. Below API 21 applyTo does nothing. The list's
     * animators are retargeted to this view, so each view should get its own copy().
     */
    public void setStateListAnimatorCompat(StateAnimatorList list) {
        if (list != null) {
            list.applyTo(this);
        }
    }
}
