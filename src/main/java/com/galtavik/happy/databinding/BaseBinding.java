package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Shared parent for bindings that need only the standard ViewDataBinding constructor.
 */
public abstract class BaseBinding extends ViewDataBinding {

    /**
     * @param bindingComponent The binding component responsible for this Binding class.
     * @param root             The root view of the bound layout.
     * @param localFieldCount  The number of local fields this Binding class observes.
     */
    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
