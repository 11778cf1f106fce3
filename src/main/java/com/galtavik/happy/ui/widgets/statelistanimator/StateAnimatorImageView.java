/*
 * An ImageView that accepts a StateAnimatorList as its state animations.
 */
package com.galtavik.happy.ui.widgets.statelistanimator;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatImageView;

/**
 * View whose press and other state animations come from a StateAnimatorList.
 */
public class StateAnimatorImageView extends AppCompatImageView {
    public StateAnimatorImageView(Context context) {
        this(context, null);
    }

    public StateAnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateAnimatorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null list leaves the current animator alone. Below API 21 applyTo does nothing. Its
     * animators take this view as their target, so give each view its own copy().
     */
    public void setStateListAnimatorCompat(StateAnimatorList list) {
        if (list != null) {
            list.applyTo(this);
        }
    }
}
