/*
 * A RecyclerView holder that keeps the data binding created for its item view, so BaseBindingItem
 * can set variables on it each time a recycled row is rebound.
 */
package com.galtavik.happy.ui.widgets.adapter.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class BindingViewHolder<VDB extends ViewDataBinding>
        extends RecyclerView.ViewHolder {

    public VDB binding;

    public BindingViewHolder(View v, VDB binding) {
        super(v);
        this.binding = binding;
    }
}
