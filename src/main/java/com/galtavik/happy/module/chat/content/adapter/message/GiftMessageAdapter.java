/*
 * Binds a gift message row. LiveHelper.fillPropInfo enriches the item, which then goes to the
 * layout along with the current user's avatar URL, and the send-state view gets the original item
 * plus the listener. Taps and long presses on the container go to the ChatItemListener when one is
 * set, and tapping the image calls openMyProfile. Both bind entry points cast to
 * TranslatableMessage and share one private method, so any other item type throws
 * ClassCastException.
 */
package com.galtavik.happy.module.chat.content.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ConstraintMessageImageBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class GiftMessageAdapter extends BaseMessageViewHolder {

    public GiftMessageAdapter(ChatItemListener chatItemListener) {
        super(chatItemListener);
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bw;
    }

    /**
     * Uses super.bindItem because the overridden bindItem calls back into this method and would
     * recurse. Every listener is set again on each bind, replacing the one left from the row's
     * previous item.
     */
    private void bindMessage(BindingViewHolder<ConstraintMessageImageBinding> holder, TranslatableMessage item) {
        super.bindItem(holder, item);

        // The layout and the long-click path see the filled item, while the plain click and the
        // send-state view see the original. If fillPropInfo returns a different object, these
        // paths receive different objects.
        TranslatableMessage fillItem = LiveHelper.fillPropInfo(item);
        holder.binding.setMessageItem(fillItem);
        // The value set as nickname is the avatar URL from co.weldania.core.ApiServices.getCurrentUser().
        holder.binding.setNickname(co.weldania.core.ApiServices.getCurrentUser().getAvatarURL());
        holder.binding.sendStateView.updateMessageState(item, listener);
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener comes from the constructor and may be null; the tap is then
                // ignored.
                if (listener != null) {
                    listener.onItemViewClick(item, v);
                }
            }
        });
        holder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemViewLongClick(fillItem, v);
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
        bindMessage((BindingViewHolder<ConstraintMessageImageBinding>) holder, (TranslatableMessage) item);
    }

    @Override
    public final void bindItem(BindingViewHolder holder, Object item) {
        bindMessage(holder, (TranslatableMessage) item);
    }

}
