/*
 * Holds the chat screen's views as public final fields: two Space views, a WebView, a header, a
 * progress bar, an image view, an empty-state view and a SwipeRefreshLayout. A subclass
 * constructor passes each view in from its mapped binding array. This class declares no variables
 * or binding logic, so callers use it only to reach the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyView;

public abstract class MessageChatBaseBinding extends ViewDataBinding {
    public final Space bottomSpacer;
    public final ImageView imageView;
    public final EmptyView emptyView;
    public final MessageChatHeader header;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final Space spacer;
    public final WebView webView;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in this
     * parameter order; a swap of same-typed views, such as the two Space views, compiles but binds
     * the wrong view.
     */
    protected MessageChatBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Space spacer, WebView webView, Space bottomSpacer, MessageChatHeader messageChatHeader, ProgressBar progressBar, ImageView imageView, EmptyView emptyView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.spacer = spacer;
        this.webView = webView;
        this.bottomSpacer = bottomSpacer;
        this.header = messageChatHeader;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.emptyView = emptyView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
