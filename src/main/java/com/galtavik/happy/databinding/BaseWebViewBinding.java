/*
 * Keeps final references to the progress bar, container and web view of a layout; the subclass
 * constructor passes them in the order progress bar, container, web view, which differs from the
 * field order.
 */
package com.galtavik.happy.databinding;

import android.view.View;

public abstract class BaseWebViewBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.FrameLayout container;
    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;

    protected BaseWebViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.FrameLayout container
        , android.webkit.WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
        this.webView = webView;
    }
}
