/*
 * Binds a list of user cards into recent-pay rows. Each holder gets a new row view; binding fills
 * it from the card at that position and passes the card's last recharge time as short time text.
 */
package com.galtavik.happy.module.recentpay.adapter;

import android.view.ViewGroup;

import com.galtavik.happy.base.adapter.BaseListAdapter;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.TimeUtils;

public final class RecentPayAdapter extends BaseListAdapter<VCProto.UserVCard,RecentPayViewHolder> {

    @Override public RecentPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecentPayUserItemView view = new RecentPayUserItemView(parent.getContext(), "recent_pay");
        return new RecentPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentPayViewHolder viewHolder, int position) {
        viewHolder.view.bindData(items.get(position));
        // The card is read a second time to format its last recharge time with the short
        // formatter.
        String timeText= TimeUtils.formatChatTime(items.get(position).latelyRechargeTime,TimeUtils.shortFormatter);
        viewHolder.view.setTimeString(timeText);
    }
}
