/*
 * Exposes one text view as a public final field, stored after the root and the observed-field
 * count go to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBindingBase extends ViewDataBinding {

    /**
     * Filled from slot 1 of SingleTextBinding2's bindings array.
     */
    public final TextView textView;

    protected SingleTextBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView textView) {
        super(bindingComponent, root_, localFieldCount);
        this.textView = textView;
    }

}
