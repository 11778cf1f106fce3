/*
 * Drives the home screen's game tab end to end against an ApiStandInServer. With no lobby address
 * set, the tab shows its empty view. A tap on retry then loads the lobby into the web view and
 * sends a game token request and an account service request naming the user. The page's GameCenter
 * bridge reports the user's 120 purchased coins, and its startGame launches MiGameActivity with
 * the game's address, name and server. The opened game page's bridge gives the user's address and
 * the same game token.
 */
package com.galtavik.happy.module.game;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.FramedWebView;
import com.galtavik.happy.module.api.ApiClient;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.home.HomeViewPager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.mine.MineServicesTest;
import com.galtavik.happy.utility.FileCache;
import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;
import com.hoogo.hoogo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FramedWebView.class)
public class GameScreenTest {

    /**
     * XMPPManager.shared() is process-wide, so logging out after each test ends any session this
     * test left on it.
     */
    @After
    public void logOut() {
        XMPPManager.shared().logout();
    }

    /**
     * The condition is checked before each round, so one that already holds returns at once
     * without running the looper. Otherwise the loop idles the main looper and sleeps 50 ms, at
     * most 400 times, about 20 seconds of sleep. It never fails by itself, so a caller that needs
     * the condition asserts it afterwards.
     */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The app fetches the API list anew, as once its cached copy has expired. */
    private static void apiListExpired() {
        // The cache entry is keyed by the md5 of ApiClient.CONTROL_CENTER_RESPONSE, and deleting
        // it is all this takes.
        FileCache.getInstance().delete(FileCache.md5(ApiClient.CONTROL_CENTER_RESPONSE));
    }

    @Test
    public void theGameTabShowsTheLobbyWhoseGameOpensWithTheUsersGameAccount() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        // With no lobby address on the server, the tab's first fetch finds nothing, which is what
        // brings up the empty view below.
        server.setGameLobby(null);
        String lobby = server.baseUrl() + "games/lobby", game = server.baseUrl() + "games/lucky";
        // The server address is registered under "lucky", the same name that startGame passes
        // below and that the intent's "server" extra is checked against.
        server.gameServers().put("lucky", server.baseUrl() + "games/servers/lucky");
        VCProto.UserInfo user = MineServicesTest.signIn("fb-game-1", "");
        // the user bought a pack of 120 coins
        VCProto.IabSku pack = new VCProto.IabSku();
        pack.sku = "game-coins";
        pack.counts = 120;
        server.catalog().iabSkus = new VCProto.IabSku[]{pack};
        // The token "game-coins-1" is paid for first and then verified with a blocking wait of up
        // to 20 seconds. This ensures the 120 coins are credited before the home screen is built
        // and the bridge reads the account.
        server.pay("game-coins-1");
        ApiProvider.requestIabVerify(RequestParams.create().put("sku", "game-coins").put("purchaseToken", "game-coins-1"))
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        // The cached list is dropped before the activity starts, so the tab's first fetch sees the
        // lobby-less server.
        apiListExpired();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        tap(home.binding.bottomBar.getChildAt(HomeViewPager.INDEX_GAME));
        // The cast relies on the tap having made the game page current.
        GameFragment tab = (GameFragment) home.binding.viewPager.getCurrentFragment();

        // no lobby stored: the tab shows its empty view, and a tap on it asks again
        View retry = tab.binding.emptyView.findViewById(R.id.empty_retry);
        idleUntil(retry::isShown);
        // The lobby is set and the cache dropped again before the tap, so the retry's fetch gets
        // the new address rather than the cached empty answer.
        server.setGameLobby(lobby);
        apiListExpired();
        // Only requests after this index count below, so the requests from the first, lobby-less
        // fetch and from sign-in are left out.
        int since = server.received().size();
        tap(retry);
        idleUntil(() -> lobby.equals(shadowOf(tab.binding.webView).getLastLoadedUrl()));
        assertEquals(lobby, shadowOf(tab.binding.webView).getLastLoadedUrl());
        assertShown(tab.binding.webView);
        List<MessageNano> asked = server.received().subList(since, server.received().size());
        // The account is addressed as the user's jid at "localhost"; the AccountServiceRequest
        // must list exactly this string among its targetJid entries.
        String address = user.jid + "@localhost";
        assertTrue(asked.stream().anyMatch(r -> r instanceof VCProto.GameTokenRequest));
        assertTrue(asked.stream().anyMatch(r -> r instanceof VCProto.AccountServiceRequest
                && Arrays.asList(((VCProto.AccountServiceRequest) r).targetJid).contains(address)));

        // the page's script reads the user's game account, with the coins, and picks a game on the web view's script thread
        GameCenterBridge page = (GameCenterBridge) shadowOf(tab.binding.webView).getJavascriptInterface("GameCenter");
        assertEquals(120, new Gson().fromJson(page.getAccountInfo(), GameAccountInfo.class).coins);
        // startGame runs on its own thread, as a call from the page's script would. join waits up
        // to 10 seconds but does not check that the thread ended; the polling below does the
        // checking.
        Thread script = new Thread(() -> page.startGame(game, true, "lucky", true, "portrait"));
        script.start();
        script.join(10000);
        // A one-element array lets the lambda keep the intent it saw. Each getNextStartedActivity
        // call consumes an intent, so any started before the MiGameActivity one are dropped while
        // polling.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && MiGameActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(MiGameActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(game, next[0].getStringExtra("target_url"));
        assertEquals("lucky", next[0].getStringExtra("name"));
        assertEquals(server.baseUrl() + "games/servers/lucky", next[0].getStringExtra("server"));
        // The final assertion compares the opened game's token with this second request's token,
        // so the test relies on the server giving this user the same token on repeated requests.
        String token = ApiProvider.requestGameToken(null).timeout(20, TimeUnit.SECONDS).blockingFirst().gameToken;

        MiGameActivity opened = Robolectric.buildActivity(MiGameActivity.class, next[0]).setup().get();
        assertFalse(opened.isFinishing());
        assertShown(opened.binding.webView);
        assertShown(opened.binding.chatHeader.mChatHeaderBinding.title);
        assertEquals("lucky", opened.binding.chatHeader.mChatHeaderBinding.title.getText().toString());
        assertEquals(game, shadowOf(opened.binding.webView).getLastLoadedUrl());
        GameCenterBridge bridge = (GameCenterBridge) shadowOf(opened.binding.webView).getJavascriptInterface("GameCenter");
        GameAccountInfo account = new Gson().fromJson(bridge.getAccountInfo(), GameAccountInfo.class);
        assertEquals(address, account.id);
        assertEquals(token, account.token);
    }
}
