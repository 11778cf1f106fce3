package com.galtavik.happy.module.home;

import android.os.Looper;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.discovery.DiscoveryFragment;
import com.galtavik.happy.module.rank.RankTabFragment;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static boolean waitFor(ApiStandInServer server, int since, Class<? extends MessageNano> request) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            java.util.List<MessageNano> all = server.received();
            for (MessageNano received : all.subList(since, all.size())) {
                if (request.isInstance(received)) return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void homeShowsDiscoveryFirstAndTheRankTabOnTap() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "fb-home-1")
                .put("loginToken", "token").put("loginChannel", 1)).timeout(20, TimeUnit.SECONDS).blockingFirst();
        AppInfoManager.getInstance().setUserInfo(login.userInfo);

        int since = server.received().size();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        assertEquals(5, home.binding.bottomBar.getChildCount());
        assertTrue(home.binding.viewPager.getCurrentFragment() instanceof DiscoveryFragment);
        assertTrue(waitFor(server, since, VCProto.AnchorListHotRequest.class));

        home.binding.bottomBar.getChildAt(HomeViewPager.USER_INDEX_RANK).performClick();
        assertTrue(home.binding.viewPager.getCurrentFragment() instanceof RankTabFragment);
        assertTrue(waitFor(server, since, VCProto.RankRequest.class));
    }
}
