/*
 * Binds one VCProto.PTMPyInfo entry to a list row. Both entry points, onBindViewHolder and bind,
 * cast their arguments and funnel into bindPaytmItem, which wires clicks on the title and on the
 * whole row to the listener, renders the coin count with any reward highlighted, picks a VIP
 * reward subtitle, and hands the entry to the flag view.
 */
package com.galtavik.happy.module.billing;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.PTMPySkuItemBaseBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public final class PaytmItemAdapter extends BaseBindingItem {
    /**
     * May be null; both click handlers check it before calling onItemClick with the bound entry.
     */
    ItemClickListener<VCProto.PTMPyInfo> listener;

    public PaytmItemAdapter(ItemClickListener<VCProto.PTMPyInfo> listener) {
        this.listener = listener;
    }

    private void bindPaytmItem(final BindingViewHolder<PTMPySkuItemBaseBinding> holder, final VCProto.PTMPyInfo info) {
        super.bind(holder, info);
        holder.binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(info);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(info);
                }
            }
        });
        TextView priceView = holder.binding.price;
        CharSequence priceText;
        // Zero or negative rewardCounts shows the bare count, e.g. "300"; otherwise R.string.dt is
        // formatted with count and reward, and the color span starts at the count's length, index
        // 3 for counts 300.
        if (info.rewardCounts <= 0) {
            priceText = String.valueOf(info.counts);
        } else {
            String counts = String.valueOf(info.counts);
            String rewardText = MiApp.getInstance().getResources().getString(R.string.dt, counts, String.valueOf(info.rewardCounts));
            SpannableString spannable = new SpannableString(rewardText);
            // highlight the reward part that follows the base count
            spannable.setSpan(new ForegroundColorSpan(MiApp.getInstance().getResources().getColor(R.color.cs)), counts.length(),
                    rewardText.length(), 0);
            priceText = spannable;
        }
        priceView.setText(priceText);
        // Reset to visible first because a recycled row may still be GONE from a previous entry
        // that had no VIP reward.
        holder.binding.subtitle.setVisibility(View.VISIBLE);
        // Months take priority over days. 1200 or more months shows R.string.jj with no number;
        // exactly 1 uses R.string.jn; any other nonzero value, negatives included, is formatted
        // into R.string.jm, e.g. 6 gives jm with 6.
        if (info.rewardVipMonths != 0) {
            if (info.rewardVipMonths >= 12 * 100) {
                holder.binding.subtitle.setText(R.string.jj);
            } else {
                String vipTimeString = holder.binding.subtitle.getResources().getString(R.string.jm);
                if (info.rewardVipMonths == 1) {
                    vipTimeString = holder.binding.subtitle.getResources().getString(R.string.jn, info.rewardVipMonths);
                }
                holder.binding.subtitle.setText(String.format(vipTimeString, info.rewardVipMonths));
            }
        } else if (info.rewardVipDays != 0) {
            // Reached only when months is 0 and days is nonzero; the day count is formatted into
            // R.string.jh, and with neither the subtitle is hidden.
            String subText = holder.binding.subtitle.getResources().getString(R.string.jh);
            holder.binding.subtitle.setText(String.format(subText, info.rewardVipDays));
        } else {
            holder.binding.subtitle.setVisibility(View.GONE);
        }
        holder.binding.flag.setPayTMItem(info);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ha;
    }

    @Override
    public final int getVariableId() {
        return 59;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        bindPaytmItem((BindingViewHolder) holder, (VCProto.PTMPyInfo) data);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object data) {
        bindPaytmItem(holder, (VCProto.PTMPyInfo) data);
    }
}
