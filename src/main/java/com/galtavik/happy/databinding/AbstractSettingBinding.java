/*
 * Holds the title text, list and toolbar of a settings screen, plus the settings activity as a
 * bindable variable. A concrete subclass supplies the views through the constructor and implements
 * setActivity; in SettingBinding, setActivity stores the activity and schedules a rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.setting.MiSettingActivity;
import com.galtavik.happy.ui.widgets.Toolbar;

public abstract class AbstractSettingBinding extends ViewDataBinding {
  /**
   * Not final: it is replaced on each setActivity call and read when the bindings execute.
   */
  protected MiSettingActivity activity;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  protected AbstractSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(MiSettingActivity activity);
}
