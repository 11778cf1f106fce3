/*
 * Binds a shared-message row for the peer's side of a chat. After the base binding runs, a tap on
 * the avatar opens the peer's profile, and a long press on the image is forwarded to the chat
 * listener together with the message.
 */
package com.galtavik.happy.module.chat.content.adapter.share;

import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ImageItemBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class FileMessageAdapter extends BaseMessageViewHolder<ShareMessage, ImageItemBinding> {

    public FileMessageAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public void bindMessage(final BindingViewHolder<ImageItemBinding> holder, final ShareMessage message) {
        super.bindMessage(holder, message);
        holder.binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPeerProfile(view.getContext());
            }
        });
        holder.binding.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener may be null, in which case long presses do nothing here. Returning
                // false leaves the long press unconsumed.
                if (listener != null) {
                    listener.onItemViewLongClick(message, v);
                }
                return false;
            }
        });
        setAvatar(holder.binding.avatar);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bp;
    }

    @Override
    public final int getVariableId() {
        return 32;
    }
}
