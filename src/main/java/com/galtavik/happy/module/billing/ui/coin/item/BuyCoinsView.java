/*
 * Renders one coin package row. bindDataByPosition picks an icon by list position, fills price,
 * count and bonus coins, picks VIP reward text, and passes the item to the discount flag. Both the
 * price text and the click area forward the item to the ShopCallback. bindData(Object) does
 * nothing, so callers must use bindDataByPosition.
 */
package com.galtavik.happy.module.billing.ui.coin.item;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.BuyCoinsBinding;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.vip.BaseView;

import shop.ShopCallback;

public class BuyCoinsView extends BaseView<BuyCoinsBinding, Object> {

    private ShopCallback subscribeClickListener;

    /**
     * Any month count at or above 1200 shows the lifetime text. For example, 1200 or 2400 gives
     * lifetime, and 12 gives the monthly format.
     */
    private static final int LIFETIME_VIP_MONTH = 1200;

    public BuyCoinsView(Context context, ShopCallback subscribeClickListener) {
        super(context);
        this.subscribeClickListener = subscribeClickListener;
        setClipChildren(false);

        setClipToPadding(false);

    }

    @Override
    public int getBindLayout() {
        return R.layout.view_buy_coins;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(Object o) {

    }

    public void bindDataByPosition(SkuItem item, int position) {
        // Positions 1 to 4 each get their own icon; 0, negative positions and positions above 4
        // all get ic_coins_5.
        switch (position) {
            case 1:
                mDataBinding.ivCoins.setImageResource(R.drawable.ic_coins_1);
                break;
            case 2:
                mDataBinding.ivCoins.setImageResource(R.drawable.ic_coins_2);
                break;
            case 3:
                mDataBinding.ivCoins.setImageResource(R.drawable.ic_coins_3);
                break;
            case 4:
                mDataBinding.ivCoins.setImageResource(R.drawable.ic_coins_4);
                break;
            default:
                mDataBinding.ivCoins.setImageResource(R.drawable.ic_coins_5);
                break;
        }

        mDataBinding.tvPrice.setText(item.getPrice());
        mDataBinding.tvCount.setText(String.valueOf(item.getCounts()));
        int rewardCounts = item.getRewardCounts();
        // The label is hidden when there are no reward coins, but its text is still set.
        mDataBinding.tvReward.setVisibility(rewardCounts == 0 ? GONE : VISIBLE);
        mDataBinding.tvReward.setText(getContext().getString(R.string.give_coins, String.valueOf(item.getRewardCounts())));
        mDataBinding.tvPrice.setOnClickListener(view -> onPriceClicked(item, view));
        mDataBinding.clickArea.setOnClickListener(view -> onRewardClicked(item, view));

        // Months take precedence over days. For one month the free_month_vip_one string is
        // formatted twice. For 3 months free_month_vip is formatted with 3.
        if (item.getRewardVipMonths() != 0) {
            int rewardVipMonths = item.getRewardVipMonths();
            if (rewardVipMonths >= LIFETIME_VIP_MONTH) {
                mDataBinding.tvVip.setText(R.string.free_lifetime_vip);
            } else {
                String format = rewardVipMonths == 1 ? mDataBinding.tvVip.getResources().getString(R.string.free_month_vip_one, rewardVipMonths)
                        : mDataBinding.tvVip.getResources().getString(R.string.free_month_vip);
                mDataBinding.tvVip.setText(String.format(format, rewardVipMonths));
            }
        } else if (item.getRewardVipDays() != 0) {
            mDataBinding.tvVip.setText(String.format(getResources().getString(R.string.free_days_vip), item.getRewardVipDays()));
        } else {
            // With no VIP reward the label is hidden, and the icon and content margins are set to
            // fixed dp values.
            mDataBinding.tvVip.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mDataBinding.ivCoins.getLayoutParams();
            lp.topMargin = getDpSize(20);
            mDataBinding.ivCoins.setLayoutParams(lp);

            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) mDataBinding.contentLayout.getLayoutParams();
            lp2.topMargin = getDpSize(14);
            lp2.bottomMargin = getDpSize(20);
            mDataBinding.contentLayout.setLayoutParams(lp2);

        }

        mDataBinding.flagView.setSkuItem(item);

    }

    private int getDpSize(int size) {
        // Converts dp to pixels, rounding to nearest. For example, 20 dp at density 2.625 gives
        // 52.5 + 0.5 = 53 px.
        return (int) (size * mDataBinding.ivCoins.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * Both click handlers act the same way, and the clicked view is not used. A null callback
     * makes clicks do nothing.
     */
    private void onPriceClicked(SkuItem skuItem, View view) {
        if (subscribeClickListener != null)
            subscribeClickListener.onSkuClicked(skuItem);
    }

    private void onRewardClicked(SkuItem skuItem, View view) {
        if (subscribeClickListener != null)
            subscribeClickListener.onSkuClicked(skuItem);
    }
}
