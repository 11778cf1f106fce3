/*
 * Binds a video-message row sent by the current user. After the base binding runs, the send-state
 * view is refreshed from the message and listener. A tap on the media view forwards the message
 * and that view to the chat listener, a tap on the avatar opens the user's own profile, and a long
 * press on the media view is forwarded too.
 */
package com.galtavik.happy.module.chat.content.adapter.video;

import android.view.View;

import co.weldania.core.ApiServices;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.MultiImageMessageBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class TextMessageAdapter extends BaseMessageViewHolder<VideoMessage, MultiImageMessageBinding> {

    public TextMessageAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public void bindMessage(final BindingViewHolder<MultiImageMessageBinding> holder, final VideoMessage message) {
        super.bindMessage(holder, message);
        // The nickname variable is bound to the current user's avatar URL, as returned by ApiServices.getCurrentUser().
        holder.binding.setNickname(ApiServices.getCurrentUser().getAvatarURL());
        // The send-state view gets the same possibly null listener as the handlers below.
        holder.binding.sendStateView.updateMessageState(message, listener);
        holder.binding.multiImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view itself is passed, not itemView carrying a tag as in
                // ImageMessageAdapter.
                if (listener != null) {
                    listener.onItemViewClick(message, v);
                }
            }
        });
        holder.binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMyProfile(view.getContext());
            }
        });
        holder.binding.multiImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the long press is ignored. Returning false leaves it
                // unconsumed.
                if (listener != null) {
                    listener.onItemViewLongClick(message, v);
                }
                return false;
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c0;
    }

    @Override
    public final int getVariableId() {
        return 65;
    }
}
