/*
 * Shows the VIP purchase dialog, with an endlessly scrolling banner pager above a list of
 * subscription SKUs plus one coin-store item. onCreateView builds the views, registers a recharge
 * broadcast receiver and starts a BillingManager, which reports back through the PurchaseListener
 * callbacks: onSkuListLoaded fills the list, and onRestoreResult and onPurchaseVerified carry the
 * purchase on. A verified purchase or a recharge broadcast reports success through currentOrder,
 * sets pending dismiss code 257 and closes the dialog. onDismiss releases the manager, stops
 * auto-scroll and unregisters the receiver. The switcher toggles between child 0 and child 1,
 * which holds either the progress bar or the learn-more retry panel.
 */
package com.galtavik.happy.module.billing.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ViewPagerBinding;
import com.galtavik.happy.module.account.AccountManager;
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
import com.galtavik.happy.module.billing.BillingCallback;
import com.galtavik.happy.module.billing.DismissManager;
import com.galtavik.happy.module.live.LiveDialogs;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.DividerItemDecoration;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener,
        PurchaseListener {
    /**
     * Banner page indices returned by getInitialPage; the pager holds 3 real pages, so valid
     * values are 0 to 2.
     */
    private final int defaultPage = 0;
    private final int unlockVideoPage = 1;
    /**
     * Package-private so PageChangeListener can reach the indicator and the real page count.
     */
    ViewPagerBinding binding;
    VipPagerAdapter pagerAdapter;
    private VipSkuAdapter adapter;
    /**
     * Remembers the tapped SKU, then buys coin SKUs at once; for other SKUs it branches on the
     * billing service state: connected buys, disconnected shows progress and reconnects,
     * connecting only shows progress, and any other state shows the retry panel.
     */
    private ItemClickListener<SkuItem> itemClickListener = new ItemClickListener<SkuItem>() {
        @Override
        public void onItemClick(SkuItem item) {
            selectedItem = item;
            if (purchaseManager.shouldUseCoin(selectedItem)) {
                purchaseManager.onSkuClicked(getActivity(), item);
                return;
            }

            BillingHelper.ServiceState serviceState = purchaseManager.billingHelper.serviceState;

            AnalyticsEvents.logServiceState("event_vip_dialog_click_subscription", source, serviceState, item);

            switch (serviceState) {
                case CONNECTED:
                    purchaseManager.onSkuClicked(getActivity(), item);
                    break;
                case DISCONNECTED:
                    // Views are only touched when child 1 isn't already showing the progress bar,
                    // so repeated taps during a reconnect don't reset them.
                    if (binding.switcher.getDisplayedChild() != 1
                            || binding.progressBar.getVisibility() != View.VISIBLE) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.learnMore.getRoot().setVisibility(View.GONE);
                        binding.switcher.setDisplayedChild(1);
                    }

                    // selectedItem stays set here, which lets onRestoreResult resume the purchase
                    // once a restore reports success.
                    purchaseManager.start();
                    break;
                case CONNECTING:
                    if (binding.switcher.getDisplayedChild() != 1
                            || binding.progressBar.getVisibility() != View.VISIBLE) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.learnMore.getRoot().setVisibility(View.GONE);
                        binding.switcher.setDisplayedChild(1);
                    }
                    break;
                default:
                    showRetryView();
                    break;
            }
        }
    };

    private String source;
    /**
     * Item id passed as "root" to newInstance; it defaults to "" and is forwarded to the manager
     * and to coin payment.
     */
    private String root;
    /**
     * VIP state captured when the view is created, so shouldShowSuccessDialog can tell a fresh
     * upgrade from an existing one.
     */
    private boolean isVip;
    private BillingCallback currentOrder;
    private BillingManager purchaseManager;
    private SkuItem selectedItem;
    private Handler uiHandler;
    /**
     * Reschedules itself 4000 ms ahead before advancing one page, and the removeCallbacks call
     * leaves at most one pending post; the cap keeps the index below the adapter's
     * Integer.MAX_VALUE page count.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            uiHandler.removeCallbacks(autoScrollTask);
            uiHandler.postDelayed(autoScrollTask, 4000);
            int position = binding.viewPager.getCurrentItem();
            position = Math.min(position + 1, Integer.MAX_VALUE - 1);  //prevent int value overflow
            binding.viewPager.setCurrentItem(position, true);
        }
    };
    /**
     * On a successful recharge broadcast it reports success, sets dismiss code 257, shows the
     * success dialog only for a user who just became VIP, and then closes.
     */
    private BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PaymentHelper.getInstance().isRechargeSuccess(intent)) {
                LiveHelper.invokeCallbackWithResult(currentOrder, true);
                DismissManager.getInstance().setPendingCode(257);
                if (shouldShowSuccessDialog()) {
                    LiveDialogs.showLiveBillingDialog(getActivity()).show();
                }
                dismissAllowingStateLoss();
            }
        }
    };

    public VipDialogFragment() {
    }

    /**
     * onCreateView reads these two arguments back, so the dialog should be created through this
     * method.
     */
    public static VipDialogFragment newInstance(String source, String itemId) {

        VipDialogFragment fragment = new VipDialogFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("root", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflated first because every later step, initPagers included, reads from the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.ex, container, false);

        source = LiveHelper.getBundleSource(getArguments());
        root = getArguments().getString("root", "");

        // The adapter must be attached before setCurrentItem, or the initial page can't be
        // selected.
        initPagers();

        binding.viewPager.setCurrentItem(getInitialPage());
        binding.viewPager.setOnTouchListener(this);
        // Added after the initial setCurrentItem, so the indicator's first position comes from
        // initPagers and not from this listener.
        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this));

        Drawable drawable = ContextCompat.getDrawable(MiApp.getInstance(), R.drawable.m8);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(drawable));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new VipSkuAdapter(itemClickListener);

        binding.recyclerView.setAdapter(adapter);
        binding.imageView.setOnClickListener(this);
        // Outside taps and back don't close the dialog; only the close click or a purchase outcome
        // dismisses it.
        setCancelable(false);//禁止点击外部

        showLoadingView();
        UIHelper.setViewPagerScrollSmooth(binding.viewPager, 800);

        isVip = AccountManager.getInstance().isVip() || AccountManager.getInstance().isLifetimeVip();

        // Window styling is applied only when a dialog window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.f0);
        }

        // onTouch and onDismiss use this handler, so both assume onCreateView has already run.
        uiHandler = new Handler(Looper.getMainLooper());
        // Cleared so onRestoreResult ignores results until the user picks a SKU.
        selectedItem = null;
        purchaseManager = new BillingManager(getActivity(), this);
        // Source, root and the child fragment manager are set before start() so the manager has
        // them from its first call.
        purchaseManager.source = source;
        purchaseManager.setRoot(root);
        purchaseManager.fragmentManager = getChildFragmentManager();
        purchaseManager.start();
        AnalyticsEvents.logSourceEvent("event_vip_dialog_show", source);

        // Paired with the unregister call in onDismiss.
        PaymentHelper.getInstance().registerRechargeReceiver(billingReceiver);

        return binding.getRoot();
    }

    private void initPagers() {
        pagerAdapter = new VipPagerAdapter(getActivity());
        binding.viewPager.setAdapter(pagerAdapter);
        // Sizes the indicator to the 3 real pages; the pager is still at item 0 here, so the
        // modulo gives 0 before setCurrentPosition moves it to the initial page.
        binding.indicator.setIndicatorSize(pagerAdapter.getItemCount(),
                binding.viewPager.getCurrentItem() % pagerAdapter.getItemCount());
        binding.indicator.setCurrentPosition(getInitialPage());
    }

    /**
     * A source containing "unlock_video" opens page 1, the two chat sources open page 2, and
     * anything else, empty included, opens page 0; for example "gift_unlock_video" gives 1.
     */
    private int getInitialPage() {
        if (!TextUtils.isEmpty(source)) {
            if (source.contains("unlock_video")) {
                return Math.min(Integer.MAX_VALUE - 1, unlockVideoPage);
            } else if (TextUtils.equals(source, "chatroom_dialog_vip")
                    || TextUtils.equals(source, "free_message_dialog")) {
                return Math.min(Integer.MAX_VALUE - 1, 2);
            } else {
                return Math.min(Integer.MAX_VALUE - 1, defaultPage);
            }
        } else {
            return Math.min(Integer.MAX_VALUE - 1, defaultPage);
        }
    }

    /**
     * True only when the user wasn't VIP at creation but is VIP or lifetime VIP now.
     */
    private boolean shouldShowSuccessDialog() {
        boolean purchasedPreviously = isVip;
        return !purchasedPreviously && (AccountManager.getInstance().isLifetimeVip()
                || AccountManager.getInstance().isVip());
    }

    /**
     * If the normal show throws IllegalStateException, the fragment is added through a transaction
     * that allows state loss instead, and only if it isn't already added; code 258 is set only on
     * the normal path.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            DismissManager.getInstance().setPendingCode(258);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction beginTransaction = manager.beginTransaction();
                beginTransaction.add(this, tag);
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (purchaseManager != null) {
            purchaseManager.release();
        }
        currentOrder = null;
        // Stops auto-scroll so the task doesn't touch the pager after the dialog closes.
        uiHandler.removeCallbacks(autoScrollTask);
        PaymentHelper.getInstance().unregisterRechargeReceiver(billingReceiver);
        DismissManager.getInstance().notifyDismiss("VipDialogFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns the switcher to child 0 and retries the purchase of the remembered
            // selectedItem.
            case R.id.ge:
                showLoadingView();
                purchaseManager.onSkuClicked(getActivity(), selectedItem);
                break;
            case R.id.mh:
                // Close path: logs the event, dismisses, and invokes the callback without a
                // success result.
                AnalyticsEvents.logSourceEvent("event_dialog_click_vip_close", source);
                dismissAllowingStateLoss();
                LiveHelper.invokeCallback(currentOrder);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pauses auto-scroll while the finger is down or moving, and schedules it 4000 ms after
        // release; within this class, this is the only place auto-scroll is first posted.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                uiHandler.removeCallbacks(autoScrollTask);
                break;
            case MotionEvent.ACTION_UP:
                uiHandler.postDelayed(autoScrollTask, 4000);
                break;
        }
        // Returning false leaves the swipe to the pager itself.
        return false;
    }

    private void showRetryView() {
        // Hides the progress bar and shows the learn-more panel on child 1, routing its button to
        // onClick; the guard skips this work if the panel is already up.
        if (binding.switcher.getDisplayedChild() != 1
                || binding.learnMore.getRoot().getVisibility() != View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE);
            binding.learnMore.button.setOnClickListener(this);
            binding.learnMore.getRoot().setVisibility(View.VISIBLE);
            binding.switcher.setDisplayedChild(1);
        }
    }

    private void showLoadingView() {
        if (binding.switcher.getDisplayedChild() != 0) {
            binding.switcher.setDisplayedChild(0);
        }
    }

    /**
     * Keeps active subscriptions in list order and records the longest term among purchased ones;
     * purchases of 1 and 12 months give 12, and no purchase leaves -1. A missing or empty
     * subscription list returns early and leaves the adapter untouched.
     */
    @Override
    public void onSkuListLoaded(Map<Integer, List<SkuItem>> dataMap) {
        final List<SkuItem> subscribeList = dataMap.get(SkuPlacement.SUBSCRIBE.value);
        if (subscribeList == null || subscribeList.size() == 0) return;

        ArrayList<SkuItem> results = new ArrayList<>();
        int purchasedMonth = -1;
        for (int i = 0; i < subscribeList.size(); i++) {
            SkuItem skuItem = subscribeList.get(i);
            if (skuItem.getPurchase() != null && skuItem.getMonths() > purchasedMonth) {
                purchasedMonth = skuItem.getMonths();
            }
            if (skuItem.isActive()) {
                results.add(skuItem);
            }
        }

        List<SkuItem> coinItems = dataMap.get(SkuPlacement.COINS_STORE.value);
        // Appends the second coin-store item (index 1), and only when there are at least 2; size()
        // > 1 already implies the list isn't empty.
        if (coinItems != null && !coinItems.isEmpty() && coinItems.size() > 1) {
            results.add(coinItems.get(1));
        }

        // Set before setItems so SkuAdapter reads the new value through monthProvider when the
        // items are bound.
        adapter.purchasedMonth = purchasedMonth;
        adapter.setItems(new ArrayList<>(results));
    }

    @Override
    public void onStateChanged(boolean connected) {
    }

    @Override
    public void onPurchasesRestored(BillingResult<Map<String, Purchase>> result) {
        // Returns the switcher to child 0 when the restored purchases hold no active one.
        if (!LiveHelper.isPurchaseActive(result)) {
            showLoadingView();
        }
    }

    @Override
    public void onRestoreResult(BillingResult result) {
        // Resumes a purchase left pending by a reconnect; with no selection it does nothing, and a
        // failed result shows the retry panel.
        if (selectedItem == null) return;

        if (!result.isSuccess()) {
            showRetryView();
            return;
        }
        purchaseManager.onSkuClicked(getActivity(), selectedItem);
    }

    @Override
    public void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean isConsumable, SkuType skuType,
                                   Purchase purchase) {

        // A valid response shows the success dialog for any subscription or a fresh VIP, reports
        // success and closes; an invalid one acts only for non-consumables while the activity is
        // alive, returning to child 0 with a toast and a failure result.
        if (PurchaseVerifier.isValidResponse(response)) {

            if (skuType == SkuType.SUBS || shouldShowSuccessDialog()) {
                // shown for any subscription, or when the user has just become VIP
                LiveDialogs.showLiveBillingDialog(getActivity()).show();
            }
            LiveHelper.invokeCallbackWithResult(currentOrder, true);
            DismissManager.getInstance().setPendingCode(257);
            dismissAllowingStateLoss();
        } else {
            if (!isConsumable && LiveHelper.isActivityAlive(getActivity())) {
                showLoadingView();
                LBEToast.makeText(getActivity(), R.string.vw, Toast.LENGTH_SHORT).show();
                LiveHelper.invokeCallbackWithResult(currentOrder, false);
            }
        }
    }

    @Override
    public void onSkuItemLoaded(SkuItem skuItem) {
        // Uses the parent fragment manager and not the child one, passing source and root along
        // for coin payment.
        PaymentHelper.getInstance().payWithCoin(getFragmentManager(), skuItem, source, root);
    }
}
