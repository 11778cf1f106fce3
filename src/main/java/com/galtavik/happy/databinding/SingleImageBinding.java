/*
 * Holds a single image view for layouts whose binding exposes only that image;
 * ConstraintImageBinding extends it and supplies the image from slot 1 of its mapped views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class SingleImageBinding extends ViewDataBinding {
    public final ImageView image;

    protected SingleImageBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView image) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
    }
}
