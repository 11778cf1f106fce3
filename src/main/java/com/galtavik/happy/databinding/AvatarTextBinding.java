/*
 * Exposes four views of one inflated layout as public final fields: a frame, an image and two text
 * views, so callers use them directly without searching the view tree.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AvatarTextBinding extends ViewDataBinding {
  public final FrameLayout frameView;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  protected AvatarTextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameView, ImageView imageView, TextView titleView,
      TextView subtitleView) {
    // The count of observed local fields is passed through unchanged; AvatarTextBindingImpl gives
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameView = frameView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
