/*
 * Binds a SkuItem into a flagged row: textOne gets the price, textThree the coin count with any
 * bonus colored, textTwo a VIP reward line, and flagView the whole item. onBindViewHolder and bind
 * both cast and delegate to bindSkuItem. Taps on the root view or on textOne forward the item to
 * the listener if one is set.
 */
package com.galtavik.happy.module.billing.coin;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.FlagItemBindingBase;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class CoinVipAdapter extends BaseBindingItem {
    private ItemClickListener<SkuItem> listener;

    public CoinVipAdapter(ItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    private void bindSkuItem(final BindingViewHolder<FlagItemBindingBase> holder, final SkuItem skuItem) {
        super.bind(holder, skuItem);
        FlagItemBindingBase binding = holder.binding;
        binding.textOne.setText(skuItem.getPrice());
        TextView countView = binding.textThree;
        CharSequence countText;
        // Zero or negative bonus leaves just the count; otherwise R.string.dt takes count and
        // bonus, and R.color.cs colors from counts.length() to the end, e.g. from index 3 for
        // counts 250.
        if (skuItem.getRewardCounts() <= 0) {
            countText = String.valueOf(skuItem.getCounts());
        } else {
            String counts = String.valueOf(skuItem.getCounts());
            String rewardText = MiApp.getInstance().getResources().getString(R.string.dt, counts,
                    String.valueOf(skuItem.getRewardCounts()));
            SpannableString spannable = new SpannableString(rewardText);
            // highlight the reward part that follows the base count
            spannable.setSpan(new ForegroundColorSpan(MiApp.getInstance().getResources().getColor(R.color.cs)),
                    counts.length(), rewardText.length(), 0);
            countText = spannable;
        }
        countView.setText(countText);
        // Listeners are replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(skuItem);
                }
            }
        });
        binding.textOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(skuItem);
                }
            }
        });
        // Shown again before the checks, as a recycled row may have been hidden by an earlier
        // item.
        binding.textTwo.setVisibility(View.VISIBLE);
        // Months are checked before days: 1200 or more shows R.string.jj without a number, exactly
        // 1 uses R.string.jn, and other nonzero counts, negatives included, go through
        // R.string.jm, e.g. 12 into jm.
        if (skuItem.getRewardVipMonths() != 0) {
            int rewardTime = skuItem.getRewardVipMonths();
            if (rewardTime >= 12 * 100) {
                binding.textTwo.setText(R.string.jj);
            } else {
                String vipTimeString = binding.textTwo.getResources().getString(R.string.jm);
                if (rewardTime == 1) {
                    vipTimeString = binding.textTwo.getResources().getString(R.string.jn, rewardTime);
                }
                binding.textTwo.setText(String.format(vipTimeString, rewardTime));
            }
        } else if (skuItem.getRewardVipDays() != 0) {
            // Days, e.g. 30, are formatted into R.string.jh only when months is 0; if both are 0,
            // textTwo is hidden.
            String subText = binding.textTwo.getResources().getString(R.string.jh);
            binding.textTwo.setText(String.format(subText, skuItem.getRewardVipDays()));
        } else {
            binding.textTwo.setVisibility(View.GONE);
        }
        binding.flagView.setSkuItem(skuItem);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.lb;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        bindSkuItem((BindingViewHolder) holder, (SkuItem) data);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object data) {
        bindSkuItem(holder, (SkuItem) data);
    }
}
