/*
 * Keeps a RecyclerView adapter's rows in its own list. The item count and lookups read that list,
 * and both replace methods copy the given list into it and then redraw every row.
 */
package com.galtavik.happy.base.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, Vh extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Vh> {

    /**
     * Edits made directly to this list skip notifyDataSetChanged, so the RecyclerView shows them
     * only after a later notify.
     */
    public List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final void updateItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final int size() {
        return items.size();
    }

    public final T getItem(int position) {
        return items.get(position);
    }
}
