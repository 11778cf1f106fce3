/*
 * Turns a list of strings into tappable AboutUsItemView rows; each holder gets the listener value
 * current at creation, and binding shows items.get(position).
 */
package com.galtavik.happy.module.setting.about.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galtavik.happy.base.adapter.BaseListAdapter;

public final class AboutUsAdapter extends BaseListAdapter<String, RecyclerView.ViewHolder> {
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created; a later change
     * does not reach holders already built.
     */
    public AboutUsViewHolder.OnItemClickListener listener;

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new AboutUsViewHolder(new AboutUsItemView(parent.getContext()), listener);
    }

    @SuppressWarnings("unchecked")
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AboutUsItemView) ((AboutUsViewHolder) holder).itemView).bindData(items.get(position));
    }
}
