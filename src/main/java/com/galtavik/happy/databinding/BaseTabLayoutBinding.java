/*
 * Holds a layout's TabLayout as a public final field, stored by the constructor once
 * ViewDataBinding has been built from the component, root and local field count.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;

public abstract class BaseTabLayoutBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    protected BaseTabLayoutBinding(DataBindingComponent _bindingComponent, View _root,
                                   int _localFieldCount, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }
}
