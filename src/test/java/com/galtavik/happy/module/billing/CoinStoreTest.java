/*
 * Exercises the coin store end to end against ApiStandInServer. Setup turns on third-party payment
 * and stores four channels, each with two coin products, before BillingTestSupport logs in. It
 * then enters the store by tapping through the recharge guide, as a user would, and waits for the
 * list to show three rows. The tests check the listed SKUs and prices, the payment sheet and
 * product pages after a failed store purchase, the recharge dialog's layout, the refusal of a
 * badly signed purchase, a verified purchase that credits coins and opens the luck draw, and the
 * web channel's order page. closeChannels clears the server state that these tests change.
 */
package com.galtavik.happy.module.billing;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.ListView;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.databinding.ListScreenBindingBase;
import com.galtavik.happy.module.guide.MiGuideRecharge;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.bi.BillingHelper;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.billing.coin.RechargeDialogFragment;
import com.galtavik.happy.module.chat.ChatAccessHelper;
import com.galtavik.happy.module.billing.coin.item.NewBuyCoinsView;
import com.galtavik.happy.module.billing.coin.pre.methods.GPayMethod;
import com.hoogo.hoogo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoinStoreTest {
    private BillingTestSupport support;
    /**
     * Built from the intent that the guide started, so it opens with whatever extras the guide put
     * in.
     */
    private MiBuyCoinActivity store;

    @Before
    public void openStore() throws Exception {
        // the store also sells through other payment channels, each with its products
        ApiStandInServer server = ApiStandInServer.start();
        // The channels are filled before BillingTestSupport is built; closeChannels later clears
        // them through support.server.
        server.catalog().thirdPartyPayment = true;
        VCProto.NewPaymentChannelsResponse channels = server.paymentChannels();
        channels.firstChannel = channel("GOOGLE");
        // The order here is the order of the sheet's rows: the test taps rows 0 to 3 and expects
        // the GPAY, CODA, PAYTM and FORTUMO products in turn.
        channels.thirdChannels = new VCProto.PayChannel[]{channel("GPAY_GPAY"), channel("CODA"), channel("PAYTM"), channel("FORTUMO")};
        channels.gpayInfos = new VCProto.GPInfo[]{gpay("coins_100", "29.99", 100), gpay("coins_500", "149.99", 500)};
        // The CODA and FORTUMO products nest an IabSku, built by coins, while the GPAY and PAYTM
        // ones carry the sku and counts directly.
        channels.codaPayInfos = new VCProto.CodaPInfo[]{coda(100, "15000"), coda(500, "75000")};
        channels.paytmPayInfo = new VCProto.PTMPyInfo[]{paytm(100, "79"), paytm(500, "399")};
        VCProto.FTCountry turkey = new VCProto.FTCountry();
        turkey.countryCode = "TR";
        turkey.countryName = "Turkey";
        // FORTUMO's products sit under a country, so its page first lists countries ("Turkey")
        // before any products.
        turkey.fTProducts = new VCProto.FTProduct[]{fortumo(100, "9.99"), fortumo(500, "49.99")};
        channels.fTCountries = new VCProto.FTCountry[]{turkey};
        support = new BillingTestSupport();
        // the recharge guide's title leads to the store
        MiGuideRecharge guide = Robolectric.buildActivity(MiGuideRecharge.class).setup().get();
        tap(guide.binding.titleText);
        Intent intent = shadowOf(guide).getNextStartedActivity();
        store = Robolectric.buildActivity(MiBuyCoinActivity.class, intent).setup().get();
        final RecyclerView list = store.binding.messages;
        // The wait's result is not asserted; a list that never fills shows up as a failure in the
        // test that reads it.
        BillingTestSupport.idleUntil(() -> list.getChildCount() == 3);
    }

    @After
    public void closeChannels() {
        // Resets every server setting these tests change, so later tests do not see the extra
        // channels, the draw activity or the prizes.
        support.server.catalog().thirdPartyPayment = false;
        support.server.paymentChannels().clear();
        support.server.drawActivity().clear();
        support.server.drawPrizes().clear();
    }

    private static VCProto.PayChannel channel(String type) {
        VCProto.PayChannel channel = new VCProto.PayChannel();
        channel.channelType = type;
        return channel;
    }

    private static VCProto.GPInfo gpay(String sku, String price, int counts) {
        VCProto.GPInfo info = new VCProto.GPInfo();
        info.sku = sku;
        info.price = price;
        info.counts = counts;
        info.currency = "TRY";
        return info;
    }

    private static VCProto.IabSku coins(int counts) {
        VCProto.IabSku sku = new VCProto.IabSku();
        // The id "coins_" + counts matches the catalog's SKU names, for example "coins_500".
        sku.sku = "coins_" + counts;
        sku.counts = counts;
        return sku;
    }

    private static VCProto.CodaPInfo coda(int counts, String price) {
        VCProto.CodaPInfo info = new VCProto.CodaPInfo();
        info.iabSku = coins(counts);
        info.price = price;
        info.currency = "IDR";
        return info;
    }

    private static VCProto.PTMPyInfo paytm(int counts, String price) {
        VCProto.PTMPyInfo info = new VCProto.PTMPyInfo();
        // No currency is set, and the PAYTM rows show just the count and the price, "100  79".
        info.sku = "coins_" + counts;
        info.counts = counts;
        info.price = price;
        return info;
    }

    private static VCProto.FTProduct fortumo(int counts, String price) {
        VCProto.FTProduct product = new VCProto.FTProduct();
        product.iabSku = coins(counts);
        product.price = price;
        product.currency = "TRY";
        return product;
    }

    /** Opens the page an activity started, and gives the rows its list shows. */
    private static List<String> rowsOfNextPage(Activity from, List<Activity> pages) throws Exception {
        // getNextStartedActivity also removes the intent it returns, so each call opens the next
        // page that was started, once.
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(type, next).setup().get();
        pages.add(page);
        List<ListView> lists = new ArrayList<>();
        // Only the first ListView found depth-first is read; a page without one makes lists.get(0)
        // throw.
        BillingTestSupport.find(page.getWindow().getDecorView(), ListView.class, lists);
        List<String> rows = new ArrayList<>();
        BillingTestSupport.texts(lists.get(0), rows);
        return rows;
    }

    @Test
    public void storeListsTheServerSkusWithPricesAndFlags() {
        List<String> texts = new ArrayList<>();
        BillingTestSupport.texts(store.binding.messages, texts);
        // header, then the coin SKUs in priority order with their cached store prices
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("$0.99", "100", "$4.99", "500", "20%")));
        // Priority 100 puts coins_100 above coins_500.
        assertTrue(texts.indexOf("100") < texts.indexOf("500"));
    }

    @Test
    public void aFailedStorePurchaseOffersTheStoredChannelsEachOpeningItsProducts() throws Exception {
        // Child 0 is the header, so child 1 is the first coin pack.
        NewBuyCoinsView first = (NewBuyCoinsView) store.binding.messages.getChildAt(1);
        tap(first.getChildAt(0));
        // the store answers unpaid: the payment sheet offers the channels stored at the server, in their order
        RecyclerView[] channels = new RecyclerView[1];
        assertTrue(BillingTestSupport.idleUntil(() -> {
            // Each step is null-checked because the sheet, its view and its binding appear only
            // after the store's answer.
            Fragment sheet = store.getSupportFragmentManager().findFragmentByTag("tag_multi_payment_dialog");
            ListScreenBindingBase binding = sheet == null || sheet.getView() == null ? null : DataBindingUtil.getBinding(sheet.getView());
            channels[0] = binding == null ? null : binding.bottomRecycler;
            // Four rows, one for each stored third-party channel.
            return channels[0] != null && channels[0].getChildCount() == 4;
        }));
        // nothing was sent for verification and no success is shown
        assertNull(support.lastReceived(VCProto.IABVerifyRequest.class));
        // No toast was shown at all, a success message included.
        assertNull(ShadowToast.getTextOfLatestToast());
        // each channel's products, as stored
        List<Activity> pages = new ArrayList<>();
        tap(channels[0].getChildAt(0));
        // Each row reads as the coin count, two spaces and the stored price, for example "100
        // 29.99".
        assertEquals(Arrays.asList("100  29.99", "500  149.99"), rowsOfNextPage(store, pages));
        tap(channels[0].getChildAt(1));
        assertEquals(Arrays.asList("100  15000", "500  75000"), rowsOfNextPage(store, pages));
        tap(channels[0].getChildAt(2));
        assertEquals(Arrays.asList("100  79", "500  399"), rowsOfNextPage(store, pages));
        // the PAYTM row has no label: its icon, which carries the word, names it
        ImageView paytm = channels[0].getChildAt(2).findViewById(R.id.n9);
        assertShown(paytm);
        // The icon is matched by the drawable resource it was created from.
        assertEquals(R.drawable.a4v, shadowOf(paytm.getDrawable()).getCreatedFromResId());
        tap(channels[0].getChildAt(3));
        assertEquals(Collections.singletonList("Turkey"), rowsOfNextPage(store, pages));
        List<ListView> countries = new ArrayList<>();
        // pages.get(3) is the country page that the FORTUMO row opened.
        BillingTestSupport.find(pages.get(3).getWindow().getDecorView(), ListView.class, countries);
        tap(countries.get(0).getChildAt(0));
        // the list's click follows the row's pressed state
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // This page is started by the country page, not by the store, and its rows add the
        // currency: "100  9.99 TRY".
        assertEquals(Arrays.asList("100  9.99 TRY", "500  49.99 TRY"), rowsOfNextPage(pages.get(3), pages));
    }

    @Test
    public void rechargeDialogListsTheCoinPacksWithDividersClearOfTheirIcons() throws Exception {
        // a user without coins who tries to send a picture in a chat gets the recharge dialog
        ChatAccessHelper.showCoinDialog(store, "no_paid_user_click_image_message", "");
        List<RecyclerView> lists = new ArrayList<>();
        assertTrue(BillingTestSupport.idleUntil(() -> {
            // The dialog fragment is found under its class name; its list is expected to hold the
            // two coin packs.
            Fragment dialog = store.getSupportFragmentManager().findFragmentByTag(RechargeDialogFragment.class.getName());
            lists.clear();
            if (dialog != null && dialog.getView() != null) BillingTestSupport.find(dialog.getView(), RecyclerView.class, lists);
            return !lists.isEmpty() && lists.get(0).getChildCount() == 2;
        }));
        // the divider is drawn over the top of each row after the first: it must end above the row's icon
        int divider = ContextCompat.getDrawable(store, R.drawable.m8).getIntrinsicHeight();
        for (int i = 0; i < 2; i++) {
            View row = lists.get(0).getChildAt(i);
            View icon = row.findViewById(R.id.mi);
            assertShown(icon);
            int[] rowAt = new int[2], iconAt = new int[2];
            row.getLocationInWindow(rowAt);
            icon.getLocationInWindow(iconAt);
            // Index 1 holds the window y coordinate: with a 2 px divider, for example, an icon 1
            // px below its row's top fails and one 2 px below passes.
            assertTrue(iconAt[1] - rowAt[1] >= divider);
        }
        List<String> texts = new ArrayList<>();
        BillingTestSupport.texts(lists.get(0), texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("100", "500")));
    }

    @Test
    public void storePurchaseWithoutAValidSignatureIsRefused() throws Exception {
        // The signature string does not sign this data, so the purchase must stop before any
        // verify request.
        Purchase forged = new Purchase("{\"productId\":\"coins_100\",\"token\":\"tok-0\"}", "c2ln");
        BillingHelper.getInstance(store, store.getString(R.string.c_))
                .onPurchasesUpdated(0, Collections.singletonList(forged));
        // Runs the posted work, so that a verify request, had one been made, would already have
        // been sent.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(support.lastReceived(VCProto.IABVerifyRequest.class));
    }

    @Test
    public void paidPurchaseIsVerifiedWithTheServerCreditsTheCoinsAndOpensTheLuckDraw() throws Exception {
        // the user's phone is bound (no bind warning comes first); a purchase of 100 coins earns a draw
        ApiProvider.requestPhoneBinding(RequestParams.create().put("openId", "ph-billing").put("phone", "+15550100")
                .put("token", "t")).timeout(20, TimeUnit.SECONDS).blockingFirst();
        AppInfoManager.getInstance().loadAccountInfo(null);
        // loadAccountInfo answers asynchronously, so the test waits until the bound phone number
        // shows in the account info.
        BillingTestSupport.idleUntil(() -> "+15550100".equals(AppInfoManager.getInstance().getAccountInfo().phone));
        // Lists coins_100 as eligible, so buying it leads to the draw.
        support.server.drawActivity().ableSku = new String[]{"coins_100"};
        VCProto.RechargePrize more = new VCProto.RechargePrize(), call = new VCProto.RechargePrize();
        more.name = "20% more coins";
        more.winDesTitle = "You won 20% more coins";
        call.name = "A free call";
        support.server.drawPrizes().rechargePrizes = new VCProto.RechargePrize[]{more, call};
        // Read before the purchase, so the check below can expect exactly 100 more coins, the
        // counts of coins_100.
        long before = AppInfoManager.getUserAccount().gemsBalance;
        // Marks "tok-1" as paid at the server, so verifying that token succeeds.
        support.server.pay("tok-1");
        Purchase purchase = new Purchase("{\"productId\":\"coins_100\",\"token\":\"tok-1\",\"orderId\":\"o-1\"}", "sig");
        // past the signature check (no store key is made here), as the store's callback hands it on
        BillingHelper.getInstance(store, store.getString(R.string.c_)).purchaseCallback
                .onPurchaseFinished(new BillingResult<>(0, Collections.singletonMap("coins_100", purchase)));
        BillingTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        VCProto.IABVerifyRequest sent = support.lastReceived(VCProto.IABVerifyRequest.class);
        assertEquals("coins_100", sent.sku);
        assertEquals("tok-1", sent.purchaseToken);
        // The success toast is the string R.string.sg.
        assertEquals(store.getString(R.string.sg), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 100, AppInfoManager.getUserAccount().gemsBalance);

        // the luck draw opens with the prizes on offer, and its draw wins the first
        Intent[] next = new Intent[1];
        // Each poll takes one started intent off the application, dropping any that are not for
        // MiLuckDrawActivity, until the draw's intent arrives or ten seconds pass.
        assertTrue(BillingTestSupport.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(MiLuckDrawActivity.class.getName())));
        MiLuckDrawActivity draw = Robolectric.buildActivity(MiLuckDrawActivity.class, next[0]).setup().get();
        List<String> texts = new ArrayList<>();
        assertTrue(BillingTestSupport.idleUntil(() -> {
            texts.clear();
            BillingTestSupport.texts(draw.getWindow().getDecorView(), texts);
            // The prize names appear in a single text view, each followed by a newline, in server
            // order.
            return texts.contains("20% more coins\nA free call\n");
        }));
        List<Button> buttons = new ArrayList<>();
        BillingTestSupport.find(draw.getWindow().getDecorView(), Button.class, buttons);
        // The first button found is the one that starts the draw.
        tap(buttons.get(0));
        assertTrue(BillingTestSupport.idleUntil(() -> {
            texts.clear();
            BillingTestSupport.texts(draw.getWindow().getDecorView(), texts);
            // The draw shows the first prize's winDesTitle.
            return texts.contains("You won 20% more coins");
        }));
    }

    @Test
    public void webChannelOpensThePaymentPageTheServerGives() throws Exception {
        VCProto.GPInfo info = new VCProto.GPInfo();
        info.sku = "coins_100";
        info.price = "9.99";
        info.counts = 120;
        info.currency = "TRY";
        GPayMethod channel = new GPayMethod(store, new VCProto.GPInfo[]{info}, "gpay");
        // Pays for the first SKU of the first group; the second argument is null.
        channel.startPayment(channel.getSkuGroups().get(0).get(0), null);
        // peekNextStartedActivity does not remove the intent, so getNextStartedActivity below
        // still gets it.
        assertTrue(BillingTestSupport.idleUntil(() -> shadowOf(store).peekNextStartedActivity() != null));
        // The order request carries the currency of the GPInfo it was built from.
        assertEquals("TRY", support.lastReceived(VCProto.GpayCreateOrderRequest.class).currency);
        WebPaymentActivity page = Robolectric.buildActivity(WebPaymentActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        String orderId = page.extraBundle.getString("extra_order_id");
        List<WebView> webViews = new ArrayList<>();
        BillingTestSupport.find(page.getWindow().getDecorView(), WebView.class, webViews);
        // The page loads the server's base URL followed by "pay/" and the order id that the page
        // received in its extras.
        assertEquals(support.server.baseUrl() + "pay/" + orderId, shadowOf(webViews.get(0)).getLastLoadedUrl());
    }
}
