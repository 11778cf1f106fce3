/*
 * Base class for a full-screen, non-cancelable payment prompt dialog that shows one SkuItem:
 * either a subscription, with a VIP duration title and a diamond icon, or a coin pack, with its
 * count, a coin icon and an optional reward badge, plus the formatted price. Subclasses supply
 * three hooks: initViews, which runs before the layout is inflated; shouldSkip, which can close
 * the dialog before any content is filled; and refreshContent, which runs once the shared views
 * are set. A receiver registered through PaymentHelper in onViewCreated, and unregistered in
 * onDestroy, dismisses the dialog. The media view is registered with MediaObserver only between
 * onStart and onStop.
 */
package com.galtavik.happy.module.billing.ui.intent;

import com.galtavik.happy.databinding.PaymentInvokeLayoutBinding;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.utility.MediaObserver;
import com.galtavik.happy.utility.UIHelper;

import java.util.Locale;

import orders.PaymentOrders;

public abstract class BaseInvokeFragment extends VideoChatDialogFragment {
    public static final int DEFAULT_STATE = 0;

    /**
     * True only when skuItem is non-null and its type is SUBS; it is computed in onViewCreated, so
     * it reads false before that.
     */
    public boolean isSubscribePlacement;

    public PaymentOrders listener;
    public SkuItem skuItem;
    /**
     * Assigned in onCreateView; onStart and onStop dereference it, so they rely on the view having
     * been created first.
     */
    public PaymentInvokeLayoutBinding binding;

    /**
     * Called at the end of onViewCreated, after title, icon and price are set, and never when
     * shouldSkip returns true.
     */
    public abstract void refreshContent();

    /**
     * Checked in onActivityCreated, where true dismisses the dialog, and in onViewCreated, where
     * true skips all view setup; the two checks assume it gives the same answer both times.
     */
    public abstract boolean shouldSkip();

    /**
     * Runs from onCreateView before the layout is inflated, so the new binding is not yet assigned
     * when it runs.
     */
    public abstract void initViews();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (shouldSkip()) {
            // The state-loss variant lets the dismiss go through even if the fragment state has
            // already been saved.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initViews();
        // With cancel disabled, back presses and outside touches do nothing; only the close
        // button, the receiver or shouldSkip end the dialog.
        setCancelable(false);
        // attachToRoot is false because DialogFragment adds the returned root view to its dialog
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.pment_invoke_layout, container, false);
        this.binding = (PaymentInvokeLayoutBinding) binding;
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PaymentHelper.unregisterRechargeReceiver(dismissReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is only available once the dialog exists, hence the null checks before sizing
        // and animating it.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
            // full screen
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);
            // Clearing FLAG_SECURE lets the dialog contents appear in screenshots and on
            // non-secure displays.
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Paired with the unregister in onStop, so the media view is observed only while the
        // dialog is started.
        MediaObserver.getObserver().register(binding.mediaView);
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaObserver.getObserver().unregister(binding.mediaView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shouldSkip()) {
            return;
        }

        UIHelper.fixStatusBar(binding.statusBar);

        isSubscribePlacement = skuItem != null && skuItem.getType() == SkuType.SUBS;

        if (isSubscribePlacement) {
            // Subscription titles are a duration string and use 30sp; coin titles are a bare
            // number and use 32sp.
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            binding.title.setText(getVipPrivilegeName(skuItem, getResources()));

            binding.icon.setImageResource(R.drawable.vip_diamond);
        } else {
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            binding.icon.setImageResource(R.drawable.ic_prime_coin);
            binding.title.setText(String.valueOf(skuItem.getCounts()));
            // Bundle.getInt returns 0 when "RewardCoins" is missing, and showRewardCoins then
            // hides the badge.
            showRewardCoins(getArguments().getInt("RewardCoins"));
        }

        // price
        Resources res = binding.price.getResources();
        String price = res.getString(R.string.price_placeholder, skuItem.getPrice());
        binding.price.setText(price);

        refreshContent();

        // Because the dialog is non-cancelable, this button is the user's only way to close it.
        binding.closeButton.setOnClickListener(v -> dismissAllowingStateLoss());

        // Registered only after setup succeeds; onDestroy unregisters it.
        PaymentHelper.registerRechargeReceiver(dismissReceiver);
    }

    /**
     * Builds the subscription title from months and reward days: 1200 months gives the lifetime
     * string; 24 months gives "2 <vip_year> VIP"; 0 months with 14 reward days gives "2 <week>
     * VIP"; 6 months gives "6 <vip_months> VIP"; 1 month gives "1 <month> VIP".
     */
    private static String getVipPrivilegeName(SkuItem item, Resources resources) {
        // 1200 months or more counts as lifetime
        if (item.getMonths() >= 1200) {
            return resources.getString(R.string.lifetime);
        }
        int count;
        int unitRes;
        // Years take precedence over reward days, and integer division truncates: 18 months gives
        // 1.
        if (item.getMonths() >= 12) {
            count = item.getMonths() / 12;
            unitRes = R.string.vip_year;
        } else if (item.getRewardVipDays() > 0) {
            // Integer division, so 10 reward days gives 1 week and 6 days gives 0.
            count = item.getRewardVipDays() / 7;
            unitRes = R.string.week;
        } else {
            unitRes = item.getMonths() > 1 ? R.string.vip_months : R.string.month;
            count = item.getMonths();
        }
        // Locale.US keeps the count in ASCII digits whatever the device locale.
        return String.format(Locale.US, "%d %s VIP", count, resources.getString(unitRes));
    }

    /**
     * A positive count shows "+N" (250 gives "+250"); zero or negative hides the text entirely.
     */
    public void showRewardCoins(int rewardCoins) {
        if (rewardCoins > 0) {
            binding.rewardText.setText(String.format(Locale.US, "+%d", rewardCoins));
            binding.rewardText.setVisibility(View.VISIBLE);
        } else {
            binding.rewardText.setVisibility(View.GONE);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        // A dialog already showing under this tag is not shown a second time; one that exists but
        // is not visible is shown again.
        if (fragment != null && fragment.isVisible()) {
            return;
        }
        super.show(manager, tag);
    }

    public final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The dismiss is attempted only while the hosting activity passes UIHelper's validity
            // check.
            if (UIHelper.isValidActivity(getActivity())) {
                BaseInvokeFragment.this.dismissAllowingStateLoss();
            }
        }
    };
}
