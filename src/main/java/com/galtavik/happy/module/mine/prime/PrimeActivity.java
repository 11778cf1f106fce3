/*
 * Shows the prime membership page: a fixed list of four benefits, then either the member status
 * card or, for non-members, progress toward the gem threshold plus a pulsing upgrade button backed
 * by a billing manager. initViews decides which state to build. The billing listener and the
 * recharge broadcast receiver later move the page between states through Scene transitions on the
 * container and listLayout views, rebinding the newly inflated child each time. The coins-store
 * SKU list feeds selectAffordableSku, which picks the pack shown on the button and bought when it
 * is clicked. onDestroy tears down the billing manager, animator, handler callbacks and receiver.
 */
package com.galtavik.happy.module.mine.prime;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.support.transition.Scene;
import android.support.transition.TransitionManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.BaseChatBinding;
import com.galtavik.happy.databinding.PrimeActivityBottomBinding;
import com.galtavik.happy.databinding.ProfileCardBinding4;
import com.galtavik.happy.databinding.StatusBaseBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.BillingManager;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.bi.PurchaseListenerAdapter;
import com.galtavik.happy.module.bi.PurchaseVerifier;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.bi.SkuPlacement;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.dialog.SkuConfirmDialog;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PrimeActivity extends MiVideoChatActivity<BaseChatBinding> {
    private StatusBaseBinding progressBinding;
    /**
     * Null when the user already has prime, because that path never binds the bottom layout;
     * applyPulseFrame checks for this.
     */
    private PrimeActivityBottomBinding priceBinding;
    private ValueAnimator pulseAnimator;
    /**
     * Bound to the main looper so SKU binding posted from selectAffordableSku runs on the UI
     * thread; its queue is cleared in onDestroy.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Pack shown on the upgrade button and passed to the billing manager on click; it keeps its
     * last value if a later selection finds no match.
     */
    private SkuItem selectedSku;
    private List<SkuItem> coinsSkus;
    private BillingManager purchaseManager;
    private String source;
    private String root;

    /**
     * The two extras are read back under the same keys in initViews and forwarded to analytics,
     * the billing manager and the confirm dialog.
     */
    public static void start(Context context, String source, String root) {
        Intent starter = new Intent(context, PrimeActivity.class);
        starter.putExtra("source", source);
        starter.putExtra("root", root);
        context.startActivity(starter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.b0;
    }

    @Override
    public final void initViews() {
        source = getIntent().getStringExtra("source");
        root = getIntent().getStringExtra("root");
        UIHelper.fixStatusBar(binding.chatHeader);
        List<Benefit> benefits = new ArrayList<>(4);

        String matchString = getResources().getString(R.string.c7, AppInfoManager.getInstance().getMainInfo().starCallExtraGems);
        benefits.add(new Benefit(R.drawable.ts, getResources().getString(R.string.rt), matchString));
        benefits.add(new Benefit(R.drawable.tv, getResources().getString(R.string.ww), getResources().getString(R.string.c8)));
        benefits.add(new Benefit(R.drawable.tu, getResources().getString(R.string.ry), getResources().getString(R.string.rz)));
        benefits.add(new Benefit(R.drawable.tr, getResources().getString(R.string.hg), getResources().getString(R.string.hh)));

        PrimeBenefitAdapter adapter = new PrimeBenefitAdapter(benefits, this);
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageList.setAdapter(adapter);

        // Prime members get only the status card; the billing setup, receiver and click handler
        // below are built only for non-members.
        boolean hasPrivilege = AccountManager.getInstance().isPositive(AccountManager.getPrimeGrade());
        if (hasPrivilege) {
            showPrimeStatus(true);
        } else {
            VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
            // The container and listLayout children must already be inflated with the expected
            // binding types; if not, or if mainInfo is missing, the activity finishes and returns
            // before any billing work starts.
            ViewDataBinding progressViewBinding = DataBindingUtil.bind(binding.container.getChildAt(0));
            ViewDataBinding priceViewBinding = DataBindingUtil.bind(binding.listLayout.getChildAt(0));
            if (mainInfo != null && progressViewBinding instanceof StatusBaseBinding
                    && priceViewBinding instanceof PrimeActivityBottomBinding) {
                progressBinding = (StatusBaseBinding) progressViewBinding;
                priceBinding = (PrimeActivityBottomBinding) priceViewBinding;

                showGemsNeeded(mainInfo.primeRequireGems);
                // Max is set before progress because ProgressBar clamps progress to the current
                // max; with the default max of 100, 320 purchased gems would show as 100.
                progressBinding.progressBar.setMax(mainInfo.primeRequireGems);
                if (AppInfoManager.getUserAccount() != null) {
                    progressBinding.progressBar.setProgress(AppInfoManager.getUserAccount().purchaseGems);

                    String text = AppInfoManager.getUserAccount().purchaseGems + "/" + mainInfo.primeRequireGems;
                    progressBinding.footerText.setText(text);
                }

                startPulse();
            } else {
                finish();
                return;
            }

            // The billing manager's source, root and fragment manager are assigned before start()
            // so they are in place when it begins loading SKUs and reporting to purchaseListener.
            purchaseManager = new BillingManager(this, purchaseListener);
            purchaseManager.source = "prime_page";
            purchaseManager.setRoot(root);
            purchaseManager.fragmentManager = getSupportFragmentManager();
            purchaseManager.start();

            // Paired with the unregister call in onDestroy; recharge results arrive in
            // paymentReceiver.
            PaymentHelper.getInstance().registerRechargeReceiver(paymentReceiver);
            binding.listLayout.setOnClickListener(this::onUpgradeClick);
        }

        AnalyticsEvents.logPrimePageShow(source, hasPrivilege);
    }

    private void onUpgradeClick(View view) {
        AnalyticsEvents.logKeyValueEvent("event_become_prime_click", "source", source);
        // Uses whichever pack selectAffordableSku last chose.
        purchaseManager.onSkuClicked(this, selectedSku);
    }

    private void showPrimeStatus(boolean alreadyHasPrivilege) {
        // Swaps the container to the status layout, then binds the freshly inflated child. The
        // userProfile checks throw a NullPointerException with the given message instead of
        // filling the card with missing data.
        applyTransition(Scene.getSceneForLayout(binding.container, R.layout.jr, this),
                alreadyHasPrivilege);

        ViewDataBinding holder = DataBindingUtil.bind(binding.container.getChildAt(0));
        if (holder instanceof ProfileCardBinding4) {
            ProfileCardBinding4 statusBinding = ((ProfileCardBinding4) holder);
            String name = Objects.requireNonNull(AppInfoManager.getInstance().userProfile, "userProfile is null").getName();
            String avatarUrl = Objects.requireNonNull(AppInfoManager.getInstance().userProfile, "userProfile is null").getAvatarUrl();
            statusBinding.statusText.setText(name);
            ImageLoader.loadImage(statusBinding.photoImage, avatarUrl);
        }
        binding.headerLayout.setVisibility(View.GONE);
        binding.spaceMiddle.setVisibility(View.GONE);
    }

    private static void applyTransition(Scene scene, boolean alreadyHasPrivilege) {
        android.support.transition.AutoTransition transition = new android.support.transition.AutoTransition();
        // 5 ms makes the switch effectively instant when the page opens already in prime state;
        // 300 ms animates a change that happens while the page is visible.
        transition.setDuration(alreadyHasPrivilege ? 5L : 300L);
        TransitionManager.go(scene, transition);
    }

    /**
     * 显示再消费多少达到prime
     */
    private void showGemsNeeded(int primeRequireGems) {
        if (AppInfoManager.getUserAccount() != null) {
            // Example: 500 required and 320 purchased give "$ 180". The first character is later
            // replaced by the star image and the digits are colored.
            String needGems = "$ " + (primeRequireGems - AppInfoManager.getUserAccount().purchaseGems);
            String gemsNeededHint = getResources().getString(R.string.sd, needGems);
            int pos = gemsNeededHint.indexOf(needGems);
            SpannableString styledHint = new SpannableString(gemsNeededHint);
            // The span bounds are applied only when the formatted string contains needGems in
            // full; otherwise the plain text is shown unstyled.
            if (pos >= 0 && needGems.length() + pos <= styledHint.length()) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.f3));
                ImageSpan starSpan = new ImageSpan(this, R.drawable.tp);
                // The star ImageSpan covers only the "$" character (pos to pos+1); the color span
                // covers the rest of needGems.
                styledHint.setSpan(starSpan, pos, pos + 1, 0);
                styledHint.setSpan(colorSpan, pos + 1, pos + needGems.length(), 0);
            }
            progressBinding.subtitleText.setText(styledHint);
        }
    }

    private void bindSelectedSku() {
        priceBinding.countText.setText(String.valueOf(selectedSku.getCounts()));
        priceBinding.priceText.setText(selectedSku.getPrice());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Update listeners are removed before end() so the final frame end() delivers does not
        // rescale views of a destroyed activity, and pending posts are dropped so bindSelectedSku
        // cannot run afterwards.
        if (purchaseManager != null) purchaseManager.release();
        if (pulseAnimator != null) {
            pulseAnimator.removeAllUpdateListeners();
            pulseAnimator.end();
        }
        uiHandler.removeCallbacksAndMessages(null);
        PaymentHelper.getInstance().unregisterRechargeReceiver(paymentReceiver);
    }

    private void startPulse() {
        // Reuses an existing animator, restarting it only if it has stopped, so repeated calls
        // never stack a second animator.
        if (pulseAnimator != null) {
            if (!pulseAnimator.isRunning()) {
                pulseAnimator.start();
            }
            return;
        }
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.addUpdateListener(this::applyPulseFrame);
        pulseAnimator.start();
    }

    private void applyPulseFrame(ValueAnimator valueAnimator) {
        // One-second cycles in RESTART mode: the value climbs from 0 to 1, then jumps back to 0.
        // At 0.5 the view is scaled 1.05 by 1.15 at alpha 0.5.
        Float val = (Float) valueAnimator.getAnimatedValue();
        if (priceBinding != null) {
            priceBinding.pulseView.setScaleX((float) (val * 0.1 + 1.0)); // 1.1x
            priceBinding.pulseView.setScaleY((float) (val * 0.3 + 1.0)); // 1.3x
            priceBinding.pulseView.setAlpha(1 - val); // 100%->0%
        }
    }

    private void selectAffordableSku() {
        int purchaseGems = Objects.requireNonNull(AppInfoManager.getUserAccount()).purchaseGems;
        // required is the remaining gem gap, and the first pack whose count is strictly greater
        // wins. With required 180 and packs of 100, 200 and 500 in list order, 200 is chosen; a
        // pack of exactly 180 would be skipped.
        int required = AppInfoManager.getInstance().getPrimeRequireGems() - purchaseGems;
        if (!coinsSkus.isEmpty()) {
            for (SkuItem coinsSku : coinsSkus) {
                if (coinsSku.getCounts() > required) {
                    selectedSku = coinsSku;
                    break;
                }
            }
        }
        if (selectedSku != null) {
            // Binding is posted to the main-looper handler instead of running inline, so this
            // method can be called from billing callbacks.
            uiHandler.post(PrimeActivity.this::bindSelectedSku);
        }
    }

    private PurchaseListenerAdapter purchaseListener = new PurchaseListenerAdapter() {
        @Override
        public final void onSkuListLoaded(Map<Integer, List<SkuItem>> placementSkuListMap) {
            super.onSkuListLoaded(placementSkuListMap);
            // Only the coins-store placement is used here; the user account is checked first
            // because selectAffordableSku requires it to be non-null.
            coinsSkus = placementSkuListMap.get(SkuPlacement.COINS_STORE.value);
            if (AppInfoManager.getUserAccount() != null) {
                selectAffordableSku();
            }
        }

        @Override
        public final void onSkuItemLoaded(SkuItem sku) {
            super.onSkuItemLoaded(sku);
            // The billing manager reports the single SKU here, and the purchase proceeds through
            // the confirm dialog with this page's source and root.
            SkuConfirmDialog.show(PrimeActivity.this, getSupportFragmentManager(), sku, source, root);
        }

        @Override
        public final void onPurchasesRestored(BillingResult<Map<String, Purchase>> result) {
            super.onPurchasesRestored(result);
            if (result.isSuccess()) {
                // On a successful restore the pulse stops and the bottom area is replaced with
                // another layout, so priceBinding no longer matches what is on screen.
                if (pulseAnimator != null) {
                    pulseAnimator.removeAllUpdateListeners();
                    pulseAnimator.end();
                }
                applyTransition(Scene.getSceneForLayout(binding.listLayout, R.layout.jo, PrimeActivity.this), false);
            }
        }

        @Override
        public final void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean succeed,
                                       SkuType skuType, Purchase purchase) {
            super.onPurchaseVerified(response, succeed, skuType, purchase);
            // Ignored once the activity is no longer alive, since the steps below touch its views.
            if (!LiveHelper.isActivityAlive(PrimeActivity.this)) return;
            if (PurchaseVerifier.isValidResponse(response)) {
                // With a valid response, this combination is treated as becoming prime: toast,
                // analytics and the status card, then return so the price area is not rebuilt.
                if (!succeed && purchase != null) {
                    UIHelper.showToast(getString(R.string.sg));
                    AnalyticsEvents.logKeyValueEvent("event_become_prime", "user_jid",
                            AppInfoManager.getUserJid());
                    showPrimeStatus(false);
                    return;
                }
            }
            // Every other outcome, including an invalid response, rebuilds the bottom price
            // layout, restarts the pulse and rebinds priceBinding to the new child before
            // reselecting a pack for it.
            applyTransition(Scene.getSceneForLayout(binding.listLayout, R.layout.jn, PrimeActivity.this), false);
            startPulse();
            ViewDataBinding viewBinding = DataBindingUtil.bind(binding.listLayout.getChildAt(0));
            if (viewBinding instanceof PrimeActivityBottomBinding) {
                priceBinding = (PrimeActivityBottomBinding) viewBinding;
                selectAffordableSku();
            }
        }
    };

    private BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!LiveHelper.isActivityAlive(PrimeActivity.this)) return;
            if (PaymentHelper.getInstance().isRechargeSuccess(intent)) {
                UIHelper.showToast(getString(R.string.sg));
                // After a successful recharge the account is checked again: reaching prime
                // switches to the status card, otherwise the pack, hint text and progress are
                // refreshed with the new purchased total.
                if (AccountManager.getInstance().isPositive(AccountManager.getPrimeGrade())) {
                    showPrimeStatus(false);
                    AnalyticsEvents.logKeyValueEvent("event_become_prime", "user_jid",
                            AppInfoManager.getUserJid());
                } else {
                    selectAffordableSku();

                    showGemsNeeded(AppInfoManager.getInstance().getMainInfo().primeRequireGems);
                    if (AppInfoManager.getUserAccount() != null) {
                        progressBinding.progressBar.setProgress(AppInfoManager.getUserAccount().purchaseGems);

                        String text = AppInfoManager.getUserAccount().purchaseGems + "/" + AppInfoManager.getInstance().getMainInfo().primeRequireGems;
                        progressBinding.footerText.setText(text);
                    }
                }
            } else {
                // On a failed recharge the upgrade area is made clickable again.
                binding.listLayout.setEnabled(true);
            }
        }
    };
}
