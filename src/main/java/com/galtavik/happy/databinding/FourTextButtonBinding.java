/*
 * Keeps two buttons and two text views of one layout as public final fields, paired as first and
 * second, so callers use them directly instead of finding them by id.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class FourTextButtonBinding extends ViewDataBinding {
    public final Button firstButton;
    public final TextView firstText;
    public final Button secondButton;
    public final TextView secondText;
    protected FourTextButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button firstButton, TextView firstText, Button secondButton, TextView secondText) {
        // Only stores the views; no listeners or values are set on them here.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.firstText = firstText;
        this.secondButton = secondButton;
        this.secondText = secondText;
    }
}
