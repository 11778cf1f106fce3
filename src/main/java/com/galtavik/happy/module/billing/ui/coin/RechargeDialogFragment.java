/*
 * Runs a non-cancelable dialog that lists coin SKUs and buys them. onCreateView reads source and
 * root from the arguments, sets up the list, and builds a RechargePresenter with this fragment as
 * its PurchaseCallback, then starts it. The presenter reports back through onSkusLoaded, which
 * fills the adapter, and onPurchaseResult, which shows the outcome. The account listener, purchase
 * receiver and presenter set up in onCreateView are released in onDismiss. A success can arrive
 * from the verify response or from a broadcast; either way it reaches the caller's
 * RechargeCallback through BillingUtils.notifyResult and closes the dialog.
 */
package com.galtavik.happy.module.billing.ui.coin;

import account.AccountInfoListener;
import account.AccountManager;
import account.CoinManager;

import adapters.BindingAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.RechargeDialogBinding;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.BillingSession;
import com.galtavik.happy.module.billing.util.BillingTracker;
import com.galtavik.happy.module.billing.util.BillingViewModelHolder;
import com.galtavik.happy.module.billing.util.ReceiverManager;
import com.galtavik.happy.module.dialog.DialogHelper;
import com.galtavik.happy.random.RandomRefreshTarget;
import com.galtavik.happy.ui.widgets.DividerDecoration;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.SkuClickListener;

import compat.ContextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import owner.OwnerType;

import product.ProductType;

import purchase.PurchaseCallback;
import purchase.RechargePresenter;

import store.PurchaseConfig;
import store.SkuCategory;

import tracking.Analytics;

import utils.BillingUtils;

public class RechargeDialogFragment extends DialogFragment implements PurchaseCallback, View.OnClickListener, AccountInfoListener {

    /**
     * Source and root are stored in the arguments Bundle so they survive fragment recreation.
     * onCreateView reads them back, and a missing root falls back to "".
     */
    public static RechargeDialogFragment newInstance(String source, String str) {
        RechargeDialogFragment fragment = new RechargeDialogFragment();

        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("root", str);
        fragment.setArguments(args);
        return fragment;
    }

    public RechargeDialogBinding binding;
    public BindingAdapter adapter;
    public RechargePresenter presenter;
    public String source;
    public String root;
    /**
     * Set by the caller after construction. onDismiss clears it, so no result is delivered once
     * the dialog is gone.
     */
    public RechargeCallback listener;
    /**
     * onChange casts this to RandomRefreshTarget, so any non-null value assigned here must be of
     * that type.
     */
    public RefreshTarget refreshTarget;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_recharge, container, false);

        this.source = BillingUtils.getSource(getArguments());
        // Assumes non-null arguments, which holds when the fragment comes from newInstance.
        this.root = getArguments().getString("root", "");

        binding.recyclerView.addItemDecoration(new DividerDecoration(ContextUtils.DrawableLoader.getDrawable(getContext(), R.drawable.vip_item_divider)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter = new BindingAdapter();
        // itemClickListener is an instance field initializer, so it is already set when the binder
        // is registered here.
        adapter.register(SkuItem.class, new SkuItemBinder(itemClickListener));

        binding.recyclerView.setAdapter(adapter);

        binding.ivClose.setOnClickListener(this);
        // Back presses and outside touches do not close the dialog; it closes only through the
        // close button, a successful purchase or a success broadcast.
        setCancelable(false);
        binding.tvCoins.setText(String.valueOf(CoinManager.getInstance().getCoins()));

        // The animator starts on its first child; onPurchaseResult returns to that child after a
        // failure.
        if (binding.viewAnimator.getDisplayedChild() != 0) {
            binding.viewAnimator.setDisplayedChild(0);
        }
        BillingViewModelHolder.getInstance().purchaseEvent.observe(this, new ViewModelObserver(this));

        // getDialog() is null when the fragment is not shown as a dialog, so window styling is
        // applied only when a window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }
        PurchaseConfig.PurchaseConfigBuilder configBuilder = new PurchaseConfig.PurchaseConfigBuilder();
        configBuilder.source = source;
        configBuilder.root = root;
        // pageName is the simple class name of the host context; for an activity named
        // MainActivity it is "MainActivity".
        configBuilder.pageName = getContext().getClass().getSimpleName();
        PurchaseConfig config = new PurchaseConfig(configBuilder);
        RechargePresenter.PresenterBuilder builder = new RechargePresenter.PresenterBuilder();
        builder.context = getContext();
        builder.callback = this;
        builder.fragmentManager = getChildFragmentManager();
        builder.config = config;
        presenter = new RechargePresenter(builder);
        // start() runs after the adapter exists, so onSkusLoaded can fill the list even if the
        // presenter calls back at once.
        presenter.start();

        // The receiver and the account listener registered here are removed in onDismiss.
        ReceiverManager.getInstance().register(purchaseReceiver);
        Analytics.logEvent("event_recharge_dialog_show", source);
        AccountManager.getInstance().addListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        AccountManager.getInstance().removeListener(this);
        // The presenter can still be null if the dialog is dismissed before the view was created.
        if (presenter != null) {
            presenter.destroy();
        }
        ReceiverManager.getInstance().unregister(purchaseReceiver);
        listener = null;
        // Clears the tracking entry stored under this class's name, then resets the shared billing
        // session for the next flow.
        BillingTracker.getInstance().remove("RechargeDialogFragment");
        BillingSession.getInstance().reset();
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        // Event 258 is posted only when super.show succeeds. If it throws IllegalStateException,
        // the fallback below runs only while the fragment is not yet added, so it is never added
        // twice, and no event is posted on that path.
        try {
            super.show(fragmentManager, tag);
            BillingTracker.getInstance().postEvent(258);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                androidx.fragment.app.a_2 t = android.support.v4.media.a_2.b(fragmentManager, fragmentManager);
                t.e(0, this, tag, 1);
                t.i();
            }
        }
    }

    @Override
    public void onPurchaseResult(VCProto.IABVerifyResponse verifyResponse, boolean isCancel, ProductType type,
            com.android.billingclient.api.k_2 result) {
        // Subscription results are ignored; this dialog handles only one-time coin purchases.
        if (type == ProductType.SUBS) {
            return;
        }
        if (verifyResponse != null) {
            // Success needs status 1 and a USER owner type. A response with status 1 but any other
            // owner type falls through and is handled like a failure.
            boolean verifySuccess = verifyResponse.status == 1 && verifyResponse.ownerType == OwnerType.USER;
            if (verifySuccess) { // 购买成功
                DialogHelper.onPurchaseSucceeded(getActivity());
                LBEToast.makeText(getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
                BillingUtils.notifyResult(listener, true);
                BillingTracker.getInstance().postEvent(257);
                // dismissAllowingStateLoss lets the dialog close even if the result arrives after
                // the host's state was saved.
                dismissAllowingStateLoss();
                return;
            }
        }
        // A cancel produces no toast and no callback. A null response without a cancel counts as a
        // failure.
        if (isCancel) {
            return;
        }

        // failed
        if (BillingUtils.isActivityAlive(getActivity())) {
            // On failure the view goes back to the first child, so the SKU list is usable again.
            if (binding.viewAnimator.getDisplayedChild() != 0) {
                binding.viewAnimator.setDisplayedChild(0);
            }
            LBEToast.makeText(getActivity(), R.string.purchase_failed, Toast.LENGTH_SHORT).show();
            BillingUtils.notifyResult(listener, false);
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // The balance is reread from CoinManager rather than taken from accountInfo.
        binding.tvCoins.setText(String.valueOf(CoinManager.getInstance().getCoins()));
        BillingTracker.getInstance().postEvent(257);
        if (refreshTarget != null) {
            ((RandomRefreshTarget) refreshTarget).host.refresh();
        }
    }

    /**
     * Clicks less than 1000 ms apart are dropped; lastClickTime starts at 0, so the first click
     * always passes. For example, clicks at 5000, 5600 and 6000 ms buy at 5000 and 6000 only. The
     * analytics event is logged even when the presenter is null.
     */
    public final SkuClickListener itemClickListener = new SkuClickListener() {
        private static final long CLICK_SLOP_TIME = 1000;
        private long lastClickTime = 0;

        @Override
        public final void onItemClick(Object object) {
            SkuItem skuItem = (SkuItem) object;
            if (Math.abs(System.currentTimeMillis() - lastClickTime) >= CLICK_SLOP_TIME) {
                lastClickTime = System.currentTimeMillis();
                if (presenter != null) {
                    presenter.purchase(skuItem);
                }
                Analytics.logSkuEvent(skuItem, "event_recharge_dialog_click_purchase", source);
            }
        }
    };

    @Override
    public final void onSkusLoaded(Map<Integer, List<SkuItem>> skuDetails) {
        // Only the COINS_STORE category is shown. If it is missing, the adapter keeps its current
        // data, and the ArrayList copy keeps later changes to the map's list out of the adapter.
        List<SkuItem> coinSkus = skuDetails.get(SkuCategory.COINS_STORE.getValue());
        if (coinSkus != null) {
            adapter.setData(new ArrayList<SkuItem>(coinSkus));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled here. The caller's onClose runs before the dismiss.
        if (v.getId() == R.id.iv_close) {
            if (listener != null) {
                listener.onClose();
            }
            Analytics.logEvent("event_recharge_dialog_click_close", source);
            dismissAllowingStateLoss();
        }
    }

    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Intents that are not purchase successes are ignored; a success notifies the caller
            // and closes the dialog, just like a verified purchase.
            if (ReceiverManager.getInstance().isPurchaseSuccess(intent)) {
                BillingUtils.notifyResult(listener, true);
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A marker type with no members; the only use shown is the cast in onChange.
     */
    public interface RefreshTarget {
    }
}
