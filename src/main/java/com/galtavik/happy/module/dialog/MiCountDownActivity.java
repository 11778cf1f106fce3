/*
 * Limited-time offer dialog that shows the first-recharge SKU, counts down with the shared
 * CountDownManager and buys the offer through BillingManager. initViews registers for recharge
 * broadcasts and countdown ticks, starts billing and animates the card in from the countdown
 * widget's position; onDestroy undoes each registration. A verified purchase or any recharge
 * broadcast resets the countdown and closes the dialog. A verified purchase also sends RESULT_OK
 * through the ResultReceiver created in start(), so the launcher can go on to the first-rush
 * check.
 */
package com.galtavik.happy.module.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ProfileCardBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.BillingHelper;
import com.galtavik.happy.module.bi.BillingManager;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.bi.PurchaseListener;
import com.galtavik.happy.module.bi.PurchaseVerifier;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.bi.SkuPlacement;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.billing.CountDownManager;
import com.galtavik.happy.module.billing.CountDownManager.CountDownListener;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.UIHelper;

import java.util.List;
import java.util.Map;

public class MiCountDownActivity extends MiVideoChatActivity<ProfileCardBinding> implements PurchaseListener, CountDownListener {


    public static void start(Activity activity, boolean auto) {
        Intent intent = new Intent(activity, MiCountDownActivity.class);
        // The receiver travels inside the intent so this dialog can call back into the launcher;
        // the callback re-checks that the launcher is still alive before showing anything.
        intent.putExtra("resultReceiver", new ResultReceiver(new Handler()) {
            @Override
            protected final void onReceiveResult(int resultCode, Bundle resultData) {
                if (UIHelper.isActivityAlive(activity) && resultCode == Activity.RESULT_OK) {
                    FirstRushDialog.checkAndShow(activity);
                }
            }
        });
        // auto=true skips both the entry and exit animations, and it is reported along with the
        // show event.
        intent.putExtra("auto", auto);
        activity.startActivity(intent);
        // Zero transitions suppress the system animation, so only the card's own animation is
        // seen.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * First SKU of the first-recharge placement, set by onSkuListLoaded. It stays null until the
     * list arrives, and the buy and restore handlers do nothing while it is null.
     */
    private SkuItem selectedSku;
    private BillingManager purchaseHelper;
    /**
     * Pixel offset that the card grows in from and shrinks back to.
     */
    private int originX, originY;
    private ResultReceiver resultReceiver;

    private boolean autoClose = false;

    @Override
    public final int getLayoutId() {
        return R.layout.dt;
    }

    @Override
    public final void initViews() {
        // The broadcast receiver closes the dialog on any recharge result; both registrations are
        // removed in onDestroy.
        PaymentHelper.getInstance().registerRechargeReceiver(billingReceiver);
        CountDownManager.getInstance().addListener(this);
        // This activity is both the context and the PurchaseListener, so SKU loads and
        // verification results come back through the callbacks below.
        purchaseHelper = new BillingManager(this, this);
        purchaseHelper.source = "limited_time_offer";
        purchaseHelper.setRoot("limited_time_offer_window");
        purchaseHelper.fragmentManager = getSupportFragmentManager();
        purchaseHelper.start();

        // Tapping the avatar acts like back and runs the exit path.
        binding.avatarImage.setOnClickListener(v -> onBackPressed());
        binding.infoLayout.setOnClickListener(v -> {
            if (selectedSku != null) {
                // Buys directly when the SKU is paid with coins or the billing service is
                // connected; otherwise a confirmation dialog with the same source and root takes
                // over.
                if (purchaseHelper.shouldUseCoin(selectedSku)
                        || purchaseHelper.billingHelper.serviceState == BillingHelper.ServiceState.CONNECTED) {
                    purchaseHelper.onSkuClicked(this, selectedSku);
                } else {
                    SkuConfirmDialog.show(this, getSupportFragmentManager(), selectedSku, "limited_time_offer", "limited_time_offer_window");
                }
            }
        });

        Point point = CountDownManager.getInstance().getPosition();
        originX = point.x;
        // The y offset is reduced by half the difference between screen height and width. For
        // example, on 1920x1080 that half-difference is (1920-1080)/2 = 420, so a widget at y=500
        // gives originY=80.
        originY = point.y - (UIHelper.getScreenHeight() - UIHelper.getScreenWidth(this)) / 2;
        resultReceiver = getIntent().getParcelableExtra("resultReceiver");
        autoClose = getIntent().getBooleanExtra("auto", false);
        if (!autoClose) {
            animateDialog(false);
        }
    }

    /**
     * Fades, scales and translates the card together over 300 ms. Entering goes from 0 at the
     * origin offset to full size at rest; exiting reverses this and finishes the activity at the
     * end.
     */
    private void animateDialog(final boolean exit) {
        float from = exit ? 1 : 0;
        float to = exit ? 0 : 1;
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to);
        TranslateAnimation translateAnimation = new TranslateAnimation(exit ? 0 : originX, exit ? originX : 0,
                exit ? 0 : originY, exit ? originY : 0);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // fillAfter holds the end state, so an exiting card stays hidden until finish() takes
        // effect.
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (exit) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.avatarFrame.startAnimation(animationSet);
    }

    /**
     * Guards against repeated back presses or avatar taps starting several exits.
     */
    boolean closing = false;

    @Override
    public void onBackPressed() {
        if (!closing) {
            closing = true;
            if (autoClose) {
                finish();
                overridePendingTransition(0, 0);
            } else {
                animateDialog(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Runs on every way out (back, purchase, broadcast or the countdown reaching zero), so the
        // close event is logged once per dialog.
        AnalyticsEvents.logEvent("event_billing_page_close");
        if (purchaseHelper != null) {
            purchaseHelper.release();
        }
        CountDownManager.getInstance().removeListener(this);
        PaymentHelper.getInstance().unregisterRechargeReceiver(billingReceiver);
        super.onDestroy();
    }

    @Override
    public final void onStateChanged(boolean connected) {

    }

    @Override
    public final void onSkuItemLoaded(SkuItem skuItem) {

    }

    @Override
    public final void onSkuListLoaded(Map<Integer, List<SkuItem>> skuItemMap) {
        // Only the FIRST_RECHARGE placement is read, and only its first item becomes the offer.
        List<SkuItem> list = skuItemMap.get(SkuPlacement.FIRST_RECHARGE.value);

        if (list != null && !list.isEmpty()) {
            selectedSku = list.get(0);
            // reportShow logs at most once per dialog, so a second list load does not log again.
            reportShow(selectedSku.getProductId());
            binding.ageView.setText(String.valueOf(selectedSku.getCounts()));
            int rewards = selectedSku.getRewardCounts();
            if (rewards > 0) {
                binding.nameView.setVisibility(View.VISIBLE);
                binding.nameView.setText(getString(R.string.k0, String.valueOf(rewards)));
            } else {
                binding.nameView.setVisibility(View.GONE);
            }
            binding.distanceView.setText(String.valueOf(selectedSku.getPrice()));
            float discount = selectedSku.getDiscount();
            // The discount is a fraction shown times 100; for example, 0.5 is shown as "50.0".
            // With no discount the badge is left as the layout sets it.
            if (discount > 0) {
                binding.badgeFrame.setVisibility(View.VISIBLE);
                binding.statusView.setText(String.valueOf(discount * 100));
            }
        } else {
            // An empty or absent list still logs a show, with "empty" as the id.
            reportShow("empty");
        }
    }

    private boolean showReported = false;

    private void reportShow(String id) {
        if (!showReported) {
            showReported = true;
            AnalyticsEvents.logLimitedOfferShow(id, autoClose);
        }
    }

    @Override
    public final void onPurchasesRestored(BillingResult<Map<String, Purchase>> restored) {

    }

    @Override
    public final void onRestoreResult(BillingResult result) {
        // Success retries the purchase directly, and failure falls back to the confirmation
        // dialog, mirroring the buy click.
        if (selectedSku != null) {
            if (result.isSuccess()) {
                purchaseHelper.onSkuClicked(this, selectedSku);
            } else {
                SkuConfirmDialog.show(this, getSupportFragmentManager(), selectedSku, "limited_time_offer", "limited_time_offer_window");
            }
        }
    }

    @Override
    public final void onPurchaseVerified(VCProto.IABVerifyResponse iabVerifyResponse, boolean billingFailed, SkuType skuType, Purchase purchase) {
        dismissLoading();
        // A billing failure is left silent here; only a completed billing has its response judged
        // valid or invalid.
        if (!billingFailed) {
            if (PurchaseVerifier.isValidResponse(iabVerifyResponse)) {
                CountDownManager.getInstance().reset();
                CountDownManager.getInstance().observeLuckDrawCount();
                LBEToast.makeText(this, R.string.sg, Toast.LENGTH_SHORT).show();
                // RESULT_OK lets the launcher's callback in start() go on to the first-rush check.
                resultReceiver.send(Activity.RESULT_OK, null);
                finish();
            } else {
                LBEToast.makeText(this, R.string.sf, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Closes the dialog on any recharge broadcast. The countdown is reset either way, but the
     * luck-draw count is observed only after a success.
     */
    private BroadcastReceiver billingReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            CountDownManager.getInstance().reset();
            if (PaymentHelper.getInstance().isRechargeSuccess(intent)) {
                CountDownManager.getInstance().observeLuckDrawCount();
            }
            finish();
        }
    };

    @Override
    public void onStartTime(int second) {

    }

    @Override
    public void onTime(int seconds) {
        // Zero means the offer expired, so the dialog closes instead of showing 00:00.
        if (seconds == 0) {
            finish();
            return;
        }
        // Splits the seconds into zero-padded minutes and seconds. For example, 125 gives min 2
        // and sec 5, shown as "02" and "05"; at 100 minutes or more the minutes text grows to
        // three digits.
        int min = seconds / 60;
        int sec = seconds % 60;
        String minutesText = (min < 10 ? "0" : "") + min;
        String secondsText = (sec < 10 ? "0" : "") + sec;
        binding.cityView.setText(minutesText);
        binding.bioView.setText(secondsText);
    }

    @Override
    public void onStopTime(boolean reachZeroTime) {

    }


    @Override
    public void onMove(int x, int y) {

    }

    /**
     * Matches the root given to the billing manager and the confirmation dialog.
     */
    @Override
    public final String getRootName() {
        return "limited_time_offer_window";
    }
}
