/*
 * Shows a recharge dialog that lists coin SKUs for purchase and reports the outcome to an optional
 * BillingCallback. onCreateView reads the arguments, builds the list, starts a BillingManager with
 * this dialog as its PurchaseListener and registers a recharge broadcast receiver. onDismiss
 * undoes all three and clears the callback. A SKU tap is routed by the billing service state: a
 * connected service buys at once, while the other states have the view switcher show progress or
 * an error page until the listener callbacks report back. The dialog closes itself on a verified
 * purchase, a recharge-success broadcast or the close view, each time invoking the callback first.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ListPanelBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.UnitPriceCache;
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
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.LinearDividerDecoration;
import com.galtavik.happy.ui.widgets.adapter.multitype.ClassSelector;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 充值对话框
 */

public final class CoinRechargeDialog extends DialogFragment implements View.OnClickListener, PurchaseListener {
    private final int coinViewType = 0;
    private final int vipViewType = 1;
    /**
     * Created in onCreateView, so it is still null if the dialog is dismissed before a view
     * exists, which is why onDismiss checks it.
     */
    private BillingManager purchaser;

    /**
     * The SKU the user last tapped. It is reset on each view creation, retried after a successful
     * restore, and handed to the coin payment flow from the error page.
     */
    private SkuItem selectedSku;
    private MultiTypeAdapter skuAdapter;
    private String jid;
    private String source;
    /**
     * Public so the host can set it after creating the dialog. It is invoked through LiveHelper on
     * close, success or failure, and nulled in onDismiss so it never fires after dismissal.
     */
    public BillingCallback order;
    private String root;
    ListPanelBinding binding;

    /**
     * The keys written here must match those read in onCreateView. No "extraPrice" is stored, so
     * the displayed price falls back to the plain unit price.
     */
    public static CoinRechargeDialog newInstance(String jid, String source, String root) {

        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("EXTRA_JID", jid);
        args.putString("root", root);
        CoinRechargeDialog dialog = new CoinRechargeDialog();
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Same as newInstance plus "extraPrice", which onCreateView adds to the cached video chat
     * price. For example, a unit price of 60 with extraPrice 20 displays 80.
     */
    public static CoinRechargeDialog newInstanceWithPrice(String jid, String source, int extraPrice, String root) {

        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("EXTRA_JID", jid);
        args.putString("root", root);
        args.putInt("extraPrice", extraPrice);
        CoinRechargeDialog dialog = new CoinRechargeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.e0, container, false);
        // A missing bundle gives an empty jid, but a bundle without the key gives null.
        jid = getArguments() == null ? "" : getArguments().getString("EXTRA_JID");
        source = LiveHelper.getBundleSource(getArguments());
        root = getArguments().getString("root");
        int extraPrice = getArguments() == null ? 0 : getArguments().getInt("extraPrice", 0);

        LinearDividerDecoration divider =
                new LinearDividerDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.m8));
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        skuAdapter = new SkuAdapter(skuClickListener);
        binding.recyclerView.setAdapter(skuAdapter);

        binding.iconView.setOnClickListener(this);
        // The shown price is the cached videoChatPrice for this jid plus extraPrice, formatted
        // into a string resource.
        binding.secondTextView.setText(MiApp.getInstance().getString(R.string.xw, UnitPriceCache.getInstance().getUnitPrice(jid).videoChatPrice + extraPrice));
        // Back presses and outside touches cannot close the dialog; only the close view, a
        // verified purchase or a recharge broadcast does.
        setCancelable(false);
        // Starts on page 0, the SKU list, even before any SKUs have arrived.
        showContent();

        // Bound to this fragment's lifecycle. A null value is ignored, zero or below hides the
        // title, and a positive count is shown as a percentage, so 15 becomes "15%".
        LuckDrawManager.getInstance().gainCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer discount) {
                if (discount == null) {
                    return;
                }
                if (discount <= 0) {
                    binding.titleView.setVisibility(View.GONE);
                } else {
                    binding.titleView.setVisibility(View.VISIBLE);
                    binding.titleView.setText(getResources().getString(R.string.u7, discount + "%"));
                }
            }
        });
        // We want no titlebar or anything but the dialog content showing
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This runs before DialogFragment sets the returned view as the dialog content, which
            // requestFeature requires.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            getDialog().getWindow().setWindowAnimations(R.style.f0);
        }
        // Clears any selection from an earlier view so a restore result cannot re-buy a stale SKU.
        selectedSku = null;
        // The manager reports SKU lists, restore results and purchase verification back through
        // the PurchaseListener methods of this dialog.
        purchaser = new BillingManager(getActivity(), this);
        purchaser.fragmentManager = getChildFragmentManager();
        purchaser.source = source;
        purchaser.setRoot(root);
        purchaser.start();
        // Paired with the unregister call in onDismiss; the receiver closes the dialog on a
        // successful recharge.
        PaymentHelper.getInstance().registerRechargeReceiver(paymentReceiver);
        AnalyticsEvents.logSourceTargetEvent("event_live_recharge_dialog_show", source, jid);
        return binding.getRoot();
    }


    @Override
    public void onStateChanged(boolean create) {
    }

    /**
     * The SKU is stored before routing so it can be retried later. CONNECTED buys at once and
     * CONNECTING only shows progress. DISCONNECTED shows progress and restarts the manager, and
     * any other state shows the error page.
     */
    private ItemClickListener<SkuItem> skuClickListener = new ItemClickListener<SkuItem>() {
        @Override
        public void onItemClick(SkuItem item) {
            selectedSku = item;
            BillingHelper.ServiceState state = purchaser.billingHelper.serviceState;
            AnalyticsEvents.logServiceState("event_live_recharge_dialog_click_purchase", source, state, item);
            switch (state) {
                case CONNECTED:
                    purchaser.onSkuClicked(getActivity(), item);
                    break;
                case CONNECTING:
                    // The guard skips the view changes when page 1 already shows the progress bar.
                    if (binding.viewSwitcher.getDisplayedChild() != 1 || binding.progressBar.getVisibility() != View.VISIBLE) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.learnMoreInclude.getRoot().setVisibility(View.GONE);
                        binding.viewSwitcher.setDisplayedChild(1);
                    }
                    break;
                case DISCONNECTED:
                    if (binding.viewSwitcher.getDisplayedChild() != 1 || binding.progressBar.getVisibility() != View.VISIBLE) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.learnMoreInclude.getRoot().setVisibility(View.GONE);
                        binding.viewSwitcher.setDisplayedChild(1);
                    }
                    // Reconnects; selectedSku stays set, so onRestoreResult can retry the
                    // purchase.
                    purchaser.start();
                    break;
                default:
                    showError();
                    break;
            }

        }
    };

    @Override
    public void onSkuListLoaded(@NonNull Map<Integer, List<SkuItem>> skuItemsMap) {
        // Only the coin-store placement is used. An absent or empty list leaves the adapter's
        // current items unchanged.
        List<SkuItem> list = skuItemsMap.get(SkuPlacement.COINS_STORE.value);
        if (list != null && list.size() > 0) {
            AccountManager.getInstance();
            // VIP and lifetime VIP users get only the first SKU; everyone else gets up to two. A
            // list of 5 shows items 0 and 1, and a list of 1 shows item 0 alone. Both branches
            // copy into a new ArrayList rather than handing over a subList view.
            final boolean isVip = AccountManager.isVip() || AccountManager.isLifetimeVip();
            if (isVip) { //如果是VIP，只显示第一个
                skuAdapter.setItems(new ArrayList<SkuItem>(Collections.singleton(list.get(0))));
            } else { //获取sku的前两个元素
                skuAdapter.setItems(new ArrayList<SkuItem>(list.subList(0, Math.min(2, list.size()))));
            }
        }
    }

    @Override
    public void onRestoreResult(BillingResult result) {
        // Acts only while a tap is pending. A success with a living activity buys the stored SKU;
        // any other result shows the error page.
        if (selectedSku != null) {
            if (result.isSuccess() && getActivity() != null && !AppUtils.isActivityDestroyed(getActivity())) {
                purchaser.onSkuClicked(getActivity(), selectedSku);
            } else {
                this.showError();
            }
        }

    }

    @Override
    public void onPurchasesRestored(BillingResult<Map<String, com.android.billingclient.api.Purchase>> result) {
        // Returns to the SKU list unless LiveHelper finds an active purchase among the restored
        // ones.
        if (!LiveHelper.isPurchaseActive(result)) {
            showContent();
        }
    }

    @Override
    public void onPurchaseVerified(@NonNull VCProto.IABVerifyResponse response, boolean valid,
                                   SkuType type, @Nullable com.android.billingclient.api.Purchase purchase) {
        // Subscription results are ignored; only in-app coin purchases close this dialog.
        if (type == SkuType.SUBS) {
            return;
        }
        // A response accepted by isGooglePayment counts as success: toast, callback with true,
        // pending dismiss code 257, then close. Otherwise an invalid result with a living activity
        // returns to the list and reports false. A valid response that isGooglePayment rejects
        // does nothing.
        if (PurchaseVerifier.isGooglePayment(response)) {
            LBEToast.makeText(getActivity(), R.string.sg, Toast.LENGTH_SHORT).show();
            LiveHelper.invokeCallbackWithResult(order, true);
            DismissManager.getInstance().setPendingCode(257);
            dismissAllowingStateLoss();
        } else if (!valid && LiveHelper.isActivityAlive(getActivity())) {
            showContent();
            LBEToast.makeText(getActivity(), R.string.sf, Toast.LENGTH_SHORT).show();
            LiveHelper.invokeCallbackWithResult(order, false);
        }
    }

    /**
     * The error page is page 1 with the spinner hidden and the learn-more block shown. Its button
     * is wired to onClick, so tapping it opens the coin payment flow. The guard skips all of this
     * when that page is already showing.
     */
    private void showError() {
        if (binding.viewSwitcher.getDisplayedChild() != 1 || binding.learnMoreInclude.getRoot().getVisibility() != View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE);
            binding.learnMoreInclude.button.setOnClickListener(this);
            binding.learnMoreInclude.getRoot().setVisibility(View.VISIBLE);
            binding.viewSwitcher.setDisplayedChild(1);
        }
    }

    private void showContent() {
        if (binding.viewSwitcher.getDisplayedChild() != 0) {
            binding.viewSwitcher.setDisplayedChild(0);
        }
    }

    /**
     * The loaded item itself is not passed on; the coin payment flow receives selectedSku, the SKU
     * last tapped.
     */
    @Override
    public void onSkuItemLoaded(@NonNull SkuItem item) {
        PaymentHelper.getInstance().payWithCoin(getChildFragmentManager(), selectedSku, source, root);
    }

    @Override
    public void onClick(View v) {
        // One id returns to the list and opens the coin payment flow for selectedSku in the child
        // fragment manager. The other logs the close, invokes the callback without a result and
        // dismisses.
        switch (v.getId()) {
            case R.id.ge:
                showContent();
                PaymentHelper.getInstance().payWithCoin(getChildFragmentManager(), selectedSku, source, root);
                break;
            case R.id.mh:
                AnalyticsEvents.logSourceTargetEvent("event_live_recharge_dialog_click_close", source, jid);
                LiveHelper.invokeCallback(order);
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal path. Clearing order stops later broadcasts or verifications
        // from calling back into the host.
        super.onDismiss(dialog);
        if (purchaser != null) {
            purchaser.release();
        }
        PaymentHelper.getInstance().unregisterRechargeReceiver(paymentReceiver);
        order = null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show throws IllegalStateException once the host's state is saved. In that case the
        // dialog is added with commitAllowingStateLoss, provided it is not already added. Pending
        // code 258 is recorded only when the normal show succeeds.
        try {
            super.show(manager, tag);
            DismissManager.getInstance().setPendingCode(258);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Chooses a row adapter per SKU. VIP users always get the price row. Others get the package
     * row when the SKU has reward VIP months, reward VIP days or a discount: 0 months, 3 days and
     * 0 discount gives the package row, and all zeros gives the price row. Both rows share the
     * dialog's click listener.
     */
    final class SkuAdapter extends MultiTypeAdapter {
        private ItemClickListener clickListener;

        @SuppressWarnings("unchecked")
        public SkuAdapter(ItemClickListener clickListener) {
            super(new ArrayList<>());
            this.clickListener = clickListener;
            register(SkuItem.class)
                    .to(new CoinPriceAdapter(this.clickListener), new CoinPackageAdapter(this.clickListener))
                    .withClassSelector(new ClassSelector() {
                        @Override
                        public Class select(Object o) {
                            SkuItem item = (SkuItem) o;
                            AccountManager.getInstance();
                            final boolean isVip = AccountManager.isVip() || AccountManager.isLifetimeVip();
                            if (isVip) {
                                return CoinPriceAdapter.class;
                            }
                            if (item.getRewardVipMonths() != 0 || item.getRewardVipDays() != 0 || item.getDiscount() != 0) {
                                return CoinPackageAdapter.class;
                            } else {
                                return CoinPriceAdapter.class;
                            }
                        }
                    });
        }
    }

    private BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes with a true result when PaymentHelper reports a recharge success. The
            // fragment manager check skips intents that arrive after the fragment is detached.
            if (PaymentHelper.getInstance().isRechargeSuccess(intent) && getFragmentManager() != null) {
                LiveHelper.invokeCallbackWithResult(order, true);
                dismissAllowingStateLoss();
            }
        }
    };
}
