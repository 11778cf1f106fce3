/*
 * Binds a product entry to a list row. The title and the whole row both pass the entry to the
 * click listener, and the subtitle shows the coin count with any bonus highlighted. The price view
 * shows a VIP bonus text or is hidden. onBindViewHolder and bind both route to bindItem, so either
 * entry point gives the same row.
 */
package com.galtavik.happy.module.billing;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.SkuItemBaseBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public final class GpInfoAdapter extends BaseBindingItem {
    /**
     * May be null; both click handlers check it on every tap.
     */
    ItemClickListener<VCProto.GPInfo> clickListener;

    public GpInfoAdapter(ItemClickListener<VCProto.GPInfo> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        bindItem((BindingViewHolder<SkuItemBaseBinding>) holder, (VCProto.GPInfo) data);
    }

    @Override
    public void bind(final BindingViewHolder viewHolder, Object data) {
        bindItem((BindingViewHolder<SkuItemBaseBinding>) viewHolder, (VCProto.GPInfo) data);
    }

    private void bindItem(final BindingViewHolder<SkuItemBaseBinding> viewHolder, final VCProto.GPInfo info) {
        // The base binding runs first, and the explicit setters below then apply on top of it.
        super.bind(viewHolder, info);
        viewHolder.binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(info);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(info);
                }
            }
        });
        // With no bonus the subtitle is the plain count, such as 100. With rewardCounts 20 it
        // becomes the formatted bonus string, with the bonus part coloured by
        // createRewardCoinCount.
        viewHolder.binding.subtitle.setText(info.rewardCounts <= 0 ? String.valueOf(info.counts) :
                createRewardCoinCount(String.valueOf(info.counts), info.rewardCounts));

        viewHolder.binding.price.setVisibility(View.VISIBLE);
        if (info.rewardVipMonths != 0) {
            // Months of 1200 or more use R.string.jj with no number. Below that, exactly one month
            // uses R.string.jn and any other count uses R.string.jm, each formatted with the month
            // count.
            if (info.rewardVipMonths >= 1200) {
                viewHolder.binding.price.setText(R.string.jj);
            } else {
                final String formatString;
                if (info.rewardVipMonths == 1) {
                    formatString = viewHolder.binding.price.getResources().getString(R.string.jn, info.rewardVipMonths);
                } else {
                    formatString = viewHolder.binding.price.getResources().getString(R.string.jm);
                }
                viewHolder.binding.price.setText(String.format(formatString, info.rewardVipMonths));
            }
        } else if (info.rewardVipDays != 0) {
            // Day bonuses apply only when the month bonus is 0.
            final String formatString = viewHolder.binding.price.getResources().getString(R.string.jh);
            viewHolder.binding.price.setText(String.format(formatString, info.rewardVipDays));
        } else {
            // Hidden when there is no reward; made visible again above for a later item that has
            // a reward.
            viewHolder.binding.price.setVisibility(View.GONE);
        }

        viewHolder.binding.flag.setPayTMItem(info);
    }

    /**
     * The colour span starts at counts.length(), so the formatted text must begin with the count.
     * For counts "100", everything after the first three characters is coloured.
     */
    private CharSequence createRewardCoinCount(String counts, int i) {

        String rewardText = MiApp.getInstance().getResources().getString(R.string.dt, counts, String.valueOf(i));

        SpannableString spannableString = new SpannableString(rewardText);

        ForegroundColorSpan coinColor = new ForegroundColorSpan(MiApp.getInstance().getResources().getColor(R.color.cs));

        spannableString.setSpan(coinColor, counts.length(), rewardText.length(), 0);

        return spannableString;
    }

    @Override
    public int getLayoutId() {
        return R.layout.h_;
    }

    @Override
    public int getVariableId() {
        return 59;
    }
}
