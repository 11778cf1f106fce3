package com.galtavik.happy.module.billing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.module.guide.MiGuideRecharge;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.BillingHelper;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.billing.coin.item.NewBuyCoinsView;
import com.galtavik.happy.module.billing.coin.pre.methods.GPayMethod;
import com.hoogo.hoogo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoinStoreTest {
    private BillingTestSupport support;
    private MiBuyCoinActivity store;

    @Before
    public void openStore() throws Exception {
        support = new BillingTestSupport();
        // the recharge guide's title leads to the store
        MiGuideRecharge guide = Robolectric.buildActivity(MiGuideRecharge.class).setup().get();
        BillingTestSupport.assertShown(guide.binding.titleText);
        guide.binding.titleText.performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        store = Robolectric.buildActivity(MiBuyCoinActivity.class, intent).setup().get();
        final RecyclerView list = store.binding.messages;
        BillingTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    @Test
    public void storeListsTheServerSkusWithPricesAndFlags() {
        List<String> texts = new ArrayList<>();
        BillingTestSupport.texts(store.binding.messages, texts);
        // header, then the coin SKUs in priority order with their cached store prices
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("$0.99", "100", "$4.99", "500", "20%")));
        assertTrue(texts.indexOf("100") < texts.indexOf("500"));
    }

    @Test
    public void unpaidPurchaseTakesTheFailurePath() throws Exception {
        NewBuyCoinsView first = (NewBuyCoinsView) store.binding.messages.getChildAt(1);
        BillingTestSupport.assertShown(first.getChildAt(0));
        first.getChildAt(0).performClick();
        // the purchase flow's loading dialog comes up and goes again when the store answers unpaid
        assertTrue(BillingTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing()));
        // nothing is sent for verification and no success is shown
        assertNull(support.lastReceived(VCProto.IABVerifyRequest.class));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storePurchaseWithoutAValidSignatureIsRefused() throws Exception {
        Purchase forged = new Purchase("{\"productId\":\"coins_100\",\"token\":\"tok-0\"}", "c2ln");
        BillingHelper.getInstance(store, store.getString(R.string.c_))
                .onPurchasesUpdated(0, Collections.singletonList(forged));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(support.lastReceived(VCProto.IABVerifyRequest.class));
    }

    @Test
    public void paidPurchaseIsVerifiedWithTheServerAndCreditsTheCoins() throws Exception {
        long before = AppInfoManager.getUserAccount().gemsBalance;
        support.server.pay("tok-1");
        Purchase purchase = new Purchase("{\"productId\":\"coins_100\",\"token\":\"tok-1\",\"orderId\":\"o-1\"}", "sig");
        // past the signature check (no store key is made here), as the store's callback hands it on
        BillingHelper.getInstance(store, store.getString(R.string.c_)).purchaseCallback
                .onPurchaseFinished(new BillingResult<>(0, Collections.singletonMap("coins_100", purchase)));
        BillingTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        VCProto.IABVerifyRequest sent = support.lastReceived(VCProto.IABVerifyRequest.class);
        assertEquals("coins_100", sent.sku);
        assertEquals("tok-1", sent.purchaseToken);
        assertEquals(store.getString(R.string.sg), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 100, AppInfoManager.getUserAccount().gemsBalance);
    }

    @Test
    public void webChannelOpensThePaymentPageTheServerGives() throws Exception {
        VCProto.GPInfo info = new VCProto.GPInfo();
        info.sku = "coins_100";
        info.price = "9.99";
        info.counts = 120;
        info.currency = "TRY";
        GPayMethod channel = new GPayMethod(store, new VCProto.GPInfo[]{info}, "gpay");
        channel.startPayment(channel.getSkuGroups().get(0).get(0), null);
        assertTrue(BillingTestSupport.idleUntil(() -> shadowOf(store).peekNextStartedActivity() != null));
        assertEquals("TRY", support.lastReceived(VCProto.GpayCreateOrderRequest.class).currency);
        WebPaymentActivity page = Robolectric.buildActivity(WebPaymentActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        String orderId = page.extraBundle.getString("extra_order_id");
        List<WebView> webViews = new ArrayList<>();
        BillingTestSupport.find(page.getWindow().getDecorView(), WebView.class, webViews);
        assertEquals(support.server.baseUrl() + "pay/" + orderId, shadowOf(webViews.get(0)).getLastLoadedUrl());
    }
}
