/*
 * Holds the views of a searchable list screen: a search input that can be cleared, a linear
 * layout, a list and a title text. A concrete subclass finds them in the inflated layout and
 * passes them to the constructor, which keeps each in a final field.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.ClearEditText;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
  public final ClearEditText searchInput;

  public final LinearLayout linearLayout;

  public final OneRecyclerView recyclerView;

  public final TextView titleText;

  protected AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ClearEditText searchInput, LinearLayout linearLayout,
      OneRecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
