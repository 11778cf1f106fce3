/*
 * Exposes five views of one inflated layout as public final fields, so screens reach the photo,
 * the texts and the badge frame directly instead of searching the view tree. No data value is
 * bound to any of them.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarBadgeBinding extends ViewDataBinding {
  public final RoundedImageView photoView;

  public final TextView nameView;

  public final TextView statusView;

  public final FrameLayout badgeFrame;

  public final TextView countView;

  protected AvatarBadgeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView photoView, TextView nameView, TextView statusView,
      FrameLayout badgeFrame, TextView countView) {
    // _localFieldCount tells the base class how many observable fields it tracks;
    // AvatarBadgeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.nameView = nameView;
    this.statusView = statusView;
    this.badgeFrame = badgeFrame;
    this.countView = countView;
  }
}
