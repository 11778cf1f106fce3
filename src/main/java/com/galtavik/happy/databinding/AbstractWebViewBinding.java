/*
 * Holds the views of a web page screen: a button, two spacers, the web view, a progress bar, an
 * empty view, a swipe-to-refresh container and a content layout, plus a click listener as a
 * bindable variable. A concrete subclass supplies the views and implements setClickListener; in
 * WebViewBinding, the listener is placed on button.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import com.galtavik.happy.ui.widgets.EmptyView;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
  /**
   * Not final: it is replaced on each setClickListener call and read when the bindings execute. It
   * may be null, and in WebViewBinding a null value removes the listener from button.
   */
  protected View.OnClickListener clickListener;

  public final Button button;

  public final Space topSpacer;

  public final WebView webView;

  public final Space bottomSpacer;

  public final ProgressBar progressBar;

  public final EmptyView emptyView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final LinearLayout contentLayout;

  protected AbstractWebViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button button, Space topSpacer, WebView webView, Space bottomSpacer,
      ProgressBar progressBar, EmptyView emptyView, SwipeRefreshLayout swipeRefreshLayout,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.topSpacer = topSpacer;
    this.webView = webView;
    this.bottomSpacer = bottomSpacer;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contentLayout = contentLayout;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
