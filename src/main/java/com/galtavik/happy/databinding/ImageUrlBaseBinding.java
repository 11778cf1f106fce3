/*
 * Abstract holder for an image layout with a container and two image views, plus the url a
 * subclass binds through setUrl. AvatarImageBinding2 extends it and loads url into firstView.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class ImageUrlBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView firstView;
    public final ImageView secondView;
    protected String url;

    /**
     * AvatarImageBinding2's implementation stores the value in url, marks it dirty and requests a
     * rebind.
     */
    public abstract void setUrl(String str);

    protected ImageUrlBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, FrameLayout container, ImageView firstView, ImageView secondView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
