/*
 * Declares the view holder for a layout with one image view, exposed as a public field that a
 * subclass fills from the inflated layout.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageItemBinding2 extends ViewDataBinding {
    public final ImageView image;

    protected ImageItemBinding2(DataBindingComponent component, View view, int localFieldCount, ImageView image) {
        super(component, view, localFieldCount);
        this.image = image;
    }
}
