package com.galtavik.happy.module.game;

import android.content.Intent;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void theGameOpensWithTheUsersGameAccount() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "fb-game-1")
                .put("loginToken", "token").put("loginChannel", 1)).timeout(20, TimeUnit.SECONDS).blockingFirst();
        AppInfoManager.getInstance().setUserInfo(login.userInfo);
        String token = ApiProvider.requestGameToken(null).timeout(20, TimeUnit.SECONDS).blockingFirst().gameToken;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiGameActivity.class)
                .putExtra("target_url", "http://127.0.0.1/games/lucky").putExtra("name", "lucky")
                .putExtra("title", "Lucky wheel").putExtra("language", "en").putExtra("server", "eu")
                .putExtra("jid", login.userInfo.jid).putExtra("game_token", token);
        MiGameActivity game = Robolectric.buildActivity(MiGameActivity.class, intent).setup().get();

        assertFalse(game.isFinishing());
        assertShown(game.binding.refreshLayout); // the web view takes its room (Robolectric gives a WebView no frame of its own)
        assertEquals("http://127.0.0.1/games/lucky", shadowOf(game.binding.webView).getLastLoadedUrl());
        GameCenterBridge bridge = (GameCenterBridge) shadowOf(game.binding.webView).getJavascriptInterface("GameCenter");
        GameAccountInfo account = new Gson().fromJson(bridge.getAccountInfo(), GameAccountInfo.class);
        assertEquals(login.userInfo.jid, account.id);
        assertEquals(token, account.token);
    }
}
