/*
 * Binds a voice message sent by the current user into an avatar row. RecyclerView's
 * onBindViewHolder and bindData both cast the item and funnel into bindChat. bindChat runs the
 * shared base binding, fills in the user's avatar URL and send state, and wires taps and long
 * presses back to the ChatItemListener or to the user's own profile.
 */
package com.galtavik.happy.module.chat.content.adapter.media;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.MessageAvatarBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class ChatItemAdapter extends BaseMessageViewHolder {

    public ChatItemAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        final VoiceMessage message = (VoiceMessage) object;
        final BindingViewHolder<MessageAvatarBinding> viewHolder = (BindingViewHolder<MessageAvatarBinding>) holder;
        bindChat(viewHolder, message);
    }

    @Override
    public final void bindData(BindingViewHolder holder, Object object) {
        final VoiceMessage message = (VoiceMessage) object;
        BindingViewHolder<MessageAvatarBinding> viewHolder = (BindingViewHolder<MessageAvatarBinding>) holder;
        bindChat(viewHolder, message);
    }

    /**
     * Runs on every bind of a recycled holder, so each listener is replaced rather than added to.
     */
    private void bindChat(final BindingViewHolder<MessageAvatarBinding> viewHolder, final VoiceMessage message) {
        super.bind(viewHolder, message);
        // The binding variable is named nickname but receives the current user's avatar URL, read
        // afresh on each bind.
        viewHolder.binding.setNickname(co.weldania.core.ApiServices.getCurrentUser().getAvatarURL());
        // The send-state view gets the listener as well as the message, so actions in that view,
        // such as retrying a send, reach the same callback object.
        viewHolder.binding.sendStateView.updateMessageState(message, listener);
        viewHolder.binding.avatarView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole row view, not the tapped avatar, so the listener sees
                        // the item's root view.
                        if (listener != null) {
                            listener.onItemViewClick(message, viewHolder.itemView);
                        }
                    }
                });
        viewHolder.binding.imageView.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // This item is the current user's own message, so the image opens the
                        // user's own profile rather than the peer's.
                        openMyProfile(v.getContext());
                    }
                });
        viewHolder.binding.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemViewLongClick(message, v);
                }
                // Returning false leaves the long press unconsumed, so a click may still follow on
                // release.
                return false;
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bx;
    }


    @Override
    public final int getVariableId() {
        return 32;
    }
}
