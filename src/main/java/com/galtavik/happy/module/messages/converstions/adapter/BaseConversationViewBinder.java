/*
 * Base class for the conversation list's row binders: it keeps the listener given at construction
 * and makes each binder the click and long-click listener for its rows. onViewRecycled is a
 * do-nothing hook that subclasses may override.
 */
package com.galtavik.happy.module.messages.converstions.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavik.happy.module.messages.listener.ConversationListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;

public abstract class BaseConversationViewBinder<T, VDB extends ViewDataBinding> extends BaseBindingItem<T, VDB> implements View.OnClickListener, View.OnLongClickListener {
    protected ConversationListener listener;

    public BaseConversationViewBinder(ConversationListener listener2) {
        this.listener = listener2;
    }

    /**
     * Called when a row's view is recycled; subclasses release what the row still loads.
     */
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }
}
