/*
 * Holds two TextViews of one layout, a title and a body, as final fields set once by the protected
 * constructor. Both share a type, so argument order alone decides which is which.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView bodyText;

  protected TextPairBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
