/*
 * Exposes a frame, a plain View and a text label of one inflated layout as public final fields,
 * stored once by the constructor so callers reach them directly; no values are bound here.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ViewBadgeBinding extends ViewDataBinding {
  public final FrameLayout containerFrame;

  public final View dividerView;

  public final TextView labelView;

  protected ViewBadgeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerFrame, View dividerView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
    this.dividerView = dividerView;
    this.labelView = labelView;
  }
}
