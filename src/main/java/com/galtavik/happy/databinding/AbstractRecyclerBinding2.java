/*
 * Combines an included ItemBaseBinding with a RecyclerView and a label TextView. The constructor
 * stores all three and registers the included binding as contained in this one.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractRecyclerBinding2 extends ViewDataBinding {
    protected AbstractRecyclerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ItemBaseBinding base
            , RecyclerView recyclerView
            , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);

        // The field must be assigned before the setContainedBinding(...) call, because that call receives the
        // field's value.
        this.binder = base;
        setContainedBinding(this.binder);
        this.recyclerView = recyclerView;
        this.label = label;
    }

    // views
    public final ItemBaseBinding binder;
    public final RecyclerView recyclerView;
    public final TextView label;
}
