/*
 * Shows an activity web page as an overlay view inside a host container. load inflates the page
 * layout, sets up its toolbar, WebView, JS bridge and web clients, starts loading the url and adds
 * the root hidden; show then brings it to the front and makes it visible. The page tears itself
 * down through release on back press, a JS close call, a block-dialog event, destruction of
 * NewHomeActivity, opening the home screen, or any failure to build the url. While it is added, it
 * pauses and resumes its WebView together with NewHomeActivity.
 */
package com.galtavik.happy.module.activities.entry2;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ActivityViewHeaderBinding;
import com.galtavik.happy.module.activities.pages.ActivityPageListener;
import com.galtavik.happy.module.activities.pages.ActivityPageTracker;
import com.galtavik.happy.module.activities.pages.JsBridge;
import com.galtavik.happy.module.dialog.BlockDialogManager;
import com.galtavik.happy.module.game.Detachable;
import com.galtavik.happy.module.game.GameChromeClient;
import com.galtavik.happy.module.game.GameClient;
import com.galtavik.happy.module.game.GameError;
import com.galtavik.happy.module.game.GameProgressListener;
import com.galtavik.happy.module.game.GameWebHelper;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.LinkedHashMap;

final class WebActivityEntry extends BaseActivityPage<ActivityViewHeaderBinding> {

    /**
     * Guards load so a page is inflated at most once until show resets this flag.
     */
    private boolean loaded = false;

    /**
     * Records whether show has been called before; a repeat show releases the current page and
     * loads again.
     */
    private boolean shown = false;

    private BlockDialogManager.OnBlockListener dialog;

    /**
     * binding must already be set by a successful load, since its root is dereferenced here.
     */
    final void show(String url, ViewGroup container, String title) {

        if (shown) {
            release();
            load(url, container, title);
        }

        // Clearing loaded lets a later load call inflate a fresh page.
        loaded = false;

        shown = true;

        // Bringing the root to the front draws the overlay above the container's other children.
        container.bringChildToFront(binding.getRoot());
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void release() {
        super.release();

        if (dialog != null) {
            BlockDialogManager.getInstance().removeListener(dialog);
        }

        // binding or container is null when load never got past its guards or release already ran,
        // so there is no view to tear down.
        if (binding == null || container == null) {
            return;
        }

        UIHelper.fixWebViewLeak(binding.webView, binding.refreshLayout, jsBridge);
        container.removeView(binding.getRoot());
        // Nulling these makes a second release return early at the guard above, and lets the
        // progress callbacks see binding as null.
        container = null;
        binding = null;
        lifecycleCallbacks = null;
    }

    /**
     * Returns without doing anything for a null container, a container not inside an Activity, or
     * a page that is already loaded.
     */
    final void load(String url, ViewGroup container, String title) {

        if (container == null) {
            return;
        }

        Activity activity = UIHelper.getActivityFromView(container);
        if (activity == null) {
            return;
        }

        if (loaded) {
            return;
        }

        // Stored before the failure paths below so that release can clear it.
        this.container = container;

        loaded = true;

        // Inflated with attachToRoot false; the root is added to the container only after setup
        // succeeds.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.ky, container, false);

        pageTracker = new ActivityPageTracker(activity);

        // Registered before the url check, so the release on an invalid url also removes this
        // listener.
        registerDialog();
        setupToolbar(activity, binding, title);

        // An empty or null url shows a toast and releases immediately, before the WebView is
        // configured.
        if (!isValidUrl(url)) {
            Toast.makeText(MiApp.getInstance(), R.string.m4, Toast.LENGTH_SHORT).show();
            release();
            return;
        }

        setupWebView(binding, container, activity);

        try {
            loadUrl(url, binding.webView);
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return;
        }

        // Start time in nanoseconds for the tracker, taken once the first load has been issued.
        pageTracker.startTime = System.nanoTime();

        // The header image and the empty view both retry the same url, and a failure while
        // building it releases the page.
        binding.imageView.setOnClickListener(view -> {
            try {
                loadUrl(url, binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                release();
            }
        });

        binding.emptyView.setListener(view -> {
            binding.emptyView.setVisibility(View.GONE);
            try {
                loadUrl(url, binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                release();
            }
        });

        // Added invisible so the page loads in the background until show reveals it.
        binding.getRoot().setVisibility(View.INVISIBLE);

        binding.getRoot().setElevation(AppUtils.dpToPx(10));
        container.addView(binding.getRoot());

        // Registered last, so the failure returns above leave no lifecycle callbacks behind.
        registerLifecycle();
    }

    private static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url);
    }

    /**
     * Also sets the header title and routes its back button to release; in RTL layouts the header
     * image gets an auto-mirrored drawable.
     */
    private void setupToolbar(Activity activity, ActivityViewHeaderBinding binding, String title) {
        UIHelper.fixStatusBarSpacer(binding.spaceBottom);
        UIHelper.fixStatusBar(binding.spaceTop);
        UIHelper.fixStatusBar(binding.headerView);
        binding.headerView.setTargetName(title);
        binding.headerView.setOnBackPressedListener(view -> {
            onBackPressed(view);
        });

        if (UIHelper.isRTL(activity)) {
            Drawable drawable = MiApp.getInstance().getResources().getDrawable(R.drawable.u9);
            if (drawable != null) {
                drawable.setAutoMirrored(true);
            }
            binding.imageView.setImageDrawable(drawable);
        }
    }

    private void onBackPressed(View view) {
        release();
    }

    private void registerDialog() {
        // The listener is this page's release, so a block-dialog event tears the page down, and
        // release also unregisters it.
        dialog = this::release;

        BlockDialogManager.getInstance().addListener(dialog);
    }

    /**
     * Records the user agent as the tracker's page source, then wires the JS bridge, page client
     * and progress client into the WebView.
     */
    private void setupWebView(ActivityViewHeaderBinding binding, ViewGroup container, Activity activity) {
        WebView webView = binding.webView;

        if (pageTracker != null) {
            pageTracker.pageSource = webView.getSettings().getUserAgentString();
        }

        // Each navigation callback first checks that the host activity is still alive, then moves
        // to the main thread with runOnUiThread, where views and the WebView may be touched.
        ActivityPageListener listener = new ActivityPageListener() {
            @Override
            public void onJumpOnline() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                activity.runOnUiThread(() -> jumpOnline(activity));
            }

            private void jumpOnline(Activity activity) {
                // The home screen's first tab index is 0 in the AB test model and 1 otherwise;
                // both jump methods open the same tabs.
                openHome(activity, UIHelper.isABTestModel() ? 0 : 1, 0, 0);
            }

            @Override
            public void onJumpMain() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                activity.runOnUiThread(() -> jumpMain(activity));
            }

            private void jumpMain(Activity activity) {
                openHome(activity, UIHelper.isABTestModel() ? 0 : 1, 0, 0);
            }

            @Override
            public void onPersonDetail(String jid) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                activity.runOnUiThread(() -> openPersonDetail(jid, activity));
            }

            private void openPersonDetail(String jid, Activity activity) {
                AnalyticsEvents.logActivityProfileClickResult(jid);
                MiUserDetailActivity.startWithJid(activity, jid, "activity_page", "activity_list");
            }

            @Override
            public void onEventDetails(String url) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                activity.runOnUiThread(() -> loadEventDetails(url, binding));
            }

            private void loadEventDetails(String url, ActivityViewHeaderBinding binding) {
                try {
                    loadUrl(url, binding.webView);
                } catch (Exception e) {
                    e.printStackTrace();
                    release();
                }
            }

            @Override
            public void onLogEvent() {
                // Unlike the other callbacks, this one neither checks the activity nor switches
                // threads.
                if (pageTracker != null) {
                    pageTracker.reportPageShown();
                }
            }

            @Override
            public void onLoadError() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                activity.runOnUiThread(() -> showLoadError(binding));
            }

            private void showLoadError(ActivityViewHeaderBinding binding) {
                if (binding != null) {
                    // Offline shows the no-network state; otherwise the generic load-failure state
                    // is shown.
                    if (!AppUtils.isNetworkAvailable(MiApp.getInstance())) {
                        binding.emptyView.showNoNetWork();
                    } else {
                        binding.emptyView.showLoadFail();
                    }
                }
            }

            @Override
            public void onClose() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                activity.runOnUiThread(this::releaseEntry);
            }

            private void releaseEntry() {
                release();
            }
        };

        GameClient.Listener gameListener = new GameClient.Listener() {
            @Override
            public void onGameError(GameError error) {
                // Same error display as onLoadError, and the error is also passed to the tracker.
                if (binding != null) {
                    if (!AppUtils.isNetworkAvailable(MiApp.getInstance())) {
                        binding.emptyView.showNoNetWork();
                    } else {
                        binding.emptyView.showLoadFail();
                    }
                }
                if (pageTracker != null) {
                    pageTracker.onPageError(error);
                }
            }

            @Override
            public void onGameLoaded(String url) {
                if (pageTracker != null) {
                    pageTracker.reportPageLoaded(url);
                }
            }

            @Override
            public void onPageFailed(String url) {
                if (pageTracker != null) {
                    pageTracker.reportPageError(url);
                }
            }

        };

        jsBridge = new JsBridge(listener);
        LinkedHashMap<String, Detachable> jsNameBridgeMap = new LinkedHashMap<>();
        // The bridge is keyed by the name jsInteractive in the map given to GameWebHelper.
        jsNameBridgeMap.put("jsInteractive", jsBridge);

        gameClient = new GameClient(gameListener);
        gameController = new GameChromeClient(new GameProgressListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                // binding becomes null after release, so late progress events are dropped.
                if (binding == null) {
                    return;
                }

                binding.progressBar.setVisibility(visibility);
            }

            @Override
            public void onProgressChanged(int progress) {
                if (binding == null) {
                    return;
                }

                binding.progressBar.setProgress(progress);
            }
        });

        GameWebHelper.setupWebView(webView, jsNameBridgeMap, gameController, gameClient);
        webView.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected final void onActivityDestroyed(Activity activity) {
        // Lifecycle events arrive for every activity, so only NewHomeActivity's events are acted
        // on.
        if (activity instanceof NewHomeActivity) {
            release();
        }
    }

    @Override
    protected final void onActivityPaused(Activity activity) {
        if (activity instanceof NewHomeActivity) {
            binding.webView.onPause();
        }
    }

    @Override
    protected final void onActivityResumed(Activity activity) {
        if (activity instanceof NewHomeActivity) {
            binding.webView.onResume();
        }
    }

}
