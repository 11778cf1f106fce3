/*
 * Binds a media message row that shows the current user's avatar URL and a send-state view. Taps
 * and long presses on the container go to the optional ChatItemListener, and a tap on the image
 * calls openMyProfile. Both bind entry points cast to MediaMessage and delegate to one private
 * method.
 */
package com.galtavik.happy.module.chat.content.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.MessageImageLayoutBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class VideoMessageAdapter extends BaseMessageViewHolder {

    public VideoMessageAdapter(ChatItemListener chatItemListener) {
        super(chatItemListener);
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bv;
    }

    /**
     * Calls super.bindItem for the base binding, since the overridden bindItem delegates back here
     * and would recurse. Listeners are reassigned on each bind, so a recycled row drops handlers
     * for its previous item.
     */
    private void bindMessage(BindingViewHolder<MessageImageLayoutBinding> holder, MediaMessage item) {
        super.bindItem(holder, item);

        MediaMessage fillItem = LiveHelper.fillPropInfo(item);
        // Here the layout gets the original item and the send-state view gets the filled one, the
        // opposite of the gift row. Both container listeners also pass the original item.
        holder.binding.setMessageItem(item);
        // The value set as nickname is the avatar URL from co.weldania.core.ApiServices.getCurrentUser().
        holder.binding.setNickname(co.weldania.core.ApiServices.getCurrentUser().getAvatarURL());
        holder.binding.sendStateView.updateMessageState(fillItem, listener);
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener, allowed by the constructor, makes the tap a no-op.
                if (listener != null) {
                    listener.onItemViewClick(item, v);
                }
            }
        });
        holder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemViewLongClick(item, v);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMyProfile(view.getContext());
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindMessage((BindingViewHolder<MessageImageLayoutBinding>) holder, (MediaMessage) item);
    }

    @Override
    public final void bindItem(BindingViewHolder holder, Object item) {
        bindMessage(holder, (MediaMessage) item);
    }

}
