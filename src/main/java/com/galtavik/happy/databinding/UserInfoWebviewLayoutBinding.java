/*
 * Finds a web page screen's views by id under the root instead of through binding tags. It keeps
 * the toolbar and the loading layer as nested bindings built on their included roots, plus the
 * status bar spacer and the WebView.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

/** Binding of layout user_info_webview_layout: toolbar, status bar space, loading layer and the page. */
public class UserInfoWebviewLayoutBinding extends PlainViewBinding {
    public final ToolbarViews toolbar;
    public final View statusBarView;
    public final LoadingLayoutBinding loadingView;
    public final WebView webView;

    /**
     * Each lookup uses root.findViewById, so an id missing from the layout leaves that field null.
     */
    public UserInfoWebviewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The nested binding gets the included toolbar's root, so its own lookups search only
        // inside the toolbar.
        toolbar = new ToolbarViews(bindingComponent, root.findViewById(R.id.toolbar));
        statusBarView = root.findViewById(R.id.status_bar_view);
        loadingView = new LoadingLayoutBinding(bindingComponent, root.findViewById(R.id.loading_view));
        webView = root.findViewById(R.id.web_view);
    }

    /** The included toolbar: title, back button and right button. */
    public static class ToolbarViews extends PlainViewBinding {
        public final TextView tvTitle;
        public final ImageView ivBack;
        public final View rightButton;

        /**
         * It looks up the title, back and right button under the toolbar root only.
         */
        public ToolbarViews(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root);
            tvTitle = root.findViewById(R.id.tv_title);
            ivBack = root.findViewById(R.id.iv_back);
            rightButton = root.findViewById(R.id.right_button);
        }
    }
}
