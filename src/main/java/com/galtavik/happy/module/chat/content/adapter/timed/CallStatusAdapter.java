/*
 * Binds a TimedMessage into the AvatarItemBinding row from layout bs. After the base binding,
 * message.count picks the badge image, the text and its color. The avatar is then wired to the
 * inherited openPeerProfile, and the container's long press goes to the ChatItemListener held by
 * the base class.
 */
package com.galtavik.happy.module.chat.content.adapter.timed;

import android.graphics.Color;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AvatarItemBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.TimeUtils;

public class CallStatusAdapter extends BaseMessageViewHolder<TimedMessage, AvatarItemBinding> {

    public CallStatusAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bs;
    }

    @Override
    public final int getVariableId() {
        return 32;
    }

    @Override
    public void bindItem(BindingViewHolder<AvatarItemBinding> holder, final TimedMessage message) {
        super.bindItem(holder, message);

        // Count 0 shows the yh badge and black text made from the gt string plus message.time
        // formatted by TimeUtils.formatClock. Counts 1 and 2 fall into one branch with the y6
        // badge, the oc string and color cf. Other counts change none of the three, so a reused
        // row keeps its earlier badge, text and color.
        switch(message.count) {
            case 0:
                holder.binding.badge.setImageResource(R.drawable.yh);
                holder.binding.nameText.setText(holder.itemView.getContext().getResources().getString(R.string.gt) + TimeUtils.formatClock(message.time));
                // Black is set explicitly because the other branch changes the color on the same
                // view.
                holder.binding.nameText.setTextColor(Color.BLACK);
                break;
            case 1:
            case 2:
                holder.binding.badge.setImageResource(R.drawable.y6);
                holder.binding.nameText.setText(holder.itemView.getContext().getResources().getString(R.string.oc));
                holder.binding.nameText.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.cf));
                break;
        }

        holder.binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPeerProfile(v.getContext());
            }
        });
        // No tap listener is set on the container here, only this long press. Returning false
        // leaves the event unconsumed.
        holder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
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
