package com.galtavik.happy.module.home;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.discovery.DiscoveryFragment;
import com.galtavik.happy.module.rank.RankTabFragment;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.StartScreens.shownWithSize;
import static com.galtavik.happy.StartScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    private static VCProto.UserInfo login(String openId, String jid) {
        VCProto.UserInfo info = ApiProvider.requestLogin(RequestParams.create().put("openId", openId)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", jid)).timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        AppInfoManager.getInstance().setUserInfo(info);
        return info;
    }

    /** An anchor with a name on its profile card, as the anchor's own app stores it. */
    private static void anchorNamed(String jid, String name) {
        login("fb-" + jid, jid);
        VCProto.VCard card = new VCProto.VCard();
        card.nickName = name;
        ApiProvider.requestUpdateVCard(card).timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    /** The list shown in the window under root (pages of a pager that lie beside the window are left out). */
    private static RecyclerView shownList(View root) {
        if (root instanceof OneRecyclerView && shownWithSize(root) && root.getGlobalVisibleRect(new Rect())) {
            return ((OneRecyclerView) root).getRecyclerView();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView list = shownList(((ViewGroup) root).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static void shownTexts(View view, Set<String> texts) {
        if (!shownWithSize(view)) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void homeShowsDiscoveryFirstAndTheRankTabOnTap() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        anchorNamed("anchor_home_a", "Alice Home");
        anchorNamed("anchor_home_b", "Bella Home");
        login("fb-home-1", "");

        int since = server.received().size();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        assertEquals(5, home.binding.bottomBar.getChildCount());
        assertTrue(home.binding.viewPager.getCurrentFragment() instanceof DiscoveryFragment);
        assertTrue(waitFor(server, since, VCProto.AnchorListHotRequest.class));

        // the anchors' rows, shown in the discovery list, carry their names
        View window = home.getWindow().getDecorView();
        RecyclerView[] list = new RecyclerView[1];
        for (int i = 0; i < 200 && (list[0] == null || list[0].getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list[0] = shownList(window);
            Thread.sleep(50);
        }
        assertNotNull(list[0]);
        Set<String> shown = new HashSet<>();
        for (int position = 0; position < list[0].getAdapter().getItemCount(); position++) {
            list[0].scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(position);
            if (row != null) shownTexts(row.itemView, shown);
        }
        assertTrue(shown.toString(), shown.contains("Alice Home") && shown.contains("Bella Home"));

        tap(home.binding.bottomBar.getChildAt(HomeViewPager.USER_INDEX_RANK));
        assertTrue(home.binding.viewPager.getCurrentFragment() instanceof RankTabFragment);
        assertTrue(waitFor(server, since, VCProto.RankRequest.class));
        View rank = home.binding.viewPager.getCurrentFragment().getView();
        assertTrue(shownWithSize(rank) && rank.getGlobalVisibleRect(new Rect()));
    }
}
