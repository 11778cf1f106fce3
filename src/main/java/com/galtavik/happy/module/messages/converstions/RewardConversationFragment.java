/*
 * Conversation tab for the reward-enabled roles chosen by BaseConversationFragment.create. A load
 * builds the conversations from the repository, sorts them behind one header row and shows them.
 * It then chains two server lookups. Account status fills in VIP, gems balance and paid flags, and
 * reward SMS status sets each unpaid user's reward amount. The conversations whose reward is not
 * yet reached go to the parent MessagesFragment, which gets an empty list whenever that lookup is
 * skipped or fails. Pull-to-refresh and single-conversation upserts rerun the lookups without
 * rebuilding the list.
 */
package com.galtavik.happy.module.messages.converstions;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.module.messages.converstions.adapter.ConversationListAdapter;
import com.galtavik.happy.module.messages.converstions.data.ConversationBuilder;
import com.galtavik.happy.module.messages.converstions.data.ConversationRepository;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.module.messages.converstions.model.ConversationHeaderModel;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RewardConversationFragment extends BaseConversationFragment {

    /**
     * Reused across requests; each account lookup overwrites both keys it puts.
     */
    private RequestParams requestParams = new RequestParams();
    /**
     * The single header row, which loadConversations always inserts at position 0.
     */
    private ConversationHeaderModel listModel = new ConversationHeaderModel();

    @Override
    public final void initViews() {
        super.initViews();
        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.b6));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Refresh re-queries statuses for the rows already shown; it does not reload
                // conversations from the repository.
                refreshAccountStatus();
            }
        });
    }

    @Override
    public final MultiTypeAdapter getAdapter() {
        // Creates the adapter on first use and stores it in the inherited field, which the base
        // class also reads directly.
        if (adapter == null) {
            adapter = new ConversationListAdapter(this);
        }
        return adapter;
    }

    @Override
    public final void loadConversations() {
        showLoading();
        RxHelper.subscribe(
                ConversationRepository.getInstance().getBuilder().build().map(new Function<List<Conversation>, List<Object>>() {
                    @Override
                    public final List<Object> apply(List<Conversation> conversations) throws Exception {
                        List<Object> items = new ArrayList<>();
                        ConversationBuilder.sortConversations(conversations);
                        items.add(RewardConversationFragment.this.listModel);
                        items.addAll(conversations);
                        return items;
                    }
                }),
                bindUntilEvent(FragmentEvent.DESTROY),
                new Consumer<List<Object>>() {
                    @Override
                    public final void accept(List<Object> items) throws Exception {
                        // setConversations copies the items into the adapter, but the Conversation
                        // objects are shared. Status updates made through items therefore show in
                        // the list.
                        setConversations(items);
                        loadAccountStatus(items);
                        dismissLoading();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) throws Exception {
                        // On failure the list keeps its previous content and no status lookup
                        // runs.
                        dismissLoading();
                    }
                }
        );
    }

    public final void refreshAccountStatus() {
        loadAccountStatus(getAdapter().items);
    }

    /**
     * Collects JIDs, queries account status, then moves on to reward status. The one exception is
     * a reply with a status other than 1, which only stops the refresh indicator. The items
     * argument limits which conversations are updated here, but the reward step that follows
     * always works on the whole adapter list.
     */
    private void loadAccountStatus(List<Object> items) {
        String[] jidArr = collectAllJids(items);
        if (jidArr.length > 0) {
            requestParams.put("targetJid", jidArr);
            requestParams.put("action", AppConstants.levelTwo);
            RxHelper.subscribe(ApiProvider.requestAccountService(requestParams),
                    new Consumer<VCProto.AccountServiceResponse>() {
                        @Override
                        public final void accept(VCProto.AccountServiceResponse response) throws Exception {
                            binding.refreshLayout.setRefreshing(false);
                            StringBuilder stringBuilder = new StringBuilder("ConversationList requestAccountService result ");
                            stringBuilder.append(response.status);
                            // Only status 1 counts as success.
                            if (response.status == 1) {
                                List<VCProto.AccountInfo> accountInfos = Arrays.asList(response.accountInfo);
                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i) != null && items.get(i) instanceof Conversation) {
                                        Conversation conversation = (Conversation) items.get(i);
                                        if (conversation.profile != null) {
                                            VCProto.UserAccount account = null;
                                            // The first account whose jid equals the profile JID
                                            // wins; with no match, account stays null.
                                            for (int n = 0; n < accountInfos.size(); ++n) {
                                                if (TextUtils.equals(accountInfos.get(n).jid, conversation.profile.getJId())) {
                                                    account = accountInfos.get(n).userAccount;
                                                    break;
                                                }
                                            }
                                            // Example: a matched account with paid true sets paid
                                            // and clears rewardStatus to 0. With no match, VIP and
                                            // paid become false and rewardStatus keeps its earlier
                                            // value.
                                            conversation.profile.setVip(account != null && account.isVip);
                                            conversation.gemsBalance = AccountManager.getGemsBalance(account);
                                            conversation.paid = account != null && account.paid;
                                            conversation.rewardStatus = account != null && account.paid ? 0 : conversation.rewardStatus;
                                        }
                                    }
                                }
                                // Uses the full adapter list, not items, so a single upserted
                                // conversation still triggers a reward lookup for all users.
                                loadRewardStatus(getAdapter().items);
                                refreshList();
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) throws Exception {
                            binding.refreshLayout.setRefreshing(false);
                            // A failed account lookup still proceeds to reward status with the
                            // existing flags.
                            loadRewardStatus(getAdapter().items);
                        }
                    });
        } else {
            // With no user or anchor JIDs there is nothing to ask, so the method goes straight to
            // reward status.
            binding.refreshLayout.setRefreshing(false);
            loadRewardStatus(getAdapter().items);
        }
    }

    private void loadRewardStatus(List<Object> items) {
        String[] userJids = collectUserJids(items);
        if (userJids.length == 0) {
            // With no unpaid user rows no request is sent, but the parent is still told, so every
            // path ends with a call to the parent.
            notifyParent(new ArrayList<Object>());
        } else {
            RxHelper.subscribe(ApiProvider.requestRewardSMSStatus(userJids),
                    bindUntilEvent(FragmentEvent.DESTROY),
                    new Consumer<VCProto.RewardSMSStatusResponse>() {
                        @Override
                        public final void accept(VCProto.RewardSMSStatusResponse response) throws Exception {
                            binding.refreshLayout.setRefreshing(false);
                            StringBuilder stringBuilder = new StringBuilder("AnchorConversationList requestRewardSMSStatus result ");
                            stringBuilder.append(response.status);

                            // A non-success status or a missing status array counts as no pending
                            // rewards.
                            if (response.status != 1 || response.rewardSMSStatus == null) {
                                notifyParent(new ArrayList<Object>());
                                return;
                            }

                            List<Object> shownConversations = new ArrayList<>();
                            List<Object> items = getAdapter().items;
                            // The cap of 200 counts the header too. The rows read here are the
                            // adapter's current ones, which may differ from the rows whose JIDs
                            // were sent.
                            int min = Math.min(items.size(), 200);
                            for (int i = 0; i < min; i++) {
                                if (items.get(i) instanceof Conversation) {
                                    Conversation conversation = (Conversation) items.get(i);
                                    // Every status with a matching JID is applied, so a duplicate
                                    // status adds the conversation to shownConversations once for
                                    // each unreached match.
                                    for (VCProto.RewardSMSStatus status : response.rewardSMSStatus) {
                                        if (conversation.profile == null || !TextUtils.equals(conversation.profile.getJId(), status.userJid)) {
                                            continue;
                                        }
                                        boolean hasReached = AppInfoManager.isRewardReached(status);
                                        // rewardStatus is 0 once the reward is reached; otherwise
                                        // it holds the income for the status level.
                                        conversation.rewardStatus = hasReached ? 0 : AppInfoManager.getRewardIncome(status.level);
                                        if (!hasReached) {
                                            shownConversations.add(conversation);
                                        }
                                    }
                                }
                            }

                            refreshList();
                            if (getParentFragment() instanceof MessagesFragment) {
                                ((MessagesFragment) getParentFragment()).updateRewardConversations(shownConversations);
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) throws Exception {
                            binding.refreshLayout.setRefreshing(false);
                            notifyParent(new ArrayList<Object>());
                        }
                    });
        }
    }

    /**
     * Does nothing when the fragment is not hosted by a MessagesFragment.
     */
    private void notifyParent(List<Object> list) {
        if (getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).updateRewardConversations(list);
        }
    }

    /**
     * Picks unpaid rows whose JID starts with "user" in any case, stopping at 200. Example: an
     * unpaid "User_7" is taken, but a paid "user_8" and "anchor_3" are not.
     */
    private static String[] collectUserJids(List<Object> adapterItems) {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < adapterItems.size(); i++) {
            if (adapterItems.get(i) instanceof Conversation) {
                Conversation conversation = (Conversation) adapterItems.get(i);
                String jid;
                if (conversation.profile != null) {
                    jid = conversation.profile.getJId();
                    if (!TextUtils.isEmpty(jid) && jid.toLowerCase().startsWith("user") && !conversation.paid) {
                        list.add(jid);
                        if (list.size() >= 200) {
                            break;
                        }
                    }
                }
            }
        }

        String[] jids = new String[list.size()];
        jids = list.toArray(jids);
        return jids;
    }

    /**
     * Takes every row whose JID starts with "user" or "anchor" in any case, paid or not, with no
     * cap; other prefixes are left out.
     */
    private static String[] collectAllJids(List<Object> items) {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Conversation) {
                Conversation conversation = (Conversation) items.get(i);
                String jid;
                if (conversation.profile != null) {
                    jid = conversation.profile.getJId();
                    if (!TextUtils.isEmpty(jid)) {
                        String lowerJid = jid.toLowerCase();
                        if (lowerJid.startsWith("user") || lowerJid.startsWith("anchor")) {
                            list.add(jid);
                        }
                    }
                }
            }
        }

        String[] jids = new String[list.size()];
        jids = list.toArray(jids);
        return jids;
    }

    /**
     * Selecting a row opens its chat.
     */
    @Override
    public final void setData(Object extraData) {
        openChat(extraData);
    }

    @Override
    public final void onItemClick(Object data, View anchor) {
        // The cast requires the row to be a Conversation, so this must not be reached for the
        // header row.
        showPopupMenu((Conversation) data, anchor);
    }

    @Override
    public final void upsertConversation(Conversation fromConversation) {
        // Matches on Conversation.jid. An existing row is replaced in place by the new instance; a
        // new one is appended and then moved by the sort below.
        Conversation loadedConversation = findConversation(fromConversation);
        if (loadedConversation == null) {
            adapter.items.add(fromConversation);
        } else {
            int indexOf = adapter.items.indexOf(loadedConversation);
            if (indexOf >= 0 && indexOf < adapter.items.size()) {
                adapter.items.set(indexOf, fromConversation);
            }
        }
        ArrayList<Object> objs = new ArrayList<>();
        objs.add(fromConversation);
        // Looks up account status for this conversation only. The results arrive later and change
        // the row after the sort and refresh below have already run.
        loadAccountStatus(objs);
        ConversationBuilder.sortMixedItems(adapter.items);
        refreshList();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.recyclerView.removeAllViews();
        }
    }
}
