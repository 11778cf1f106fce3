/*
 * Exposes one RecyclerView as the final field list, assigned once from the view a subclass passes
 * to the constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractListBinding extends ViewDataBinding {
    protected AbstractListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
    ) {
        super( bindingComponent, root, localFieldCount);

        this.list = recyclerView;
    }

    // views
    public final RecyclerView list;
}
