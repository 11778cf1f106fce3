/*
 * Shows a non-cancelable dialog that lists coin-store SKUs from a BillingManager and turns a SKU
 * click into a purchase according to the billing service's connection state. onCreateView builds
 * the binding, the list and the BillingManager, starts the manager, and registers a recharge
 * broadcast receiver and an account-info listener; onDismiss releases the manager and removes
 * both. Purchase outcomes arrive through the PurchaseListener callbacks and the broadcast, which
 * report success or failure to billingSession and may dismiss the dialog. A view switcher moves
 * between its first child and a second child that holds either a progress bar or a learn-more
 * panel.
 */
package com.galtavik.happy.module.billing.coin;

import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ListLoadingBinding;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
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
import com.galtavik.happy.module.billing.LuckDrawManager;
import com.galtavik.happy.module.dialog.FirstRushDialog;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.LinearDividerDecoration;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeDialogFragment extends DialogFragment implements View.OnClickListener, PurchaseListener, AccountInfoListener {
    /**
     * Gets true from a successful broadcast or a verified Google payment, false from a failed
     * verification, and no result on close; cleared in onDismiss.
     */
    public BillingCallback billingSession;
    /**
     * Notified from onChange after each account-info change; may be null.
     */
    public Callback callback;
    ListLoadingBinding binding;
    private String source; /* 调用支付的来源*/
    private String root;
    private BillingManager billingHelper;
    private MultiTypeAdapter adapter;

    private final int viewTypeItem = 0;
    private final int viewTypeHeader = 1;
    private ItemClickListener<SkuItem> itemClickListener = new ItemClickListener<SkuItem>() {
        @Override
        public final void onItemClick(SkuItem item) {
            // Stored first, so onRestoreResult and onSkuItemLoaded can act on this item later.
            selectedItem = item;
            BillingHelper.ServiceState serviceState = billingHelper.billingHelper.serviceState;
            AnalyticsEvents.logServiceState("event_recharge_dialog_click_purchase", source, serviceState, item);
            // CONNECTED buys at once; CONNECTING and DISCONNECTED show the progress view and wait,
            // and DISCONNECTED also restarts the connection; any other state shows the learn-more
            // panel.
            switch (serviceState) {
                case CONNECTED:
                    billingHelper.onSkuClicked(getActivity(), item);
                    break;
                case CONNECTING:
                    // The guard leaves the view alone when the progress bar is already showing in
                    // the second child.
                    if (!(binding.viewSwitcher.getDisplayedChild() == 1 && binding.progressBar.getVisibility() == View.VISIBLE)) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.learnMore.getRoot().setVisibility(View.GONE);
                        binding.viewSwitcher.setDisplayedChild(1);
                    }
                    break;
                case DISCONNECTED:
                    if (!(binding.viewSwitcher.getDisplayedChild() == 1 && binding.progressBar.getVisibility() == View.VISIBLE)) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.learnMore.getRoot().setVisibility(View.GONE);
                        binding.viewSwitcher.setDisplayedChild(1);
                    }
                    billingHelper.start();
                    break;
                default:
                    showPaymentState();
                    break;
            }
        }
    };

    /* 支付结果接收*/
    private BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a successful recharge broadcast the session gets true and the dialog closes;
            // dismissAllowingStateLoss lets this run even after the host has saved its state.
            if (PaymentHelper.getInstance().isRechargeSuccess(intent)) {
                LiveHelper.invokeCallbackWithResult(billingSession, true);
                dismissAllowingStateLoss();
            }
        }
    };

    public RechargeDialogFragment() {

    }

    /**
     * onCreateView reads source and root from these arguments and calls getString on them
     * directly, so instances should be created here.
     */
    public static RechargeDialogFragment newInstance(String source, String root) {
        RechargeDialogFragment fragment = new RechargeDialogFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("root", root);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before refreshBalance and showLoading below, because both use
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.ef, container, false);

        source = LiveHelper.getBundleSource(this.getArguments());
        root = this.getArguments().getString("root", "");
        binding.recyclerView.addItemDecoration(new LinearDividerDecoration(ContextCompat.getDrawable(this.getContext(), R.drawable.m8)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new MultiTypeAdapter();
        adapter.register(SkuItem.class, new CoinVipAdapter(itemClickListener));
        binding.recyclerView.setAdapter(adapter);
        binding.iconView.setOnClickListener(this);
        // Back presses and outside touches do not close the dialog; it closes through the explicit
        // dismiss calls in this class.
        setCancelable(false);
        refreshBalance();
        showLoading();

        // Observed with this fragment as lifecycle owner. A null value is ignored, zero or less
        // hides the title, and 15, for example, shows the title with "15%".
        LuckDrawManager.getInstance().gainCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (null != integer) {
                    if (integer <= 0) {
                        binding.titleText.setVisibility(View.GONE);
                    } else {
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.titleText.setText(getResources().getString(R.string.u7, integer + "%"));
                    }
                }
            }
        });


        // Guarded because getDialog() or its window can be null, for example when the fragment is
        // not shown as a dialog.
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.f0);
        }
        // Each new view starts with no selected SKU, so onRestoreResult does nothing until a
        // click.
        selectedItem = null;

        /* 启动内购帮助*/
        billingHelper = new BillingManager(getActivity(), this);
        billingHelper.fragmentManager = this.getChildFragmentManager();
        billingHelper.source = source;
        billingHelper.setRoot(root);
        billingHelper.start();

        /* 注册充值后广播接收*/
        PaymentHelper.getInstance().registerRechargeReceiver(billingReceiver);
        AnalyticsEvents.logSourceEvent("event_recharge_dialog_show", this.source);
        AppInfoManager.getInstance().addAccountInfoListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes the registrations from onCreateView and drops the billingSession reference.
        AppInfoManager.getInstance().removeAccountInfoListener(this);
        if (null != billingHelper) {
            billingHelper.release();
        }
        /* 注销充值后广播接收*/
        PaymentHelper.getInstance().unregisterRechargeReceiver(billingReceiver);
        billingSession = null;
        DismissManager.getInstance().notifyDismiss("RechargeDialogFragment");
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        // super.show throws IllegalStateException once the host has saved its state; the fallback
        // then adds the fragment with commitAllowingStateLoss unless it is already added. Pending
        // code 258 is set only when the normal show succeeds.
        try {
            super.show(manager, tag);
            DismissManager.getInstance().setPendingCode(258);
        } catch (IllegalStateException ignored) {
            if (!isAdded()) {
                final FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    private SkuItem selectedItem;

    @Override
    public final void onStateChanged(boolean ready) {

    }

    @Override
    public final void onSkuListLoaded(Map<Integer, List<SkuItem>> items) {
        // Only the COINS_STORE placement is used; if it is missing, the adapter keeps its current
        // items.
        List<SkuItem> _items = items.get(SkuPlacement.COINS_STORE.value);
        if (null != _items) {
            adapter.setItems(new ArrayList<Object>(_items));
        }
    }

    @Override
    public final void onRestoreResult(final BillingResult result) {
        // Acts only after a SKU was clicked: success retries the purchase of selectedItem, and
        // failure shows the learn-more panel.
        if (selectedItem != null) {
            if (result.isSuccess()) {
                billingHelper.onSkuClicked(getActivity(), selectedItem);
            } else {
                showPaymentState();
            }
        }
    }

    @Override
    public final void onPurchasesRestored(BillingResult<Map<String, com.android.billingclient.api.Purchase>> result) {
        // Returns to the first child when the restored purchases are not active.
        if (!LiveHelper.isPurchaseActive(result)) {
            showLoading();
        }
    }


    @Override
    public final void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean packer, SkuType type, com.android.billingclient.api.Purchase purchase) {
        // Subscription verifications are ignored here.
        if (type == SkuType.SUBS) {
            return;
        }

        // A Google payment gives a success toast, true to the session, pending code 257 and
        // dismissal. Otherwise, unless packer is set or the activity is gone, the first child
        // returns with a failure toast and false goes to the session; when neither branch matches,
        // nothing happens.
        if (PurchaseVerifier.isGooglePayment(response)) {
            FirstRushDialog.checkAndShow(getActivity());
            LBEToast.makeText(getActivity(), R.string.sg, 0).show();
            LiveHelper.invokeCallbackWithResult(billingSession, true);
            DismissManager.getInstance().setPendingCode(257);
            dismissAllowingStateLoss();
        } else if (!packer &&
                LiveHelper.isActivityAlive(getActivity())) {
            showLoading();
            LBEToast.makeText(getActivity(), R.string.sf, 0).show();
            LiveHelper.invokeCallbackWithResult(billingSession, false);
        }
    }


    @Override
    public final void onSkuItemLoaded(final SkuItem item) {
        // Uses the last clicked selectedItem, not the item argument.
        PaymentHelper.getInstance().payWithCoin(getChildFragmentManager(), selectedItem, source, root);
    }

    @Override
    public void onClick(final View v) {
        // One case logs the close, notifies the session without a result and dismisses; the other
        // returns to the first child and opens coin payment for selectedItem.
        switch (v.getId()) {
            case R.id.mh:
                LiveHelper.invokeCallback(billingSession);
                AnalyticsEvents.logSourceEvent("event_recharge_dialog_click_close", source);
                dismissAllowingStateLoss();
                break;
            case R.id.ge:
                showLoading();
                /*支付选择界面*/
                PaymentHelper.getInstance().payWithCoin(getChildFragmentManager(), selectedItem, source, root);
                break;
        }
    }

    private void showPaymentState() {
        // Shows the learn-more panel in the second child and hides the progress bar, unless the
        // panel is already visible; the panel's button is wired to this fragment's onClick.
        if (!(binding.viewSwitcher.getDisplayedChild() == 1 && binding.learnMore.getRoot().getVisibility() == View.VISIBLE)) {
            binding.progressBar.setVisibility(View.GONE);
            binding.learnMore.button.setOnClickListener(this);
            binding.learnMore.getRoot().setVisibility(View.VISIBLE);
            binding.viewSwitcher.setDisplayedChild(1);
        }
    }

    private void showLoading() {
        // Switches only when needed, so a call while the first child is showing does nothing.
        if (binding.viewSwitcher.getDisplayedChild() != 0) {
            binding.viewSwitcher.setDisplayedChild(0);
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo changeType) {
        refreshBalance();
        DismissManager.getInstance().setPendingCode(257);
        if (null != callback) {
            callback.onComplete();
        }
    }

    private void refreshBalance() {
        // Shows the gems balance as a plain decimal string; it needs binding, so it cannot run
        // before onCreateView inflates it.
        binding.messageText.setText(String.valueOf(AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount())));
    }

    /**
     * onComplete is called from onChange after each account-info change.
     */
    public interface Callback {
        void onComplete();
    }
}
