/*
 * Exposes the views of a layout with a frame, an image, an overlay frame and two text labels as
 * public final fields, so callers reach them without lookups. The constructor only stores the
 * views a subclass passes in, after handing the binding component, root view and local field count
 * to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FrameOverlayBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public final ImageView image;
    public final FrameLayout overlay;
    public final TextView label;
    public final TextView subLabel;
    protected FrameOverlayBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frame, ImageView image, FrameLayout overlay, TextView label, TextView subLabel) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.image = image;
        this.overlay = overlay;
        this.label = label;
        this.subLabel = subLabel;
    }
}
