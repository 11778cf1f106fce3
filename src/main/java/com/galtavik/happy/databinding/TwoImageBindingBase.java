/*
 * Exposes two image views as public final fields, set once in the constructor after the root and
 * the observed-field count reach ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class TwoImageBindingBase extends ViewDataBinding {

    /**
     * Filled from slot 1 in TwoImageBinding2; secondImage comes from slot 2.
     */
    public final ImageView firstImage;

    public final ImageView secondImage;

    protected TwoImageBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView firstImage, ImageView secondImage) {
        super(bindingComponent, root_, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

}
