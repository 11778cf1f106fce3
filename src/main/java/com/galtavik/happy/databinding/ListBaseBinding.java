/*
 * Abstract binding for a refreshable list screen. It exposes the empty view, the RecyclerView, a
 * title view, the SmartRefreshLayout, a ConstraintLayout and a spacing view. It also holds title,
 * list data and loading state, which subclasses set through the abstract setters.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavik.happy.module.match.AnchorListFragment;
import com.galtavik.happy.ui.widgets.EmptyView;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final EmptyView emptyView;
  public final RecyclerView listView;
  public final TextView titleView;
  public final SmartRefreshLayout refreshLayout;
  public final ConstraintLayout root;
  public final View viewMargin;
  protected String title;
  protected AnchorListFragment listData;
  protected boolean loading;

  /**
   * The root given to ViewDataBinding is the binding's root view. The ConstraintLayout kept in the
   * root field arrives separately as root2.
   */
  protected ListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EmptyView emptyView, RecyclerView listView, TextView titleView,
      SmartRefreshLayout refreshLayout, ConstraintLayout root2, View viewMargin) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.listView = listView;
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.root = root2;
    this.viewMargin = viewMargin;
  }

  public abstract void setListData(AnchorListFragment listData);

  public abstract void setTitle(String title);

  public abstract void setLoading(boolean loading);
}
