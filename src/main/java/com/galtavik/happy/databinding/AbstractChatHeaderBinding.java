/*
 * Holds the views of a chat-header screen: an empty-state view, the header widget, a list, a
 * pull-to-refresh container and a title text. A concrete subclass finds these views in the
 * inflated layout and passes them to the constructor. The constructor stores each view in a final
 * field and hands the root and the binding setup to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyDataView;

public abstract class AbstractChatHeaderBinding extends ViewDataBinding {
  public final EmptyDataView emptyView;

  public final MessageChatHeader chatHeader;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView titleText;

  protected AbstractChatHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyDataView emptyView, MessageChatHeader chatHeader,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.chatHeader = chatHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
