/*
 * Checks the recent-pay list in two places: the standalone MiRecentPayUserActivity and the tab
 * inside NewHomeActivity. twoUsersPay signs in as two payers in turn, names them, marks each
 * purchase token paid at the test server and verifies it. It can also make each payer spend on the
 * current user, and at the end it puts the original user back. The tab test also runs a user-list
 * service against the same server and signs in a fresh anchor. tearDown stops that service when it
 * was started and logs out of chat, so no connection carries over to the next test.
 */
package com.galtavik.happy.module.billing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.model.UnlockMessageModel;
import com.galtavik.happy.module.home.HomeViewPager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.mine.MineServicesTest;
import com.galtavik.happy.module.mine.standin.UserListServiceStandIn;
import com.galtavik.happy.module.recentpay.RecentPayUserFragment;
import com.galtavik.happy.module.recentpay.MiRecentPayUserActivity;
import com.galtavik.happy.module.recentpay.adapter.RecentPayAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecentPayTest {
    /**
     * Only the tab test sets this field; it lives on the instance so tearDown can stop it after
     * that test.
     */
    private UserListServiceStandIn userList;

    @After
    public void tearDown() {
        // The null check covers the first test, which never starts the service.
        if (userList != null) userList.stop();
        XMPPManager.shared().logout();
    }

    /** Two other users, named Pia and Quinn with the suffix, buy 100 and 500 coins (paid purchases) and spend some on me if asked; returns Quinn. */
    private static VCProto.UserInfo twoUsersPay(BillingTestSupport support, String suffix, boolean spendOnMe) throws Exception {
        // Saved before the loop, because the loop replaces the current user with each payer in
        // turn; it is restored after the loop ends.
        VCProto.UserInfo me = AppInfoManager.getInstance().getUserInfo();
        VCProto.UserInfo payer = null;
        // Pia pays before Quinn, so Quinn is the latest payer, and Quinn is the value left in
        // payer when the loop ends.
        for (String name : new String[]{"Pia" + suffix, "Quinn" + suffix}) {
            // Each name logs in with its own openId ("fb-Pia Payer", for example), so each one
            // gets its own account. blockingFirst with a 20 second timeout makes each request
            // finish before the next one starts.
            payer = ApiProvider.requestLogin(RequestParams.create().put("openId", "fb-" + name)
                    .put("loginToken", "token").put("loginChannel", 1)).timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
            // The payer is made the current user before the vCard and verify requests, so those
            // requests are sent as this payer.
            AppInfoManager.getInstance().setUserInfo(payer);
            VCProto.VCard card = new VCProto.VCard();
            card.nickName = name;
            ApiProvider.requestUpdateVCard(card).timeout(20, TimeUnit.SECONDS).blockingFirst();
            // The token is marked paid at the server before it is verified, so the verify counts
            // as a paid purchase.
            support.server.pay("tok-" + name);
            // The first letter of the name picks the SKU: "Pia …" buys coins_100 and "Quinn …"
            // buys coins_500. These are the 100 and 500 that the tests later read off the cards.
            ApiProvider.requestIabVerify(RequestParams.create().put("sku", name.startsWith("P") ? "coins_100" : "coins_500")
                    .put("purchaseToken", "tok-" + name).put("type", "inapp")).timeout(20, TimeUnit.SECONDS).blockingFirst();
            if (!spendOnMe) continue;
            // The request count is taken before the unlock call, so the wait below ends only when
            // a new request has reached the server.
            int sent = support.server.received().size();
            // Spends 10 on me.jid from the current payer's account.
            ApiProvider.requestUnlockMessage(new UnlockMessageModel("m-" + name, 10, me.jid, "", "", ""), null);
            BillingTestSupport.idleUntil(() -> support.server.received().size() > sent);
        }
        AppInfoManager.getInstance().setUserInfo(me);
        return payer;
    }

    @Test
    public void recentPayListsTheUsersWhoRechargedAtTheServer() throws Exception {
        BillingTestSupport support = new BillingTestSupport();
        VCProto.UserInfo payer = twoUsersPay(support, " Payer", true);

        MiRecentPayUserActivity page = Robolectric.buildActivity(MiRecentPayUserActivity.class,
                new Intent(MiApp.getInstance(), MiRecentPayUserActivity.class)).setup().get();
        final RecentPayAdapter list = (RecentPayAdapter) page.binding.recyclerView.getAdapter();
        // Exactly two entries are expected, one for each payer.
        assertTrue(BillingTestSupport.idleUntil(() -> list.getItemCount() == 2));
        VCProto.UserVCard shown = null;
        // The card is found by jid rather than by position, because this test does not check the
        // order.
        for (VCProto.UserVCard card : list.items) if (card.jid.equals(payer.jid)) shown = card;
        // 500 matches the coins_500 SKU that Quinn verified.
        assertEquals(500, shown.latelyRechargedGems);
        // each payer's card (scrolled to) shows the name and the coins recharged, as wide as the list
        java.util.List<String> texts = new java.util.ArrayList<>();
        RecyclerView cards = page.binding.recyclerView;
        // A RecyclerView binds only rows near the screen, so each position is scrolled to, and the
        // test waits for its view holder before it reads the row.
        for (int i = 0; i < 2; i++) {
            final int position = i;
            cards.scrollToPosition(position);
            BillingTestSupport.idleUntil(() -> cards.findViewHolderForAdapterPosition(position) != null);
            View card = cards.findViewHolderForAdapterPosition(position).itemView;
            com.galtavik.happy.ShownControls.assertShown(card);
            // Equal widths show that the card fills the whole width of the list.
            assertEquals(cards.getWidth(), card.getWidth());
            // Texts from both cards go into one list, so the check below covers both payers
            // together.
            BillingTestSupport.texts(card, texts);
        }
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Pia Payer", "100", "Quinn Payer", "500")));
    }

    @Test
    public void anAnchorsRecentPayTabShowsTheUsersWhoRechargedLatestFirst() throws Exception {
        BillingTestSupport support = new BillingTestSupport();
        // Started on localhost against the same test server before the payers recharge, so the tab
        // reads what they did.
        userList = UserListServiceStandIn.start("localhost", support.server);
        // spendOnMe is false here: the payers only recharge, and the tab is still expected to list
        // them.
        twoUsersPay(support, " Tab", false);
        // A random suffix gives each run a new anchor account.
        String anchor = "anchor_" + UUID.randomUUID().toString().substring(0, 8);
        // The anchor signs in after twoUsersPay has restored the previous user, so the home screen
        // runs as the anchor.
        MineServicesTest.signIn("fb-" + anchor, anchor);

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // Tapping the INDEX_ACTIVE tab is expected to make RecentPayUserFragment the current page;
        // the cast on the next line fails otherwise.
        tap(home.binding.bottomBar.getChildAt(HomeViewPager.INDEX_ACTIVE));
        OneRecyclerView list = ((RecentPayUserFragment) home.binding.viewPager.getCurrentFragment()).binding.recyclerView;
        RecyclerView cards = list.getRecyclerView();
        // the latest payer first, each card (scrolled to) with the name from the payer's chat card and the coins recharged
        for (int i = 0; i < 2; i++) {
            final int position = i;
            // Position 0 must be the latest payer (Quinn, 500) and position 1 the earlier one
            // (Pia, 100).
            java.util.List<String> expected = i == 0 ? Arrays.asList("Quinn Tab", "500") : Arrays.asList("Pia Tab", "100");
            java.util.List<String> texts = new java.util.ArrayList<>();
            // The scroll, read and check all run inside the predicate, so they are retried until
            // the data has arrived and the row is bound. texts is cleared on each try so that text
            // from an earlier try cannot satisfy the check.
            BillingTestSupport.idleUntil(() -> {
                texts.clear();
                // While the adapter still holds too few items, the row cannot be scrolled to yet.
                if (list.getAdapter().getItemCount() <= position) return false;
                cards.scrollToPosition(position);
                RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(position);
                if (card != null) BillingTestSupport.texts(card.itemView, texts);
                return texts.containsAll(expected);
            });
            // Checked again because the result of idleUntil is not asserted here; the message
            // shows what was actually read.
            assertTrue(texts.toString(), texts.containsAll(expected));
            com.galtavik.happy.ShownControls.assertShown(cards.findViewHolderForAdapterPosition(position).itemView);
        }
    }
}
