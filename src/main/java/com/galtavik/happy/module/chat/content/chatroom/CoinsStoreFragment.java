/*
 * Shows coin packages from the billing layer in a three-column grid and buys the one the user
 * taps. onActivityCreated builds a BillingManager with the source argument, the root value read in
 * initViews and the child fragment manager, then starts it; results come back through the
 * PurchaseListener callbacks. onSkuListLoaded keeps the coins-store list, marks one package as
 * best for the item set through setChatDetail, and fills the grid, whose cells route taps through
 * onItemClick to the billing manager. A verified purchase refreshes the grid, and onDestroy
 * releases the manager.
 */
package com.galtavik.happy.module.chat.content.chatroom;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.RecyclerBinding4;
import com.galtavik.happy.databinding.StateButtonPanelBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.BillingManager;
import com.galtavik.happy.module.bi.PurchaseListener;
import com.galtavik.happy.module.bi.PurchaseVerifier;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.bi.SkuPlacement;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.billing.DismissManager;
import com.galtavik.happy.module.chat.model.PropItem;
import com.galtavik.happy.module.dialog.FirstRushDialog;
import com.galtavik.happy.module.dialog.SkuConfirmDialog;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoinsStoreFragment extends BaseFragment<RecyclerBinding4> implements PurchaseListener, ItemClickListener {

    /**
     * Set from the root argument in initViews, defaulting to an empty string; it is passed to both
     * the billing manager and the confirm dialog.
     */
    private String rootSource;
    private List<SkuItem> skuList;
    private MultiTypeAdapter skuAdapter;
    /**
     * Item the purchase is meant to afford; its count is the coin amount that updateBestSku tries
     * to reach.
     */
    private PropItem chatDetail;
    /**
     * Package highlighted in the grid; the cell adapter compares it by reference, so it must be
     * one of the loaded SkuItem objects.
     */
    private SkuItem bestSku;

    public static CoinsStoreFragment newInstance(String source, String root) {
        CoinsStoreFragment fragment = new CoinsStoreFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString("source", source);
        bundle.putString("root", root);
        fragment.setArguments(bundle);
        return fragment;
    }

    private BillingManager skuPresenter;

    /**
     * Can be called before the list loads, in which case it only stores the detail and the best
     * package is chosen when onSkuListLoaded runs. A null detail clears the highlight here,
     * because updateBestSku returns early without touching bestSku.
     */
    public final void setChatDetail(PropItem detail) {
        this.chatDetail = detail;
        if (chatDetail == null) {
            this.bestSku = null;
        }
        if (skuAdapter == null || skuList == null) {
            return;
        }
        // Every cell is rebound, because the highlight may have moved to a different package.
        updateBestSku(skuList);
        skuAdapter.notifyDataSetChanged();
    }

    @Override
    public final void initViews() {
        rootSource = getArguments().getString("root", "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String source = getArguments().getString("source");
        skuPresenter = new BillingManager(getActivity(), this);
        skuPresenter.source = source;
        skuPresenter.setRoot(rootSource);
        skuPresenter.fragmentManager = getChildFragmentManager();
        skuPresenter.start();

        // Sets pending code 258 on the shared DismissManager when the store opens; a purchase that
        // isn't consumed replaces it with 257 in onPurchaseVerified.
        DismissManager.getInstance().setPendingCode(258);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.ib;
    }

    // Picks the cheapest SKU whose coins plus the current balance cover the needed amount,
    // or the largest one if none does.
    private void updateBestSku(List<SkuItem> items) {
        // Without a chat item there is no target amount, so any earlier bestSku stays as it was.
        if (chatDetail == null) {
            return;
        }
        VCProto.AccountInfo accountInfo = AppInfoManager.getInstance().getAccountInfo();
        // A missing account or user account counts as a zero balance.
        long gems = accountInfo != null && accountInfo.userAccount != null ? accountInfo.userAccount.gemsBalance : 0;

        SkuItem maxValidCoinsSku = null;
        long maxValidCoinNumber = 0;
        SkuItem minValidCoinsSku = null;
        // Starting at Integer.MAX_VALUE lets the first qualifying total replace it.
        long minValidCoinNumber = Integer.MAX_VALUE;
        for (SkuItem skuItem : items) {
            // Counts and rewards of zero or less add nothing to the total.
            int coins = skuItem.getCounts() <= 0 ? 0 : skuItem.getCounts();
            int extraCoins = skuItem.getRewardCounts() <= 0 ? 0 : skuItem.getRewardCounts();
            // The total is the balance after buying this package. Example: with gems 50, packages
            // of 100+0, 250+20 and 500+50 give totals of 150, 320 and 600.
            long totalCoins = coins + extraCoins + gems;
            // Because of >=, a later package with an equal total replaces an earlier one as the
            // largest.
            if (totalCoins >= maxValidCoinNumber) {
                maxValidCoinsSku = skuItem;
                maxValidCoinNumber = totalCoins;
            }
            // The strict < keeps the first of several equal qualifying totals; with a target of
            // 300 in the example, 320 is the smallest total that qualifies.
            if (totalCoins < minValidCoinNumber && totalCoins >= chatDetail.count) {
                minValidCoinsSku = skuItem;
                minValidCoinNumber = totalCoins;
            }
        }
        // Falls back to the largest package when none reaches the target; with a target of 1000 in
        // the example, the 600 package is chosen.
        this.bestSku = minValidCoinsSku == null ? maxValidCoinsSku : minValidCoinsSku;
    }

    @Override
    public final void onSkuListLoaded(Map<Integer, List<SkuItem>> skuItemMap) {
        // Only the coins-store placement is used; other placements in the map are ignored, and a
        // missing list leaves the grid unchanged.
        List<SkuItem> skuItems = skuItemMap.get(SkuPlacement.COINS_STORE.value);
        if (skuItems != null) {
            this.skuList = skuItems;
            updateBestSku(this.skuList);

            // The adapter and grid are set up once per view; later loads only replace the items.
            if (skuAdapter == null || binding.recyclerView.getAdapter() != skuAdapter) {
                skuAdapter = new MultiTypeAdapter();
                skuAdapter.register(SkuItem.class, new SkuItemAdapter(this));
                MiApp app = MiApp.getInstance();
                final int min = AppUtils.dpToPx(app, 8);
                final int count = 3;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), count);
                binding.recyclerView.setLayoutManager(gridLayoutManager);
                binding.recyclerView.addItemDecoration(new GridSpacingDecoration(count, min, min, true));
                binding.recyclerView.setAdapter(skuAdapter);
            }
            // The adapter gets a copied list that holds the same SkuItem objects, so the reference
            // check against bestSku still matches.
            skuAdapter.setItems(new ArrayList<>(skuItems));
        }
    }

    @Override
    public final void onStateChanged(boolean inSetupHelper) {

    }

    @Override
    public final void onPurchasesRestored(BillingResult<Map<String, Purchase>> result) {

    }

    @Override
    public void onItemClick(Object object) {
        SkuItem skuItem = (SkuItem) object;
        skuPresenter.onSkuClicked(getActivity(), skuItem);
    }

    @Override
    public final void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean isConsumed, SkuType skuType, Purchase details) {
        // Success needs a valid verify response, an INAPP sku type and non-null purchase details.
        if (PurchaseVerifier.isValidResponse(response) && skuType == SkuType.INAPP && details != null) {

            skuAdapter.notifyDataSetChanged();
            // The FirstRushDialog check, the toast and pending code 257 apply only when isConsumed
            // is false.
            if (!isConsumed) {
                FirstRushDialog.checkAndShow(getContext());
                UIHelper.showToast(getString(R.string.sg));
                DismissManager.getInstance().setPendingCode(257);
            }
        } else if (!isConsumed) {
            UIHelper.showToast(getString(R.string.sf));
        }
    }

    @Override
    public final void onRestoreResult(BillingResult result) {

    }

    @Override
    public final void onSkuItemLoaded(SkuItem skuItem) {
        // The billing manager reports a loaded item here, and the fragment answers with a confirm
        // dialog tagged free_message_dialog that also receives rootSource.
        SkuConfirmDialog.show(getContext(), getChildFragmentManager(), skuItem, "free_message_dialog", rootSource);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (skuPresenter != null) {
            skuPresenter.release();
        }
    }

    /**
     * Binds one package cell: tier icon, coin text, price button, discount footer, best-package
     * header, VIP reward line, click forwarding, and a height fitted to two rows.
     */
    public final class SkuItemAdapter extends BaseBindingItem {

        ItemClickListener<SkuItem> listener;
        /**
         * Kept from the latest createViewHolder call and used to size cells from the parent's
         * measured height.
         */
        private ViewGroup parentView;

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bind((BindingViewHolder) holder, (SkuItem) item);
        }

        @Override
        public final void bind(BindingViewHolder holder, Object item) {
            bind(holder, (SkuItem) item);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return createViewHolder(inflater, parent);
        }

        public SkuItemAdapter(ItemClickListener<SkuItem> listener) {
            this.listener = listener;
        }

        @Override
        public final BindingViewHolder<StateButtonPanelBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            parentView = parent;
            return super.createViewHolder(inflater, parent);
        }

        private void bind(BindingViewHolder<StateButtonPanelBinding> holder, SkuItem skuItem) {
            super.bind(holder, skuItem);
            StateButtonPanelBinding panelBinding = holder.binding;
            ImageView iconView = panelBinding.iconView;
            int id;
            // Priorities 1 to 4 pick four distinct icons, and any other priority, including 0 or 5
            // and above, gets the default. Example: priority 3 gives case 2.
            switch (skuItem.getPriority() - 1) {
                case 0:
                    id = R.drawable.s_;
                    break;
                case 1:
                    id = R.drawable.sa;
                    break;
                case 2:
                    id = R.drawable.sb;
                    break;
                case 3:
                    id = R.drawable.sc;
                    break;
                default:
                    id = R.drawable.sd;
                    break;
            }
            iconView.setImageResource(id);
            TextView rightTextView = panelBinding.rightText;
            CharSequence textResult;
            if (skuItem.getRewardCounts() <= 0) {
                textResult = String.valueOf(skuItem.getCounts());
            } else {
                String srcContent =
                        MiApp.getInstance().getResources().getString(R.string.dt,
                                String.valueOf(skuItem.getCounts()),
                                String.valueOf(skuItem.getRewardCounts()));

                SpannableString spannableString = new SpannableString(srcContent);
                // Colors from one character past the count's digits to the end of the text; a
                // count of 100 gives a start of 4.
                spannableString.setSpan(
                        new ForegroundColorSpan(MiApp.getInstance().getResources().getColor(R.color.b5)),
                        String.valueOf(skuItem.getCounts()).length() + 1,
                        spannableString.length(), 0);
                textResult = spannableString;
            }
            rightTextView.setText(textResult);
            panelBinding.actionButton.setText(skuItem.getPrice());

            if (skuItem.getDiscount() > 0) {
                panelBinding.footerLayout.setBackgroundResource(R.drawable.rc);
                panelBinding.footerLayout.setVisibility(View.VISIBLE);
                panelBinding.titleText.setVisibility(View.GONE);
                panelBinding.subtitleText.setVisibility(View.VISIBLE);
                panelBinding.leftText.setVisibility(View.VISIBLE);
                // The discount is shown as a truncated percentage, e.g. 0.25 becomes 25%.
                String discountStr = ((int) (skuItem.getDiscount() * 100)) + "%";
                panelBinding.subtitleText.setText(discountStr);
            } else if (skuItem.getDiscount() == -1) {
                panelBinding.footerLayout.setBackgroundResource(R.drawable.ra);
                panelBinding.footerLayout.setVisibility(View.VISIBLE);
                panelBinding.titleText.setVisibility(View.VISIBLE);
                panelBinding.subtitleText.setVisibility(View.GONE);
                panelBinding.leftText.setVisibility(View.GONE);
            } else {
                panelBinding.footerLayout.setVisibility(View.GONE);
            }
            // This is a reference comparison, so the cell must hold the very object updateBestSku
            // picked; a null bestSku highlights nothing.
            if (skuItem == bestSku && bestSku != null) {
                panelBinding.headerLayout.setBackgroundResource(R.drawable.cx);
            } else {
                panelBinding.headerLayout.setBackgroundResource(R.drawable.d0);
            }

            // Months take precedence, so days are shown only when months are zero or less.
            if (skuItem.getRewardVipMonths() > 0 || skuItem.getRewardVipDays() > 0) {
                panelBinding.extraText.setVisibility(View.VISIBLE);
                // Months from 1 to 1199 use one string for exactly 1 and another for the rest,
                // while 1200 or more gets a fixed string.
                if (skuItem.getRewardVipMonths() > 0 && skuItem.getRewardVipMonths() < 1200) {
                    String months;
                    if (skuItem.getRewardVipMonths() == 1) {
                        months = getString(R.string.jn, skuItem.getRewardVipMonths());
                    } else {
                        months = getString(R.string.jm, skuItem.getRewardVipMonths());
                    }
                    panelBinding.extraText.setText(months);
                } else if (skuItem.getRewardVipMonths() >= 1200) {//1200个月也就是100年了
                    panelBinding.extraText.setText(getString(R.string.jj));
                } else {
                    panelBinding.extraText.setText(getString(R.string.jh, skuItem.getRewardVipDays()));
                }
            } else {
                panelBinding.extraText.setVisibility(View.GONE);
            }
            panelBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(skuItem);
                    }
                }
            });
            panelBinding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(skuItem);
                    }
                }
            });
            View itemView = holder.itemView;
            // Sizing waits until the parent has been measured; until then, cells keep the layout's
            // own height.
            if (parentView != null && parentView.getHeight() > 0) {
                final int parentHeight = parentView.getHeight();
                final int topPadding = 8;
                final int rowCount = 2;
                final int count = rowCount + 1;
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // rowCount + 1 gaps of 8dp come off the parent height, and the rest is split
                // between two rows. Example: for a 1000px parent with 8dp at 24px, (1000 - 72) / 2
                // = 464.
                layoutParams.height = (parentHeight - AppUtils.dpToPx(getContext(), topPadding) * count) / rowCount;
                itemView.setLayoutParams(layoutParams);
                StringBuilder sb = new StringBuilder();
                sb.append("fixItemHeight:").append(layoutParams.height);
            }
        }

        @Override
        public final int getLayoutId() {
            return R.layout.ia;
        }

        @Override
        public final int getVariableId() {
            return 0;
        }


    }
}
