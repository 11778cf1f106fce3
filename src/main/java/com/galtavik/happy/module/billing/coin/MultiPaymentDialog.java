/*
 * A bottom sheet that, for one SkuItem, lists payment channels and opens the purchase screen for
 * the chosen one. showDialog adds it only when no MultiPaymentDialog is already present.
 * onActivityCreated then hands source, root, the SKU and this view to a CoinPaymentPresenter and
 * calls loadSkuList. The BuyCoinView methods switch a two-page view switcher: page 0 holds the
 * method list and page 1 a grid of channel banners, while the loading and error calls close the
 * sheet. Method clicks open an activity chosen by the channel code, and banner clicks go back to
 * the presenter.
 */
package com.galtavik.happy.module.billing.coin;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ListScreenBindingBase;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.GPayProductsActivity;
import com.galtavik.happy.module.billing.MiCodaPayProductsActivity;
import com.galtavik.happy.module.billing.PayTMProductsActivity;
import com.galtavik.happy.module.billing.coin.item.CoinBanner;
import com.galtavik.happy.module.billing.coin.item.CoinBannerAdapter;
import com.galtavik.happy.module.billing.coin.item.CoinItemAdapter;
import com.galtavik.happy.module.billing.coin.item.PaymentChannelFactory;
import com.galtavik.happy.module.billing.fpay.MiFTCountryActivity;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.aihelp.EventTracker;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class MultiPaymentDialog extends BottomSheetDialogFragment implements View.OnClickListener, BuyCoinView {
    private String source;
    private MultiTypeAdapter channelAdapter;

    /**
     * Rather than showing a spinner, this closes the sheet, provided the host activity is present
     * and not finishing.
     */
    @Override
    public void showLoading() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public void hideLoading() {
        // Shows page 0 with the left progress visible and the method list hidden. The guard skips
        // this when page 0 is shown and leftProgress is already visible.
        if (isTransitionNeeded(binding.switcher.getDisplayedChild(), 0, binding.leftProgress)) {
            binding.leftImage.setImageDrawable(MiApp.getInstance().getDrawable(R.drawable.s2));
            binding.leftProgress.setVisibility(View.VISIBLE);
            binding.bottomRecycler.setVisibility(View.INVISIBLE);
            binding.emptyView.setText(R.string.p3);
            binding.switcher.setDisplayedChild(0);
            binding.leftImage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showError(String errorInfo) {
        // Any exception from the dismiss is swallowed, and errorInfo is never displayed.
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                this.dismissAllowingStateLoss();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showEmptyView() {
        // Builds page 1. The adapter and the two-column grid with 10dp spacing are created only on
        // the first call, so repeated calls do not stack item decorations.
        if (isTransitionNeeded(binding.switcher.getDisplayedChild(), 1, binding.rootLayout)) {
            binding.rightProgress.setVisibility(View.INVISIBLE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.emptyView.setText(R.string.h0);
            if (channelAdapter == null) {
                channelAdapter = new MultiTypeAdapter();
                channelAdapter.registerType(CoinBanner.class, new CoinBannerAdapter(channelClickListener));
                binding.topRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                binding.topRecycler.addItemDecoration(new GridSpacingDecoration(2, AppUtils.dpToPx(MiApp.getInstance(), 10), false));
                binding.topRecycler.setAdapter(channelAdapter);
            }

            // sku is non-null here because onActivityCreated dismisses before creating the
            // presenter when it is missing.
            binding.titleView.setText(sku.getPrice());
            binding.leftImage.setVisibility(View.VISIBLE);
            binding.leftImage.setImageDrawable(MiApp.getInstance().getDrawable(R.drawable.ru));

            List<Object> banners = new ArrayList<>();
            // Each banner's description is passed to analytics by channelClickListener. Only the
            // first of the four banners is marked visible, and CoinBannerAdapter decides what that
            // flag does.
            CoinBanner.Builder mobileBuilder = CoinBanner.builder();
            mobileBuilder.label = "Mobil \u00d6deme";
            mobileBuilder.description = "mobilOdeme";
            mobileBuilder.backgroundRes = R.drawable.ri;
            mobileBuilder.visible = true;
            banners.add(mobileBuilder.build());
            CoinBanner.Builder cardBuilder = CoinBanner.builder();
            cardBuilder.label = "Kredi Karti";
            cardBuilder.description = "krediKarti";
            cardBuilder.backgroundRes = R.drawable.rh;
            cardBuilder.visible = false;
            banners.add(cardBuilder.build());
            CoinBanner.Builder transferBuilder = CoinBanner.builder();
            transferBuilder.label = "Havale/ATM/PTT";
            transferBuilder.description = "havale";
            transferBuilder.backgroundRes = R.drawable.rj;
            transferBuilder.visible = false;
            banners.add(transferBuilder.build());
            CoinBanner.Builder walletBuilder = CoinBanner.builder();
            walletBuilder.label = "E-C\u00fczdan";
            walletBuilder.description = "gpay";
            walletBuilder.backgroundRes = R.drawable.rk;
            walletBuilder.visible = false;
            banners.add(walletBuilder.build());
            channelAdapter.setItems(banners);
            binding.switcher.setDisplayedChild(1);
        }
    }

    @Override
    public void showSkuList(List<PaymentChannel> channels) {
        // methodAdapter is created in onCreateView, so this needs the view to exist. The channels
        // are copied into a new list.
        methodAdapter.setItems(new ArrayList<>(channels));
        showMethodList();
    }

    @Override
    public void showProgress() {
        // Page 1 with the spinner shown and the banner grid hidden, so nothing is clickable while
        // the presenter works.
        if (isTransitionNeeded(binding.switcher.getDisplayedChild(), 1, binding.rightProgress)) {
            binding.rightProgress.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.INVISIBLE);
            binding.emptyView.setText(R.string.h0);
            binding.switcher.setDisplayedChild(1);
            binding.leftImage.setVisibility(View.INVISIBLE);
        }
    }

    private ListScreenBindingBase binding;
    private MultiTypeAdapter methodAdapter;
    private CoinPaymentPresenter presenter;
    /**
     * Set directly by showDialog rather than through the arguments. A fragment recreated by the
     * system therefore has it null, and onActivityCreated dismisses it.
     */
    private SkuItem sku;
    private String root;

    /**
     * Ensures the show event is logged once per instance, although onResume runs on every resume.
     */
    private boolean shownTracked = false;
    private final int methodListPage = 0;
    private final int channelPage = 1;

    /**
     * Returns without showing anything when fm is null or when any fragment in it is already a
     * MultiPaymentDialog, so repeated taps open one sheet.
     */
    public static void showDialog(FragmentManager fm, SkuItem skuItem, String source, String root) {
        if (fm == null) {
            return;
        }
        List<Fragment> list = fm.getFragments();
        boolean exist = false;
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof MultiPaymentDialog) {
                    exist = true;
                    break;
                }
            }
        }
        if (exist) {
            return;
        }
        MultiPaymentDialog dialog = new MultiPaymentDialog();
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("root", root);
        dialog.setArguments(args);
        dialog.sku = skuItem;
        dialog.show(fm, "tag_multi_payment_dialog");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // After the host's state is saved this throws, and the fallback adds the sheet with
            // commitAllowingStateLoss unless it is already added.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.e7, container, false);
        source = LiveHelper.getBundleSource(getArguments());
        // Unlike source, root falls back to an empty string when the key is absent.
        root = getArguments().getString("root", "");
        binding.leftImage.setOnClickListener(this);
        methodAdapter = new MultiTypeAdapter();
        methodAdapter.registerType(PaymentChannel.class, new CoinItemAdapter(methodClickListener));
        binding.bottomRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.bottomRecycler.setAdapter(methodAdapter);
        // The first page appears without animation. Because the switcher does not measure all
        // children, its height follows the displayed page.
        binding.switcher.setAnimateFirstView(false);
        binding.switcher.setMeasureAllChildren(false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!shownTracked) {
            shownTracked = true;
            AnalyticsEvents.logSourceEvent("event_show_multi_payment_page", source);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No SKU means nothing to pay for, so the sheet closes before any presenter is created.
        if (sku == null) {
            dismissAllowingStateLoss();
            return;
        }
        presenter = new CoinPaymentPresenter(getActivity(), this);
        presenter.source = source;
        presenter.root = root;
        presenter.selectedItem = sku;
        presenter.loadSkuList();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        AnalyticsEvents.logSourceEvent("event_multi_payment_dismiss", source);
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mh) {
            // On the banner page this acts as a back button to the method list; on the method page
            // it closes the sheet.
            if (binding.switcher.getDisplayedChild() == 1) {
                showMethodList();
            } else {
                this.dismissAllowingStateLoss();
            }
        }
    }

    private void showMethodList() {
        if (isTransitionNeeded(binding.switcher.getDisplayedChild(), 0, binding.bottomRecycler)) {
            binding.leftImage.setImageDrawable(MiApp.getInstance().getDrawable(R.drawable.s2));
            binding.emptyView.setText(R.string.p3);
            binding.bottomRecycler.setVisibility(View.VISIBLE);
            binding.leftProgress.setVisibility(View.INVISIBLE);
            binding.switcher.setDisplayedChild(0);
            binding.leftImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when the switcher shows a different page or the target view is not visible. For
     * example, on page 0 with the method list left INVISIBLE by hideLoading, showMethodList still
     * runs.
     */
    private static boolean isTransitionNeeded(int displayedChild, int toType, View targetView) {
        return displayedChild != toType || targetView.getVisibility() != View.VISIBLE;
    }


    /**
     * The click is logged with an empty product id when sku is null. The four GPAY codes share
     * GPayProductsActivity, with the channel name looked up in PaymentChannelFactory.channelNames.
     * FORTUMO opens the country picker only when the tag is empty, and unmatched codes are only
     * logged.
     */
    private ItemClickListener<PaymentChannel> methodClickListener = new ItemClickListener<PaymentChannel>() {
        @Override
        public void onItemClick(PaymentChannel item) {
            AnalyticsEvents.logMultiPaymentItemClick(source, item.code, sku == null ? "" : sku.getProductId());
            switch (item.code) {
                case "CODA":
                    MiCodaPayProductsActivity.start(getActivity(), source);
                    break;
                case "PAYTM":
                    PayTMProductsActivity.start(getActivity(), source, root);
                    break;
                case "GPAY_GPAY":
                case "GPAY_HAVALE":
                case "GPAY_KREDIKARTI":
                case "GPAY_EPIN":
                    GPayProductsActivity.start(getContext(), source, PaymentChannelFactory.channelNames.get(item.code));
                    break;
                case "PAY_ASSISTANT":
                    EventTracker.startChatWithSuffix(AppInfoManager.getUserJid(), "pay_dialog", "recharge");
                    break;
                case "FORTUMO":
                    if (TextUtils.isEmpty(item.tag)) {
                        MiFTCountryActivity.start(getActivity(), source);
                    }
                    break;
            }
        }
    };


    private ItemClickListener<CoinBanner> channelClickListener = new ItemClickListener<CoinBanner>() {
        @Override
        public void onItemClick(CoinBanner item) {
            // The banner's description is logged with the SKU's product id, and the banner is
            // passed to the presenter to continue the payment.
            AnalyticsEvents.logGpayItemClick(source, item.description, sku.getProductId());
            presenter.onChannelClicked(item);
        }
    };
}
