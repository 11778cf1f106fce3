/*
 * Binds a shared-message row sent by the current user. After the base binding runs, the nickname
 * variable receives the current user's avatar URL and the send-state view is refreshed from the
 * message and listener. A tap on the image view opens the user's own profile, and a long press on
 * the avatar view is forwarded to the chat listener.
 */
package com.galtavik.happy.module.chat.content.adapter.share;

import android.view.View;

import co.weldania.core.ApiServices;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.StickerMessageBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class VoiceMessageAdapter extends BaseMessageViewHolder<ShareMessage, StickerMessageBinding> {

    public VoiceMessageAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public void bindMessage(final BindingViewHolder<StickerMessageBinding> holder, final ShareMessage message) {
        super.bindMessage(holder, message);
        holder.binding.setNickname(ApiServices.getCurrentUser().getAvatarURL());
        // updateMessageState receives the same possibly null listener that the long-press handler
        // below checks.
        holder.binding.sendStateView.updateMessageState(message, listener);
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyProfile(v.getContext());
            }
        });
        holder.binding.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the long press is ignored. False is returned so the press is
                // not consumed.
                if (listener != null) {
                    listener.onItemViewLongClick(message, v);
                }
                return false;
            }
        });
    }


    @Override
    public final int getLayoutId() {
        return R.layout.by;
    }

    @Override
    public final int getVariableId() {
        return 32;
    }
}
