/*
 * BottomNavigationView subclass that adds no behaviour; each constructor passes its arguments
 * straight to the parent.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.support.design.widget.BottomNavigationView;

/**
 * The home screen's bottom navigation.
 */
public class EnhanceBottomNavigationViewEx extends BottomNavigationView {
    public EnhanceBottomNavigationViewEx(Context context) {
        this(context, null);
    }

    public EnhanceBottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhanceBottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
