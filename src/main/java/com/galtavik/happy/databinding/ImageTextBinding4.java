/*
 * Abstract binding base with a single public TextView, labelView, which the constructor stores
 * once the ViewDataBinding base is built.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * An alarm label.
 */
public abstract class ImageTextBinding4 extends ViewDataBinding {
    public final TextView labelView;

    protected ImageTextBinding4(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView labelView) {
        super(bindingComponent, _root, localFieldCount);
        this.labelView = labelView;
    }
}
