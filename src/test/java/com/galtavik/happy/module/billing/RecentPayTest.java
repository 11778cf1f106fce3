package com.galtavik.happy.module.billing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.model.UnlockMessageModel;
import com.galtavik.happy.module.recentpay.MiRecentPayUserActivity;
import com.galtavik.happy.module.recentpay.adapter.RecentPayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecentPayTest {
    @Test
    public void recentPayListsTheUsersWhoRechargedAtTheServer() throws Exception {
        BillingTestSupport support = new BillingTestSupport();
        VCProto.UserInfo me = AppInfoManager.getInstance().getUserInfo();
        // two other users buy coins (a paid purchase) and spend some at the server
        VCProto.UserInfo payer = null;
        for (String name : new String[]{"Pia Payer", "Quinn Payer"}) {
            payer = ApiProvider.requestLogin(RequestParams.create().put("openId", "fb-" + name)
                    .put("loginToken", "token").put("loginChannel", 1)).timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
            AppInfoManager.getInstance().setUserInfo(payer);
            VCProto.VCard card = new VCProto.VCard();
            card.nickName = name;
            ApiProvider.requestUpdateVCard(card).timeout(20, TimeUnit.SECONDS).blockingFirst();
            support.server.pay("tok-" + name);
            ApiProvider.requestIabVerify(RequestParams.create().put("sku", name.startsWith("P") ? "coins_100" : "coins_500")
                    .put("purchaseToken", "tok-" + name).put("type", "inapp")).timeout(20, TimeUnit.SECONDS).blockingFirst();
            int sent = support.server.received().size();
            ApiProvider.requestUnlockMessage(new UnlockMessageModel("m-" + name, 10, me.jid, "", "", ""), null);
            BillingTestSupport.idleUntil(() -> support.server.received().size() > sent);
        }
        AppInfoManager.getInstance().setUserInfo(me);

        MiRecentPayUserActivity page = Robolectric.buildActivity(MiRecentPayUserActivity.class,
                new Intent(MiApp.getInstance(), MiRecentPayUserActivity.class)).setup().get();
        final RecentPayAdapter list = (RecentPayAdapter) page.binding.recyclerView.getAdapter();
        assertTrue(BillingTestSupport.idleUntil(() -> list.getItemCount() == 2));
        VCProto.UserVCard shown = null;
        for (VCProto.UserVCard card : list.items) if (card.jid.equals(payer.jid)) shown = card;
        assertEquals(500, shown.latelyRechargedGems);
        // each payer's card (scrolled to) shows the name and the coins recharged, as wide as the list
        java.util.List<String> texts = new java.util.ArrayList<>();
        RecyclerView cards = page.binding.recyclerView;
        for (int i = 0; i < 2; i++) {
            final int position = i;
            cards.scrollToPosition(position);
            BillingTestSupport.idleUntil(() -> cards.findViewHolderForAdapterPosition(position) != null);
            View card = cards.findViewHolderForAdapterPosition(position).itemView;
            com.galtavik.happy.ShownControls.assertShown(card);
            assertEquals(cards.getWidth(), card.getWidth());
            BillingTestSupport.texts(card, texts);
        }
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Pia Payer", "100", "Quinn Payer", "500")));
    }
}
