/*
 * Base binding that exposes a single TabLayout located by its subclass; with no bindable
 * variables, callers configure the tabs through this field.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;

public abstract class AbstractTabLayoutBinding extends ViewDataBinding {
    public final TabLayout tabs;

    protected AbstractTabLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TabLayout tabs
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabs = tabs;
    }
}
