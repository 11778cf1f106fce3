/*
 * Holds a WebView, a TextView, a HeadView, an EmptyView and a SwipeRefreshLayout from a bound web
 * page layout as public final fields. Each is assigned once from the constructor argument of the
 * same name, after the binding component, the root and the local field count go to
 * ViewDataBinding. The subclass picks which inflated view fills each parameter.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.HeadView;

public abstract class WebViewBindingBase extends ViewDataBinding {
  public final WebView webView;

  public final TextView titleText;

  public final HeadView headView;

  public final EmptyView emptyView;

  public final SwipeRefreshLayout refreshLayout;

  protected WebViewBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      WebView webView, TextView titleText, HeadView headView, EmptyView emptyView,
      SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.webView = webView;
    this.titleText = titleText;
    this.headView = headView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }
}
