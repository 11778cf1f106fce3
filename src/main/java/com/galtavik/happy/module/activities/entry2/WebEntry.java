/*
 * Shows a web page in a full-size layer inside a given container and keeps the layer hidden until
 * the page reports that it has loaded. show inflates the layer, wires a JsBridge whose callbacks
 * move to the UI thread, and sets up a GameClient whose load callback sets hasShowBalanceEntry,
 * saves the shared config and reveals the layer. Requests from the page can open the activity page
 * of the current main entry, a user profile or the home screen, or close the layer. release tears
 * down the web view and detaches the layer; the lifecycle hooks pause, resume or release it only
 * for NewHomeActivity.
 */
package com.galtavik.happy.module.activities.entry2;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.AbstractWebViewBinding;
import com.galtavik.happy.module.activities.ActivityConfigHolder;
import com.galtavik.happy.module.activities.entry.ActivityConfig;
import com.galtavik.happy.module.activities.entry.ActivityEntryManager;
import com.galtavik.happy.module.activities.entry.ActivityHost;
import com.galtavik.happy.module.activities.enums.EntryType;
import com.galtavik.happy.module.activities.pages.ActivityPageListener;
import com.galtavik.happy.module.activities.pages.JsBridge;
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

/**
 * container and binding are overwritten by each show and cleared by release, so one instance
 * tracks one layer at a time.
 */
final class WebEntry extends BaseActivityPage<AbstractWebViewBinding> {

    /**
     * Despite its name, this is the shared ActivityConfig. Loading the page sets hasShowBalanceEntry
     * on it.
     */
    final ActivityConfig entryManager;

    WebEntry(ActivityConfig entryManager) {
        this.entryManager = entryManager;
    }

    void show(String url, ViewGroup container) {
        // A null container makes show a no-op. If no Activity is found from container, the bridge,
        // clients and lifecycle hooks are skipped, but the URL is still loaded into the bare web
        // view.
        if (container == null) {
            return;
        }
        this.container = container;
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.b6, container, false);
        UIHelper.fixStatusBarSpacer(binding.bottomSpacer);
        // The binding's click listener closes the layer; retrying is wired to emptyView further
        // down.
        binding.setClickListener(this::onRetryClick);
        // The callbacks capture these local copies, so they keep their views even after release
        // sets the binding field to null.
        final AbstractWebViewBinding viewBinding = binding;
        final WebView webView = viewBinding.webView;
        final Activity activity = UIHelper.getActivityFromView(container);
        if (activity != null) {
            jsBridge = new JsBridge(new ActivityPageListener() {
                @Override
                public void onEventDetails(String url) {
                    // Every bridge callback returns early once the activity is finishing or
                    // destroyed, and otherwise runs its work on the UI thread.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    activity.runOnUiThread(() -> publishActivity(container));
                }

                private void publishActivity(ViewGroup container) {
                    // An early return before the publish log leaves the layer open. Once the click
                    // is logged, every path ends in release.
                    ActivityEntryManager manager = ActivityConfigHolder.getCurrent();
                    if (manager == null) {
                        return;
                    }
                    if (manager.info == null) {
                        return;
                    }
                    if (!(manager.info instanceof ActivityHost)) {
                        return;
                    }
                    ActivityHost host = (ActivityHost) manager.info;
                    if (!host.isReady()) {
                        return;
                    }
                    String activityUrl = host.getMainEntry().activityPageUrl;
                    String title = host.getMainEntry().getActivityPageTitle();
                    if (TextUtils.isEmpty(activityUrl)) {
                        return;
                    }
                    AnalyticsEvents.logActivityEntranceClick("publish");
                    // The manager is looked up again here, and a null result now closes the layer.
                    manager = ActivityConfigHolder.getCurrent();
                    if (manager == null) {
                        release();
                        return;
                    }
                    com.galtavik.happy.module.activities.entry.ActivityEntry entry = manager.getEntry(EntryType.ENTRY_TYPE_MAIN);
                    if (entry == null) {
                        release();
                        return;
                    }
                    // For any other entry type nothing is shown and the layer is simply released.
                    if (entry instanceof com.galtavik.happy.module.activities.entry2.ActivityEntry) {
                        ((com.galtavik.happy.module.activities.entry2.ActivityEntry) entry).loader.show(activityUrl, container, title);
                    }
                    release();
                }

                @Override
                public void onLogEvent() {

                }

                @Override
                public void onPersonDetail(final String jid) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    activity.runOnUiThread(() -> openUserDetail(jid, activity));
                }

                private void openUserDetail(String jid, Activity activity) {
                    AnalyticsEvents.logActivityProfileClickResult(jid);
                    MiUserDetailActivity.startWithJid(activity, jid, "activity_page", "activity_list");
                }

                @Override
                public void onJumpMain() {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    activity.runOnUiThread(() -> goHome(activity));
                }

                private void goHome(Activity activity) {
                    // With isABTestModel false the first argument is 1, otherwise 0; goOnline
                    // passes the same values.
                    boolean isSameCity = !UIHelper.isABTestModel();
                    openHome(activity, isSameCity ? 1 : 0, 0, 0);
                }

                @Override
                public void onJumpOnline() {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    activity.runOnUiThread(() -> goOnline(activity));
                }

                private void goOnline(Activity activity) {
                    boolean isSameCity = !UIHelper.isABTestModel();
                    openHome(activity, isSameCity ? 1 : 0, 0, 0);
                }

                @Override
                public void onClose() {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    activity.runOnUiThread(this::releaseOnUiThread);
                }

                private void releaseOnUiThread() {
                    release();
                }

                @Override
                public void onLoadError() {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    activity.runOnUiThread(() -> showLoadError(activity, viewBinding));
                }

                private void showLoadError(Activity activity, AbstractWebViewBinding viewBinding) {
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        viewBinding.emptyView.showNoNetWork();
                    } else {
                        viewBinding.emptyView.showLoadFail();
                    }
                }
            });
            LinkedHashMap<String, Detachable> jsInterfaceMap = new LinkedHashMap<>();
            // The bridge goes into the map for setupWebView under the key jsInteractive.
            jsInterfaceMap.put("jsInteractive", jsBridge);
            gameClient = new GameClient(new GameClient.Listener() {
                @Override
                public void onGameLoaded(String url) {
                    // This is where hasShowBalanceEntry gets set, and it is saved at once, so
                    // later status-1 shows in ActivityEntry skip this page.
                    entryManager.hasShowBalanceEntry = true;
                    ActivityConfig.save(entryManager);
                    // Bringing the layer to the front and making it VISIBLE undoes the INVISIBLE
                    // state it is added with at the end of show.
                    container.bringChildToFront(viewBinding.getRoot());
                    viewBinding.getRoot().setVisibility(View.VISIBLE);
                    AnalyticsEvents.logActivityPublishShow();
                }

                @Override
                public void onGameStarted(String url) {

                }

                @Override
                public void onGameError(GameError error) {
                    // Shows the no-network view when the device is offline and the generic load
                    // failure otherwise, as showLoadError does for bridge errors.
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        viewBinding.emptyView.showNoNetWork();
                    } else {
                        viewBinding.emptyView.showLoadFail();
                    }
                }
            });
            gameController = new GameChromeClient(new GameProgressListener() {
                @Override
                public void onVisibilityChanged(int visibility) {
                    viewBinding.progressBar.setVisibility(visibility);
                }

                @Override
                public void onProgressChanged(int progress) {
                    viewBinding.progressBar.setProgress(progress);
                }
            });
            GameWebHelper.setupWebView(webView, jsInterfaceMap, gameController, gameClient);
            webView.setBackgroundColor(MiApp.getInstance().getResources().getColor(R.color.ab));
            ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) viewBinding.contentLayout.getLayoutParams();
            // A top margin equal to the status bar height keeps the content below the status bar.
            contentLayoutParams.topMargin = UIHelper.getStatusBarHeight(MiApp.getInstance());
            viewBinding.contentLayout.setLayoutParams(contentLayoutParams);
            registerLifecycle();
        }
        // A failed load releases the layer and returns before the layer is ever added to
        // container.
        try {
            loadUrl(url, binding.webView);
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return;
        }
        binding.emptyView.setListener(view -> retryLoad(url, view));
        // The layer is added INVISIBLE with 10 dp elevation, so it draws above its siblings but
        // stays hidden until onGameLoaded.
        binding.getRoot().setVisibility(View.INVISIBLE);
        binding.getRoot().setElevation(AppUtils.dpToPx(10));
        container.addView(binding.getRoot());
    }

    private void onRetryClick(View view) {
        release();
    }

    /**
     * Hides the error view and loads the same URL again; an exception here closes the layer.
     */
    private void retryLoad(String url, View view) {
        binding.emptyView.setVisibility(View.GONE);
        try {
            loadUrl(url, binding.webView);
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    @Override
    public void release() {
        // super.release runs on every call. The teardown below runs only while binding and
        // container are both set, so a repeated call does nothing more.
        super.release();
        if (binding == null || container == null) {
            return;
        }
        UIHelper.fixWebViewLeak(binding.webView, binding.swipeRefreshLayout, jsBridge);
        container.removeView(binding.getRoot());
        this.container = null;
        this.binding = null;
        this.lifecycleCallbacks = null;
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        // Only NewHomeActivity events touch the web view; events from other activities are
        // ignored.
        if (activity instanceof NewHomeActivity) {
            binding.webView.onResume();
        }
    }

    @Override
    protected void onActivityPaused(Activity activity) {
        if (activity instanceof NewHomeActivity) {
            binding.webView.onPause();
        }
    }

    @Override
    protected void onActivityDestroyed(Activity activity) {
        // Destroying the home activity closes the layer, so the web view does not outlive that
        // activity.
        if (activity instanceof NewHomeActivity) {
            release();
        }
    }
}
