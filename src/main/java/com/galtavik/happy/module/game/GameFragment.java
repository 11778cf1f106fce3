/*
 * Drives the game tab: initViews wires the GameCenter bridge, the web view and the refresh
 * controls, then calls loadLobby. loadLobby asks ApiHelper for the lobby and, on success, keeps
 * the answer in launchInfo and loads its targetUrl; on failure it shows the empty view, whose
 * retry calls loadLobby again. The page then calls back through the bridge into the GameHost
 * methods, which read launchInfo for the account, push it into the page, open billing, or fetch a
 * token and server before launching MiGameActivity.
 */
package com.galtavik.happy.module.game;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.WebViewBinding2;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.utility.UIHelper;
import com.hoogo.hoogo.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The users' game tab of the home pager: the game center. It loads the lobby page (ApiHelper.requestGameLobbyInfo)
 * into its web view with the GameCenter bridge, and starts the game that the page picks in MiGameActivity.
 */
public class GameFragment extends BaseFragment<WebViewBinding2> implements GameHost {

    /**
     * Kept in a field so onDestroyView can detach it.
     */
    private GameCenterBridge gameCenterBridge;
    /**
     * Null until the first lobby request succeeds; each later success replaces it.
     */
    private GameLaunchInfo launchInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.f8;
    }

    @Override
    protected void initViews() {
        UIHelper.fixStatusBar(binding.headView);
        gameCenterBridge = new GameCenterBridge(this);
        Map<String, Detachable> bridgeMaps = new LinkedHashMap<>();
        bridgeMaps.put("GameCenter", gameCenterBridge);
        // No listener is given to GameWebViewClient, so its status events go nowhere on this page.
        GameWebHelper.setupWebView(binding.webView, bridgeMaps, null, new GameWebViewClient(null));

        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.b6));
        binding.refreshLayout.setOnRefreshListener(this::loadLobby);
        binding.emptyView.setListener(v -> {
            // While a pull-to-refresh is running the tap is ignored, so a retry does not start a
            // second lobby request beside it.
            if (!binding.refreshLayout.isRefreshing()) {
                binding.emptyView.setVisibility(View.GONE);
                loadLobby();
            }
        });
        loadLobby();
    }

    final void loadLobby() {
        // The spinner is turned on before the request, and both callbacks turn it off again.
        binding.refreshLayout.setRefreshing(true);
        ApiHelper.requestGameLobbyInfo(bindToLifecycle(), new ApiCallback<GameLaunchInfo>() {
            @Override
            public void onSuccess(GameLaunchInfo info) {
                launchInfo = info;
                binding.refreshLayout.setRefreshing(false);
                binding.webView.loadUrl(info.targetUrl);
            }

            @Override
            public void onFail(String error) {
                binding.refreshLayout.setRefreshing(false);
                // The empty view goes on top of whatever the web view last showed; its listener
                // hides it again before it retries.
                binding.emptyView.showLoadFail();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The bridge is detached before the web view is handed to fixWebViewLeak for teardown.
        gameCenterBridge.detach();
        UIHelper.fixWebViewLeak(binding.webView, binding.refreshLayout, gameCenterBridge);
        super.onDestroyView();
    }

    @Override
    public GameAccountInfo getAccountInfo() {
        // Before the first lobby answer this returns a new, empty GameAccountInfo instead of null.
        return launchInfo == null ? new GameAccountInfo() : launchInfo.accountInfo;
    }

    @Override
    public void injectAccountInfo() {
        // JavascriptInterface calls arrive on a WebView background thread, and evaluateJavascript
        // must run on the view's thread, so the call is posted.
        binding.webView.post(() -> binding.webView.evaluateJavascript(
                GameWebHelper.buildJsCall("GetAppInfo", getAccountInfo()), null));
    }

    @Override
    public void showBillingPage() {
        // getActivity is null once the fragment is detached, so the billing page is then not
        // opened.
        if (getActivity() != null) {
            MiBuyCoinActivity.start(getActivity(), "game_lobby", "game");
        }
    }

    /** The page's pick: the game's token and its server (game_apis under the game's name), then the game itself. */
    @Override
    public void startGame(String url, boolean fullscreen, String name, boolean hasNavbar, String orientation) {
        // name is passed as the request's last argument; in the answer, first is the game token
        // and second is the server.
        ApiHelper.requestStartGameInfo(bindToLifecycle(), new ApiCallback<Pair<String, String>>() {
            @Override
            public void onSuccess(Pair<String, String> tokenAndServer) {
                // The answer can arrive after the fragment has left its activity, and then nothing
                // is started.
                if (getActivity() == null) {
                    return;
                }
                GameAccountInfo account = getAccountInfo();
                startActivity(new Intent(getActivity(), MiGameActivity.class).putExtra("target_url", url)
                        .putExtra("name", name).putExtra("title", name).putExtra("jid", account.id).putExtra("language", account.language)
                        .putExtra("server", tokenAndServer.second).putExtra("game_token", tokenAndServer.first));
            }

            @Override
            public void onFail(String error) {
                if (getActivity() != null) {
                    // The failure is only shown as a toast, and only while an activity is still
                    // attached.
                    Toast.makeText(getActivity(), R.string.m4, Toast.LENGTH_SHORT).show();
                }
            }
        }, name);
    }
}
