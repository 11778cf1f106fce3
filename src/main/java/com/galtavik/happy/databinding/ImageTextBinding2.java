/*
 * Holds references to two image views and a label for a binding subclass that looks them up and
 * passes them in. It adds no binding logic.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView labelText;


    /**
     * localFieldCount goes straight to ViewDataBinding; the subclasses shown pass 0.
     */
    protected ImageTextBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView leftImage, ImageView rightImage, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.labelText = labelText;
    }
}
