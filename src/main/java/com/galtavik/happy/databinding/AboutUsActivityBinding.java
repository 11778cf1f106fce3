/*
 * Exposes six views of one layout as final typed fields, set once by the constructor that a
 * concrete subclass calls with the views it looked up. setActivity is abstract, so each subclass
 * decides how a MiAboutUsActivity reaches the protected mActivity field and the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.setting.about.MiAboutUsActivity;
import com.galtavik.happy.ui.widgets.Toolbar;

public abstract class AboutUsActivityBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ImageView imageView;

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  protected MiAboutUsActivity mActivity;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the views are stored in the order
   * received, so a subclass must pass them in exactly this parameter order.
   */
  protected AboutUsActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView imageView, LinearLayout container,
      TextView titleText, TextView subtitleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(MiAboutUsActivity activity);
}
