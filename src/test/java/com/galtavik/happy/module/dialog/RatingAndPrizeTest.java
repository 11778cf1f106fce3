/*
 * Covers the rating and prize screens by following the intents each screen starts. next() and
 * nextOf() pop the next started activity from the application or from one activity, and the
 * following screen is built from that intent. The tests cover the enjoy/not-enjoy branches of the
 * rating flow, the star rating screen, the prize dialog's way to the coin store, and a count-down
 * offer that closes when a recharge result arrives.
 */
package com.galtavik.happy.module.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.bi.SkuPlacement;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.chat.MiMessageChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatingAndPrizeTest {

    /**
     * Reads the queue of activities started through the application context; each call pops one
     * intent.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads only the given activity's queue of started activities, so starts made by other screens
     * are not picked up.
     */
    private static Intent nextOf(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void enjoyingLeadsToTheStoreAndNotEnjoyingToTheFeedbackChat() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Resets the singleton's flag so that a rating shown by an earlier test in the same
        // process does not stop this one.
        RatingManager.Holder.instance.rateShown = false;
        AppInfoManager.getInstance().logout(); // no anchor or server rating plan an earlier test left
        // The test expects this call to start MiRateEnjoyActivity from the host.
        RatingManager.Holder.instance.maybeShowRating(host, 2, "details");
        Intent enjoy = nextOf(host);
        assertEquals(MiRateEnjoyActivity.class.getName(), enjoy.getComponent().getClassName());

        // The same enjoy intent builds two separate screens, yes and no, so both branches are
        // tested from one start.
        MiRateEnjoyActivity yes = Robolectric.buildActivity(MiRateEnjoyActivity.class, enjoy).setup().get();
        // secondaryText is the answer that leads to the five-star screen; primaryText, tapped
        // below, leads to the suggestion screen.
        tap(yes.binding.secondaryText);
        Intent fiveStars = nextOf(yes);
        assertEquals(MiRate5starActivity.class.getName(), fiveStars.getComponent().getClassName());
        MiRate5starActivity rate = Robolectric.buildActivity(MiRate5starActivity.class, fiveStars).setup().get();
        tap(rate.binding.secondaryText);
        Intent store = nextOf(rate);
        // The store is opened with this exact market URI, and the five-star screen then finishes.
        assertEquals("market://details?id=com.example.chatapp", store.getDataString());
        assertTrue(rate.isFinishing());

        MiRateEnjoyActivity no = Robolectric.buildActivity(MiRateEnjoyActivity.class, enjoy).setup().get();
        tap(no.binding.primaryText);
        Intent suggestion = nextOf(no);
        assertEquals(MiRateSuggestionActivity.class.getName(), suggestion.getComponent().getClassName());
        MiRateSuggestionActivity offer = Robolectric.buildActivity(MiRateSuggestionActivity.class, suggestion).setup().get();
        tap(offer.binding.secondaryText);
        Intent chat = nextOf(offer);
        assertEquals(MiMessageChatActivity.class.getName(), chat.getComponent().getClassName());
        // The SOURCE extra "rating" is what the feedback chat receives.
        assertEquals("rating", chat.getStringExtra("SOURCE"));
    }

    @Test
    public void theRatingScreenLightsTheStarsUpToTheTappedOneAndSendsFiveStarsToTheStore() {
        MiRatingActivity rating = Robolectric.buildActivity(MiRatingActivity.class).setup().get();
        assertShown(rating.binding.hintText);
        // The submit button stays hidden until a star has been chosen, and the hint is shown in
        // its place.
        assertTrue(!rating.binding.submitButton.isShown());
        tap(rating.binding.star3);
        assertTrue(!rating.binding.hintText.isShown());
        // After star3 is tapped, star2 below it is at level 1 (lit) and star4 above it is at level
        // 0.
        assertEquals(1, rating.binding.star2.getDrawable().getLevel());
        assertEquals(0, rating.binding.star4.getDrawable().getLevel());
        // The colour is read from getCurrent, so the two levels are shown to pick drawables with
        // different colours.
        assertNotEquals(((GradientDrawable) rating.binding.star2.getDrawable().getCurrent()).getColor(),
                ((GradientDrawable) rating.binding.star4.getDrawable().getCurrent()).getColor());
        // Choosing star5 and submitting is expected to open the store.
        tap(rating.binding.star5);
        tap(rating.binding.submitButton);
        assertEquals("market://details?id=YOUR_APP_ID", nextOf(rating).getDataString());
        assertTrue(rating.isFinishing());

        // A new screen is built for the close path, since the first one has already finished.
        MiRatingActivity again = Robolectric.buildActivity(MiRatingActivity.class).setup().get();
        tap(again.binding.closeButton);
        assertTrue(again.isFinishing());
    }

    @Test
    public void thePrizeDialogShowsTheWinAndLeadsToTheCoinStore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VCProto.DrawPrizeResponse prize = new VCProto.DrawPrizeResponse();
        prize.rechargePrize = new VCProto.RechargePrize();
        prize.rechargePrize.winDesTitle = "You won";
        prize.rechargePrize.winDesContent = "20% more coins";
        // With these fields set, the secondary button is expected to lead to the coin store.
        prize.rechargePrize.inviteRecharge = 1;
        MiPrizeActivity.start(host, prize, "home");
        // The prize screen is started for a result, so it is read from the for-result queue.
        Intent shown = shadowOf(host).getNextStartedActivityForResult().intent;

        MiPrizeActivity dialog = Robolectric.buildActivity(MiPrizeActivity.class, shown).setup().get();
        assertShown(dialog.binding.subtitleText);
        // winDesTitle lands in subtitleText and winDesContent in titleText.
        assertEquals("You won", dialog.binding.subtitleText.getText().toString());
        assertEquals("20% more coins", dialog.binding.titleText.getText().toString());
        tap(dialog.binding.secondaryButton);
        assertEquals(MiBuyCoinActivity.class.getName(), nextOf(dialog).getComponent().getClassName());
        // RESULT_OK is set for the screen that started the dialog.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
    }

    @Test
    public void theCountDownOfferShowsTheFirstRechargeSkuAndClosesWhenARechargeEnds() throws Exception {
        VCProto.IabSku sku = new VCProto.IabSku();
        sku.sku = "offer_120";
        sku.type = "inapp";
        // The FIRST_RECHARGE placement, active, is what the offer looks for; counts 120 is shown
        // in ageView.
        sku.placement = SkuPlacement.FIRST_RECHARGE.value;
        sku.counts = 120;
        sku.isActive = true;
        VCProto.MainInfoResponse info = new VCProto.MainInfoResponse();
        info.iabSkus = new VCProto.IabSku[]{sku};
        // Set before the screen starts, so it finds the SKU when it is created.
        AppInfoManager.getInstance().setMainInfo(info);
        // Price data for offer_120; its price "$1.49" is expected in distanceView.
        BillingClient.setProducts(new SkuDetails("{\"productId\":\"offer_120\",\"type\":\"inapp\",\"price\":\"$1.49\","
                + "\"price_amount_micros\":1490000,\"price_currency_code\":\"USD\"}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MiCountDownActivity.start(host, true);
        MiCountDownActivity offer = Robolectric.buildActivity(MiCountDownActivity.class, nextOf(host)).setup().get();
        assertTrue(!offer.isFinishing());
        assertShown(offer.binding.infoLayout);
        assertEquals("120", offer.binding.ageView.getText().toString());
        assertEquals("$1.49", offer.binding.distanceView.getText().toString());

        Bundle result = new Bundle();
        // A result of "failed" is enough to close the offer.
        result.putString("extra_result", "failed");
        PaymentHelper.sendRechargeResult(result);
        // Idled because the result reaches the screen through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offer.isFinishing());
    }
}
