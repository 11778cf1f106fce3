/*
 * Shows a conversation list that another fragment supplies through showConversations and does no
 * loading of its own, since its load methods and upsertConversation are empty. A pull to refresh
 * reaches the sibling RewardConversationFragment through the parent MessagesFragment's view pager
 * and asks it to refresh account status. The refresh spinner runs from setup until
 * showConversations delivers items. A header link opens the reward rules dialog, and the dialog
 * also opens by itself the first time the tab becomes visible, tracked by a stored preference
 * flag.
 */
package com.galtavik.happy.module.messages.converstions;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.dialog.RankInfoDialog;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.module.messages.converstions.adapter.ConversationListAdapter;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

import java.util.List;

public final class RewardSmsFragment extends BaseConversationFragment {
    @Override
    public final void initViews() {
        super.initViews();
        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.b6));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The refresh reaches the other fragment only when the parent is a
                // MessagesFragment and its pager holds a RewardConversationFragment; otherwise the
                // pull does nothing.
                if (getParentFragment() instanceof MessagesFragment) {
                    MessagesFragment messagesFragment = (MessagesFragment) getParentFragment();
                    if (messagesFragment.binding.viewPager.getConversationsFragment() instanceof RewardConversationFragment) {
                        RewardConversationFragment conversationFragment = (RewardConversationFragment) messagesFragment.binding.viewPager.getConversationsFragment();
                        if (conversationFragment != null) {
                            conversationFragment.refreshAccountStatus();
                        }
                    }
                }
            }
        });
        // The spinner is turned off only in showConversations, so it keeps running until items are
        // delivered.
        binding.refreshLayout.setRefreshing(true);
        binding.dividerView.setVisibility(View.VISIBLE);
        binding.headerText.setVisibility(View.VISIBLE);
        binding.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showRewardSmsDialog("message_reward_sms");
            }
        });
    }

    /**
     * Single conversation updates are ignored; rows change only through showConversations and
     * removeConversationByJid.
     */
    @Override
    public final void upsertConversation(Conversation conversation2) {

    }

    @Override
    public final MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ConversationListAdapter(this);
        }
        return adapter;
    }

    @Override
    public final void setData(Object data) {
        openChat(data);
    }

    @Override
    public final void onItemClick(Object data, View view) {
        showPopupMenu((Conversation) data, view);
    }

    public final void showConversations(List<Object> items) {
        // Items delivered before the views exist are dropped, and the spinner stays on.
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
            // The caller's list itself becomes the adapter's items, replacing the old list object.
            getAdapter().items = items;
            refreshList();
        }
    }

    @Override
    protected final void loadThreads() {
    }

    @Override
    public final void loadConversations() {
    }

    /**
     * Removes the row of this user; an index outside the current items is ignored.
     */
    public final void removeConversationByJid(String jid) {
        int index = indexOfUser(jid);
        if (index >= 0 && index < getAdapter().items.size()) {
            removeConversationAt(index);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.recyclerView.removeAllViews();
        }
    }

    private void showRewardSmsDialog(String source) {
        // The source tells where the dialog came from: "message_reward_sms" for a header tap,
        // "auto" for the first display.
        RankInfoDialog.newInstance(source).show(getFragmentManager(), "RewardSmsRuleDialog");
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logged every time the tab becomes visible, not only the first time.
            AnalyticsEvents.logEvent("event_message_reward_sms_show");
            // The rule dialog opens by itself only the first time this tab is shown
            if (!ConfigPreferences.getInstance().getBooleanDefault("has_reward_sms_fragment_show")) {
                // The flag is stored before the dialog opens, so later visits skip the automatic
                // dialog.
                ConfigPreferences.getInstance().putBoolean("has_reward_sms_fragment_show", true);
                showRewardSmsDialog("auto");
            }
        }
    }
}
