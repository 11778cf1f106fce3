/*
 * Holds the binding of the included beauty layout and a footer view. Registering the included
 * binding as contained routes its rebind requests through this binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class IncludeContainerBinding extends ViewDataBinding {
    public final BeautyLayoutBinding beauty;
    public final View footer;

    protected IncludeContainerBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, BeautyLayoutBinding beauty, View footer) {
        super(bindingComponent, view, localFieldCount);
        this.beauty = beauty;
        setContainedBinding(this.beauty);
        this.footer = footer;
    }
}
