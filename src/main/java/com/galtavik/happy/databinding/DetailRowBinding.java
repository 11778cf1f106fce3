/*
 * Keeps references to a row layout and its title, value and subtitle text views so callers can
 * fill them in directly. The subclass finds the views and hands them to the constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DetailRowBinding extends ViewDataBinding {
    public final LinearLayout rowLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    protected DetailRowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, TextView valueText, LinearLayout rowLayout, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.rowLayout = rowLayout;
        this.subtitleText = subtitleText;
    }
}
