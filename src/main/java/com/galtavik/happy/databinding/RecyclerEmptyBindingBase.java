/*
 * Holds seven views of a list screen as public final fields: a divider, an EmptyView, a
 * OneRecyclerView and four TextViews. Each field is assigned once from the matching constructor
 * argument. The subclass decides which inflated view goes to which parameter, so which view a
 * field holds depends on the subclass's argument order.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public abstract class RecyclerEmptyBindingBase extends ViewDataBinding {
  public final View divider;

  public final EmptyView emptyView;

  public final OneRecyclerView recyclerView;

  public final TextView actionText;

  public final TextView footerText;

  public final TextView subtitleText;

  public final TextView titleText;

  protected RecyclerEmptyBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      View divider, EmptyView emptyView, OneRecyclerView recyclerView, TextView actionText,
      TextView footerText, TextView subtitleText, TextView titleText) {
    super(bindingComponent, root_, localFieldCount);
    this.divider = divider;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
