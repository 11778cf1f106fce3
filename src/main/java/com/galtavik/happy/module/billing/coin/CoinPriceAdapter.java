/*
 * Binds a SkuItem into a simpler two-text row: price in the title text and the coin count, with
 * any bonus colored, in the subtitle text; unlike the other coin adapters it shows no VIP reward
 * line and no flag. Both onBindViewHolder and bind cast and route to bindSkuItem, and taps on the
 * container or the title text go to the listener.
 */
package com.galtavik.happy.module.billing.coin;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ImageTextRowBindingBase;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class CoinPriceAdapter extends BaseBindingItem {
    /**
     * May be null, in which case taps are ignored.
     */
    private ItemClickListener<SkuItem> listener;

    public CoinPriceAdapter(ItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    private void bindSkuItem(final BindingViewHolder<ImageTextRowBindingBase> holder, final SkuItem skuItem) {
        super.bind(holder, skuItem);
        ImageTextRowBindingBase binding = holder.binding;
        binding.titleText.setText(skuItem.getPrice());
        TextView countView = binding.subtitleText;
        CharSequence countText;
        // Non-positive rewards show the bare count; a positive one formats count and reward
        // through R.string.dt and colors with R.color.fm from index counts.length() onward, so
        // counts 50 starts the span at index 2.
        if (skuItem.getRewardCounts() <= 0) {
            countText = String.valueOf(skuItem.getCounts());
        } else {
            String counts = String.valueOf(skuItem.getCounts());
            String rewardText = MiApp.getInstance().getResources().getString(R.string.dt, counts,
                    String.valueOf(skuItem.getRewardCounts()));
            SpannableString spannable = new SpannableString(rewardText);
            // highlight the reward part that follows the base count
            spannable.setSpan(new ForegroundColorSpan(MiApp.getInstance().getResources().getColor(R.color.fm)),
                    counts.length(), rewardText.length(), 0);
            countText = spannable;
        }
        countView.setText(countText);
        // Listeners are set on every bind, replacing those from the row's previous item, so a
        // recycled row reports its current SkuItem.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(skuItem);
                }
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(skuItem);
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.lc;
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
