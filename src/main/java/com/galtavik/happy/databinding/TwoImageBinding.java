/*
 * Declares the view holder for a layout with two image views, left and right. Both are set once by
 * a subclass constructor from the inflated layout.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class TwoImageBinding extends ViewDataBinding {
    public final ImageView imageLeft;
    public final ImageView imageRight;

    protected TwoImageBinding(DataBindingComponent component, View view, int localFieldCount, ImageView imageLeft, ImageView imageRight) {
        super(component, view, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }
}
