/*
 * Binds a text message from the chat peer, showing the peer's avatar, the message text and an
 * action button. Both bind entry points cast the item to StringMessage and funnel into
 * bindContact. bindContact runs the shared base binding and then wires the avatar to the peer's
 * profile. The action button and long presses on the bubble go to the ChatItemListener with this
 * message.
 */
package com.galtavik.happy.module.chat.content.adapter.text;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ChatItemTranslationBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.StringMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class ContactItemAdapter extends BaseMessageViewHolder {

    public ContactItemAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        StringMessage stringMessage = (StringMessage) object;
        BindingViewHolder<ChatItemTranslationBinding> viewHolder = (BindingViewHolder<ChatItemTranslationBinding>) holder;
        bindContact(viewHolder, stringMessage);
    }

    @Override
    public final void bindData(BindingViewHolder holder, Object object) {
        StringMessage stringMessage = (StringMessage) object;
        BindingViewHolder<ChatItemTranslationBinding> viewHolder = (BindingViewHolder<ChatItemTranslationBinding>) holder;
        bindContact(viewHolder, stringMessage);
    }

    /**
     * Runs on every bind of a recycled holder, so each listener is replaced rather than added to.
     */
    private void bindContact(final BindingViewHolder<ChatItemTranslationBinding> viewHolder, final StringMessage message) {
        super.bind(viewHolder, message);
        // Shows the peer's avatar, matching the profile the same image opens when tapped below.
        setAvatar(viewHolder.binding.roundedImage);
        viewHolder.binding.roundedImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Opens the peer's profile, unlike items for the user's own messages,
                        // which open the user's own profile.
                        openPeerProfile(v.getContext());
                    }
                });
        // Message text is set directly, so a null content leaves the view empty.
        viewHolder.binding.contentText.setText(message.content);
        // The button reports the whole row view, not the button, so the listener receives the
        // item's root as the target view.
        viewHolder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemViewClick(message, viewHolder.itemView);
                }
            }
        });
        viewHolder.binding.bubbleLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemViewLongClick(message, v);
                }
                // Returning false leaves the long press unconsumed, so a click on the bubble may
                // follow on release.
                return false;
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bk;
    }


    @Override
    public final int getVariableId() {
        return 0;
    }
}
