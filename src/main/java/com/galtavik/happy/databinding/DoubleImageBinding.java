/*
 * Holds the left and right ImageView of a two-image layout as final fields, assigned once in the
 * constructor, which forwards the observed-field count to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class DoubleImageBinding extends ViewDataBinding {

    public final ImageView leftImage;

    public final ImageView rightImage;

    protected DoubleImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView leftImage, ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

}
