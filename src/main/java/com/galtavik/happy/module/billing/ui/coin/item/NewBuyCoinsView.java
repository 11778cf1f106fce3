/*
 * Renders one coin package row, like BuyCoinsView but without the bonus-coin label or margin
 * changes. The whole root view is clickable. bindDataByPosition sets the icon by position, the
 * price, count, VIP reward text and discount flag. bindData(Object) does nothing, so callers must
 * use bindDataByPosition.
 */
package com.galtavik.happy.module.billing.ui.coin.item;

import android.content.Context;
import android.view.View;

import bindings.NewBuyCoinsBinding;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.vip.BaseView;

import shop.ShopCallback;

public class NewBuyCoinsView extends BaseView<NewBuyCoinsBinding, Object> {

    private ShopCallback subscribeClickListener;

    private static final int LIFETIME_VIP_MONTH = 1200;

    public NewBuyCoinsView(Context context, ShopCallback subscribeClickListener) {
        super(context);
        this.subscribeClickListener = subscribeClickListener;
        setClipChildren(false);

        setClipToPadding(false);

    }

    @Override
    public int getBindLayout() {
        return R.layout.new_buy_coins_layout;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(Object o) {

    }

    public void bindDataByPosition(SkuItem item, int position) {
        // Positions 1 to 4 each get their own icon; any other position, 0 included, gets
        // ic_coins_5.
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
        mDataBinding.tvPrice.setOnClickListener(view -> onPriceClicked(item, view));
        // The root view takes clicks as well as the price text, and both forward the item to the
        // callback in the same way.
        mDataBinding.getRoot().setOnClickListener(view -> onRewardClicked(item, view));

        // Months take precedence over days. At 1200 or more months the lifetime text is used; for
        // example, 6 months formats free_month_vip with 6.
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
            // With no VIP reward the label is hidden, and the layout margins stay as inflated.
            mDataBinding.tvVip.setVisibility(View.GONE);
        }

        mDataBinding.flagView.setSkuItem(item);

    }

    private void onRewardClicked(SkuItem skuItem, View view) {
        // A null callback makes clicks do nothing, and the clicked view is not used.
        if (subscribeClickListener != null)
            subscribeClickListener.onSkuClicked(skuItem);
    }

    private void onPriceClicked(SkuItem skuItem, View view) {
        if (subscribeClickListener != null)
            subscribeClickListener.onSkuClicked(skuItem);
    }
}
