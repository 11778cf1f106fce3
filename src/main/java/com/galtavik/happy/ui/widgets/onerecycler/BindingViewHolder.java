package com.galtavik.happy.ui.widgets.onerecycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates a data-binding row of type VDB for items of type T; its holder is handed out as
 * holder. setup runs once after inflating, bind on every row.
 */
public abstract class BindingViewHolder<T, VDB extends ViewDataBinding> {
    public final VDB binding;
    public final OneRecyclerViewHolder holder;

    public BindingViewHolder(ViewGroup parent, int layoutId) {
        // The row is inflated without attaching it; the RecyclerView attaches it later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        holder = new OneRecyclerViewHolder(binding.getRoot()) {
            // The cast is not checked at runtime; the row type must send this holder only items of
            // type T.
            @SuppressWarnings("unchecked")
            @Override
            public void bind(int position, Object item) {
                BindingViewHolder.this.bind(position, (T) item);
            }
        };
        // setup runs inside this constructor, before a subclass's field initializers and
        // constructor body. It may use binding and holder, but not subclass fields.
        setup();
    }

    public void setup() {
    }

    public abstract void bind(int position, T item);
}
