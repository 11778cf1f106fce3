/*
 * Binds a message row from a TranslatableMessage, first enriched by LiveHelper.fillPropInfo. Taps
 * and long presses on the container are forwarded to the optional ChatItemListener, and an avatar
 * tap calls openPeerProfile. RecyclerView's onBindViewHolder and the binding framework's bindItem
 * cast their arguments and share one private method, so a wrong item type throws
 * ClassCastException.
 */
package com.galtavik.happy.module.chat.content.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ChatItemImageBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class VoiceMessageAdapter extends BaseMessageViewHolder {

    public VoiceMessageAdapter(ChatItemListener chatItemListener) {
        super(chatItemListener);
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bm;
    }

    /**
     * super.bindItem runs the base binding; the unqualified call would reach this class's override
     * and recurse. Each bind replaces all three listeners, so recycled rows act only on the
     * current item.
     */
    private void bindMessage(BindingViewHolder<ChatItemImageBinding> holder, TranslatableMessage item) {
        super.bindItem(holder, item);

        TranslatableMessage fillItem = LiveHelper.fillPropInfo(item);
        // Unlike the image and video rows, both container listeners here pass the filled item, the
        // same object the layout shows.
        holder.binding.setItem(fillItem);
        holder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case the tap does nothing.
                if (listener != null) {
                    listener.onItemViewClick(fillItem, v);
                }
            }
        });
        holder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPeerProfile(view.getContext());
            }
        });
        holder.binding.containerLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemViewLongClick(fillItem, v);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindMessage((BindingViewHolder<ChatItemImageBinding>) holder, (TranslatableMessage) item);
    }

    @Override
    public final void bindItem(BindingViewHolder holder, Object item) {
        bindMessage(holder, (TranslatableMessage) item);
    }

}
