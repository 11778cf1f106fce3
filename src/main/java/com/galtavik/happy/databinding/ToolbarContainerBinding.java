/*
 * Holds a LinearLayout container and a Toolbar from one layout as final fields, assigned once by
 * the protected constructor that a subclass calls with the two views in that order.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavik.happy.ui.widgets.Toolbar;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final Toolbar toolbar;

  protected ToolbarContainerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
