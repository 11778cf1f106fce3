/*
 * Holds the EmptyView and the OneRecyclerView of an inflated layout as public final fields, set
 * once by the subclass constructor that locates them. localFieldCount is passed through to
 * ViewDataBinding unchanged.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public abstract class EmptyRecyclerBindingBase extends ViewDataBinding {
  public final EmptyView emptyView;

  public final OneRecyclerView recyclerView;

  protected EmptyRecyclerBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      EmptyView emptyView, OneRecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }
}
