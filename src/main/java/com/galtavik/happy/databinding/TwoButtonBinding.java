/*
 * Exposes a positive and a negative button of one layout as public final fields. Both are assigned
 * once from views the subclass resolves.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public final Button positiveButton;
    public final Button negativeButton;
    protected TwoButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button positiveButton, Button negativeButton) {
        // No click listeners or text are attached here.
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
