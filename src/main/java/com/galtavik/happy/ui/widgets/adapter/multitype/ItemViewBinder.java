package com.galtavik.happy.ui.widgets.adapter.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Creates and binds the rows of one item type of a MultiTypeAdapter.
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {
    /**
     * Set when the binder is registered and null before that; a binder registered with two
     * adapters keeps the last.
     */
    MultiTypeAdapter adapter;

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item);

    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }
}
