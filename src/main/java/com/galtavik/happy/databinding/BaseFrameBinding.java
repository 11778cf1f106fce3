/*
 * Base for layouts that expose a single FrameLayout container; the constructor stores the view
 * cast by the subclass and passes the local field count to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseFrameBinding extends ViewDataBinding {

    public final FrameLayout container;


    protected BaseFrameBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                               FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
