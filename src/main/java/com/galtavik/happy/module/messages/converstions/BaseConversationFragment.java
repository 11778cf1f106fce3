/*
 * Shared base for the message-list tabs. It picks the concrete tab for the current user, wires a
 * RecyclerView to the adapter a subclass supplies, and keeps that adapter's item list in step with
 * the conversation store. initViews registers this fragment as a store listener, and onDestroy
 * removes it. Store add and update events flow into the subclass's upsertConversation, while
 * removal and bulk replacement run here and refresh the empty view and the unread count. A popup
 * placed under a row offers deletion, and the result comes back through
 * DeleteConversationCallback.
 */
package com.galtavik.happy.module.messages.converstions;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.PopupMenuBinding;
import com.galtavik.happy.databinding.SwipeRecyclerBindingBase;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.MessageSender;
import com.galtavik.happy.module.messages.converstions.data.ConversationChangeListener;
import com.galtavik.happy.module.messages.converstions.data.ConversationRepository;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.module.messages.converstions.presenter.ConversationPresenter;
import com.galtavik.happy.module.messages.listener.ConversationItemListener;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Implements two interfaces that are both named ConversationListener. The one in this package
 * supplies loading, upsert and the adapter; the fully qualified one from the listener package is a
 * separate interface.
 */
public abstract class BaseConversationFragment extends BaseFragment<SwipeRecyclerBindingBase> implements ConversationItemListener,
        ConversationListener, ConversationChangeListener, com.galtavik.happy.module.messages.listener.ConversationListener {

    /**
     * Left null here. A subclass creates it in getAdapter, and initViews calls getAdapter before
     * any method below reads this field directly.
     */
    protected MultiTypeAdapter adapter;
    /**
     * Built on the first showPopupMenu call and reused after that; only the dismiss and click
     * listeners are replaced on each call.
     */
    private PopupMenuBinding popupBinding;
    private PopupWindow popupWindow;
    /**
     * Optional hook set from outside. Only scroll-state changes are forwarded to it, and while it
     * is null they are ignored.
     */
    public RecyclerView.OnScrollListener scrollListener;


    /**
     * Returns the reward tab only when user info is loaded and the user is an anchor or has role
     * 101. With no user info yet, it always falls back to the plain conversation list.
     */
    public static BaseConversationFragment create() {
        if (AppInfoManager.getInstance().getUserInfo() != null && (AppInfoManager.isAnchor() || AppInfoManager.getInstance().getRole() == 101)) {
            return new RewardConversationFragment();
        }
        return new ConversationListFragment();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f6;
    }

    @Override
    public final String getRootName() {
        return "messages";
    }

    @Override
    public void initViews() {
        // Registered before the first load so store events are not missed; onDestroy unregisters
        // it.
        ConversationRepository.getInstance().getStore().addListener(this);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.recyclerView.setAdapter(getAdapter());
        // Wraps the hook instead of adding it directly, so scrollListener can be set or swapped
        // after the views are built.
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, i);
                }
            }
        });
        this.binding.emptyView.hideRetry();
        this.binding.emptyView.setEmptyText(getString(R.string.ua));
        loadThreads();
        UIHelper.addPaddingBottom4List(binding.recyclerView);
    }

    @SuppressLint("CheckResult")
    protected void loadThreads() {
        // With no signed-in chat user the method returns without loading anything, and the list
        // stays as it was.
        final String currentUserJid = co.weldania.core.ChatSdkManager.shared().currentUserEntityID();
        if (!TextUtils.isEmpty(currentUserJid)) {
            ChatManager.getInstance().getContactManager();
            // The thread fetch runs on the io scheduler. loadConversations is then called on the
            // main thread whether the fetch succeeds or fails, so the list loads from local data
            // even when the fetch errors.
            MessageSender.getThreadForJid(currentUserJid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<Object>() {
                                @Override
                                public final void accept(Object o) throws Exception {
                                    loadConversations();
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable throwable) throws Exception {
                                    loadConversations();
                                }
                            });
        }
    }

    @Override
    public final void onItemClick(Object data) {
        setData(data);
    }

    /**
     * Routes through the two-argument onItemClick, which a subclass maps to a concrete popup or
     * action.
     */
    @Override
    public final void showPopupMenu(Object data, View anchor) {
        onItemClick(data, anchor);
    }

    /**
     * Disables the anchor while the popup shows so the row cannot open it twice, and the dismiss
     * listener enables it again. Tapping the popup dismisses it and asks the server to delete the
     * thread; the callback updates the lists on success.
     */
    protected final void showPopupMenu(final Conversation conversation, final View anchor) {
        if (popupWindow == null) {
            popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.j_, null, false);
            popupWindow = new PopupWindow(popupBinding.getRoot(), AppUtils.dpToPx(getContext(), 110), AppUtils.dpToPx(getContext(), 48));
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }
        // Set on every call because the anchor differs per row, and the listener captures the
        // current one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                anchor.setEnabled(true);
            }
        });
        popupBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                co.weldania.core.ApiServices.getThreads().deleteThread(conversation.getThreadId()).subscribe(new DeleteConversationCallback(BaseConversationFragment.this, conversation));
            }
        });
        anchor.setEnabled(false);
        int[] offset = computePopupOffset(anchor);
        popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, offset[0], offset[1]);
    }

    // Horizontally at half the anchor's width, vertically just below the anchor.
    private static int[] computePopupOffset(View view) {
        int[] offset = new int[2];
        view.getLocationOnScreen(offset);
        // Example: an anchor at screen y 300 with height 80 and width 200 gives offset (100, 380).
        // The screen x filled in above is overwritten, so x is measured from the screen's left
        // edge, not from the anchor.
        offset[0] = view.getMeasuredWidth() / 2;
        offset[1] = offset[1] + view.getMeasuredHeight();
        return offset;
    }

    protected final void openChat(Object data) {
        // Ignores non-Conversation items such as headers, and conversations without a profile,
        // because the chat is opened by the profile's JID.
        if (data instanceof Conversation) {
            Conversation conversation = (Conversation) data;
            if (conversation.profile != null) {
                MiMessageChatActivity.startWithGrade(getContext(), conversation.profile.getJId(), "message", "messages", conversation.grade, conversation.superstar);
            }
        }
    }

    /**
     * Linear scan that matches the profile JID, unlike findConversation, which matches
     * Conversation.jid. It skips non-Conversation rows and returns the first match, or -1 when
     * there is none.
     */
    protected final int indexOfUser(String userJid) {
        for (int i = 0; i < getAdapter().items.size(); i++) {
            Conversation conversation;
            Object item = getAdapter().items.get(i);
            if (item instanceof Conversation) {
                conversation = (Conversation) item;
                if (conversation.profile != null && TextUtils.equals(userJid, conversation.profile.getJId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final void updateRewardStatus(VCProto.RewardSMSStatus status) {
        int userIndex = indexOfUser(status.userJid);
        // An unknown user gives -1 and the update is skipped. Otherwise a reached reward clears
        // rewardStatus to 0, and an unreached one stores the income for the status level.
        if (userIndex >= 0 && userIndex < getAdapter().items.size()) {
            ((Conversation) getAdapter().items.get(userIndex)).rewardStatus = AppInfoManager.isRewardReached(status) ? 0 : AppInfoManager.getRewardIncome(status.level);
            getAdapter().notifyItemChanged(userIndex);
        }
    }

    public final void removeConversation(Conversation fromConversation) {
        NotifyManager.getInstance();
        // Notifications for the conversation's jid are cancelled even when the row is not in this
        // list.
        NotifyManager.cancelNotifications(new String[]{fromConversation.jid});
        // indexOf relies on equals. When the conversation is absent it yields -1, which
        // removeConversationAt ignores.
        removeConversationAt(adapter.items.indexOf(fromConversation));
    }

    public final void removeConversationAt(int index) {
        // Out-of-range indexes are ignored, so callers may pass -1 without checking.
        if (index >= 0 && index < getAdapter().items.size()) {
            adapter.items.remove(index);
            adapter.notifyItemRemoved(index);
            updateEmptyState();
            ConversationPresenter.getInstance().refreshUnreadCount();
        }
    }

    @Override
    public final void onConversationAdded(Conversation conversation) {
        // Null events and the manager account's conversation are dropped, so that conversation
        // never enters the list.
        if (conversation == null || TextUtils.equals(conversation.jid, AppInfoManager.getInstance().getManagerJid())) return;
        upsertConversation(conversation);
    }

    @Override
    public final void onConversationUpdated(Conversation conversation) {
        if (conversation == null || TextUtils.equals(conversation.jid, AppInfoManager.getInstance().getManagerJid())) return;
        upsertConversation(conversation);
    }

    private boolean isAttached() {
        // isAdded is checked first, so getActivity is dereferenced only while the fragment is
        // attached.
        return isAdded() && !getActivity().isFinishing();
    }

    /**
     * Replaces every item, header included, inside the same list object the adapter holds. When
     * the fragment is detached, the new items are dropped.
     */
    protected final void setConversations(List<Object> conversations) {
        if (isAttached()) {
            adapter.items.clear();
            adapter.items.addAll(conversations);
            adapter.notifyDataSetChanged();
            updateEmptyState();
            ConversationPresenter.getInstance().refreshUnreadCount();
        }
    }

    private void updateEmptyState() {
        // Counts all items, so a list holding only a header row is not treated as empty.
        if (getAdapter().items.isEmpty()) {
            this.binding.emptyView.showEmptyData();
        } else {
            this.binding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Meant for in-place item changes; unlike setConversations it does not recount unread
     * messages.
     */
    protected final void refreshList() {
        if(isAttached()) {
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    /**
     * Matches by Conversation.jid and returns the stored instance, not the argument, so callers
     * can look up its index in the list. Returns null when absent.
     */
    protected final Conversation findConversation(Conversation conversation) {
        Conversation loadedConversation;
        int i = 0;
        Object item;
        while (true) {
            if (i < adapter.items.size()) {
                item = adapter.items.get(i);
                if ((item instanceof Conversation) && TextUtils.equals(conversation.jid, (loadedConversation = (Conversation) item).jid)) {
                    return loadedConversation;
                }
                i++;
            } else {
                break;
            }
        }
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in initViews; without it the store would keep calling
        // into a destroyed fragment.
        ConversationRepository.getInstance().getStore().listeners.remove(this);
    }
}
