/*
 * Holds references to two text views that a binding subclass looks up and passes in, first then
 * second. It adds no binding logic.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;


    /**
     * localFieldCount is forwarded to ViewDataBinding; FrameTwoTextBinding passes 0.
     */
    protected TwoTextBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
