/*
 * Holds a FrameLayout container, a divider view and four text labels from one layout as public
 * final fields. The subclass fills them once through the protected constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class FourTextBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View divider;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;

    /**
     * The labels come in numeric order after the container and divider. The subclass picks which
     * mapped slot supplies each one.
     */
    protected FourTextBinding(DataBindingComponent bindingComponent, View root_, int i, FrameLayout container, View divider, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(bindingComponent, root_, i);
        this.container = container;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
