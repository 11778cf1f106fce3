/*
 * Binds a SkuItem into a package row: the price goes in the title, the coin count with any bonus
 * colored goes in the price view, and a VIP reward line goes in the subtitle. onBindViewHolder and
 * bind both cast and delegate to bindSkuItem, so the two entry points render identically. Taps on
 * the container or the title report the item to the listener.
 */
package com.galtavik.happy.module.billing.coin;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.AbstractSkuItemBinding;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class CoinPackageAdapter extends BaseBindingItem {
    /**
     * Optional; when null, taps do nothing.
     */
    private ItemClickListener<SkuItem> listener;

    public CoinPackageAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    private void bindSkuItem(BindingViewHolder<AbstractSkuItemBinding> holder, final SkuItem skuItem) {
        super.bind(holder, skuItem);
        AbstractSkuItemBinding binding = holder.binding;
        binding.title.setText(skuItem.getPrice());
        TextView priceView = binding.price;
        CharSequence priceText;
        // A bonus of zero or less shows only the count; otherwise R.string.dt gets count and
        // bonus, and R.color.fm colors from the count's length to the end, e.g. counts 1000 starts
        // the span at index 4.
        if (skuItem.getRewardCounts() <= 0) {
            priceText = String.valueOf(skuItem.getCounts());
        } else {
            String counts = String.valueOf(skuItem.getCounts());
            String rewardText = MiApp.getInstance().getResources().getString(R.string.dt, counts,
                    String.valueOf(skuItem.getRewardCounts()));
            SpannableString spannable = new SpannableString(rewardText);
            // highlight the reward part that follows the base count
            spannable.setSpan(new ForegroundColorSpan(MiApp.getInstance().getResources().getColor(R.color.fm)),
                    counts.length(), rewardText.length(), 0);
            priceText = spannable;
        }
        priceView.setText(priceText);
        // Listeners are replaced on every bind, so a recycled row reports the item it currently
        // shows.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(skuItem);
                }
            }
        });
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(skuItem);
                }
            }
        });
        // Made visible before the checks, since rows are recycled and the previous item may have
        // hidden it.
        binding.subtitle.setVisibility(View.VISIBLE);
        // VIP months win over days. 1200 or more shows R.string.jj alone; exactly 1 shows
        // R.string.jn; other nonzero values, e.g. 3, are formatted into R.string.jm.
        if (skuItem.getRewardVipMonths() != 0) {
            int rewardTime = skuItem.getRewardVipMonths();
            if (rewardTime >= 12 * 100) {
                binding.subtitle.setText(R.string.jj);
            } else {
                String vipTimeString = binding.subtitle.getResources().getString(R.string.jm);
                if (rewardTime == 1) {
                    vipTimeString = binding.subtitle.getResources().getString(R.string.jn, rewardTime);
                }
                binding.subtitle.setText(String.format(vipTimeString, rewardTime));
            }
        } else if (skuItem.getRewardVipDays() != 0) {
            // Only when months is 0: nonzero days, e.g. 7, are formatted into R.string.jh; with
            // neither, the subtitle is hidden.
            String subText = binding.subtitle.getResources().getString(R.string.jh);
            binding.subtitle.setText(String.format(subText, skuItem.getRewardVipDays()));
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }
        binding.skuFlag.setSkuItem(skuItem);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ld;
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
