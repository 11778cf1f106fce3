package com.galtavik.happy.ui.widgets.onerecycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates a data-binding row and hands its holder out as viewHolder; subclasses fill the
 * binding in bindItem.
 */
public abstract class OneRecyclerItemHolder {
    public final ViewDataBinding binding;
    public final OneRecyclerViewHolder viewHolder;

    public OneRecyclerItemHolder(ViewGroup parent, int layoutId) {
        // The row is inflated without attaching it; the RecyclerView attaches it later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        viewHolder = new OneRecyclerViewHolder(binding.getRoot()) {
            @Override
            public void bind(int position, Object item) {
                bindItem(position, item);
            }
        };
    }

    public abstract void bindItem(int position, Object item);
}
