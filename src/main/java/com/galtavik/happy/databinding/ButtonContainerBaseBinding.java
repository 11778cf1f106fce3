/*
 * Base binding that exposes a layout's button and its LinearLayout container as public fields and
 * passes the local field count straight to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class ButtonContainerBaseBinding extends ViewDataBinding {
    public final Button button;
    public final LinearLayout container;

    protected ButtonContainerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button button, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
    }
}
