/*
 * Shows the VIP subscription offer as a dialog that back presses and outside touches do not
 * dismiss: an auto-scrolling pager of pages above a list of active subscription plans plus one
 * coin-store item. onCreateView wires the views, records whether the user is already VIP or
 * subscribed, and starts a RechargePresenter that reports back through onSkusLoaded and
 * onVerifyResult. Plan taps pass through a debounced listener to presenter.purchase. A successful
 * verify or a purchase-success broadcast dismisses the dialog, showing VipSuccessDialog when the
 * user has newly become VIP. onDismiss then undoes the presenter, auto-scroll, receiver and
 * tracker setup.
 */
package com.galtavik.happy.module.billing.ui.vip;

import bindings.DialogVipBinding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.Analytics;
import coin.CoinManager;
import compat.ResourceCompat;
import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.BillingSession;
import com.galtavik.happy.module.billing.util.BillingTracker;
import com.galtavik.happy.module.billing.util.ReceiverManager;
import com.galtavik.happy.ui.widgets.DividerDecoration;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.SkuClickListener;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import presenter.PurchaseCallback;
import presenter.RechargePresenter;

import product.ProductType;

import sku.PurchaseConfig;
import sku.SkuCategory;

import utils.BillingUtils;
import utils.VipSuccessDialog;

import verify.ResponseValidator;

/**
 * The fragment is its own touch listener for the pager, where touches pause auto-scroll, and its
 * own click listener for the close button.
 */
public class VipDialogFragment extends DialogFragment implements View.OnTouchListener, PurchaseCallback, View.OnClickListener {

    /**
     * Used only as the first argument to e in the fallback transaction inside show.
     */
    public static final int BASE_CODE = 0;

    public DialogVipBinding binding;
    public PagerAdapter pagerAdapter;
    public PlanAdapter planAdapter;

    public RechargePresenter presenter;
    public String source;
    public String root;// 与 source 不同，bundle 中传递过来的字段
    /**
     * Set in onCreateView from whether the user was subscribed or VIP when the dialog opened. The
     * success handlers compare against it so that, outside subscriptions, the success dialog
     * appears only on a change into VIP.
     */
    public boolean isVip;

    public static VipDialogFragment newInstance(String source, String root) {
        VipDialogFragment fragment = new VipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("root", root);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Taps less than 1000 ms after the last accepted tap are dropped, and Math.abs also accepts a
     * tap if the clock moved backwards. Example: taps at t=0, 600 and 1200 start purchases at 0
     * and 1200 only. The analytics event is logged even when presenter is null.
     */
    public final SkuClickListener itemListener = new SkuClickListener() {
        private long lastClickTime = 0;
        @Override
        public void onItemClick(Object item) {
            SkuItem sku = (SkuItem) item;
            if (Math.abs(System.currentTimeMillis()-lastClickTime) >= 1000) {
                lastClickTime = System.currentTimeMillis();
                if (presenter != null) {
                    presenter.purchase(sku);
                }
                Analytics.logSkuEvent(sku,"event_vip_dialog_click_subscription",source);
            }
        }
    };

    /**
     * Returns without touching the plan list when there is no subscription list or it is empty.
     * Only active plans are shown, each tagged with the SUBSCRIBE placement. maxMonth ends as the
     * largest month count among plans that already have a purchase, whether active or not, or -1
     * if none has one.
     */
    @Override
    public final void onSkusLoaded(Map<Integer, List<SkuItem>> result) {
        List<SkuItem> planList = result.get(SkuCategory.SUBSCRIBE.getValue());
        if (planList == null || planList.size() == 0) {
            return;
        }
        List<SkuItem> list = new ArrayList<>();
        int maxMonth = -1;
        // Example: a 1-month active plan with no purchase and a 6-month inactive plan with a
        // purchase give maxMonth 6 and a list holding only the 1-month plan.
        for (int index = 0; index < planList.size(); index++) {
            SkuItem item = planList.get(index);
            if (item.getPurchase() != null) {
                if (item.getMonths() > maxMonth) {
                    maxMonth = item.getMonths();
                }
            }
            if(item.isActive()) {
                list.add(item);
                item.setSkuPlacement(SkuCategory.SUBSCRIBE);
            }
        }
        List<SkuItem> skuItems = result.get(SkuCategory.COINS_STORE.getValue());
        // Appends the coin-store entry at index 1 only when that list has at least two items. The
        // first coin-store entry is never shown here.
        if (skuItems != null && !skuItems.isEmpty() && skuItems.size() > 1) {
            list.add(skuItems.get(1));
        }
        planAdapter.purchasedMonths = maxMonth;
        // The adapter gets a new ArrayList, so it does not share the local list.
        planAdapter.setData(new ArrayList<>(list));
    }

    /**
     * On a normal show, sets the tracker state to 258. If super.show throws IllegalStateException
     * and the fragment is not yet added, it builds a transaction through the a_2 helper, calls e
     * with BASE_CODE, this fragment and the tag, then calls i. The tracker state is not set on
     * that path.
     */
    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            BillingTracker.getInstance().setState(258);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                androidx.fragment.app.a_2 transaction = android.support.v4.media.a_2.b(manager, manager);
                transaction.e(BASE_CODE, this, tag, 1);
                transaction.i();
            }
        }
    }

    /**
     * On success, a SUBS purchase always shows the success dialog. Other product types show it
     * only if the user was not VIP at open and CoinManager now reports VIP or a_2.h() returns
     * true. Either way the tracker state is set and the dialog dismisses. A failed verify that is
     * not local, with a live activity, resets the flipper to its first child and toasts the
     * failure. A failed local verify does nothing.
     */
    @Override
    public final void onVerifyResult(VCProto.IABVerifyResponse response, boolean isLocal, ProductType productType,
            com.android.billingclient.api.k_2 purchase) {
        if (ResponseValidator.isSuccess(response)) {
            if (productType != ProductType.SUBS) {
                if (!isVip && (CoinManager.getInstance().isVip() || android.support.v4.media.a_2.h())) {
                    VipSuccessDialog.create(getActivity()).show();
                }
            } else {
                VipSuccessDialog.create(getActivity()).show();
            }
            BillingTracker.getInstance().setState(257);
            dismissAllowingStateLoss();
        } else if (!isLocal && BillingUtils.isActivityAlive(getActivity())) {
            if (0 != binding.viewFlipper.getDisplayedChild()) {
                binding.viewFlipper.setDisplayedChild(0);
            }
            LBEToast.makeText(getActivity(), R.string.subscribe_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The close button is the only view that uses this listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            Analytics.logSourceEvent("event_dialog_click_vip_close",source);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Reverses what onCreateView set up: destroys the presenter, cancels any pending auto-scroll,
     * unregisters the billing receiver and clears the tracker entry and billing session.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (presenter != null) {
            presenter.destroy();
        }
        handler.removeCallbacks(autoScrollTask);
        ReceiverManager.getInstance().unregister(billingReceiver);
        BillingTracker.getInstance().remove("VipDialogFragment");
        BillingSession.getInstance().clear();
    }

    /**
     * The pager and indicator start on getInitialPage(). The indicator is sized to the pager's
     * page count.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DialogVipBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_vip, container, false);
        source = BillingUtils.getSource(getArguments());
        root = getArguments().getString("root", "");
        pagerAdapter = new PagerAdapter(getActivity());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.indicator.setIndicatorSize(pagerAdapter.pages.size(), binding.viewPager.getCurrentItem() % pagerAdapter.pages.size());
        binding.indicator.setCurrentPosition(getInitialPage());
        binding.viewPager.setCurrentItem(getInitialPage());
        binding.viewPager.setOnTouchListener(this);
        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        Drawable divider = ResourceCompat.Api21.getDrawable(MiApp.instance, R.drawable.vip_item_divider);
        binding.rvPlans.addItemDecoration(new DividerDecoration(divider));
        binding.rvPlans.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        planAdapter = new PlanAdapter(itemListener);
        binding.rvPlans.setAdapter(planAdapter);
        binding.ivClose.setOnClickListener(this);
        // Back presses and outside touches do not dismiss the dialog. The dismiss paths here are
        // the close button, a successful verify and the success broadcast.
        setCancelable(false);

        if (0 != binding.viewFlipper.getDisplayedChild()) {
            binding.viewFlipper.setDisplayedChild(0);
        }

        UIHelper.setViewPagerScrollSmooth(binding.viewPager,800);
        // Read once here. Later handlers compare it with the current VIP state to detect a change.
        isVip = CoinManager.getInstance().isSubscribed() || CoinManager.getInstance().isVip();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            getDialog().getWindow().setBackgroundDrawable(d);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }
        // onTouch and autoScrollTask both use this handler, so they depend on onCreateView having
        // run first.
        handler = new Handler(Looper.getMainLooper());
        PurchaseConfig.PurchaseConfigBuilder configBuilder = new PurchaseConfig.PurchaseConfigBuilder();
        configBuilder.from = source;
        // With no arguments bundle these fall back to empty strings. A missing key yields whatever
        // getString returns for an absent key.
        configBuilder.sid = getArguments() == null ? "" : getArguments().getString("story_id");
        configBuilder.cta = getArguments() == null ? "" : getArguments().getString("step");
        configBuilder.root = root;
        configBuilder.fromActivity = getContext().getClass().getSimpleName();
        PurchaseConfig config = new PurchaseConfig(configBuilder);
        RechargePresenter.PresenterBuilder presenterBuilder = new RechargePresenter.PresenterBuilder();
        presenterBuilder.currentContext = getContext();
        presenterBuilder.callback = this;
        presenterBuilder.fragmentManager = getChildFragmentManager();
        presenterBuilder.purchaseConfig = config;
        presenter = new RechargePresenter(presenterBuilder);
        // Starting the presenter is what leads to the onSkusLoaded and onVerifyResult callbacks.
        // The receiver registered below is unregistered in onDismiss.
        presenter.start();
        Analytics.logSourceEvent("event_vip_dialog_show", source);
        ReceiverManager.getInstance().register(billingReceiver);
        return binding.getRoot();
    }

    /**
     * Pauses auto-scroll while a finger is down or moving and schedules the next step 4000 ms
     * after release. Returning false lets the ViewPager still handle the gesture itself.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handler.removeCallbacks(autoScrollTask);
                break;
            case MotionEvent.ACTION_UP:
                handler.postDelayed(autoScrollTask,4000);
                break;
        }
        return false;
    }

    public Handler handler;

    /**
     * A source containing "unlock_video" opens page 1. The two chat and free-message sources open
     * page 2, and anything else, including an empty source, opens page 0. Example:
     * "x_unlock_video" gives 1. The min cap never changes values this small.
     */
    public final int getInitialPage() {
        int pagePosition = 0;
        if(!TextUtils.isEmpty(source)) {
            if(source.contains("unlock_video")) {
                pagePosition = 1;
            } else if(TextUtils.equals(source, "chatroom_dialog_vip")
                    || TextUtils.equals(source,"free_message_dialog")) {
                pagePosition = 2;
            }
        }
        return Math.min(Integer.MAX_VALUE - 1, pagePosition);
    }

    /**
     * Removes any queued copy of itself, then re-posts itself for 4000 ms before advancing, so at
     * most one copy is pending. The next index is capped at Integer.MAX_VALUE - 1. Only onTouch
     * (on release) and this task itself post it.
     */
    public final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            handler.postDelayed(this,4000);
            binding.viewPager.setCurrentItem(Math.min(binding.viewPager.getCurrentItem()+1,Integer.MAX_VALUE - 1),true);
        }
    };

    /**
     * Ignores broadcasts that are not a purchase success. Otherwise it sets the tracker state,
     * shows the success dialog only when the user was not VIP at open and is VIP now by
     * CoinManager or a_2.h(), and always dismisses.
     */
    public final BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!ReceiverManager.getInstance().isPurchaseSuccess(intent)) {
                return;
            }
            BillingTracker.getInstance().setState(257);
            boolean isShowSuccess = false;
            if(!isVip){
                if ((CoinManager.getInstance().isVip() || android.support.v4.media.a_2.h())) {
                    isShowSuccess = true;
                }
            }
            if (isShowSuccess){
                VipSuccessDialog.create(getActivity()).show();
            }
            dismissAllowingStateLoss();
        }
    };
}
