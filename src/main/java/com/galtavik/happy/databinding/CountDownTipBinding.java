/*
 * Holds the single TextView of a tip layout, passed in by a data binding subclass and kept as a
 * final field.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * A tip bubble.
 */
public abstract class CountDownTipBinding extends ViewDataBinding {
    public final TextView tipView;

    protected CountDownTipBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView tipView) {
        super(bindingComponent, _root, localFieldCount);
        this.tipView = tipView;
    }
}
