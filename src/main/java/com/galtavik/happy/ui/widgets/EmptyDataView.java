/*
 * Same placeholder as EmptyView under another class name, with each constructor passing its
 * arguments straight to EmptyView.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Another name of EmptyView.
 */
public class EmptyDataView extends EmptyView {
    public EmptyDataView(Context context) {
        super(context);
    }

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
