/*
 * Exposes a FrameLayout container and a divider view of one layout as final fields, set once by
 * the subclass through the protected constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameViewBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View divider;

    protected FrameViewBinding(DataBindingComponent bindingComponent, View root_, int i, FrameLayout container, View divider) {
        super(bindingComponent, root_, i);
        this.container = container;
        this.divider = divider;
    }
}
