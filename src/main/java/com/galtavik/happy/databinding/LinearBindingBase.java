/*
 * Keeps one LinearLayout, supplied by the subclass constructor, as a public final field and passes
 * the other arguments straight to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearBindingBase extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected LinearBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      LinearLayout rootLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
