/*
 * Holds the single RecyclerView reference for a layout whose binding subclass supplies it. It adds
 * no binding logic.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBinding4 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once here and public, so callers reach the list through this field.
        this.recyclerView = recyclerView;
    }
}
