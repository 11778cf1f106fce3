package com.galtavik.happy.module.billing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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
        // another user buys coins (a paid purchase) and spends some at the server
        VCProto.UserInfo payer = ApiProvider.requestLogin(RequestParams.create().put("openId", "fb-payer")
                .put("loginToken", "token").put("loginChannel", 1)).timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        AppInfoManager.getInstance().setUserInfo(payer);
        support.server.pay("tok-payer");
        ApiProvider.requestIabVerify(RequestParams.create().put("sku", "coins_100")
                .put("purchaseToken", "tok-payer").put("type", "inapp")).timeout(20, TimeUnit.SECONDS).blockingFirst();
        ApiProvider.requestUnlockMessage(new UnlockMessageModel("m1", 10, me.jid, "", "", ""), null);
        BillingTestSupport.idleUntil(() -> support.lastReceived(VCProto.UnlockPrivateRequest.class) != null);
        AppInfoManager.getInstance().setUserInfo(me);

        MiRecentPayUserActivity page = Robolectric.buildActivity(MiRecentPayUserActivity.class,
                new Intent(MiApp.getInstance(), MiRecentPayUserActivity.class)).setup().get();
        final RecentPayAdapter list = (RecentPayAdapter) page.binding.recyclerView.getAdapter();
        assertTrue(BillingTestSupport.idleUntil(() -> list.getItemCount() > 0));
        VCProto.UserVCard shown = null;
        for (VCProto.UserVCard card : list.items) if (card.jid.equals(payer.jid)) shown = card;
        assertEquals(100, shown.latelyRechargedGems);
        // the payer's card shows the coins recharged
        java.util.List<String> texts = new java.util.ArrayList<>();
        BillingTestSupport.idleUntil(() -> page.binding.recyclerView.getChildCount() > 0);
        BillingTestSupport.texts(page.binding.recyclerView, texts);
        assertTrue(texts.toString(), texts.contains("100"));
    }
}
