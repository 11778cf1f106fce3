/*
 * Holds one view that serves as both the holder's item view and its typed view field.
 */
package com.galtavik.happy.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SingleViewHolder<T extends View> extends RecyclerView.ViewHolder {

    public T view;

    public SingleViewHolder(T itemView) {
        super(itemView);
        this.view = itemView;
    }
}
