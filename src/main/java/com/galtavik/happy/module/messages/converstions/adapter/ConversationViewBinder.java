package com.galtavik.happy.module.messages.converstions.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import co.weldania.xmpp.XMPPManager;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.zenralix.util.AppContext;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ConversationItemBaseBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.LinkMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.converter.MessageConverter;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.module.messages.listener.ConversationListener;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.TimeUtils;
import com.galtavik.happy.utility.UIHelper;

public final class ConversationViewBinder extends BaseConversationViewBinder<Conversation, ConversationItemBaseBinding> {
    String currentUserId;

    public ConversationViewBinder(ConversationListener listener) {
        super(listener);
    }

    @Override
    public final boolean onLongClick(View v) {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gd;
    }

    @Override
    public final int getVariableId() {
        return 41;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        try {
            // Any pending avatar load is cleared on recycle so a late image cannot land on the
            // reused row; failures are ignored.
            Glide.with(((ConversationItemBaseBinding) bindingViewHolder.binding).avatar.getContext()).clear(((ConversationItemBaseBinding) bindingViewHolder.binding).avatar);
        } catch (Exception e) {
        }
        super.onViewRecycled((BindingViewHolder) holder);
    }

    @Override
    public final void onClick(View v) {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Conversation item) {
        bindConversation((BindingViewHolder) holder, item);
    }

    @Override
    public final void bind(BindingViewHolder holder, Conversation item) {
        bindConversation(holder, item);
    }

    /**
     * True only when the conversation has a thread whose entity id equals the given id; a null
     * conversation or thread gives false.
     */
    static boolean isEntityMatch(Conversation conversation, String entityId) {
        return (conversation == null || conversation.getThread() == null || !TextUtils.equals(conversation.getThread().getEntityID(), entityId)) ? false : true;
    }

    private void bindConversation(final BindingViewHolder<ConversationItemBaseBinding> holder, final Conversation conversation) {
        super.bind((BindingViewHolder) holder, conversation);
        // The current user id is read again on every bind, so the self row is found even after it
        // changes.
        this.currentUserId = co.weldania.core.ChatSdkManager.shared().currentUserEntityID();
        if (conversation.profile == null || !AccountManager.isPositiveValue(conversation.superstar)) {
            holder.binding.statusIcon.setVisibility(View.GONE);
        } else {
            holder.binding.statusIcon.setVisibility(View.VISIBLE);
        }
        if (conversation.chatMessage == null || conversation.chatMessage.fetchMessage() == null || conversation.chatMessage.sendTime == 0) {
            holder.binding.timeText.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.timeText.setVisibility(View.VISIBLE);
            holder.binding.timeText.setText(TimeUtils.formatChatTime(conversation.chatMessage.sendTime, TimeUtils.shortFormatter));
        }
        // The preview width is screen width minus a dp reserve (216 instead of 200 for VIP users)
        // minus the drawn last-time text; e.g. 1080 px width, 600 px reserve and 60 px text leave
        // 420 px.
        int subtractWidth = 200;
        if (conversation.profile != null && conversation.profile.isVip()) {
            subtractWidth = 200 + 16;
        }
        int screenWidth = UIHelper.getScreenWidth(MiApp.getInstance());
        int dp2px2 = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(subtractWidth);
        int i = 0;
        if (!isEntityMatch(conversation, this.currentUserId) && conversation.lastTime >= 0) {
            i = (int) holder.binding.messageText.getPaint().measureText(String.valueOf(conversation.lastTime));
        }
        int previewMaxWidth = (screenWidth - dp2px2) - i;
        holder.binding.previewText.setMaxWidth(previewMaxWidth);
        // The current user's own thread and the pay help service thread get fixed avatar and text
        // instead of the user's data.
        if (isEntityMatch(conversation, this.currentUserId)) {
            holder.binding.avatar.setImageResource(R.drawable.ti);
            holder.binding.previewText.setText(AppContext.context.getString(R.string.pi));
        } else if (isEntityMatch(conversation, XMPPManager.shared().getPayHelpServiceName())) {
            holder.binding.avatar.setImageResource(R.drawable.u8);
            holder.binding.previewText.setText(AppContext.context.getString(R.string.te));
        } else if (conversation.profile != null) {
            holder.binding.previewText.setText(conversation.profile.getName());
            ImageBindingAdapter.loadImage(holder.binding.avatar, conversation.profile.getAvatarUrl());
        } else {
            holder.binding.previewText.setText("");
            holder.binding.avatar.setImageResource(R.drawable.a3r);
        }
        if (!(conversation == null || conversation.getThread() == null)) {
            // Without a cached message the thread's last message is converted on every bind.
            ChatMessage chatMessage = conversation.chatMessage == null ? MessageConverter.create(conversation.getThread().lastMessage()) : conversation.chatMessage;
            if (chatMessage == null) {
                holder.binding.nameText.setText("");
            } else {
                // Preview text depends on the message type index
                switch (chatMessage.type.index) {
                    case 11:
                    case 12:
                        TranslateMessage translateMessage = (TranslateMessage) chatMessage;
                        holder.binding.nameText.setText(translateMessage.originalText);
                        break;
                    case 71:
                    case 72:
                        holder.binding.nameText.setText(AppContext.context.getString(R.string.jv));
                        break;
                    case 110:
                    case 111:
                        holder.binding.nameText.setText(AppContext.context.getString(R.string.lq));
                        break;
                    case 51:
                    case 52:
                        holder.binding.nameText.setText(AppContext.context.getString(R.string.va));
                        break;
                    case 61:
                    case 62:
                        holder.binding.nameText.setText(AppContext.context.getString(R.string.vs));
                        break;
                    case 21:
                    case 22:
                        holder.binding.nameText.setText(AppContext.context.getString(R.string.yd));
                        break;
                    case 31:
                    case 32:
                        holder.binding.nameText.setText(AppContext.context.getString(R.string.y0));
                        break;
                    case 41:
                    case 42:
                        holder.binding.nameText.setText(AppContext.context.getString(R.string.li));
                        break;
                    case 501:
                    case 502:
                        holder.binding.nameText.setText(AppContext.context.getString(R.string.ju));
                        break;
                    case 401:
                        LinkMessage linkMessage = (LinkMessage) chatMessage;
                        holder.binding.nameText.setText(linkMessage.title);
                        break;
                }
            }
        }
        if (conversation.profile == null || !conversation.profile.isVip()) {
            holder.binding.muteIcon.setVisibility(View.GONE);
            holder.binding.previewText.setTextColor(AppContext.context.getResources().getColor(R.color.e3));
        } else {
            holder.binding.muteIcon.setVisibility(View.VISIBLE);
            holder.binding.previewText.setTextColor(AppContext.context.getResources().getColor(R.color.hj));
        }
        // Counts above 99 show as "99+"; zero and negative values are shown as they are.
        holder.binding.badge.setText(conversation.unreadCount > 99 ? "99+" : String.valueOf(conversation.unreadCount));
        // The self row hides both the time and missed counters.
        if (isEntityMatch(conversation, this.currentUserId)) {
            holder.binding.messageText.setVisibility(View.GONE);
            holder.binding.unreadText.setVisibility(View.GONE);
        } else {
            long lastTime = conversation.lastTime;
            holder.binding.messageText.setVisibility(lastTime >= 0 ? View.VISIBLE : View.GONE);
            if (lastTime >= 0) {
                holder.binding.messageText.setText(String.valueOf(lastTime));
            }
            int missedCount = conversation.missedCount;
            holder.binding.unreadText.setVisibility(missedCount > 0 ? View.VISIBLE : View.GONE);
            // The missed text is set even when hidden, so a reused row never keeps an old count.
            holder.binding.unreadText.setText(AppContext.context.getString(R.string.k0, String.valueOf(conversation.missedCount)));
        }
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(conversation);
                    // Clearing the badge and unread count happens only when a listener exists,
                    // after it has handled the click.
                    holder.binding.badge.setVisibility(View.INVISIBLE);
                    holder.binding.getConversation().unreadCount = 0;
                }
            }
        });
        holder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                // Long press is ignored for rows without a thread and for the self row; it still
                // returns false either way.
                if (listener != null && conversation.getThread() != null && !isEntityMatch(conversation, currentUserId)) {
                    listener.showPopupMenu(conversation, holder.binding.getRoot());
                }
                return false;
            }
        });
    }
}
