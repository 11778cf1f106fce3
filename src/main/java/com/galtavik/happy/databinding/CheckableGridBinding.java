/*
 * Holds direct references to the views of a layout made of a check box, a frame, several images, a
 * content row and a view stub. The subclass finds each view and passes it to the constructor,
 * which stores it once in a final field. No bindable variables are declared, so these fields are
 * everything callers can reach.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class CheckableGridBinding extends ViewDataBinding {
    public final CheckBox checkBox;

    public final LinearLayout contentLayout;

    public final FrameLayout container;

    public final AppCompatImageView backgroundImage;

    public final ImageView closeIcon;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    /**
     * Wraps a ViewStub that may not be inflated yet. Its inflated view and binding exist only
     * after inflation, so callers must check for them before use.
     */
    public final ViewStubProxy stubProxy;

    public final ImageView thumbImage;

    protected CheckableGridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CheckBox checkBox, FrameLayout container, ImageView thumbImage, AppCompatImageView backgroundImage, ImageView leftIcon, ImageView rightIcon, ImageView closeIcon, LinearLayout contentLayout, ViewStubProxy stubProxy) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.thumbImage = thumbImage;
        this.backgroundImage = backgroundImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.stubProxy = stubProxy;
    }
}
