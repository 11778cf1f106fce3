/*
 * Base ItemViewBinder for RecyclerView rows built with data binding; subclasses supply a layout id
 * and a binding variable id. onCreateViewHolder inflates the layout and wraps it with its binding
 * in a BindingViewHolder. onBindViewHolder casts the holder back and sets the item as that
 * variable.
 */
package com.galtavik.happy.ui.widgets.adapter.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtavik.happy.ui.widgets.adapter.multitype.ItemViewBinder;

public abstract class BaseBindingItem<T, VDB extends ViewDataBinding>
        extends ItemViewBinder<T, RecyclerView.ViewHolder> {


    /**
     * The cast holds only if every holder comes from createViewHolder. An override returning
     * another holder type would fail here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, T item) {
        //noinspection unchecked
        bind((BindingViewHolder<VDB>) h, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                      ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected abstract int getLayoutId();

    protected BindingViewHolder<VDB> createViewHolder(LayoutInflater inflater,
                                                      ViewGroup parent) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        // DataBindingUtil.bind returns the binding for the inflated layout, and the holder keeps
        // both the view and that binding.
        VDB binding = DataBindingUtil.bind(view);
        return new BindingViewHolder<>(view, binding);
    }

    protected abstract int getVariableId();

    protected void bind(BindingViewHolder<VDB> holder, T item) {
        VDB binding = holder.binding;
        binding.setVariable(getVariableId(), item);
        // Running pending bindings now updates the row's views immediately instead of on the next
        // frame.
        binding.executePendingBindings();
    }

}
