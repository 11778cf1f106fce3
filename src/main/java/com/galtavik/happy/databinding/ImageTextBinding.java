/*
 * Declares the view holder for a layout that pairs an icon image with a text label. Both are
 * public final fields, set once by a subclass constructor from the inflated layout.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final TextView label;

    protected ImageTextBinding(DataBindingComponent component, View view, int localFieldCount, AppCompatImageView icon, TextView label) {
        super(component, view, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
