/*
 * Turns a list of strings into SettingItemView rows; each holder keeps the listener value current
 * at creation, and binding shows items.get(position).
 */
package com.galtavik.happy.module.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galtavik.happy.base.adapter.BaseListAdapter;

public final class SettingAdapter extends BaseListAdapter<String, RecyclerView.ViewHolder> {
    /**
     * Read only in onCreateViewHolder, so it must be set before the list creates its first
     * holders.
     */
    public SettingViewHolder.OnItemClickListener listener;

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingViewHolder(new SettingItemView(parent.getContext()), listener);
    }

    @SuppressWarnings("unchecked")
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SettingItemView) ((SettingViewHolder) holder).itemView).bindData(items.get(position));
    }
}
