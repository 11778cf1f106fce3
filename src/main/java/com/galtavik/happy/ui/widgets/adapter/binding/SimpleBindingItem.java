package com.galtavik.happy.ui.widgets.adapter.binding;

import android.databinding.ViewDataBinding;

/**
 * Binding item that also sets the adapter position on each bind.
 */
public abstract class SimpleBindingItem<T, VDB extends ViewDataBinding>
        extends BaseBindingItem<T, VDB> {
    @Override protected abstract int getLayoutId();

    // Binding variable id of the item.
    @Override protected final int getVariableId() {
        // The item layout must declare the variable with this id.
        return 18;
    }

    @Override protected void bind(BindingViewHolder<VDB> holder, T item) {
        // Binding variable id of the adapter position.
        holder.binding.setVariable(35, Integer.valueOf(holder.getAdapterPosition()));
        super.bind(holder, item);
    }
}
