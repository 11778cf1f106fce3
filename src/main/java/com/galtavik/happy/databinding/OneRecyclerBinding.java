/*
 * Holds a OneRecyclerView list and a Toolbar from one layout as final fields, filled once by the
 * protected constructor that a subclass calls with the two views it located.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public abstract class OneRecyclerBinding extends ViewDataBinding {
  public final OneRecyclerView recyclerView;

  public final Toolbar toolbar;

  protected OneRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      OneRecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
