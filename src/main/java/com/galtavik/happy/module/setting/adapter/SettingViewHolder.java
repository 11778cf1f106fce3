/*
 * Wraps one SettingItemView, makes the whole row clickable, and reports each tap as the row's
 * layout position.
 */
package com.galtavik.happy.module.setting.adapter;

import android.view.View;

import com.galtavik.happy.base.adapter.SingleViewHolder;

public final class SettingViewHolder extends SingleViewHolder<SettingItemView> implements View.OnClickListener {
    private OnItemClickListener listener;

    public SettingViewHolder(SettingItemView view, OnItemClickListener l) {
        super(view);
        view.setOnClickListener(this);

        listener = l;
    }

    /**
     * With a null listener a tap does nothing; otherwise the listener receives the row's current
     * layout position.
     */
    @Override public final void onClick(View v) {
        if (listener != null) {
            listener.onClick(getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
