/*
 * Holds a shimmer container and an image view, which a concrete subclass passes to the constructor
 * once and which are kept in final fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.galtavik.happy.ui.widgets.ShimmerFrameLayout;

public abstract class AbstractShimmerBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public final ImageView imageView;

  protected AbstractShimmerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout shimmerLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.imageView = imageView;
  }
}
