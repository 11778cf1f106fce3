/*
 * Holds one button, one image, and a title and a subtitle text view of a single layout as public
 * final fields. They are set once by the subclass constructor and read directly by callers.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FourViewBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    protected FourViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button button, ImageView imageView, TextView titleView, TextView subtitleView) {
        // The view references arrive already resolved; this constructor does no lookup.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
