/*
 * Binds a TranslateMessage into the MessageTextBinding row from layout bz. After the base binding
 * it sets the nickname variable and lets sendStateView update itself from the message and the
 * shared listener. It also wires the image to the inherited openMyProfile and the text's long
 * press to the ChatItemListener.
 */
package com.galtavik.happy.module.chat.content.adapter.translate;

import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.MessageTextBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import co.weldania.core.ApiServices;

public class AvatarCardAdapter extends BaseMessageViewHolder<TranslateMessage, MessageTextBinding> {

    public AvatarCardAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bz;
    }

    @Override
    public final int getVariableId() {
        return 32;
    }

    @Override
    public void bindItem(BindingViewHolder<MessageTextBinding> holder, final TranslateMessage message) {
        super.bindItem(holder, message);
        // The nickname variable is given the current user's avatar URL from ApiServices.getCurrentUser(), not a value
        // taken from the message.
        holder.binding.setNickname(ApiServices.getCurrentUser().getAvatarURL());
        // The listener is passed on without the null check that the long-press handler below
        // applies.
        holder.binding.sendStateView.updateMessageState(message, listener);
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyProfile(v.getContext());
            }
        });
        // The long press sits on textView rather than on a container. Returning false leaves it
        // unconsumed for further handling.
        holder.binding.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) {
                    listener.onItemViewLongClick(message, v);
                }

                return false;
            }
        });

    }
}
