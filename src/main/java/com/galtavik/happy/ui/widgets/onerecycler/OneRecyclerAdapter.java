package com.galtavik.happy.ui.widgets.onerecycler;

import android.view.ViewGroup;

/**
 * One row type of a OneRecyclerView: which items it shows and how its holders are made.
 * Callers override one of the creating methods and, when the list mixes types, one of the
 * matching methods; an adapter that matches nothing else shows every item.
 */
public abstract class OneRecyclerAdapter {

    /**
     * The creating methods call each other down the chain, so overriding any one of them works. If
     * none is overridden, creating a row throws.
     */
    public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    public OneRecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    public OneRecyclerViewHolder createHolder(ViewGroup parent) {
        throw new UnsupportedOperationException("No view holder for this row type");
    }

    /** Whether this type shows the item at the position. */
    public boolean matches(int position, Object data) {
        return accept(position, data);
    }

    public boolean accept(int position, Object data) {
        return isItemVisible(position, data);
    }

    public boolean isItemVisible(int position, Object data) {
        return isForViewType(position, data);
    }

    public boolean isForViewType(int position, Object data) {
        return true;
    }
}
