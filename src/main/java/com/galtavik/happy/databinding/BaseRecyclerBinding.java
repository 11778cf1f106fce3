/*
 * Keeps final references to a toolbar binding, a progress bar, a list and a title view, and
 * declares the item id variable that subclasses store and render.
 */
package com.galtavik.happy.databinding;

import android.view.View;

public abstract class BaseRecyclerBinding extends android.databinding.ViewDataBinding {

    // views
    public final ItemBaseBinding toolbar;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleView;
    // variables
    protected Long itemId;

    protected BaseRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ItemBaseBinding toolbar
        , android.widget.ProgressBar progressBar
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Called straight after the field is set, so the toolbar binding reports changes and
        // rebind requests to this binding.
        setContainedBinding(this.toolbar);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    public abstract void setItemId(Long itemId);
}
