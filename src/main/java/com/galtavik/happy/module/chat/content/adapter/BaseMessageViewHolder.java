/*
 * Abstract base for chat message item binders. It keeps the listener handed in by the list adapter
 * and routes binding through a chain of overridable steps. It also offers static helpers that read
 * the primary conversation from ChatManager to open a profile screen or fill an avatar. The
 * helpers share no state with instances: each reads the conversation afresh and returns quietly
 * when the conversation or its profile is missing.
 */
package com.galtavik.happy.module.chat.content.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import co.weldania.xmpp.XMPPManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.UIHelper;

public abstract class BaseMessageViewHolder<T, VDB extends ViewDataBinding> extends BaseBindingItem<T, VDB> {

    /**
     * Click callbacks for the item. MessageListAdapter passes either its caller's listener or a
     * wrapper that first runs the block check.
     */
    public ChatItemListener listener;

    public BaseMessageViewHolder(ChatItemListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Binds through bindItem, bindData and bindMessage in turn, so a holder may override any one
     * of them; the last one sets the item on the binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T item) {
        // The cast assumes the holder was created by this binding framework as a
        // BindingViewHolder; any other holder type fails here with ClassCastException.
        bindItem((BindingViewHolder<VDB>) holder, item);
    }

    public void bindItem(BindingViewHolder<VDB> holder, T item) {
        bindData(holder, item);
    }

    public void bindData(BindingViewHolder<VDB> holder, T item) {
        bindMessage(holder, item);
    }

    public void bindMessage(BindingViewHolder<VDB> holder, T item) {
        bind(holder, item);
    }

    /**
     * Opens the peer's detail screen for the primary conversation. It returns without action when
     * there is no conversation or profile, or when the profile JID equals the current user's ID or
     * the pay help service name.
     */
    public static void openPeerProfile(Context context) {
        Conversation model = ChatManager.getInstance().primaryConversation;
        if (model == null) { return; }
        UserProfile profile = model.profile;
        if (profile == null) { return; }
        String from = profile.getJId();
        if (TextUtils.equals(from, co.weldania.core.ChatSdkManager.shared().currentUserEntityID())
                || TextUtils.equals(from, XMPPManager.shared().getPayHelpServiceName())) { return; }
        MiUserDetailActivity.startWithJid(context,
                from, "chat_page", UIHelper.getRoot(context));
    }

    public static void openMyProfile(Context context) {
        MiUserDetailActivity.startWithJid(context,
                co.weldania.core.ApiServices.getCurrentUser().getEntityID(), "chat_page", UIHelper.getRoot(context));
    }

    /**
     * Chooses the avatar by comparing the profile JID with three special IDs in order: current
     * user, pay help service, then manager. Each of those gets a bundled drawable, and any other
     * JID loads the profile's avatar URL. A null view, conversation or profile leaves the image
     * unchanged.
     */
    protected static void setAvatar(ImageView avatar) {
        if (avatar == null) { return; }
        Conversation model = ChatManager.getInstance().primaryConversation;
        if (model == null) { return; }
        UserProfile profile = model.profile;
        if (profile == null) { return; }
        if (TextUtils.equals(profile.getJId(), co.weldania.core.ChatSdkManager.shared().currentUserEntityID())) {
            avatar.setImageResource(R.drawable.ti);
        } else if (TextUtils.equals(profile.getJId(), XMPPManager.shared().getPayHelpServiceName())) {
            avatar.setImageResource(R.drawable.u8);
        } else if (TextUtils.equals(profile.getJId(), AppInfoManager.getInstance().getManagerJid())) {
            avatar.setImageResource(R.drawable.vp);
        } else {
            ImageBindingAdapter.loadImage(avatar, profile.getAvatarUrl());
        }
    }
}
