/*
 * Game screen that loads a game URL in a WebView and connects the page through two JavaScript
 * bridges, "GameCenter" and "InGame", each built with this activity. initViews reads the launch
 * extras into a GameViewModel and shows a toast and finishes when required values are missing. It
 * then sets up the WebView and loads the URL; swipe-to-refresh and the empty view reload it. Pause
 * and resume tell the page about background changes. An account change calls the page's
 * purBillingRes(true), and a block event or page error closes the screen.
 */
package com.galtavik.happy.module.game;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.WebContentBinding;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.dialog.BlockDialogManager;
import com.galtavik.happy.utility.UIHelper;

import java.util.LinkedHashMap;

/**
 * Description: 游戏界面
 */

public class MiGameActivity extends MiVideoChatActivity<WebContentBinding>
        implements AccountInfoListener, BlockDialogManager.OnBlockListener, GameEventListener, GameHost,
        GameWebViewClient.Listener {

    private GameCenterBridge gameCenterBridge = null;
    private InGameBridge inGameBridge = null;

    private GameViewModel viewModel;

    private GameWebViewClient webViewClient;
    private GameChromeClient chromeClient;

    @Override
    public final void initViews() {
        // Registered here and removed in onDestroy, so block events close this screen while it
        // exists.
        BlockDialogManager.getInstance().addListener(this);
        // ViewModelProviders returns the same model for this activity across recreation and
        // repeated initViews calls.
        viewModel = ViewModelProviders.of(this).get(GameViewModel.class);
        viewModel.title.observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String title) {
                if (title != null) {
                    binding.chatHeader.setTargetName(title);
                }
            }
        });

        UIHelper.fixStatusBar(binding.footerHeadView);
        UIHelper.fixStatusBar(binding.headView);
        UIHelper.fixStatusBar(binding.chatHeader);

        AppInfoManager.getInstance().addAccountInfoListener(this);

        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.b6));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadGame();
            }
        });
        // The spinner shows until the first onLoadFinished turns it off.
        binding.refreshLayout.setRefreshing(true);

        final Intent intent = getIntent();
        // Each group of extras is read in its own try block, so a failure in one group does not
        // stop the later ones.
        try {
            String targetUrl = intent.getStringExtra("target_url");
            viewModel.targetUrl.setValue(targetUrl);

            // This is the instance seeded by the view model constructor. It is changed in place
            // and set again so observers are notified.
            GameAccountInfo accountInfo = viewModel.accountInfo.getValue();
            accountInfo.language = intent.getStringExtra("language");
            accountInfo.id = intent.getStringExtra("jid");
            accountInfo.server = intent.getStringExtra("server");
            accountInfo.timeZone = GameWebHelper.getTimeZoneName();
            viewModel.accountInfo.setValue(accountInfo);

            "getLanguage:".concat(String.valueOf(accountInfo.language));
            "jid:".concat(String.valueOf(accountInfo.id));

            String targetName = intent.getStringExtra("name");
            viewModel.targetName.setValue(targetName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            GameAccountInfo accountInfo = viewModel.accountInfo.getValue();
            // The game token is optional: it is not part of the required-field check below.
            accountInfo.token = intent.getStringExtra("game_token");
            viewModel.accountInfo.setValue(accountInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String title = intent.getStringExtra("title");
            viewModel.title.setValue(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Required values are the URL, the target name and the account id, language and server.
        // Title and token may be empty.
        boolean exitFlag = true;
        if (viewModel != null) {
            GameAccountInfo info = viewModel.accountInfo.getValue();
            String targetUrl = viewModel.targetUrl.getValue();
            String name = viewModel.targetName.getValue();
            exitFlag = info == null || TextUtils.isEmpty(targetUrl) ||
                    TextUtils.isEmpty(info.id) || TextUtils.isEmpty(info.language) || TextUtils.isEmpty(name) ||
                    TextUtils.isEmpty(info.server);
        }
        if (exitFlag) {
            Toast.makeText(getApplicationContext(), R.string.m4, Toast.LENGTH_SHORT).show();
            // finish() only schedules the close, so the setup and load below still run for this
            // call.
            finish();
        }

        WebView webView = binding.webView;
        if (webView != null) {
            gameCenterBridge = new GameCenterBridge(this);
            inGameBridge = new InGameBridge(this);

            // Insertion order is kept, so GameCenter is registered before InGame.
            LinkedHashMap<String, Detachable> bridgeMaps = new LinkedHashMap<>();
            bridgeMaps.put("GameCenter", gameCenterBridge);
            bridgeMaps.put("InGame", inGameBridge);

            webViewClient = new GameWebViewClient(this);
            // Progress callbacks may arrive after the binding is gone, so each one checks it
            // first.
            chromeClient = new GameChromeClient(new GameProgressListener() {
                @Override
                public final void onVisibilityChanged(int visibility) {
                    if (binding == null) {
                        return;
                    }
                    binding.progressBar.setVisibility(visibility);
                }

                @Override
                public final void onProgressChanged(int newProgress) {
                    if (binding == null) {
                        return;
                    }
                    binding.progressBar.setProgress(newProgress);
                }
            });

            GameWebHelper.setupWebView(webView, bridgeMaps, chromeClient, webViewClient);
        }

        reloadGame();

        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A retry from the empty view is ignored while a load is still refreshing, which
                // avoids two loads at once.
                if (!binding.refreshLayout.isRefreshing()) {
                    binding.emptyView.setVisibility(View.GONE);
                    reloadGame();
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null && binding.webView != null) {
            // The page's enterBackStage is called before the WebView pauses; onResume reverses the
            // order and calls exitEgretBackStage after resuming.
            binding.webView.evaluateJavascript(String.format("javascript:%s()", "enterBackStage"), null);
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && binding.webView != null) {
            binding.webView.onResume();
            binding.webView.evaluateJavascript(String.format("javascript:%s()", "exitEgretBackStage"), null);
        }
    }

    /**
     * Clearing the client listeners stops late WebView callbacks from reaching this destroyed
     * activity. Both bridges are handed to UIHelper.fixWebViewLeak together with the WebView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webViewClient != null) {
            webViewClient.listener = null;
        }
        if (chromeClient != null) {
            chromeClient.listener = null;
        }
        AppInfoManager.getInstance().removeAccountInfoListener(this);
        BlockDialogManager.getInstance().removeListener(this);

        if (binding == null) {
            return;
        }
        UIHelper.fixWebViewLeak(binding.webView, binding.refreshLayout, gameCenterBridge,
                inGameBridge);
    }

    /**
     * Loads whatever targetUrl the view model currently holds. Used for the first load,
     * pull-to-refresh and empty-view retry.
     */
    final void reloadGame() {
        WebView webView = binding.webView;
        if (webView == null) {
            return;
        }
        if (viewModel == null) {
            return;
        }
        webView.loadUrl(viewModel.targetUrl.getValue());
    }

    @Override
    public final GameAccountInfo getAccountInfo() {
        if (viewModel == null) {
            return new GameAccountInfo();
        }
        return viewModel.accountInfo.getValue();
    }

    /**
     * JavaScript-interface calls arrive on a WebView background thread, while evaluateJavascript
     * must run on the UI thread, hence runOnUiThread. The page's GetAppInfo receives the account
     * as JSON.
     */
    @Override
    public final void injectAccountInfo() {
        final WebView webView = binding.webView;
        if (webView == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (null == viewModel) return;
                webView.evaluateJavascript(GameWebHelper.buildJsCall("GetAppInfo", viewModel.accountInfo.getValue()),
                        new ValueCallback() {
                            @Override
                            public final void onReceiveValue(Object value) {
                            }
                        });
            }
        });
    }

    @Override
    public final void showBillingPage() {
        if (viewModel != null) {
            // The billing source is "game_" plus the target name, for example "game_poker" for the
            // name "poker".
            MiBuyCoinActivity.start(this, "game_" + viewModel.targetName.getValue(), "game");
        }
    }

    @Override
    public final void close() {
        finish();
    }

    @Override
    public final void startGame(String url, boolean fullscreen, String name, boolean hasNavbar, String orientation) {

    }

    /**
     * Any error the page reports closes the game screen.
     */
    @Override
    public final void onError(int errCode, String reason) {
        "js log onError errCode:".concat(String.valueOf(errCode)).concat(", reason:").concat(String.valueOf(reason));
        finish();
    }

    /**
     * Only the first finished load with the spinner showing turns it off and disables
     * pull-to-refresh. After that, reloading is only possible through the empty view.
     */
    @Override
    public final void onLoadFinished(String url) {
        if (binding != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
            binding.refreshLayout.setEnabled(false);
        }
    }

    @Override
    public final void onStatusChanged(GameStatus status) {

    }

    @Override
    public final void onMessage(String messageJson) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.aj;
    }

    @Override
    public void onBlock() {
        finish();
    }

    /**
     * Any account-info change tells the page that a purchase went through by calling
     * purBillingRes(true).
     */
    @Override
    public void onChange(VCProto.AccountInfo newInfo) {
        if (binding != null && binding.webView != null) {
            binding.webView.evaluateJavascript(String.format("javascript:%s(%b)", "purBillingRes", true), null);
        }
    }
}
