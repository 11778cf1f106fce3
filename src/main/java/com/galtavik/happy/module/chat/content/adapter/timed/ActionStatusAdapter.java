/*
 * Binds a TimedMessage into the AbstractChatTextBinding row from layout c1. bindItem runs the base
 * binding first. It then wires the avatar to the inherited openMyProfile and the container's tap
 * and long press to the ChatItemListener held by the base class, and it fills timeView according
 * to message.count. Both container handlers check the listener for null, so a holder built without
 * one still binds but ignores container taps.
 */
package com.galtavik.happy.module.chat.content.adapter.timed;

import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AbstractChatTextBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.TimeUtils;
import co.weldania.core.ApiServices;

public class ActionStatusAdapter extends BaseMessageViewHolder<TimedMessage, AbstractChatTextBinding> {

    public ActionStatusAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c1;
    }

    @Override
    public final int getVariableId() {
        // Returns the fixed variable id 32, the same value every holder in this package returns.
        return 32;
    }

    @Override
    public void bindItem(BindingViewHolder<AbstractChatTextBinding> holder, final TimedMessage message) {
        // The base binding runs before anything else here, so the handlers and text set below are
        // applied after it.
        super.bindItem(holder, message);
        holder.binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyProfile(v.getContext());
            }
        });

        // Each handler captures the final message parameter. setOnClickListener replaces any
        // earlier listener, so a reused holder always reports the message it was last bound to.
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (null != listener) {
                    listener.onItemViewClick(message, v);
                 }
            }
        });

        holder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) {
                    listener.onItemViewLongClick(message, v);
                }

                // Returning false leaves the long press unconsumed. Android can then still run the
                // container's click listener when the finger lifts, after onItemViewLongClick has
                // already run.
                return false;
            }
        });

        // Only counts 0, 1 and 2 set timeView. Count 0 joins the gt string with
        // TimeUtils.formatClock(message.time), and counts 1 and 2 each show one fixed string. Any
        // other count sets nothing, so the view keeps the text from its previous binding.
        switch(message.count) {
            case 0:
                holder.binding.timeView.setText(holder.itemView.getContext().getResources().getString(R.string.gt) + TimeUtils.formatClock(message.time));
                break;
            case 1:
                holder.binding.timeView.setText(holder.itemView.getContext().getResources().getString(R.string.d_));
                break;
            case 2:
                holder.binding.timeView.setText(holder.itemView.getContext().getResources().getString(R.string.p8));
                break;
        }

        // The text variable is given the current user's avatar URL from ApiServices.getCurrentUser(). It is set last,
        // after the click handlers and the time text.
        holder.binding.setText(ApiServices.getCurrentUser().getAvatarURL());
    }
}
