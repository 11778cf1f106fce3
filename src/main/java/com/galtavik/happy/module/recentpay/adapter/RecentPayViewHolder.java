/*
 * Holder that only wraps one recent-pay row view for the list adapter.
 */
package com.galtavik.happy.module.recentpay.adapter;

import com.galtavik.happy.base.adapter.SingleViewHolder;

public final class RecentPayViewHolder extends SingleViewHolder<RecentPayUserItemView>{

    public RecentPayViewHolder(RecentPayUserItemView view) {
        super(view);
    }
}
