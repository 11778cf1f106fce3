/*
 * Exposes a Toolbar and four TextViews of one layout as final fields, set once by the protected
 * constructor. The four TextView parameters come in title, subtitle, left, right order. A subclass
 * passing them in another order still compiles and silently wires the wrong text views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.Toolbar;

public abstract class ToolbarDetailBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView leftText;

  public final TextView rightText;

  protected ToolbarDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView titleText, TextView subtitleText, TextView leftText,
      TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
