/*
 * Holds the button and ConstraintLayout of a card layout, plus a protected click-listener slot
 * that a subclass fills and applies to the button.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

public abstract class ButtonCardBinding2 extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    public final Button button;
    public final ConstraintLayout root;
    protected ButtonCardBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button button, ConstraintLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        // root1 fills the public root field and is not the View root handed to super.
        this.root = root1;
    }
}
