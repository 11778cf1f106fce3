/*
 * Base binding for a layout with two buttons, an image, a frame, a constraint layout and a label.
 * The constructor stores the view references a subclass has already located. The subclass
 * implements setClickHandler to push clickHandler onto its views during binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractActionBinding extends ViewDataBinding {
    public final Button firstButton;
    public final ImageView imageView;
    public final Button secondButton;
    public final FrameLayout frameLayout;
    public final ConstraintLayout constraintLayout;
    public final TextView labelText;
    /**
     * Written by the subclass's setClickHandler and read in its executeBindings; it stays null
     * until a handler is set.
     */
    protected View.OnClickListener clickHandler;

    protected AbstractActionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button firstButton
            , ImageView imageView
            , Button secondButton
            , FrameLayout frameLayout
            , ConstraintLayout constraintLayout
            , TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.imageView = imageView;
        this.secondButton = secondButton;
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.labelText = labelText;
    }

    /**
     * ActionItemBinding implements this by storing the listener, setting its dirty bit, notifying
     * and requesting a rebind.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
