/*
 * Binds a media message row after LiveHelper.fillPropInfo enriches the item. Taps and long presses
 * on the container are forwarded to the optional ChatItemListener, and a tap on the avatar calls
 * openPeerProfile. RecyclerView's onBindViewHolder and the binding framework's bindItem both cast
 * to MediaMessage and share one private method, so any other item type throws ClassCastException.
 */
package com.galtavik.happy.module.chat.content.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ChatItemTextBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class ImageMessageAdapter extends BaseMessageViewHolder {

    public ImageMessageAdapter(ChatItemListener chatItemListener) {
        super(chatItemListener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bl;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    /**
     * super.bindItem runs the base binding first; calling this class's bindItem instead would loop
     * back here. Each listener is replaced on every bind, so recycled rows never act on a stale
     * item.
     */
    private void bindMessage(BindingViewHolder<ChatItemTextBinding> holder, MediaMessage item) {
        super.bindItem(holder, item);

        MediaMessage fillItem = LiveHelper.fillPropInfo(item);
        // The layout shows the filled item, but both container listeners below pass the original
        // item.
        holder.binding.setItem(fillItem);
        holder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemViewClick(item, v);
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
                // With no listener the long press is dropped. Returning false in either case
                // leaves the event unconsumed.
                if (listener != null) {
                    listener.onItemViewLongClick(item, v);
                }
                return false;
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindMessage((BindingViewHolder<ChatItemTextBinding>) holder, (MediaMessage) item);
    }

    @Override
    public final void bindItem(BindingViewHolder holder, Object item) {
        bindMessage(holder, (MediaMessage) item);
    }

}
