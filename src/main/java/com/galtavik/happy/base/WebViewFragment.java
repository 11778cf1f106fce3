/*
 * Fragment that shows a WebView with an optional progress bar. onCreateView enables JavaScript,
 * shows page alerts as native dialogs, and installs either the subclass's WebViewClient or a
 * default one. It then reads EXTRA_URL and EXTRA_SHOW_PROGRESS from the arguments and loads the
 * URL. Back presses step back through the page history, and onDestroy detaches and destroys the
 * WebView.
 */
package com.galtavik.happy.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.BackPressHandler;

public class WebViewFragment extends Fragment implements BackPressHandler {
    /**
     * False unless the arguments set EXTRA_SHOW_PROGRESS; it gates every progress bar update.
     */
    boolean showProgress;
    protected WebView webView;
    private String url;
    ProgressBar progressBar;

    /**
     * Override hook: returning a client replaces the default one entirely, so the default URL
     * routing and progress bar hiding are then not used.
     */
    public WebViewClient createWebViewClient() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m1, null);
        this.progressBar = (ProgressBar) view.findViewById(R.id.tn);
        this.webView = (WebView) view.findViewById(R.id.a7j);
        this.webView.getSettings().setJavaScriptEnabled(true);
        WebView webview = this.webView;
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public final void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Only reflects progress when showProgress is set; otherwise the bar's value is
                // left alone.
                if (WebViewFragment.this.showProgress) {
                    WebViewFragment.this.progressBar.setProgress(newProgress);
                }
            }

            // Returning true tells the WebView the alert is handled here; the dialog cannot be
            // cancelled, so its button is the way to confirm the result and let the page continue.
            @Override
            public final boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
                new AlertDialog.Builder(WebViewFragment.this.getActivity()).setMessage(message).setCancelable(false).setPositiveButton(R.string.pj, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).show();
                return true;
            }
        });
        WebViewClient client = createWebViewClient();
        if (client != null) {
            webview.setWebViewClient(client);
        } else {
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load the URL itself.
                    if (url == null) {
                        return false;
                    }
                    // Web links are loaded in this same view, and true tells the WebView not to
                    // load them again.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url);
                        return true;
                    }
                    try {
                        // Any other scheme, for example a "tel:" link, goes to whichever app
                        // handles ACTION_VIEW; if starting it throws, the trace is printed and
                        // false hands the URL back to the WebView.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
                        intent.setFlags(805306368);
                        WebViewFragment.this.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
                    // Each new page restarts the bar at 0 when progress is shown.
                    if (WebViewFragment.this.showProgress) {
                        WebViewFragment.this.progressBar.setVisibility(View.VISIBLE);
                        WebViewFragment.this.progressBar.setProgress(0);
                        return;
                    }
                    WebViewFragment.this.progressBar.setVisibility(View.GONE);
                }

                @Override
                public final void onPageFinished(WebView view, String url) {
                    WebViewFragment.this.progressBar.setVisibility(View.GONE);
                }
            });
        }
        Bundle arguments = getArguments();
        // Without arguments the URL stays null and nothing is loaded; both clients are already
        // set, so the first load goes through them.
        if (arguments != null) {
            this.showProgress = arguments.getBoolean("EXTRA_SHOW_PROGRESS", false);
            this.url = arguments.getString("EXTRA_URL");
        }
        if (this.showProgress) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.setProgress(0);
        } else {
            this.progressBar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.url)) {
            this.webView.loadUrl(this.url);
        }
        return view;
    }

    @Override
    public final boolean onBackPressed() {
        // True consumes the back press by going back one page; false leaves it to the host.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed from its parent before destroy so the destroyed view is no longer in the layout.
        if (this.webView != null) {
            ViewGroup parent = (ViewGroup) this.webView.getParent();
            if (parent != null) {
                parent.removeView(this.webView);
            }
            this.webView.removeAllViews();
            this.webView.destroy();
        }
    }
}
