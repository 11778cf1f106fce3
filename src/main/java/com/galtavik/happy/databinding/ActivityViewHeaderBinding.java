/*
 * Holds direct references to the eight views of one screen: two spacers, a web view, an
 * ActivityViewHeader, a progress bar, an image, an EmptyView and a SwipeRefreshLayout, so callers
 * reach them without looking them up by id. A concrete subclass finds the views and hands them to
 * the constructor once. The fields are final and never reassigned afterwards.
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

import com.galtavik.happy.module.chat.header.ActivityViewHeader;
import com.galtavik.happy.ui.widgets.EmptyView;

public abstract class ActivityViewHeaderBinding extends ViewDataBinding {

    public final Space spaceTop;

    public final WebView webView;

    public final Space spaceBottom;

    public final ActivityViewHeader headerView;

    public final ProgressBar progressBar;

    public final ImageView imageView;

    public final EmptyView emptyView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The views arrive already resolved. _localFieldCount tells the base class how many observable
     * fields it tracks; the shown subclass passes 0.
     */
    protected ActivityViewHeaderBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            Space spaceTop, WebView webView, Space spaceBottom,
            ActivityViewHeader headerView, ProgressBar progressBar, ImageView imageView,
            EmptyView emptyView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spaceTop = spaceTop;
        this.webView = webView;
        this.spaceBottom = spaceBottom;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

}
