/*
 * Runs a one-to-one chat screen that its subclasses share. The chat thread is resolved for the
 * target JID and published as the primary conversation, then pages of 30 messages are fetched and
 * laid out with time dividers and optional banner rows. Incoming thread events, sends (via
 * ChatSendObserver), deletes and updates all edit the same MessageListAdapter. Most list edits
 * rely on initFields and setupRecyclerView having run first. A system-dialog receiver and an
 * account listener are registered at setup and released in onDestroy, which also disposes the last
 * load subscription.
 */
package com.galtavik.happy.module.chat.content;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.XMPPManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.constants.AppPermissions;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.ActivityConfigHolder;
import com.galtavik.happy.module.activities.items.ActivityItem;
import com.galtavik.happy.module.activities.enums.EntryType;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.StickerImageLoader;
import com.galtavik.happy.module.chat.action.CopyTextAction;
import com.galtavik.happy.module.chat.action.DeleteMessageAction;
import com.galtavik.happy.module.chat.action.MediaAction;
import com.galtavik.happy.module.chat.action.MessageAction;
import com.galtavik.happy.module.chat.action.MessageMenu;
import com.galtavik.happy.module.chat.converter.ChatListener;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.MessageConverter;
import com.galtavik.happy.module.chat.converter.MessageLoader;
import com.galtavik.happy.module.chat.converter.MessageSender;
import com.galtavik.happy.module.chat.content.adapter.MessageListAdapter;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageState;
import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.EmptyMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.GiftMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.IndexedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TextMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.module.chat.content.chatroom.ChatRoomFragment;
import com.galtavik.happy.module.chat.content.anchor.ChatContentFragment;
import com.galtavik.happy.module.chat.content.listener.ChatView;
import com.galtavik.happy.module.chat.content.listener.LoadMoreScrollListener;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.live.AnchorMatchManager;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.messages.converstions.data.ConversationBuilder;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.module.mine.MiVideoActivity;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.FileUtils;
import com.galtavik.happy.utility.TimeUtils;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base fragment for chat content. Subclasses supply the chat container, the entry callback and the
 * failed-message handler, and may override the empty hooks (onLoadComplete, onSendComplete,
 * onSendSuccess, onTextSubmitted, onFileSelected, onSendFinished, onUserLeave) and the feature and
 * tracking getters.
 */
public abstract class AbstractChatFragment<T extends ViewDataBinding>
        extends BaseFragment<T>
        implements AccountInfoListener, ChatItemListener, ChatListener, ChatView,
        LoadMoreScrollListener.OnLoadMoreListener {
    public int statusBarHeight;
    /**
     * Height and top padding that applyStatusBarPadding gives the top layout.
     */
    public int topInset;

    protected VCProto.UserInfo currentUser;
    /**
     * Compared with targetJid in enterChatEntry so no entry is shown when chatting with oneself.
     */
    protected String currentUserId;
    /**
     * Passed to loadMessages in fetchMessages and logged with every send result. It stays null
     * when no user info exists at initFields time.
     */
    protected String userJid;
    public String targetJid;

    /**
     * The single list model that every insert, delete and state change in this class edits and
     * notifies.
     */
    public MessageListAdapter messageAdapter;
    protected LoadMoreScrollListener loadMoreListener;
    RecyclerView recyclerView;
    /**
     * Non-null once the invite-video row has been placed, so buildItems adds it at most once per
     * fragment even across reloads.
     */
    IndexedMessage inviteVideoItem;
    /**
     * A loaded page smaller than this sets hasMore to false. For example, 12 results stop further
     * paging, while 30 results allow another load.
     */
    protected final int pageSize = 30;
    protected final long dividerIntervalMillis = 1 * 60 * 1000L;
    /**
     * True until the first page has been placed. fetchMessages uses it to choose between replacing
     * the list and prepending an older page, and onResume only reloads once it is false.
     */
    boolean initialLoad = true;
    /**
     * Posts the delayed prepend of older pages on the thread that created the fragment.
     */
    protected Handler handler = new Handler();
    /**
     * Filled by loadThread from the resolved thread. fetchMessages and onResume read its thread.
     */
    public Conversation conversation = new Conversation();
    //入口来源
    private String rootPage;

    /**
     * Holds only the most recent load. Each fetch or reload overwrites it, and onDestroy disposes
     * whatever is held at that time.
     */
    private Disposable subscription;
    /**
     * One shared placeholder row that onLoadMore puts at position 0 and fetchMessages later
     * removes from position 0.
     */
    private GiftMessage loadingItem;

    /**
     * Analytics snapshot taken in initViews for non-anchor users with an account. Otherwise the
     * defaults "no" and 0 are what the send logs carry.
     */
    private String vipStatus = "no";
    private long userBalance = 0;
    /**
     * Set when the live screen is launched, so that onResume reloads the thread after returning.
     * It is cleared once that reload delivers data.
     */
    boolean liveLaunched;

    /**
     * Picks the concrete fragment. A chat with oneself or with the pay-help service name always
     * gets ChatContentFragment. Otherwise a user whose role is 1 or 101 gets ChatContentFragment,
     * and everyone else, including when user info is null, gets ChatRoomFragment.
     */
    public static Fragment createChatFragment(String jid) {
        if (TextUtils.equals(co.weldania.core.ChatSdkManager.shared().currentUserEntityID(), jid)
                || TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), jid)) {//给自己发，给客服发
            return new ChatContentFragment();
        } else {
            VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
            if (userInfo != null && (userInfo.role == 1 || userInfo.role == 101)) {
                return new ChatContentFragment();
            } else {
                return new ChatRoomFragment();
            }
        }
    }

    public final void showLoading2() {
        super.showLoading();
        hideInput();
    }

    /**
     * Setup order matters: initFields must fill targetJid and rootPage before a subclass calls
     * setupRecyclerView, because the adapter receives both in its constructor. The receiver
     * registered here is unregistered in onDestroy.
     */
    @Override
    public final void initViews() {
        showLoading2();
        initFields();

        onResume2();
        NotifyManager.cancelAll();

        //监听两个广播：home和recent
        IntentFilter systemDialogsFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getContext().registerReceiver(systemDialogReceiver, systemDialogsFilter);

        // Balance and VIP status are read only for non-anchors whose account info and user account
        // exist. Otherwise the field defaults stay in place for analytics.
        if (null != AppInfoManager.getInstance().getUserInfo() && !AppInfoManager.isAnchor() && null != AppInfoManager.getInstance().getAccountInfo()) {
            if (null != AppInfoManager.getInstance().getAccountInfo().userAccount) {
                AccountManager accountManager = AccountManager.getInstance();
                userBalance = accountManager.getGemsBalance(accountManager.getUserAccount());
                vipStatus = AppInfoManager.getInstance().getAccountInfo().userAccount.isVip ? "yes" : "no";
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with removeAccountInfoListener in onDestroy.
        AppInfoManager.getInstance().addAccountInfoListener(this);
    }

    /**
     * Wires the adapter and the load-more scroll listener, which calls back onLoadMore. Item
     * animations are turned off, so inserts and removals appear at once.
     */
    protected final void setupRecyclerView(RecyclerView view) {
        recyclerView = view;
        messageAdapter = new MessageListAdapter(this, targetJid, rootPage);
        loadMoreListener = new LoadMoreScrollListener();
        loadMoreListener.loadMoreListener = this;
        view.setItemAnimator(null);
        view.setAdapter(messageAdapter);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.addOnScrollListener(loadMoreListener);
    }

    @Override
    public final void onLoadMore() {
        if (loadingItem == null) {
            loadingItem = new GiftMessage();
            loadingItem.type = MessageType.Load;
        }

        messageAdapter.items.add(0, loadingItem);
        messageAdapter.notifyItemInserted(0);
        recyclerView.smoothScrollToPosition(0);

        fetchMessages();
    }

    protected final void fetchMessages() {
        // The anchor for paging is the topmost real message from findLastMessage. The results are
        // ignored once the activity is gone or finishing, so no view is touched after teardown.
        subscription = RxHelper.subscribe(ChatManager.getInstance().getUserManager().loadMessages(findLastMessage(), conversation.getThread(), userJid), data -> {
            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            loadMoreListener.hasMore = data.size() >= pageSize;

            // On the first page the whole list is replaced and scrolled to the last row, so the
            // newest messages are visible.
            if (initialLoad) {
                initialLoad = false;
                List<ChatMessage> items = buildItems(data);
                messageAdapter.setItems(items);
                recyclerView.scrollToPosition(messageAdapter.lastPosition());
                onLoadComplete(initialLoad);
            } else {
                // Older pages are applied after 400 ms. The loading row is dropped, the built
                // items are prepended, and isLoading is cleared so scrolling can trigger the next
                // page.
                handler.postDelayed(() -> {
                    // 移除顶部的加载项
                    messageAdapter.removeItem(0);
                    List<ChatMessage> items = buildItems(data);
                    messageAdapter.items.addAll(0, items);
                    messageAdapter.notifyItemRangeInserted(0, items.size());
                    loadMoreListener.isLoading = false;
                    onLoadComplete(initialLoad);
                }, 400);
            }
        });
    }

    /**
     * Walks from the top of the list and returns the stored Message of the first row that is not a
     * TextMessage (dividers), GiftMessage (the loading row), IndexedMessage or EmptyMessage
     * (banner rows). It returns null when the list is empty or only such rows exist.
     */
    private Message findLastMessage() {
        Message lastMessage = null;
        if (messageAdapter.countItems() > 0) {
            int count = messageAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                ChatMessage chatMessage = messageAdapter.getMessage(i);
                if (!(chatMessage instanceof TextMessage ||
                        chatMessage instanceof GiftMessage ||
                        chatMessage instanceof IndexedMessage ||
                        chatMessage instanceof EmptyMessage)) {
                    lastMessage = chatMessage.fetchMessage();
                    break;
                }
            }
        }
        return lastMessage;
    }

    /**
     * Hook run after each page is placed.
     */
    protected void onLoadComplete(boolean firstTime) {
    }

    protected void onSendComplete(ChatMessage message) {
    }

    protected void onSendSuccess(ChatMessage message) {
    }

    /**
     * Appends one message at the bottom, adding a time divider first when needed. An empty list
     * always gets a divider. Otherwise the gap check runs only when index - 1 > 0: with 3 items,
     * index is 2 and the check runs; with 2 items, index is 1 and no divider is considered.
     * Reading message.fetchMessage().getDate() assumes both are non-null for the new message.
     */
    protected final void addMessage(ChatMessage message) {
        long timestamp = message.fetchMessage().getDate().getMillis();
        if (messageAdapter.countItems() == 0) {
            TextMessage item = createDividerItem(timestamp);
            messageAdapter.insertItem(item, messageAdapter.countItems());
        } else {
            int index = messageAdapter.countItems() - 1;
            if (index - 1 > 0) {
                ChatMessage lastMessage = messageAdapter.getMessage(index);
                // The previous row may be a divider or banner without a stored message or date, so
                // the comparison is skipped for such rows.
                if (lastMessage.fetchMessage() != null && lastMessage.fetchMessage().getDate() != null) {
                    if (isTimeGapExceeded(lastMessage.fetchMessage().getDate().getMillis(), timestamp)) {
                        // 在当前消息之前添加一条分割消息
                        TextMessage item = createDividerItem(timestamp);
                        messageAdapter.insertItem(item, messageAdapter.countItems());
                    }
                }
            }
        }

        // The message goes after any divider just inserted, and the list scrolls so it is visible.
        messageAdapter.insertItem(message, messageAdapter.countItems());
        recyclerView.scrollToPosition(messageAdapter.lastPosition());
    }

    /**
     * Sets the width to wrap content and both the height and the top padding to topInset.
     */
    protected final void applyStatusBarPadding(FrameLayout topLayout) {
        ViewGroup.LayoutParams layoutParams = topLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = topInset;
        topLayout.setPadding(0, topInset, 0, 0);
    }

    /**
     * Copies the loaded messages and inserts a divider before the first message and before every
     * message more than one minute after its predecessor. With timestamps 0, 30000 and 120000,
     * dividers land before the first and the third (gaps of 30000 and 90000 ms). Insertion points
     * come from result.indexOf, so earlier dividers are taken into account. An empty input
     * produces no dividers.
     */
    private List<ChatMessage> buildItems(List<ChatMessage> input) {
        List<ChatMessage> result = new ArrayList<>();
        result.addAll(input);

        long prev = 0;
        for (int i = 0; i < input.size(); i++) {
            if (i == 0) {
                prev = input.get(i).fetchMessage().getDate().getMillis();
                result.add(result.indexOf(input.get(i)), createDividerItem(prev));
            } else {
                long curr = input.get(i).fetchMessage().getDate().getMillis();
                if (isTimeGapExceeded(prev, curr)) {
                    // 在当前消息之前添加一条分割消息
                    result.add(result.indexOf(input.get(i)), createDividerItem(curr));
                }
                prev = curr;
            }
        }

        // The free-message banner needs a non-VIP account with a positive free-message balance,
        // and also the subclass flag isFreeMessageEnabled.
        boolean hasBanner = false;
        if (!AccountManager.getInstance().isVip() && AccountManager.getInstance().getFreeMsgsBalance() > 0) {
            hasBanner = true;
        }

        if (isFreeMessageEnabled() && hasBanner) {
            result.add(0, new EmptyMessage());
            AnalyticsEvents.logEvent("event_chatroom_free_message_dialog_show");
        }

        new StringBuilder("isVip:").append(AccountManager.getInstance().isVip()).append(" freeMsgsBalance:")
                .append(AccountManager.getInstance().getFreeMsgsBalance()).append("  show:").append(hasBanner);

        // The invite row is inserted at index 0 after the banner, so when both appear the invite
        // row sits above the banner. Users with role 101 never get it.
        int count = AccountManager.getInstance().getInviteVideoCounts();
        if (isInviteVideoEnabled() && count > 0 && inviteVideoItem == null && AppInfoManager.getInstance().getRole() != 101) {
            inviteVideoItem = new IndexedMessage();
            inviteVideoItem.index = count;
            result.add(0, inviteVideoItem);
            AnalyticsEvents.logEvent("event_star_invite_video_show");
        }
        new StringBuilder("enableShowInviteVideoChat:").append(isInviteVideoEnabled()).append("  inviteVideoChatCount:").append(count);

        return result;
    }

    /**
     * The gap is absolute, so out-of-order timestamps also count. Exactly 60000 ms does not exceed
     * the limit, while 60001 ms does.
     */
    private static boolean isTimeGapExceeded(long previousTimestamp, long currentTimestamp) {
        // 计算时间差
        long timeDifference = Math.abs(previousTimestamp - currentTimestamp);

        // 检查时间差是否超过一分钟(毫秒)
        return timeDifference > 60000L;
    }

    /**
     * Dividers are TextMessage rows of type Divider whose text is the formatted time.
     * onMessageDeleted and findLastMessage recognise them by the TextMessage class.
     */
    private static TextMessage createDividerItem(long timeStamp) {
        TextMessage divider = new TextMessage(TimeUtils.formatChatTime(timeStamp, TimeUtils.labelledFormatter));
        divider.type = MessageType.Divider;

        return divider;
    }

    protected abstract ViewGroup getChatContainer();

    protected abstract ActivityItem getEntryCallback();

    /**
     * Reads the chat target and the entry page from the hosting activity's intent extras
     * "TARGET_JID" and "root". It needs getActivity() to be non-null.
     */
    protected void initFields() {
        currentUser = AppInfoManager.getInstance().getUserInfo();
        currentUserId = co.weldania.core.ChatSdkManager.shared().currentUserEntityID();
        statusBarHeight = UIHelper.getStatusBarHeight(getContext());
        //发起聊天入口
        targetJid = getActivity().getIntent().getStringExtra("TARGET_JID");
        rootPage = getActivity().getIntent().getStringExtra("root");
        if (AppInfoManager.getInstance().getUserInfo() != null) {
            userJid = AppInfoManager.getInstance().getUserInfo().jid;
        }
    }

    /**
     * Resolves the thread for targetJid on the io scheduler and handles the result on the main
     * thread. On success it fills the conversation that fetchMessages reads, publishes it as
     * ChatManager's primary conversation and marks the thread read. The follow-up calls run only
     * while the fragment is still added and the activity is not finishing.
     */
    @SuppressLint("CheckResult")
    protected final void loadThread() {
        ChatManager.getInstance().init();
        MessageSender
                .getThreadForJid(targetJid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(thread -> {
                    ConversationBuilder.fillFromThread(thread, conversation);
                    ChatManager.getInstance().primaryConversation = conversation;
                    dismissLoading();
                    if (isAdded() && !getActivity().isFinishing()) {
                        onDestroyView2();
                    }
                    MessageConverter.markRead(thread);
                }, throwable -> {
                    dismissLoading();
                    if (isAdded() && !getActivity().isFinishing()) {
                        onPause2();
                    }
                });
    }

    protected void onTextSubmitted(String text) {
    }

    protected void onFileSelected(String thumbPath, String filePath) {
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {

    }

    /**
     * Opens the media picker. Text results go to onTextSubmitted and file results to
     * onFileSelected after size and length checks. Any exception from showing the dialog is
     * swallowed, so the picker may silently not appear.
     */
    public final void showMediaPicker(int mediaType) {
        MediaPickDialog picker = MediaPickDialog.newInstance(mediaType);
        picker.callback = new MediaPickDialog.PickCallback() {
            @Override
            public void onPicked(String text) {
                onTextSubmitted(text);
            }

            @Override
            public void onPicked(String thumbPath, String filePath) {
                File file = new File(filePath);
                // A path that does not exist is dropped with no message to the user.
                if (file.exists()) {
                    // 视频长度控制在15秒内
                    long mediaDuration = FileUtils.getMediaDuration(MiApp.getInstance(), file);
                    // Media longer than 15 * 1000 = 15000 ms is rejected with a toast.
                    if (mediaDuration > 15 * 1000) {
                        Toast.makeText(MiApp.getInstance(), R.string.y1, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // 限制50M
                    if (file.length() > 52428800L) {
                        Toast.makeText(MiApp.getInstance(), R.string.y2, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    onFileSelected(thumbPath, filePath);
                }
            }
        };
        try {
            picker.show(getChildFragmentManager(), MediaPickDialog.class.getName());
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemViewClick(ChatMessage message, View view) {
        if (message instanceof VoiceMessage) {
            // A SentPicture row and a received row use different view ids for the view passed to
            // the picture screen.
            boolean selfManager = ((VoiceMessage) message).type == MessageType.SentPicture;
            View imageView = view.findViewById(selfManager ? R.id.y9 : R.id.v_);
            MiDisplayPictureActivity.start(getContext(), imageView, "message_picture", ((VoiceMessage) message).url);
        } else if (message instanceof TimedMessage) {
            openLive("chatroom");
        } else if (message instanceof TranslatableMessage) {
            VCProto.VPBProp prop = LiveHelper.findPropById(((TranslatableMessage) message).url);
            prepareProp(prop);
        } else if (message instanceof VideoMessage) {
            AnchorVideoInfo info = MessageConverter.buildVideoInfo((VideoMessage) message);
            MiVideoActivity.startVideo(getContext(), info, targetJid, "message", getRootName());
        }
    }

    /**
     * A tap on a message's send state, such as a failed send, is handed to onMessageAction.
     */
    @Override
    public void onSendStateClick(ChatMessage message) {
        onMessageAction(message);
    }

    /**
     * Subclasses decide what a tap on a message's send state does.
     */
    public abstract void onMessageAction(ChatMessage message);

    @Override
    public final void onItemViewLongClick(ChatMessage message, View view) {
        if (message instanceof TranslateMessage) {
            TranslateMessage msg = (TranslateMessage) message;
            ArrayList<MessageAction> actions = new ArrayList<>();
            actions.add(new CopyTextAction(MiApp.getInstance().getString(R.string.h2), msg.originalText));
            actions.add(new DeleteMessageAction(MiApp.getInstance().getString(R.string.hk)));
            MessageMenu.showMenu(message, getActivity(), view, actions);
        } else if (message instanceof VoiceMessage) {
            VoiceMessage msg = (VoiceMessage) message;
            ArrayList<MessageAction> actions = new ArrayList<>();
            if (!msg.isPlayed) {
                actions.add(new MediaAction(MiApp.getInstance().getString(R.string.un)));
            }
            actions.add(new DeleteMessageAction(MiApp.getInstance().getString(R.string.hk)));
            MessageMenu.showMenu(message, getActivity(), view, actions);
        } else {
            ArrayList<MessageAction> actions = new ArrayList<>();
            actions.add(new DeleteMessageAction(MiApp.getInstance().getString(R.string.hk)));
            MessageMenu.showMenu(message, getActivity(), view, actions);
        }
    }

    /**
     * When any of AppPermissions.PERMISSIONS is missing, a request is made (request code 0, no
     * rationale text) and nothing launches, so the user has to tap again after granting. On launch
     * liveLaunched is set, so onResume reloads the list on return.
     */
    public final void openLive(String rootPage) {
        // 检查权限
        if (!EasyPermissions.hasPermissions(getActivity(), AppPermissions.PERMISSIONS)) {
            EasyPermissions.requestPermissions(getActivity(),
                    null,
                    0,
                    AppPermissions.PERMISSIONS
            );
            return;
        }
        liveLaunched = true;
        AnalyticsEvents.logUserClickVideoChat(getRootName());
        MiLiveActivity.start(getContext(), targetJid, rootPage, getChildFragmentManager(), getRootName(), getTrackSourceName(), getTrackChannel());
    }

    /**
     * Displays the prop at once. Its animation is downloaded only when the prop is non-null and
     * active, has an animateUrl, and DownloadManager reports the URL as neither completed nor
     * downloadable.
     */
    private void prepareProp(VCProto.VPBProp prop) {
        showProp(prop);
        if (prop != null && prop.isActive && !TextUtils.isEmpty(prop.animateUrl) &&
                !DownloadManager.getInstance().isCompleted(prop.animateUrl) && !DownloadManager.getInstance().isDownloadable(prop.animateUrl)) {
            DownloadManager.getInstance().startDownload(prop.animateUrl);
        }
    }

    /**
     * Any failure while loading the sticker hides the image view instead of propagating.
     */
    protected final void showProp(VCProto.VPBProp prop) {
        try {
            StickerImageLoader.load(getImageView(), prop, null);
        } catch (Exception e) {
            e.printStackTrace();
            getImageView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onThreadChanged(co.weldania.core.dao.Thread thread, ChatMessage message) {
        if (ChatManager.getInstance().isPrimaryThread(thread)) {
            ChatMessage item = message;
            if (item instanceof TranslatableMessage) {
                item = LiveHelper.fillPropInfo((TranslatableMessage) item);
                if (!ChatManager.getInstance().paused) {
                    prepareProp(LiveHelper.findPropById(((TranslatableMessage) item).url));
                }
            }

            addMessage(item);
            // Opening the chat counts as reading, so each new message marks its thread read at
            // once.
            MessageConverter.markRead(item.fetchMessage().getThread());
        }
    }

    @Override
    public final void onMessageDeleted(ChatMessage message) {
        int position = messageAdapter.indexOfMessage(message);
        int dividerPosition = position - 1;
        // 同时删除消息前面的分割消息
        if (dividerPosition >= 0 && messageAdapter.getMessage(dividerPosition) instanceof TextMessage) {
            messageAdapter.removeItem(dividerPosition);
        }
        if (position != -1) {
            messageAdapter.removeItem(messageAdapter.indexOfMessage(message));
        }
    }

    @Override
    public final void onMessageUpdated(ChatMessage message) {
        int position = messageAdapter.indexOfMessage(message);
        if (messageAdapter.items.contains(message) && position != -1) {
            messageAdapter.notifyItemChanged(messageAdapter.indexOfMessage(message));
        }
    }

    /**
     * Observer for one send. onNext receives the ChatMessage, onError marks it failed and
     * onComplete marks it sent. The resend flag changes only how gift sends are labelled for
     * analytics.
     */
    public final class ChatSendObserver implements Observer {
        public ChatSendObserver() {
        }

        public ChatSendObserver(boolean resend) {
            this.resend = resend;
        }

        private ChatMessage message;

        private boolean resend = false;

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onNext(Object value) {
            message = (ChatMessage) value;
            ChatMessage target = null;
            for (int i = 0; i < messageAdapter.countItems(); i++) {
                ChatMessage item = messageAdapter.getMessage(i);
                if (TextUtils.equals(item.entityId, message.entityId)) {
                    target = item;
                    break;
                }
            }
            if (target == null) {
                addMessage(message);
            } else {
                updateMessageState(message.state, null);
            }
        }

        @Override
        public final void onError(Throwable e) {
            updateMessageState(MessageState.SendFailed, e);
        }

        @Override
        public final void onComplete() {
            updateMessageState(MessageState.SendSuccess, null);
            onSendFinished();
            onSendComplete(message);
        }

        /**
         * Looks up the row by the last emitted message, stores the new state, redraws the row and
         * passes it to onMessageClick, then logs the outcome. Logging is keyed on the row type's
         * index, and an index with no case here logs nothing. A message no longer in the list is
         * left untouched and unlogged.
         */
        private void updateMessageState(MessageState state, Throwable e) {
            int position = messageAdapter.indexOfMessage(message);
            if (position != -1) {
                ChatMessage changed = messageAdapter.getMessage(position);
                changed.state = state;
                messageAdapter.notifyItemChanged(position);
                onMessageClick(changed);
                if (state == MessageState.SendFailed) {
                    String errorMessage = e != null ? e.getMessage() : null;
                    // 发送失败，上报
                    switch (changed.type.index) {
                        case 12: {
                            AnalyticsEvents.logSendMessageShort("text", vipStatus, "", "", "",
                                    "Failure", errorMessage, userBalance, userJid, targetJid, 0, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 22: {
                            AnalyticsEvents.logSendMessageShort("voice", vipStatus, "", "", "",
                                    "Failure", errorMessage, userBalance, userJid, targetJid, 0, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 42: {
                            VoiceMessage m = (VoiceMessage) changed;
                            AnalyticsEvents.logSendMessageShort("image", vipStatus, "", "", "",
                                    "Failure", errorMessage, userBalance, userJid, targetJid, m.duration, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 52: {
                            VideoMessage m = (VideoMessage) changed;
                            AnalyticsEvents.logSendMessageShort("short_video", vipStatus, "", "", "",
                                    "Failure", errorMessage, userBalance, userJid, targetJid, m.duration, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 62: {
                            ShareMessage m = (ShareMessage) changed;
                            AnalyticsEvents.logSendMessageShort("emoji", vipStatus, m.image, "", "",
                                    "Failure", errorMessage, userBalance, userJid, targetJid, 0, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 72: {
                            TranslatableMessage m = (TranslatableMessage) changed;
                            // For gifts the scene is "resend" for observers built with
                            // resend=true. Otherwise isPlayed chooses "star_ask_for_gifts" over
                            // "gift_button".
                            String sent_scene = "";
                            if (resend) {
                                sent_scene = "resend";
                            } else {
                                sent_scene = m.isPlayed ? "star_ask_for_gifts" : "gift_button";
                            }
                            AnalyticsEvents.logSendMessage("gift", vipStatus, "", m.cover, m.url,
                                    "Failure", errorMessage, userBalance, userJid, targetJid, m.duration, 0, sent_scene, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 111: {
                            AnalyticsEvents.logSendMessageShort("invite_video_chat", vipStatus, "", "", "",
                                    "Failure", errorMessage, userBalance, userJid, targetJid, 0, AccountManager.getInstance().getInviteVideoCounts(), getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 502: {
                            MediaMessage m = (MediaMessage) changed;
                            AnalyticsEvents.logSendMessageShort("star_ask_for_gifts", vipStatus, "", m.cover, m.url,
                                    "Failure", errorMessage, userBalance, userJid, targetJid, m.duration, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                    }
                } else if (state == MessageState.SendSuccess) {
                    // Subclasses get onSendSuccess before the success is logged.
                    onSendSuccess(changed);
                    switch (changed.type.index) {
                        case 12: {
                            AnalyticsEvents.logSendMessageShort("text", vipStatus, "", "", "",
                                    "Success", null, userBalance, userJid, targetJid, 0, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 22: {
                            AnalyticsEvents.logSendMessageShort("voice", vipStatus, "", "", "",
                                    "Success", null, userBalance, userJid, targetJid, 0, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 42: {
                            VoiceMessage m = (VoiceMessage) changed;
                            AnalyticsEvents.logSendMessageShort("image", vipStatus, "", "", "",
                                    "Success", null, userBalance, userJid, targetJid, m.duration, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 52: {
                            VideoMessage m = (VideoMessage) changed;
                            AnalyticsEvents.logSendMessageShort("short_video", vipStatus, "", "", "",
                                    "Success", null, userBalance, userJid, targetJid, m.duration, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 62: {
                            ShareMessage m = (ShareMessage) changed;
                            AnalyticsEvents.logSendMessageShort("emoji", vipStatus, m.image, "", "",
                                    "Success", null, userBalance, userJid, targetJid, 0, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 72: {
                            //发礼物后统计
                            //礼物来源
                            TranslatableMessage m = (TranslatableMessage) changed;
                            String sent_scene = "";
                            if (resend) {
                                sent_scene = "resend";
                            } else {
                                sent_scene = m.isPlayed ? "star_ask_for_gifts" : "gift_button";
                            }
                            AnalyticsEvents.logSendMessage("gift", vipStatus, "", m.cover, m.url,
                                    "Success", null, userBalance, userJid, targetJid, m.duration, 0, sent_scene, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 111: {
                            AnalyticsEvents.logSendMessageShort("invite_video_chat", vipStatus, "", "", "",
                                    "Success", null, userBalance, userJid, targetJid, 0, AccountManager.getInstance().getInviteVideoCounts(), getTrackSourceName(), getTrackChannel());
                            break;
                        }
                        case 502: {
                            MediaMessage m = (MediaMessage) changed;
                            AnalyticsEvents.logSendMessageShort("star_ask_for_gifts", vipStatus, "", m.cover, m.url,
                                    "Success", null, userBalance, userJid, targetJid, m.duration, 0, getTrackSourceName(), getTrackChannel());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Hook run after a send completes, before onSendComplete.
     */
    protected void onSendFinished() {
    }

    /**
     * Called when the user leaves the chat with the Home or the recent-apps key.
     */
    protected void onUserLeave() {
    }

    /**
     * Off by default, so the free-message banner appears only in subclasses that return true.
     */
    public boolean isFreeMessageEnabled() {
        return false;
    }

    /**
     * Off by default, so the invite-video row appears only in subclasses that return true.
     */
    public boolean isInviteVideoEnabled() {
        return false;
    }

    /**
     * Source and channel values passed to every analytics call here. The default is 0.
     */
    protected int getTrackSourceName() {
        return 0;
    }

    protected int getTrackChannel() {
        return 0;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Shared through ChatManager. onThreadChanged reads it to skip playing props while the
        // chat is in the background.
        ChatManager.getInstance().paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatManager.getInstance().paused = false;

        NotifyManager.cancelAll();

        // After returning from a live launch, the list is rebuilt from a fresh load with no
        // anchor. This replaces all rows, so any older pages that were loaded before are dropped
        // and hasMore is recomputed from the new page size.
        if (!initialLoad && liveLaunched) {
            MessageLoader messageLoader = ChatManager.getInstance().getUserManager();
            co.weldania.core.dao.Thread thread = conversation.getThread();
            subscription = RxHelper.subscribe(messageLoader.loadMessages(null, thread), data -> {
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }
                liveLaunched = false;
                loadMoreListener.hasMore = data.size() >= pageSize;
                initialLoad = false;

                List<ChatMessage> items = buildItems(data);
                messageAdapter.setItems(items);
                recyclerView.scrollToPosition(messageAdapter.lastPosition());
            });
        }
    }

    /**
     * Receives ACTION_CLOSE_SYSTEM_DIALOGS and calls onUserLeave when the "reason" extra is
     * "homekey" or "recentapps". Other reasons are ignored.
     */
    private final BroadcastReceiver systemDialogReceiver = new BroadcastReceiver() {
        final String reasonKey = "reason";
        final String recentAppsReason = "recentapps";
        final String homeKeyReason = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (homeKeyReason.equals(reason)) {//点击Home键
                    onUserLeave();
                } else if (recentAppsReason.equals(reason)) {//多任务键
                    onUserLeave();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
        if (getContext() != null) {
            // Unregistering throws when the receiver is not registered, for example if initViews
            // never ran. That is caught and only printed.
            try {
                getContext().unregisterReceiver(systemDialogReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.removeAllViews();
        }
        AppInfoManager.getInstance().removeAccountInfoListener(this);
        ChatManager.getInstance().primaryConversation = null;
        AnchorMatchManager.getInstance().removeFragmentManager(getChildFragmentManager());
    }

    /**
     * Shows the activity entry of chat type in the chat container. It is skipped when chatting
     * with oneself, when an anchor chats with the manager JID, when no current config or chat
     * entry exists, when canStart is false, or when the container is null.
     */
    protected final void enterChatEntry() {
        if (TextUtils.equals(targetJid, currentUserId)) {
            return;
        }

        if (AppInfoManager.isAnchor() && TextUtils.equals(targetJid, AppInfoManager.getInstance().getManagerJid())) {
            return;
        }

        if (ActivityConfigHolder.getCurrent() != null && ActivityConfigHolder.getCurrent().getEntry(EntryType.ENTRY_TYPE_CHAT) != null) {
            if (ActivityConfigHolder.getCurrent().getEntry(EntryType.ENTRY_TYPE_CHAT).canStart() && getChatContainer() != null) {
                ActivityConfigHolder.getCurrent().getEntry(EntryType.ENTRY_TYPE_CHAT).show(getChatContainer(), null, getEntryCallback());
            }
        }
    }
}
