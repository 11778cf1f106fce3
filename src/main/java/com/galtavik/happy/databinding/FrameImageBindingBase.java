/*
 * Exposes the root frame and its image as public final fields. The constructor sets them once,
 * after the root and the observed-field count go to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class FrameImageBindingBase extends ViewDataBinding {

    /**
     * In FrameImageBinding2 this is also the binding's root view.
     */
    public final FrameLayout frame;

    public final ImageView image;

    protected FrameImageBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout frame, ImageView image) {
        super(bindingComponent, root_, localFieldCount);
        this.frame = frame;
        this.image = image;
    }

}
