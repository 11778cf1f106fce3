/*
 * Renders a coin SKU row in a second layout. bindDataByPosition chooses an icon by position, shows
 * the price in the title and the coin count in the subtitle, and sends title and root taps to the
 * SubscribeListener. Any VIP reward is shown in priceText. Unlike BuyCoinsView, there is no
 * bonus-coin title and no margin change; a SKU without a VIP reward just hides priceText. The init
 * and bindData overrides are empty, so all data arrives through bindDataByPosition.
 */
package com.galtavik.happy.module.billing.coin.item;

import android.content.Context;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.SkuItemBinding;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.billing.vip.item.SubscribeListener;

/**
 * coin item
 */

public class NewBuyCoinsView extends BaseView<SkuItemBinding, Object> {
    /**
     * Month rewards at or above this count use a fixed string rather than a formatted count.
     */
    private static final int LIFETIME_VIP_MONTH = 1200;
    private SubscribeListener subscribeClickListener;

    public NewBuyCoinsView(Context context, SubscribeListener listener) {
        super(context);
        subscribeClickListener = listener;
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void bindDataByPosition(SkuItem skuItem, int position) {
        // Positions 1 to 4 map to distinct icons; 0, negatives and values above 4 fall to the
        // default.
        switch (position) {
            case 1:
                mDataBinding.iconImage.setImageResource(R.drawable.s_);
                break;
            case 2:
                mDataBinding.iconImage.setImageResource(R.drawable.sa);
                break;
            case 3:
                mDataBinding.iconImage.setImageResource(R.drawable.sb);
                break;
            case 4:
                mDataBinding.iconImage.setImageResource(R.drawable.sc);
                break;
            default:
                mDataBinding.iconImage.setImageResource(R.drawable.sd);
                break;
        }
        mDataBinding.titleText.setText(skuItem.getPrice());
        mDataBinding.subtitleText.setText(String.valueOf(skuItem.getCounts()));
        mDataBinding.titleText.setOnClickListener(v -> {
            if (subscribeClickListener != null) {
                subscribeClickListener.onSubscribe(skuItem);
            }
        });
        mDataBinding.getRoot().setOnClickListener(v -> {
            if (subscribeClickListener != null) {
                subscribeClickListener.onSubscribe(skuItem);
            }
        });
        mDataBinding.priceText.setVisibility(VISIBLE);
        // Months are checked before days. For example, a SKU with 3 reward months and 7 reward
        // days shows only the month text.
        if (skuItem.getRewardVipMonths() != 0) {
            int rewardVipMonths = skuItem.getRewardVipMonths();
            String viptiptext;
            if (rewardVipMonths >= LIFETIME_VIP_MONTH) {
                mDataBinding.priceText.setText(R.string.jj);
            } else {
                // Exactly one month takes the singular string, and any other count below the
                // threshold takes the other string. String.format then inserts the count.
                if (rewardVipMonths == 1) {
                    viptiptext = mDataBinding.priceText.getResources().getString(R.string.jn, rewardVipMonths);
                } else {
                    viptiptext = mDataBinding.priceText.getResources().getString(R.string.jm);
                }
                mDataBinding.priceText.setText(String.format(viptiptext, rewardVipMonths));
            }
        } else if (skuItem.getRewardVipDays() != 0) {
            mDataBinding.priceText.setText(String.format(getResources().getString(R.string.jh), skuItem.getRewardVipDays()));
        } else {
            // Hidden when there is no month or day reward; shown again above for a reused view.
            mDataBinding.priceText.setVisibility(GONE);
        }
        mDataBinding.flagView.setSkuItem(skuItem);
    }


    @Override
    public int getBindLayout() {
        return R.layout.iq;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(Object data) {

    }
}
