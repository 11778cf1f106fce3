/*
 * Renders one coin-purchase row from a SkuItem. bindDataByPosition picks an icon by row position,
 * fills in the price, coin count, bonus count and VIP-reward footer, and sends taps on the price
 * text and the content area to the SubscribeListener given at construction. The binding fields are
 * reached through mDataBinding, which BaseView inflates from getBindLayout, so bindDataByPosition
 * must run only after that. The init and bindData overrides are empty, so every value arrives
 * through bindDataByPosition.
 */
package com.galtavik.happy.module.billing.coin.item;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.SkuDetailBindingBase;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.billing.vip.item.SubscribeListener;

/**
 * 付费购买的时候一行item
 */

public class BuyCoinsView extends BaseView<SkuDetailBindingBase, Object> {
    /**
     * Reward month counts at or above this value show one fixed string instead of a formatted
     * month count.
     */
    private static final int LIFETIME_VIP_MONTH = 1200;
    private SubscribeListener subscribeClickListener;

    public BuyCoinsView(Context context, SubscribeListener listener) {
        super(context);
        subscribeClickListener = listener;
        // Children of this view are not clipped to its bounds or padding, so content drawn beyond
        // them stays visible.
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void bindDataByPosition(SkuItem skuItem, int position) {
        // Positions 1 to 4 each get their own icon; every other position, including 0, negatives
        // and anything above 4, shares the default icon.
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

        mDataBinding.valueText.setText(skuItem.getPrice());
        mDataBinding.priceText.setText(String.valueOf(skuItem.getCounts()));


        int introductory = skuItem.getRewardCounts();
        // The bonus title is hidden when the SKU has no reward coins, but its text is still set
        // below.
        mDataBinding.titleText.setVisibility(introductory == 0 ? View.GONE : View.VISIBLE);

        mDataBinding.titleText.setText(getContext().getString(R.string.k0,
                String.valueOf(skuItem.getRewardCounts())));

        // Both click targets report the SkuItem captured by this bind, and rebinding replaces the
        // listener. With a null listener, taps do nothing.
        mDataBinding.valueText.setOnClickListener(v -> {
            if (subscribeClickListener != null) {
                subscribeClickListener.onSubscribe(skuItem);
            }
        });
        mDataBinding.contentLayout.setOnClickListener(v -> {
            if (subscribeClickListener != null) {
                subscribeClickListener.onSubscribe(skuItem);
            }
        });

        // Month rewards take precedence over day rewards. Only when both are zero is the footer
        // hidden and the layout tightened.
        if (skuItem.getRewardVipMonths() != 0) {
            int rewardVipMonths = skuItem.getRewardVipMonths();
            String viptiptext;
            // For example, 1500 months takes the fixed string, 1 month takes the singular string
            // and 6 months takes the other one. The chosen text is then passed to String.format
            // with the month count.
            if (rewardVipMonths >= LIFETIME_VIP_MONTH) {
                mDataBinding.footerText.setText(R.string.jj);
            } else {
                if (rewardVipMonths == 1) {
                    viptiptext = mDataBinding.footerText.getResources().getString(R.string.jn, rewardVipMonths);
                } else {
                    viptiptext = mDataBinding.footerText.getResources().getString(R.string.jm);
                }
                mDataBinding.footerText.setText(String.format(viptiptext, rewardVipMonths));
            }

        } else if (skuItem.getRewardVipDays() != 0) {
            mDataBinding.footerText.setText(String.format(getResources().getString(R.string.jh), skuItem.getRewardVipDays()));
        } else {
            // With no footer, the icon's top margin and the container's top and bottom margins are
            // set to fixed dp values.
            mDataBinding.footerText.setVisibility(GONE);

            ConstraintLayout.LayoutParams iconImageLayoutParams = (ConstraintLayout.LayoutParams) mDataBinding.iconImage.getLayoutParams();
            iconImageLayoutParams.topMargin = getDpSize(20);
            mDataBinding.iconImage.setLayoutParams(iconImageLayoutParams);

            ConstraintLayout.LayoutParams botomLayoutParams = (ConstraintLayout.LayoutParams) mDataBinding.container.getLayoutParams();
            botomLayoutParams.topMargin = getDpSize(14);
            botomLayoutParams.bottomMargin = getDpSize(20);
            mDataBinding.container.setLayoutParams(botomLayoutParams);
        }

        mDataBinding.flagView.setSkuItem(skuItem);
    }

    /**
     * Converts dp to pixels and rounds half up. At density 2.625, 20 dp gives 52.5 + 0.5 = 53 px,
     * and 14 dp gives 36.75 + 0.5 = 37.25, which truncates to 37.
     */
    private int getDpSize(int size) {
        final float density = mDataBinding.iconImage.getResources().getDisplayMetrics().density;
        int offset = (int) (density * size + 0.5);
        return offset;
    }

    @Override
    public int getBindLayout() {
        return R.layout.l3;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(Object data) {

    }
}
