/*
 * Wraps one AboutUsItemView, makes the whole row clickable, and forwards each tap as the row's
 * layout position to an OnItemClickListener.
 */
package com.galtavik.happy.module.setting.about.adapter;

import android.view.View;

import com.galtavik.happy.base.adapter.SingleViewHolder;

public final class AboutUsViewHolder extends SingleViewHolder<AboutUsItemView> implements View.OnClickListener {
    private OnItemClickListener listener;

    public AboutUsViewHolder(AboutUsItemView view, OnItemClickListener l) {
        super(view);
        listener = l;

        view.setOnClickListener(this);
    }

    /**
     * A null listener turns taps into no-ops; getLayoutPosition reports where the row currently
     * sits in the list.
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
