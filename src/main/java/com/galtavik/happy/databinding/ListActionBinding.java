/*
 * Exposes a list and its action controls (a RecyclerView, two TextViews and two Buttons) as final
 * fields assigned once by the protected constructor. The paired text and button parameters share a
 * type, so a subclass must pass them in exactly this order for each to land in the right field.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ListActionBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final Button positiveButton;

  public final Button negativeButton;

  protected ListActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView primaryText, TextView secondaryText,
      Button positiveButton, Button negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }
}
