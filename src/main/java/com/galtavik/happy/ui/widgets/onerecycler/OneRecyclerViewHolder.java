/*
 * Gives a RecyclerView holder a bind hook that OneRecyclerView's adapter calls with the row's
 * position and item.
 */
package com.galtavik.happy.ui.widgets.onerecycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of a OneRecyclerView; subclasses show the item in bind.
 */
public abstract class OneRecyclerViewHolder extends RecyclerView.ViewHolder {

    public OneRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates the layout without attaching it, which RecyclerView requires for row views.
     */
    public OneRecyclerViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public abstract void bind(int position, Object item);
}
