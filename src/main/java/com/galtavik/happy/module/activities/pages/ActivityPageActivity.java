/*
 * Hosts a WebView showing an activity page whose url, and optional header title, arrive in the
 * launching Intent. initViews wires the WebView through GameWebHelper with three helpers: a
 * JsBridge for page callbacks, a GameChromeClient that drives the progress bar, and a GameClient
 * for load results. It then loads the page. JavaScript callbacks are posted back with
 * runOnUiThread before they touch views or start screens, while load outcomes and logEvent calls
 * feed an ActivityPageTracker.
 */
package com.galtavik.happy.module.activities.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.MessageChatBaseBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.dialog.BlockDialogManager;
import com.galtavik.happy.module.game.Detachable;
import com.galtavik.happy.module.game.GameChromeClient;
import com.galtavik.happy.module.game.GameClient;
import com.galtavik.happy.module.game.GameError;
import com.galtavik.happy.module.game.GameWebHelper;
import com.galtavik.happy.module.game.GameProgressListener;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.LocaleManager;
import com.galtavik.happy.utility.UIHelper;

import java.util.LinkedHashMap;

public class ActivityPageActivity extends MiVideoChatActivity<MessageChatBaseBinding> implements ActivityPageListener, BlockDialogManager.OnBlockListener, GameClient.Listener {

    private GameChromeClient gameListener;

    private GameClient mainEntryTracker;

    private ActivityPageTracker pageTracker;

    //  传递的页面跳转地址
    private String targetUrl = null;

    JsBridge jsBridge=null;

    /**
     * Passes the three tab indexes to NewHomeActivity as extras.
     */
    private static void startHomeTab(Context context, int firstTab, int secondTab, int thirdTab) {
        Intent intent = new Intent(context, NewHomeActivity.class);
        intent.putExtra("first_tab_index", firstTab);
        intent.putExtra("second_tab_index", secondTab);
        intent.putExtra("third_tab_index", thirdTab);
        context.startActivity(intent);
    }

    /**
     * Appends the platform, the current user's jid and the locale language as a query. For
     * example, base P with jid J and an English locale becomes P?plat=android&jid=J&lang=en. Both
     * reloadPage and loadUrl go through here.
     */
    private static String buildUrl(String url){
        return url+ "?plat=android&jid=" + AppInfoManager.getInstance().getUserInfo().jid + "&lang=" + LocaleManager.getInstance().getLocale().getLanguage();
    }

    /**
     * The title extra is added only when non-empty, so otherwise the header receives null from
     * getStringExtra.
     */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, ActivityPageActivity.class);
        intent.putExtra("target_url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("target_title", title);
        }
        activity.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.a8;
    }

    @Override
    public final void initViews() {
        // The tracker must exist before reloadPage below, which writes its startTime.
        pageTracker = new ActivityPageTracker(this);

        // Registered here and removed in onDestroy; a block notification finishes this page
        // through onBlock.
        BlockDialogManager.getInstance().addListener(this);
        UIHelper.fixStatusBarSpacer(binding.bottomSpacer);
        UIHelper.fixStatusBar(binding.spacer);
        UIHelper.fixStatusBar(binding.header);

        Intent intent = getIntent();
        // Any exception while reading extras is only printed, leaving targetUrl as it was: null on
        // first launch, or the previous url after onNewIntent.
        try {
            targetUrl = intent.getStringExtra("target_url");
            // 设置标题，
            binding.header.setTargetName(intent.getStringExtra("target_title"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(targetUrl)) {
            Toast.makeText(getApplicationContext(), R.string.m4, Toast.LENGTH_SHORT).show();
            finish();
        }

        //  加载页面
        WebView webView = binding.webView;

        jsBridge = new JsBridge(this);
        // The bridge is handed to GameWebHelper under the key jsInteractive.
        LinkedHashMap<String, Detachable> detachableMap = new LinkedHashMap<>();
        detachableMap.put("jsInteractive", jsBridge);

        //  设置相关监听
        mainEntryTracker = new GameClient(this);
        // The binding null checks skip progress updates whenever the binding is gone.
        gameListener = new GameChromeClient(new GameProgressListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (binding == null) return;
                binding.progressBar.setVisibility(visibility);
            }

            @Override
            public void onProgressChanged(int i) {
                if (binding == null) return;
                binding.progressBar.setProgress(i);
            }
        });
        GameWebHelper.setupWebView(webView, detachableMap, gameListener, mainEntryTracker);

        webView.setBackgroundColor(Color.WHITE);
        reloadPage();

        // In right-to-left layouts the reload image's drawable is auto-mirrored.
        if (UIHelper.isRTL(this)) {
            Drawable drawable = this.getResources().getDrawable(R.drawable.u9);
            if (drawable != null)
                drawable.setAutoMirrored(true);
            binding.imageView.setImageDrawable(drawable);
        }
        binding.imageView.setOnClickListener(v -> reloadPage());
        // The empty view hides itself before retrying the same targetUrl.
        binding.emptyView.setListener(v -> {
            binding.emptyView.setVisibility(View.GONE);
            reloadPage();
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initViews so that getIntent there returns the new url and
        // title.
        setIntent(intent);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing these back-references stops the tracker, GameClient and GameChromeClient from
        // pointing at a destroyed activity; after this the tracker drops any later report.
        BlockDialogManager.getInstance().removeListener(this);

        // free reference
        if (pageTracker!=null) {
            pageTracker.activity = null;
        }
        if (mainEntryTracker!=null) {
            mainEntryTracker.listener = null;
        }
        if (gameListener!=null) {
            gameListener.listener = null;
        }

        if (binding==null) return;
        UIHelper.fixWebViewLeak(binding.webView, binding.refreshLayout, jsBridge);
    }

    /**
     * startTime is reset on every reload, but each tracker report fires only once, so only the
     * first load after initViews is timed.
     */
    private void reloadPage() {
        binding.webView.loadUrl(buildUrl(targetUrl));
        pageTracker.startTime = System.nanoTime();
    }

    @Override
    public void onBlock() {
        finish();
    }

    /**
     * JsBridge methods run on a WebView thread, so each callback that touches UI or finishes the
     * page posts its work with runOnUiThread.
     */
    @Override
    public final void onClose() {
        runOnUiThread(this::finish);
    }

    @Override
    public final void onEventDetails(String url) {
        runOnUiThread(() -> loadUrl(url));
    }

    /**
     * Navigates the same WebView to a url supplied by the page. targetUrl is unchanged, so a
     * reload returns to the original page.
     */
    private void loadUrl(String url) {
        binding.webView.loadUrl(buildUrl(url));
    }

    @Override
    public final void onPersonDetail(String jid) {
        runOnUiThread(() -> openUserDetail(jid));
    }

    /**
     * Logs the profile click, then opens the user detail screen with source activity_page and the
     * root name from getRootName.
     */
    private void openUserDetail(String jid) {
        AnalyticsEvents.logActivityProfileClickResult(jid);
        MiUserDetailActivity.startWithJid(this, jid,
                "activity_page", getRootName());
    }

    private void openHomeTab(){
        // The first tab index is 0 when UIHelper.isABTestModel() is true and 1 otherwise;
        // openOnlineTab uses the same indexes.
        startHomeTab(this, UIHelper.isABTestModel() ? 0 : 1, 0, 0);
    }

    @Override
    public final void onJumpMain() {
        runOnUiThread(this::openHomeTab);
    }

    private void openOnlineTab() {
        startHomeTab(this, UIHelper.isABTestModel() ? 0 : 1, 0, 0);
    }

    @Override
    public final void onJumpOnline() {
        runOnUiThread(this::openOnlineTab);
    }

    @Override
    public final void onLoadError() {
        runOnUiThread(this::showNetworkError);
    }

    /**
     * Picks the no-network or load-failed state by checking connectivity when the failure arrives.
     */
    private void showNetworkError() {
        if (binding != null) {
            if (!AppUtils.isNetworkAvailable(this)) {
                binding.emptyView.showNoNetWork();
            } else {
                binding.emptyView.showLoadFail();
            }
        }
    }

    /**
     * Called from JsBridge.logEvent on the bridge thread; the tracker posts its own logging to the
     * UI thread.
     */
    @Override
    public final void onLogEvent() {
        pageTracker.reportPageShown();
    }

    @Override
    public final void onGameLoaded(String url) {
        pageTracker.reportPageLoaded(url);
    }

    @Override
    public final void onPageFailed(String url) {
        pageTracker.reportPageError(url);
    }

    /**
     * Shows the same no-network or load-failed state as showNetworkError, but inline rather than
     * posted.
     */
    @Override
    public final void onGameError(GameError error) {
        "onError:".concat(error.toString());
        if (binding != null) {
            if (!AppUtils.isNetworkAvailable(this)) {
                binding.emptyView.showNoNetWork();
            } else {
                binding.emptyView.showLoadFail();
            }
        }
    }

    @Override
    public final String getRootName() {
        return "activity_list";
    }
}
