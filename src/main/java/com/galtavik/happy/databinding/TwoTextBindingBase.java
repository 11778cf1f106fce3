/*
 * Exposes two text views as public final fields, stored after the root and the observed-field
 * count are passed to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBindingBase extends ViewDataBinding {

    /**
     * Filled from slot 1 in TwoTextBinding3; secondText comes from slot 2.
     */
    public final TextView firstText;

    public final TextView secondText;

    protected TwoTextBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView firstText, TextView secondText) {
        super(bindingComponent, root_, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
