/*
 * Looks up the header, a FrameLayout holding a WebView, and an included loading layer by resource
 * id once, in the constructor, and keeps them in final fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;

/** Binding of layout activity_payment_history. */
public class PaymentHistoryBinding extends PlainViewBinding {
    public final View header;
    public final FrameLayout webContainer;
    public final WebView webView;
    public final LoadingLayoutBinding loadingLayout;

    public PaymentHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        header = root.findViewById(R.id.header);
        webContainer = root.findViewById(R.id.web_container);
        webView = root.findViewById(R.id.web_view);
        // The included loading view gets its own LoadingLayoutBinding, rooted at that view and
        // sharing the same binding component, so its text is reached as loadingLayout.loadingText.
        loadingLayout = new LoadingLayoutBinding(bindingComponent, root.findViewById(R.id.loading_layout));
    }
}
