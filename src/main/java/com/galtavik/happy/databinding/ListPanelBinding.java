/*
 * Exposes the views of a panel layout as public final fields: a title and two other text views, an
 * icon, a progress bar, a RecyclerView, a ViewSwitcher, and the binding of an included layout. The
 * include is registered as contained, so it rebinds through this binding; the other fields are
 * plain view references filled in by the subclass.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public abstract class ListPanelBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ButtonContainerBaseBinding learnMoreInclude;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final ViewSwitcher viewSwitcher;

  protected ListPanelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ButtonContainerBaseBinding learnMoreInclude, ImageView iconView,
      ProgressBar progressBar, RecyclerView recyclerView, TextView firstTextView,
      TextView secondTextView, ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.learnMoreInclude = learnMoreInclude;
    // Registered right after assignment, so the include knows its container before the subclass
    // constructor requests the first rebind.
    setContainedBinding(this.learnMoreInclude);
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.viewSwitcher = viewSwitcher;
  }
}
