/*
 * Binds a link-card chat message into a card layout, where the message's icon value picks both the
 * footer label and what a tap does. RecyclerView's onBindViewHolder and the adapter's bindData
 * each cast the item and holder the same way and funnel into bindManagerMessage. That method runs
 * the shared base binding, installs the click and long-click listeners, and then sets footer and
 * subtitle visibility. Tapping an "a2" card opens the user edit screen. Tapping an "a3" card logs
 * out through LoginFlow and, on success, clears notifications and local account state before
 * reopening login. Any other icon value hides the footer and leaves the tap with no effect.
 */
package com.galtavik.happy.module.chat.content.adapter.manager;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ChatItemCardBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.LinkMessage;
import com.galtavik.happy.module.login.LoginFlow;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.mine.edit.MiUserEditActivity;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class ManagerMessageAdapter extends BaseMessageViewHolder {

    public ManagerMessageAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, Object object) {
        final LinkMessage cardMessage = (LinkMessage) object;
        BindingViewHolder<ChatItemCardBinding> viewHolder = (BindingViewHolder<ChatItemCardBinding>) holder;
        bindManagerMessage(viewHolder, cardMessage);

    }

    @Override
    public final void bindData(BindingViewHolder holder, Object object) {
        LinkMessage cardMessage = (LinkMessage) object;
        BindingViewHolder<ChatItemCardBinding> viewHolder = (BindingViewHolder<ChatItemCardBinding>) holder;
        bindManagerMessage(viewHolder, cardMessage);
    }

    /**
     * Holders are recycled, so every listener and visibility here is set on each call rather than
     * only once; otherwise a holder would keep state from the previous card.
     */
    private void bindManagerMessage(final BindingViewHolder<ChatItemCardBinding> viewHolder, final LinkMessage cardMessage) {
        // The base binding runs first so the card-specific listeners and visibility below take
        // precedence over anything it sets on the same views.
        super.bind(viewHolder, cardMessage);
        // Clears any avatar click listener so tapping the avatar on a manager card does nothing.
        viewHolder.binding.avatarImage.setOnClickListener(null);
        viewHolder.binding.containerLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemViewLongClick(cardMessage, v);
                }
                // Returning false leaves the long press unconsumed, so on release Android may
                // still deliver the container's click.
                return false;
            }
        });
        viewHolder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                new StringBuilder("click  ").append(cardMessage.icon);
                // The context is read at click time from the bound root view; the "a2" branch
                // casts it to Activity, so the list must be hosted directly by an Activity.
                final Context context = viewHolder.binding.getRoot().getContext();
                if (TextUtils.equals(cardMessage.icon, "a2")) {
                    MiUserEditActivity.start((Activity) context);
                    AnalyticsEvents.logEvent("event_my_manager_review_failed_edit_click");
                } else if (TextUtils.equals(cardMessage.icon, "a3")) {
                    // Disabling the card stops repeated taps from starting a second logout while
                    // the first request is still pending; both callbacks re-enable it.
                    view.setClickable(false);
                    LoginFlow.logout(null, new ApiCallback() {
                        @Override
                        public void onFail(String error) {
                            view.setClickable(true);
                        }

                        @Override
                        public void onSuccess(Object object) {
                            view.setClickable(true);
                            // On success, notifications are cleared, the result is logged and
                            // local account state is dropped before login restarts, so the login
                            // screen opens with no signed-in user.
                            NotifyManager.cancelAll();
                            AnalyticsEvents.logResultBool("event_signout_result", true);
                            AppInfoManager.getInstance().logout();
                            MiLoginActivity.startWithAutoLogin(context, "manager_message_click");
                        }
                    });
                    AnalyticsEvents.logEvent("event_my_manager_resignin_click");
                }
            }
        });
        // Sets the avatar image on every card, even though tapping the avatar is disabled above.
        setAvatar(viewHolder.binding.avatarImage);
        // Must use the same icon values as the click handler, so a card shows a footer label
        // exactly when tapping it does something.
        if (TextUtils.equals(cardMessage.icon, "a2")) {
            viewHolder.binding.labelText.setText(R.string.mq);
            viewHolder.binding.footerLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(cardMessage.icon, "a3")) {
            viewHolder.binding.labelText.setText(R.string.mr);
            viewHolder.binding.footerLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.footerLayout.setVisibility(View.GONE);
            viewHolder.binding.divider.setVisibility(View.GONE);
        }
        // The subtitle is hidden when the link is null, blank after trimming, or the text "null"
        // in any letter case. For example, "NULL" lowercases to "null" and hides it, and "   "
        // trims to empty and hides it, while " null" keeps its space after lowercasing, so it does
        // not match and the subtitle shows.
        if (cardMessage.link == null || TextUtils.isEmpty(cardMessage.link.trim()) || TextUtils.equals("null", cardMessage.link.toLowerCase())) {
            viewHolder.binding.subtitleText.setVisibility(View.GONE);
        } else {
            viewHolder.binding.subtitleText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.bn;
    }

    @Override
    public final int getVariableId() {
        return 32;
    }
}
