/*
 * Base for a list screen with an included toolbar binding, title and subtitle texts, a progress
 * bar and a RecyclerView, with pageId as its one variable. Unlike BaseListHeaderBinding, it
 * declares setPageId abstract, so callers can set the page id through this type.
 * ListWithToolbarBinding implements it by marking the page id dirty and requesting a rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class BaseListWithToolbarBinding extends ViewDataBinding {

    protected Long pageId;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView subtitleText;

    public final ItemBaseBinding toolbar;

    public final TextView titleText;


    protected BaseListWithToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         TextView titleText, ItemBaseBinding toolbar, ProgressBar progressBar,
                                         RecyclerView recyclerView, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
        // Registers the included toolbar as a child binding so it is managed together with this
        // one.
        setContainedBinding(this.toolbar);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
    }

    public abstract void setPageId(Long PageId);

}
