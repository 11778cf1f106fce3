/*
 * Binds a hint card whose title shows the account's invite video count, with a button that reports
 * taps to the ChatItemListener. Both bind entry points cast the item to IndexedMessage and funnel
 * into bindHint, which runs the shared base binding before filling the title and wiring the
 * button.
 */
package com.galtavik.happy.module.chat.content.adapter.text;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.CardButtonBinding2;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.IndexedMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public final class HintItemAdapter extends BaseMessageViewHolder {

    public HintItemAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        IndexedMessage indexedMessage = (IndexedMessage) object;
        BindingViewHolder<CardButtonBinding2> viewHolder = (BindingViewHolder<CardButtonBinding2>) holder;
        bindHint(viewHolder, indexedMessage);
    }

    @Override
    public final void bindData(BindingViewHolder holder, Object object) {
        IndexedMessage indexedMessage = (IndexedMessage) object;
        BindingViewHolder<CardButtonBinding2> viewHolder = (BindingViewHolder<CardButtonBinding2>) holder;
        bindHint(viewHolder, indexedMessage);
    }

    /**
     * The count is read on every bind, so the title shows the current value whenever the holder is
     * rebound, but it does not update while the card stays on screen.
     */
    private void bindHint(BindingViewHolder<CardButtonBinding2> viewHolder, final IndexedMessage indexedMessage) {
        super.bind(viewHolder, indexedMessage);
        // The count is formatted into the string resource through the app's resources, so the
        // resource must contain a matching format argument.
        viewHolder.binding.titleText.setText(MiApp.getInstance().getResources().getString(R.string.ji, AccountManager.getInstance().getInviteVideoCounts()));
        viewHolder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Unlike the row-level items, this passes the tapped button itself as the
                    // view, not the holder's item view.
                    listener.onItemViewClick(indexedMessage, v);
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fx;
    }


    @Override
    public final int getVariableId() {
        return 0;
    }
}
