/*
 * Binds the header row of the conversation list: the row is filled through the base binding and
 * the binder sets itself as the row's click listener. A tap opens the recent pay users screen.
 * Both onBindViewHolder and bind route to the same bindHeader step.
 */
package com.galtavik.happy.module.messages.converstions.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AbstractConversationBinding;
import com.galtavik.happy.module.messages.converstions.model.ConversationHeaderModel;
import com.galtavik.happy.module.messages.listener.ConversationListener;
import com.galtavik.happy.module.recentpay.MiRecentPayUserActivity;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public final class RecentPayViewBinder extends BaseConversationViewBinder<ConversationHeaderModel, AbstractConversationBinding> {
    @Override
    public final boolean onLongClick(View v) {
        // Returning false leaves long presses unconsumed, so the row takes no long-press action.
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gv;
    }

    public RecentPayViewBinder(ConversationListener listener) {
        super(listener);
    }

    private void bindHeader(BindingViewHolder<AbstractConversationBinding> holder, ConversationHeaderModel headerModel) {
        super.bind((BindingViewHolder) holder, headerModel);
        // Set on each bind so a recycled view also gets this binder as its click handler.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The listener is not used here; a tap starts the activity from the clicked view's
        // context.
        MiRecentPayUserActivity.start(v.getContext());
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, ConversationHeaderModel item) {
        bindHeader((BindingViewHolder) holder, item);
    }

    @Override
    public final void bind(BindingViewHolder holder, ConversationHeaderModel item) {
        bindHeader(holder, item);
    }
}
