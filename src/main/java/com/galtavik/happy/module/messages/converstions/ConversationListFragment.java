/*
 * Loads every stored conversation, drops those whose profile jid starts with "user", sorts the
 * rest and puts them in the adapter, then asks the account service for grade and superstar data of
 * up to 200 listed jids. Single conversations arriving later go through upsertConversation, which
 * inserts or replaces the row, re-sorts and repeats the account request. The load and account work
 * both write the same adapter.items list. The load subscription is bound to the fragment's DESTROY
 * event, and onDestroy releases any pending account request.
 */
package com.galtavik.happy.module.messages.converstions;

import android.text.TextUtils;
import android.view.View;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.messages.converstions.adapter.ConversationListAdapter;
import com.galtavik.happy.module.messages.converstions.data.ConversationBuilder;
import com.galtavik.happy.module.messages.converstions.data.ConversationRepository;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConversationListFragment extends BaseConversationFragment {
    /**
     * Released by disposeAccountRequest before each new account request and on destroy; it is set
     * to null so a second release is skipped.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * One instance is reused, so every account request puts its "targetJid" and "action" into this
     * same object.
     */
    private RequestParams requestParams = new RequestParams();

    @Override
    public final MultiTypeAdapter getAdapter() {
        // Created on first use; load, upsert and the account refresh all go through this one
        // adapter.
        if (adapter == null) {
            adapter = new ConversationListAdapter(this);
        }
        return adapter;
    }

    @Override
    public final void loadConversations() {
        // bindUntilEvent(DESTROY) ends the chain when the fragment is destroyed, so neither
        // consumer runs on a destroyed fragment.
        RxHelper.subscribe(ConversationRepository.getInstance().loadAllConversations().map(new Function() {
            @Override
            public final Object apply(Object x) throws Exception {
                List conversations = (List) x;
                List items = new ArrayList<>();
                // Conversations with plain user accounts are left out of this list
                for (Conversation items2 : (List<Conversation>) conversations) {
                    // A conversation with no profile is kept; a profile jid of "user42" is
                    // dropped, while "anchor7" or an empty jid is kept.
                    if (items2.profile == null || !isUserJid(items2.profile.getJId())) {
                        items.add(items2);
                    }
                }
                return items;
            }
        }), bindUntilEvent(FragmentEvent.DESTROY), new Consumer() {
            @Override
            public final void accept(Object items) throws Exception {
                List items2 = (List) items;
                // Sorted before the list is cleared and refilled, so the adapter keeps the same
                // list object.
                ConversationBuilder.sortConversations(items2);
                adapter.items.clear();
                adapter.items.addAll(items2);
                refreshList();
                // Rows are shown first; grade and superstar data arrive later through a second
                // refreshList.
                refreshAccountInfo();
                dismissLoading();
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) throws Exception {
                // On a load error only the loading indicator is hidden; the rows already shown
                // stay.
                dismissLoading();
            }
        });
    }

    private static boolean isUserJid(String jid) {
        // The prefix test is case-sensitive, so "User1" does not count as a user jid here.
        return !TextUtils.isEmpty(jid) && jid.startsWith("user");
    }

    @Override
    public final void upsertConversation(Conversation conversation) {
        // A conversation without a profile counts as not a user and is inserted.
        boolean isUser = false;
        if (conversation.profile != null) {
            isUser = isUserJid(conversation.profile.getJId());
        }
        if (!isUser) {
            // An existing row is replaced in place; a new one is appended and moved into order by
            // the sort below.
            Conversation existing = findConversation(conversation);
            if (existing == null) {
                adapter.items.add(conversation);
            } else {
                int indexOf = adapter.items.indexOf(existing);
                // Guards against indexOf returning -1 when the found item is not in the list.
                if (indexOf >= 0 && indexOf < adapter.items.size()) {
                    adapter.items.set(indexOf, conversation);
                }
            }
            // Sorting the whole mixed list after each upsert puts an appended conversation in its
            // ordered place.
            ConversationBuilder.sortMixedItems(adapter.items);
            refreshList();
            refreshAccountInfo();
        }
    }

    @Override
    public final void setData(Object data) {
        openChat(data);
    }

    @Override
    public final void onItemClick(Object data, View view) {
        showPopupMenu((Conversation) data, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.recyclerView.removeAllViews();
        }
        disposeAccountRequest();
    }

    private void disposeAccountRequest() {
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    private void refreshAccountInfo() {
        // Releasing the previous request first leaves only the latest one pending.
        disposeAccountRequest();
        requestAccountInfo(getAdapter().items);
    }

    // Collects the user and anchor jids of the listed conversations, at most 200
    private static String[] collectJids(List<Object> items) {
        List jidList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Conversation) {
                Conversation conversation = (Conversation) items.get(i);
                if (!(conversation.profile == null || TextUtils.isEmpty(conversation.profile.getJId()))) {
                    // Lowercased only for the prefix test; the jid is added in its original case,
                    // so "Anchor9" matches and "Anchor9" is sent.
                    String jid = conversation.profile.getJId().toLowerCase();
                    if (jid.startsWith("user") || jid.startsWith("anchor")) {
                        jidList.add(conversation.profile.getJId());
                    }
                }
            }
            // Checked after each item, so the list stops at exactly 200 jids.
            if (jidList.size() >= 200) {
                break;
            }
        }
        return (String[]) jidList.toArray(new String[jidList.size()]);
    }

    private void requestAccountInfo(List<Object> allItems) {
        String[] jids = collectJids(allItems);
        // With no user or anchor jid, no request is sent.
        if (jids.length > 0) {
            this.requestParams.put("targetJid", jids);
            this.requestParams.put("action", AppConstants.levelTwo);
            RxHelper.subscribe(ApiProvider.requestAccountService(this.requestParams), new Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                    VCProto.AccountServiceResponse accountServiceResponse = (VCProto.AccountServiceResponse) o;
                    StringBuilder sb = new StringBuilder("ConversationList requestAccountService result ");
                    sb.append(accountServiceResponse.status);
                    // Only status 1 updates rows; any other status leaves the conversations as
                    // they were.
                    if (accountServiceResponse.status == 1) {
                        List<VCProto.AccountInfo> accountInfos = Arrays.asList(accountServiceResponse.accountInfo);
                        for (int i = 0; i < allItems.size(); i++) {
                            if (allItems.get(i) instanceof Conversation) {
                                Conversation conversation = (Conversation) allItems.get(i);
                                VCProto.AnchorAccount anchorAccount = null;
                                // Linear search for the first account whose jid equals the
                                // conversation's own jid, not its profile jid.
                                for (int i2 = 0; i2 < accountInfos.size(); i2++) {
                                    if (TextUtils.equals(accountInfos.get(i2).jid, conversation.jid)) {
                                        anchorAccount = accountInfos.get(i2).anchorAccount;
                                        break;
                                    }
                                }
                                // A conversation with no matching account keeps its earlier grade
                                // and superstar values.
                                if (anchorAccount != null) {
                                    conversation.grade = anchorAccount.grade;
                                    conversation.superstar = anchorAccount.superstar;
                                }
                            }
                        }
                        // The list is redrawn once after all rows are updated; a failed request is
                        // ignored and nothing is redrawn.
                        refreshList();
                    }
                }
            }, throwable -> {
            });
        }
    }
}
