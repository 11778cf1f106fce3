/*
 * Binds a text message sent by the current user, showing its content alongside the user's avatar.
 * Both bind entry points cast the item to StringMessage and funnel into bindAvatar. bindAvatar
 * runs the shared base binding, fills the views, and reports long presses on the text to the
 * ChatItemListener.
 */
package com.galtavik.happy.module.chat.content.adapter.text;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.SendStateItemBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.StringMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class AvatarItemAdapter extends BaseMessageViewHolder {

    public AvatarItemAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        StringMessage stringMessage = (StringMessage) object;
        BindingViewHolder<SendStateItemBinding> viewHolder = (BindingViewHolder<SendStateItemBinding>) holder;
        bindAvatar(viewHolder, stringMessage);
    }

    @Override
    public final void bindData(BindingViewHolder holder, Object object) {
        StringMessage stringMessage = (StringMessage) object;
        BindingViewHolder<SendStateItemBinding> viewHolder = (BindingViewHolder<SendStateItemBinding>) holder;
        bindAvatar(viewHolder, stringMessage);
    }

    /**
     * Runs on every bind of a recycled holder, so the text and the long-press listener are
     * replaced each time.
     */
    private void bindAvatar(BindingViewHolder<SendStateItemBinding> viewHolder, final StringMessage message) {
        super.bind(viewHolder, message);
        // The binding variable is named text but receives the current user's avatar URL, read at
        // bind time.
        viewHolder.binding.setText(co.weldania.core.ApiServices.getCurrentUser().getAvatarURL());
        // The message body goes into the view named timeText, which is also the view that reacts
        // to long presses.
        viewHolder.binding.timeText.setText(message.content);
        viewHolder.binding.timeText.setOnLongClickListener(new View.OnLongClickListener() {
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
        return R.layout.bu;
    }


    @Override
    public final int getVariableId() {
        return 0;
    }
}
