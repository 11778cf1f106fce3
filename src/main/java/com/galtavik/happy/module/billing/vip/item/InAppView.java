/*
 * Renders one in-app purchase SKU card from a VipSelection. The title shows the price, and the
 * footer shows the coin count with any reward coins highlighted. A label and panel describe any
 * bundled VIP reward. bindData picks one of four layouts: lifetime months, limited months, reward
 * days, or no reward. It then styles the title by the selection flag. Title clicks go to the
 * listener passed at construction.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ItemCountBinding;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.billing.vip.VipSelection;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.AppUtils;

public class InAppView extends BaseView<ItemCountBinding, VipSelection> {

    /**
     * Reward months at or above this count use the lifetime layout. For example, 1200 months is
     * 100 years.
     */
    private static final int LIFETIME_VIP_MONTH = 1200;

    /**
     * May be null; postItemClick checks before calling it.
     */
    private ItemClickListener<SkuItem> onItemClickListener;

    public InAppView(Context context, ItemClickListener<SkuItem> onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getBindLayout() {
        return R.layout.g3;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(VipSelection data) {
        final SkuItem sku = data.sku;
        mDataBinding.titleText.setText(sku.getPrice());
        mDataBinding.footerText.setText(getCoinsStr(sku));
        // The listener is set again on every bind, so a reused card always reports the SKU it
        // currently shows.
        mDataBinding.titleText.setOnClickListener(view -> postItemClick(sku));

        // Visibility is reset first because the branches below only hide or show some views.
        // Without this reset, a view hidden for an earlier SKU would stay hidden.
        mDataBinding.labelText.setVisibility(VISIBLE);
        mDataBinding.panel.setVisibility(VISIBLE);
        mDataBinding.subtitleText.setVisibility(VISIBLE);
        mDataBinding.countText.setVisibility(VISIBLE);
        mDataBinding.valueText.setVisibility(GONE);
        // Reward months take precedence; reward days are checked only when the month count is
        // zero.
        if (sku.getRewardVipMonths() != 0) {
            int months = sku.getRewardVipMonths();
            // For example, 1200 months takes this branch: subtitle and count are hidden and
            // valueText is shown instead.
            if (months >= LIFETIME_VIP_MONTH) {
                // 永久会员
                mDataBinding.labelText.setText(R.string.jj);
                mDataBinding.panel.setBackgroundResource(R.drawable.ra);
                mDataBinding.subtitleText.setVisibility(GONE);
                mDataBinding.countText.setVisibility(GONE);
                mDataBinding.valueText.setVisibility(VISIBLE);
            } else { // 优惠会员
                // For one month the resource is filled with months at lookup. Otherwise the raw
                // string is used. Both then pass through String.format with months.
                String prefix = months == 1 ? mDataBinding.labelText.getResources().getString(R.string.jn, months)
                        : mDataBinding.labelText.getResources().getString(R.string.jm);
                mDataBinding.labelText.setText(String.format(prefix, months));
                // The discount is scaled by 100 and truncated, so 0.356 becomes 35 and shows
                // "35%".
                int percent = (int) (sku.getDiscount() * 100);
                mDataBinding.countText.setText(percent + "%");
            }
        } else if (sku.getRewardVipDays() != 0) {
            // XX天免费VIP
            String months = mDataBinding.labelText.getResources().getString(R.string.jh);
            mDataBinding.labelText.setText(String.format(months, sku.getRewardVipDays()));
            int percent = (int) (sku.getDiscount() * 100);
            mDataBinding.countText.setText(percent + "%");
        } else {
            // With no reward at all, only the label and panel are hidden; subtitle and count keep
            // the visibility set above.
            mDataBinding.labelText.setVisibility(GONE);
            mDataBinding.panel.setVisibility(GONE);

        }
        if (AppUtils.isRtl()) {
            // Under right-to-left layout the panel is tilted by 20 degrees.
            mDataBinding.panel.setRotation(20);
        }
        // A disabled view does not deliver clicks, so only the selected card can reach
        // postItemClick.
        if (data.selected) {
            mDataBinding.titleText.setEnabled(true);
            mDataBinding.titleText.setTextColor(getResources().getColor(R.color.b4));
            mDataBinding.imageBadge.setVisibility(VISIBLE);
        } else {
            mDataBinding.titleText.setEnabled(false);
            // INVISIBLE keeps the badge's space, so the row does not shift between selected and
            // unselected states.
            mDataBinding.imageBadge.setVisibility(INVISIBLE);
            mDataBinding.titleText.setTextColor(
                    getContext().getResources().getColor(R.color.cx));
        }
    }

    /**
     * Returns the plain count when there is no reward. Otherwise it formats count and reward into
     * one string and colors it from offset coinText.length() to the end. For a count of 100,
     * everything from index 3 on is colored.
     */
    private CharSequence getCoinsStr(SkuItem sku) {
        CharSequence style = String.valueOf(sku.getCounts());
        // A reward of zero or less leaves the plain count unstyled.
        if (sku.getRewardCounts() > 0) {
            String coinText = String.valueOf(sku.getCounts());
            String rewardCoinText = String.valueOf(sku.getRewardCounts());
            String rawText = MiApp.getInstance().getResources().getString(R.string.dt, coinText, rewardCoinText);
            style = new SpannableString(rawText);
            ((SpannableString) style).setSpan(
                    new ForegroundColorSpan(MiApp.getInstance().getResources().getColor(R.color.cs)),
                    coinText.length(), rawText.length(), 0);
        }
        return style;
    }

    private void postItemClick(SkuItem sku) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(sku);
        }
    }
}
