/*
 * Base binding for a list layout that holds a RecyclerView, a SwipeRefreshLayout and an
 * EmptyDataView as final fields set once in the constructor. It declares no bound variables.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavik.happy.ui.widgets.EmptyDataView;

public abstract class EmptyRefreshBinding extends ViewDataBinding {
    public final EmptyDataView emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * n goes to ViewDataBinding as its count of observed local fields; EmptyRefreshFrameBinding
     * passes 0.
     */
    protected EmptyRefreshBinding(final DataBindingComponent dataBindingComponent, final View view, final int n, final EmptyDataView emptyView, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        super(dataBindingComponent, view, n);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
