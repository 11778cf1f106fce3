/*
 * Gives callers direct access to five views of a refreshable list screen as public final fields: a
 * divider, an EmptyView, a RecyclerView, a SwipeRefreshLayout and a TextView. Each is set once in
 * the constructor from arguments whose order the subclass must match. The remaining arguments go
 * unchanged to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.EmptyView;

public abstract class SwipeRecyclerBindingBase extends ViewDataBinding {
  public final View dividerView;

  public final EmptyView emptyView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView headerText;

  protected SwipeRecyclerBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      View dividerView, EmptyView emptyView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TextView headerText) {
    super(bindingComponent, root_, localFieldCount);
    this.dividerView = dividerView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.headerText = headerText;
  }
}
