/*
 * Base fragment for a conversation list backed by a ConversationAdapter. initView registers the
 * fragment with ConversationEvents and a local delete broadcast, and onDestroy removes both and
 * disposes any reload in progress. Conversation rows can be opened into MiMessageChatActivity,
 * deleted through the thread service from a popup or a broadcast, removed, or re-priced from
 * reward statuses. The rows are reloaded when the fragment is shown, at most once every 10
 * seconds. Most lookups walk adapter.items and skip any entry that is not a ConversationWrapper.
 */
package com.galtavik.happy.module.messages.converstions;

import account.AccountManager;

import adapters.ConversationAdapter;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import base.BaseFragment;

import chatconfig.ChatConfig;

import chatthread.ThreadLoader;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.utility.DisplayUtil;
import com.galtavik.happy.utility.UIHelper;

import consumers.ResultConsumer;

import conversation.ConversationEvents;
import conversation.ConversationListener;
import conversation.ListenerHolder;

import conversationitem.ConversationItemHandler;

import conversationmodel.ConversationWrapper;

import databinding.FragmentConversationListBinding;
import databinding.PopwindowDeleteConversationBinding;

import disposables.DisposableHelper;

import errorhandlers.ErrorHandler;

import functions.Consumer;

import internalfunctions.Functions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import localbroadcast.LocalBroadcastManager;

import messagecount.MessageCountManager;

import observable.ObservableFromIterable;

import observers.ConsumerSingleObserver;
import observers.LambdaObserver;

import reactivex.Observable;
import reactivex.SingleSource;

import recycler.BindingAdapter;

import rxandroid.AndroidSchedulers;
import rxandroid.Scheduler;

import rxlambdas.ConversationFunction;

import single.SingleObserveOn;
import single.SingleSubscribeOn;

import zg.u_2;

public abstract class MiConversationListFragment extends BaseFragment<FragmentConversationListBinding> implements ConversationItemHandler, ConversationListener, ConversationListHost
{
    public ConversationAdapter adapter;
    public PopupWindow deletePopup;
    public PopwindowDeleteConversationBinding popupBinding;
    /**
     * Starts at 0, so the first show is always far more than 10 seconds after it and triggers a
     * reload.
     */
    public long lastLoadTime = 0;
    /**
     * The current reload subscription; a new reload or onDestroy disposes it.
     */
    public LambdaObserver loadDisposable;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Optional hook that receives the list's scroll-state changes.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * On the delete broadcast, looks up the adapter row whose jid equals the "jid" extra and
     * deletes it through the thread service. A missing or empty jid, or no match, deletes nothing.
     */
    public final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())
                    && TextUtils.equals(intent.getAction(), "com.hoogo.hoogo.ACTION_DELETE_CONVERSATION")) {

                String jid = intent.getStringExtra("jid");

                ConversationWrapper cs = null;
                BindingAdapter binding = adapter;
                if (binding != null) {
                    List list = binding.items;
                    if (list != null && list.size() > 0) {
                        for (Object obj : list) {
                            if (obj instanceof ConversationWrapper) {
                                // cs is cleared on each mismatch, so after the loop it is non-null
                                // only if a matching row caused the break.
                                cs = (ConversationWrapper) obj;
                                if (TextUtils.equals(cs.jid, jid)) {
                                    break;
                                } else {
                                    cs = null;
                                }
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(jid) && cs != null) {
                    deleteConversation(cs);
                }
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    /**
     * Seconds are truncated, so 9,999 ms counts as 9 and skips the reload, while 10,000 ms
     * reloads. abs() keeps a backwards clock change from blocking reloads forever.
     */
    @Override
    public final void onFragmentShow() {
        long curTime = System.currentTimeMillis();
        long duration = Math.abs(curTime - this.lastLoadTime);
        long duration_second = TimeUnit.MILLISECONDS.toSeconds(duration);

        if (duration_second >= 10) {
            reloadConversations();
        }
    }

    /**
     * Opens the chat only for rows with a profile while the fragment has a context. The prices and
     * grade are passed along so the chat screen receives them from the row.
     */
    public final void openChat(Object item) {
        if (item instanceof ConversationWrapper) {
            ConversationWrapper conversation = (ConversationWrapper) item;
            UserProfile profile = conversation.userProfile;
            if (profile != null && getContext() != null) {
                Context context = getContext();
                Intent intent = new Intent(context, MiMessageChatActivity.class);
                intent.putExtra("TARGET_JID", profile.getJId());
                intent.putExtra("SOURCE", "message");
                intent.putExtra("root", "messages");
                intent.putExtra("superstar", conversation.superstar);
                intent.putExtra("grade", conversation.grade);
                intent.putExtra("msg_chat_price", conversation.msgChatPrice);
                intent.putExtra("vip_chat_price", conversation.vipChatPrice);
                intent.putExtra("video_chat_price", conversation.videoChatPrice);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The delete runs on a background scheduler and its result is handled by DeleteThreadObserver
     * on the main thread.
     */
    public final void deleteConversation(final ConversationWrapper conversationWrapper) {
        ApiClient.getThreadService().deleteThread(conversationWrapper.getThread()).subscribeOn(jh.a_2.c)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteThreadObserver(this, conversationWrapper));
    }

    /**
     * Matches on the profile's jid, not on the wrapper's jid field. Rows without a profile never
     * match. Returns -1 when nothing matches.
     */
    public final int indexOfJid(final String s) {
        for (int i = 0; i < this.getItems().size(); ++i) {
            final Object o = this.getItems().get(i);
            if (o instanceof ConversationWrapper) {
                final UserProfile profile = ((ConversationWrapper)o).userProfile;
                if (profile != null && TextUtils.equals((CharSequence)s, (CharSequence)profile.getJId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final List<Object> getItems() {
        return this.getAdapter().items;
    }

    /**
     * Matches on the wrapper's jid and returns the stored row, not the argument; null if absent.
     */
    public final ConversationWrapper findConversation(final ConversationWrapper cwToFind) {
        for (int i = 0; i < this.adapter.items.size(); ++i) {
            final Object value = this.adapter.items.get(i);
            if (value instanceof ConversationWrapper) {
                final ConversationWrapper cw = (ConversationWrapper)value;
                if (TextUtils.equals(cwToFind.jid, cw.jid)) {
                    return cw;
                }
            }
        }
        return null;
    }

    // Loads the chat thread for the configured jid off the main thread
    @SuppressLint("CheckResult")
    public void loadThread() {
        // With no jid configured, nothing loads and onThreadLoaded is never called.
        String jid = ChatConfig.instance.getJid();
        if (!TextUtils.isEmpty(jid)) {
            SingleSubscribeOn subscribed = ThreadLoader.load(jid).subscribeOn(jh.a_2.c);
            Scheduler mainThread = AndroidSchedulers.mainThread();
            SingleSource threadSource = new SingleObserveOn<>(subscribed, mainThread);
            Consumer onSuccess = new Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                    MiConversationListFragment.this.onThreadLoaded();
                }
            };
            // Errors call onThreadLoaded too, so the subclass continues whether or not the thread
            // loaded.
            Consumer onError = new Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                    MiConversationListFragment.this.onThreadLoaded();
                }
            };
            threadSource.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
        }
    }

    public final void refreshIfAttached() {
        // isAdded is checked first, so getActivity is only called while the fragment is attached.
        final boolean attached = this.isAdded() && !this.getActivity().isFinishing();
        if (attached) {
            this.adapter.notifyDataSetChanged();
            this.updateEmptyState();
        }
    }

    public final void removeItem(final int index) {
        // Indexes outside the list are ignored, so a stale -1 from indexOfJid is harmless. After a
        // removal, the empty view and the message count are updated.
        if (index >= 0 && index < this.getItems().size()) {
            this.adapter.items.remove(index);
            this.adapter.notifyItemRemoved(index);
            this.updateEmptyState();
            MessageCountManager.getInstance().update();
        }
    }

    /**
     * The popup is built once, 110 by 48 dp, and reused. The click and dismiss listeners are set
     * again on each call so they act on the latest row and anchor. The anchor stays disabled until
     * the popup is dismissed, which blocks a second tap while it is open.
     */
    public final void showDeletePopup(final ConversationWrapper cw, final View anchor) {
        final Context context = this.getContext();
        if (this.deletePopup == null) {
            this.popupBinding = (PopwindowDeleteConversationBinding) DataBindingUtil.inflate(this.getLayoutInflater(),
                    R.layout.popwindow_delete_conversation, null, false);
            (this.deletePopup = new PopupWindow(this.popupBinding.d, DisplayUtil.dpToPx(context, 110), DisplayUtil.dpToPx(context, 48))).setBackgroundDrawable(new ColorDrawable(0));
            this.deletePopup.setFocusable(true);
            this.deletePopup.setOutsideTouchable(true);
            this.deletePopup.update();
        }
        this.deletePopup.setOnDismissListener(new ViewEnableDismissListener(anchor));
        this.popupBinding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletePopup.dismiss();
                //删除逻辑
                deleteConversation(cw);
            }
        });
        // ViewEnableDismissListener enables the anchor again on dismiss.
        anchor.setEnabled(false);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        location[0] = anchor.getMeasuredWidth() / 2;
        location[1] += anchor.getMeasuredHeight();
        deletePopup.showAtLocation(anchor, 8388659, location[0], location[1]);
    }

    public final void updateEmptyState() {
        if (this.getItems().isEmpty()) {
            ((FragmentConversationListBinding) binding).emptyView.showEmptyData();
        } else {
            ((FragmentConversationListBinding) binding).emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * A completed reward, level 4 with status 3, sets the row's reward price to 0. Any other
     * status uses AccountManager.getChatPrice(level), for example getChatPrice(2) for level 2 with
     * status 1. The cast holds because indexOfJid only returns indexes of ConversationWrapper
     * rows.
     */
    public final void applyRewardStatus(final VCProto.RewardSMSStatus rewardSMSStatus) {
        final int indexOfJid = this.indexOfJid(rewardSMSStatus.userJid);
        if (indexOfJid >= 0 && indexOfJid < this.getItems().size()) {
            final ConversationWrapper conversationWrapper = (ConversationWrapper)this.getItems().get(indexOfJid);
            final int level = rewardSMSStatus.level;
            boolean completed = true;
            if (level != 4 || rewardSMSStatus.status != 3) {
                completed = false;
            }
            int chatPrice;
            if (completed) {
                chatPrice = 0;
            }
            else {
                chatPrice = AccountManager.getChatPrice(level);
            }
            conversationWrapper.rewardPrice = chatPrice;
            this.getAdapter().notifyItemChanged(indexOfJid);
        }
    }

    /**
     * Skipped before the view is bound or while the list is empty. The timestamp is set before the
     * reload starts, so onFragmentShow will not start another within 10 seconds. Any earlier
     * reload still running is disposed first.
     */
    public final void reloadConversations() {
        if (binding == null)
            return;

        if (this.getAdapter() == null || getAdapter().items.isEmpty())
            return;

        lastLoadTime = System.currentTimeMillis();
        if (this.loadDisposable != null && !this.loadDisposable.isDisposed()) {
            DisposableHelper.dispose(this.loadDisposable);
        }
        ObservableFromIterable observable = Observable.fromIterable(this.getAdapter().items);
        // Streams the current rows through ConversationFunction and ReloadMapper and passes the
        // results to ResultConsumer. Errors go to ErrorHandler.
        this.loadDisposable = new u_2<>(observable, new ConversationFunction(1)).g(new ReloadMapper(this, 0))
                .n(new ResultConsumer(this, 17), new ErrorHandler(14), Functions.EMPTY_ACTION);
    }

    @Override
    public final void onConversationAdded(final ConversationWrapper cw) {
        // Conversations with the signed-in user's own jid are ignored.
        if (cw != null && !TextUtils.equals(cw.jid, AccountManager.getInstance().getSelfJid())) {
            this.updateConversation(cw);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConversationEvents events = ConversationEvents.getInstance();
        // The holder is created if missing, matching initView, so removal never reads a null
        // holder.
        if (events.listenerHolder == null) {
            events.listenerHolder = new ListenerHolder();
        }
        events.listenerHolder.listeners.remove(this);
        // Undoes the receiver registration made in initView.
        LocalBroadcastManager.getInstance(MiApp.instance).unregisterReceiver(deleteReceiver);
        if (this.loadDisposable != null && !this.loadDisposable.isDisposed()) {
            DisposableHelper.dispose(this.loadDisposable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onConversationChanged(final ConversationWrapper cw) {
        if (cw != null && !TextUtils.equals(cw.jid, AccountManager.getInstance().getSelfJid())) {
            this.updateConversation(cw);
        }
    }

    @Override
    public void initView() {
        ConversationEvents events = ConversationEvents.getInstance();
        if (events.listenerHolder == null) {
            events.listenerHolder = new ListenerHolder();
        }
        // Registered here and removed in onDestroy; the listener list is shared, so a missing
        // removal would keep this fragment receiving events.
        events.listenerHolder.listeners.add(this);
        ((FragmentConversationListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((FragmentConversationListBinding) binding).recyclerView.setAdapter(this.getAdapter());
        ((FragmentConversationListBinding) binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The RecyclerView keeps one scroll listener for its lifetime, and that listener
                // forwards to whatever scrollListener is at the moment, so the hook can be set or
                // changed later.
                if (MiConversationListFragment.this.scrollListener != null) {
                    MiConversationListFragment.this.scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
        ((FragmentConversationListBinding) binding).emptyView.hideRetry();
        ((FragmentConversationListBinding) binding).emptyView.setEmptyText(this.getString(R.string.reward_sms_empty));
        loadThread();
        UIHelper.addPaddingBottom4List(((FragmentConversationListBinding) binding).recyclerView);
        // The delete receiver is registered only when a context is available.
        if (getContext() != null) {
            IntentFilter filter = new IntentFilter("com.hoogo.hoogo.ACTION_DELETE_CONVERSATION");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(deleteReceiver, filter);
        }
    }

    @Override
    public final void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // Becoming visible goes through the 10-second throttle in onFragmentShow.
        if (visible) {
            this.onFragmentShow();
        }
    }

}
