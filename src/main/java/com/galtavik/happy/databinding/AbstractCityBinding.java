/*
 * Holds the views of a city screen: a search input, a city group widget, a linear layout, a list,
 * a toolbar and a title text. A concrete subclass finds them in the inflated layout and passes
 * them in. Each view is kept in a final field, so the set of views stays fixed for the life of the
 * binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.CityGroupView;
import com.galtavik.happy.ui.widgets.ClearEditText;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public abstract class AbstractCityBinding extends ViewDataBinding {
  public final ClearEditText searchInput;

  public final CityGroupView cityGroupView;

  public final LinearLayout linearLayout;

  public final OneRecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView titleText;

  protected AbstractCityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ClearEditText searchInput, CityGroupView cityGroupView,
      LinearLayout linearLayout, OneRecyclerView recyclerView, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.cityGroupView = cityGroupView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
