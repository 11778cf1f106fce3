/*
 * Abstract holder for a layout with two image views and the url a subclass binds through setUrl.
 * GlideImageBinding extends it and loads url into firstView.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class DualImageBaseBinding extends ViewDataBinding {
    public final ImageView firstView;
    public final ImageView secondView;
    protected String url;

    public abstract void setUrl(String str);

    protected DualImageBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView firstView, ImageView secondView) {
        super(bindingComponent, view, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
