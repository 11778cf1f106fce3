package com.galtavik.happy.module.home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.discovery.DiscoveryFragment;
import com.galtavik.happy.module.discovery.HotAnchorFragment;
import com.galtavik.happy.module.discovery.LanguageFragment;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.utility.customtab.SlidingTabLayout;
import com.galtavik.happy.module.rank.RankTabFragment;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /** Signs a user in from a device whose app language is locale ("" for the device's own). */
    private static VCProto.UserInfo signIn(String locale, String openId, String jid) throws Exception {
        // the device info is read off the main thread, as the app's language screen sets it
        Completable.fromAction(() -> {
            DeviceInfoCache.get().clean();
            if (!locale.isEmpty()) DeviceInfoCache.get().setConfigLanguage(locale);
        }).subscribeOn(Schedulers.io()).blockingAwait(10, TimeUnit.SECONDS);
        VCProto.UserInfo user = ApiProvider.requestLogin(RequestParams.create().put("openId", openId).put("jid", jid)
                .put("loginToken", "token").put("loginChannel", 1)).timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        AppInfoManager.getInstance().setUserInfo(user);
        return user;
    }

    /** The jids a language tab's list shows, once it shows the anchor expected (at most ten seconds). */
    private static List<String> shown(LanguageFragment tabs, String language, String expected) throws Exception {
        List<String> jids = new ArrayList<>();
        for (int i = 0; i < 200 && !jids.contains(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            jids.clear();
            for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
                if (page instanceof HotAnchorFragment && language.equals(page.getArguments().getString("language"))) {
                    for (Object item : ((HotAnchorFragment) page).binding.recyclerView.getAdapter().getData()) {
                        jids.add(((AnchorInfo) item).jid);
                    }
                }
            }
            Thread.sleep(50);
        }
        return jids;
    }

    @Test
    public void theLanguageTabsShowTheAnchorsOfTheirLanguage() throws Exception {
        ApiStandInServer.start();
        String english, arabic;
        try {
            english = signIn("en_US", "fb-home-en", "anchor_home_en").jid;
            arabic = signIn("ar_EG", "fb-home-ar", "anchor_home_ar").jid;
        } finally {
            signIn("", "fb-home-2", "");
        }
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        LanguageFragment tabs = null;
        for (Fragment page : home.binding.viewPager.getDiscoveryFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof LanguageFragment) tabs = (LanguageFragment) page;
        }
        SlidingTabLayout tabBar = tabs.getView().findViewById(com.hoogo.hoogo.R.id.zd);
        ViewGroup titles = (ViewGroup) tabBar.getChildAt(0);

        titles.getChildAt(1).performClick(); // English
        List<String> englishList = shown(tabs, "en", english);
        assertTrue(englishList.contains(english));
        assertFalse(englishList.contains(arabic));
        titles.getChildAt(2).performClick(); // Arabic
        List<String> arabicList = shown(tabs, "ar", arabic);
        assertTrue(arabicList.contains(arabic));
        assertFalse(arabicList.contains(english));
        assertTrue(titles.getChildAt(2).getWidth() > 0 && titles.getChildAt(2).getHeight() > 0);
    }
}
