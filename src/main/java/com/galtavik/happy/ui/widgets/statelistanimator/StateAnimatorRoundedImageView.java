/*
 * A RoundedImageView that accepts a StateAnimatorList as its state animations.
 */
package com.galtavik.happy.ui.widgets.statelistanimator;

import android.content.Context;
import android.util.AttributeSet;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

/**
 * View whose press and other state animations come from a StateAnimatorList.
 */
public class StateAnimatorRoundedImageView extends RoundedImageView {
    public StateAnimatorRoundedImageView(Context context) {
        this(context, null);
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null list changes nothing. Below API 21 applyTo is a no-op. The list's animators are set
     * to target this view, so share none between views; pass each view a copy().
     */
    public void setStateListAnimatorCompat(StateAnimatorList list) {
        if (list != null) {
            list.applyTo(this);
        }
    }
}
