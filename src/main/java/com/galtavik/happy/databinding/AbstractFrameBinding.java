/*
 * Exposes the single FrameLayout of a frame layout as container, set once by a concrete subclass
 * through the constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbstractFrameBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected AbstractFrameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
