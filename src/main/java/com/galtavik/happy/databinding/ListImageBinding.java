/*
 * Gives callers direct fields for an image view and a list view from one inflated layout; no
 * values are bound to either.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

public abstract class ListImageBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ListView listView;

  protected ListImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ListView listView) {
    // The field count goes to ViewDataBinding unchanged; ListImageBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.listView = listView;
  }
}
