/*
 * Exposes a title text, an action button and a subtitle text from one inflated layout as public
 * final fields, so callers reach them directly; nothing here binds values.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class TextButtonTextBinding extends ViewDataBinding {
  public final TextView titleView;

  public final Button actionButton;

  public final TextView subtitleView;

  protected TextButtonTextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, Button actionButton, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
  }
}
