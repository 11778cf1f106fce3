/*
 * Exposes two buttons, an icon image, and title and message text views of one inflated layout as
 * public final fields, so callers set them up directly. The constructor stores what it is given
 * and binds no values.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TwoButtonImageDialogBinding extends ViewDataBinding {
  public final Button leftButton;

  public final Button rightButton;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView messageView;

  protected TwoButtonImageDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button leftButton, Button rightButton, ImageView iconView,
      TextView titleView, TextView messageView) {
    // TwoButtonImageDialogBindingImpl passes 0 here, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
