/*
 * Exposes four text views of one inflated layout as public final fields, in the order the
 * constructor receives them, so callers use them without searching the view tree. No values are
 * bound to them.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class QuadTextBinding extends ViewDataBinding {
  public final TextView firstView;

  public final TextView secondView;

  public final TextView thirdView;

  public final TextView fourthView;

  protected QuadTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView firstView, TextView secondView, TextView thirdView, TextView fourthView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }
}
