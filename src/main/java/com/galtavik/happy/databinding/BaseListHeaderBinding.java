/*
 * Base for a list screen made of an included toolbar binding, a title, a progress bar and a
 * RecyclerView, plus a nullable pageId variable that a subclass reads during binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class BaseListHeaderBinding extends ViewDataBinding {

    protected Long pageId;

    public final ItemBaseBinding toolbar;

    public final TextView titleText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;


    protected BaseListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ItemBaseBinding toolbar, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Registers the included toolbar as a child binding; ListHeaderBinding also invalidates
        // and executes it alongside its own views.
        setContainedBinding(this.toolbar);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
