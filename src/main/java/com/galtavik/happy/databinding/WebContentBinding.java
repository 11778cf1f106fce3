/*
 * Exposes seven views of one layout (two HeadViews, a WebView, a MessageChatHeader, a ProgressBar,
 * an EmptyView and a SwipeRefreshLayout) as final fields set once by the protected constructor.
 * headView and footerHeadView share the HeadView type, so a subclass must pass them in parameter
 * order, or the two are swapped without any error.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.HeadView;

public abstract class WebContentBinding extends ViewDataBinding {
  public final HeadView headView;

  public final WebView webView;

  public final HeadView footerHeadView;

  public final MessageChatHeader chatHeader;

  public final ProgressBar progressBar;

  public final EmptyView emptyView;

  public final SwipeRefreshLayout refreshLayout;

  protected WebContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HeadView headView, WebView webView, HeadView footerHeadView, MessageChatHeader chatHeader,
      ProgressBar progressBar, EmptyView emptyView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.webView = webView;
    this.footerHeadView = footerHeadView;
    this.chatHeader = chatHeader;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }
}
