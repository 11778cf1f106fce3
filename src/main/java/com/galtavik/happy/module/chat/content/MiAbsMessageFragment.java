/*
 * Runs a chat screen that shows one conversation in a RecyclerView, with date dividers and
 * optional header items, and reacts to incoming, clicked, long-pressed, removed and sent messages.
 * initData reads the user and intent state before the views are built, because setupRecyclerView
 * passes targetJid and rootId to the adapter. loadThread binds the conversation into threadHolder,
 * and loadMessages reads its thread to fetch pages. The initialLoad flag sends the first page down
 * a replace-and-scroll path and later pages down a delayed path. MessageSendObserver follows one
 * outgoing send, updating its row status, calling the subclass hooks and reporting analytics.
 */
package com.galtavik.happy.module.chat.content;

import ai.XmppClient;
import ai.ThreadBinder;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.XMPPManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.mine.MiVideoActivity;
import com.galtavik.happy.utility.TimeUtils;
import com.galtavik.happy.utility.UIHelper;

import ff.AccountInfoListener;
import ff.AccountManager;
import ff.CoinManager;

import fc.ChatMessage;
import fc.MessageType;
import fc.SendStatus;

import gc.AskForGiftItem;
import gc.DateDividerItem;
import gc.EmojiItem;
import gc.FreeMessageItem;
import gc.GiftItem;
import gc.ImageItem;
import gc.ShortVideoItem;
import gc.StarInviteItem;
import gc.SystemItem;
import gc.TextItem;
import gc.VideoCallItem;
import gc.VideoInviteItem;
import gc.VoiceItem;

import hd.PropRouter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import mf.BindingAdapter;
import mg.Observer;

import og.Disposable;

import qg.Consumer;

import sc.ContextMenuHelper;
import sc.CopyMenuItem;
import sc.DeleteMenuItem;
import sc.ReportMenuItem;
import sc.SaveMenuItem;

import vf.PropUtils;

import wc.AnchorVideoMapper;
import wc.LoadMessagesTask;
import wc.LoadThreadTask;
import wc.MessageLoader;
import wc.ThreadCallback;
import wc.ThreadEvent;
import wc.ThreadManager;
import wc.ThreadRepository;

import xd.BillingUtils;

import xb.PropBinder;

import xc.ExtraInfo;
import yc.StoryExtra;

import yb.MessageAdapter;

import qc.MessageListener;
import qc.ScrollLoadListener;

import xb.MessageActionListener;

import bf.Analytics;

import com.galtavik.happy.module.notify.NotificationHelper;

import za.PermissionConfig;
import fk.PermissionHelper;

import ke.ThreadHolder;

import l1.UserProfile;

import a4.RxUtils;

import xd.ChatFragmentRegistry;
import xd.ConversationState;

import wa.BaseFragment;

public abstract class MiAbsMessageFragment<T extends ViewDataBinding> extends BaseFragment<T> implements MessageListener, ScrollLoadListener.Callback, MessageActionListener, ThreadCallback, AccountInfoListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; loadMessages uses it to apply later pages 400 ms after they arrive.
     */
    public final Handler handler = new Handler();
    /**
     * Filled by the success path of loadThread and published to ThreadManager.currentThreadHolder;
     * isSameThread and loadMessages read its thread, and onDestroy clears the published reference.
     */
    public final ThreadHolder threadHolder = new ThreadHolder();
    /**
     * storyId starts as "chatroom" and becomes "story" once parseStoryInfo finds a story extra; it
     * is sent as the "source" extra of a video call. vipStatus stays "no" unless initData finds a
     * non-anchor account marked VIP.
     */
    public String storyId = "chatroom", accountJid, currentUserId, targetJid, vipStatus = "no", rootId;
    public int statusBarHeight;
    public MessageAdapter adapter;
    public ScrollLoadListener scrollListener;
    public RecyclerView recyclerView;
    public VCProto.UserInfo userInfo;
    /**
     * Set by startVideoChat once the call permissions are granted; after the first page has
     * loaded, onResume then reloads the thread.
     */
    public boolean videoChatRequested;
    /**
     * loadMessages and onResume each overwrite this field, so onDestroy can only reach the most
     * recent subscription.
     */
    public ug.j_2 subscription;
    public SystemItem systemItem;
    /**
     * Stays null until buildDisplayList adds the star invite header, and that method checks for
     * null, so the header is added at most once per fragment.
     */
    public StarInviteItem inviteVideoItem;
    /**
     * -1 means no story step has been found; parseStoryInfo replaces it and startVideoChat sends
     * it as the "step" extra.
     */
    public int priceValue = -1;
    public String storyKey = "";
    public int storyCount = -1;
    /**
     * Registered in initData and unregistered in onDestroy; the home key and recent apps reasons
     * both end the stream, and every other reason is ignored.
     */
    public final BroadcastReceiver systemDialogReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    MiAbsMessageFragment.this.onStreamEnd();
                } else if ("recentapps".equals(reason)) {
                    MiAbsMessageFragment.this.onStreamEnd();
                }
            }
        }
    };
    /**
     * Coin balance captured once in initData; each send analytics event reports this value, not a
     * live balance.
     */
    public long freeCount = 0;
    /**
     * True until the first page of messages has been applied; onResume also waits for it to turn
     * false before reloading the thread.
     */
    public boolean initialLoad = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for account changes; onDestroy removes the same listener, so the account
        // manager keeps no reference after the fragment is gone.
        AccountManager.getInstance().addListener(this);
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
    }

    /**
     * Walks from the newest message at the end back to the oldest, and stops at the first one with
     * extraType 1 that carries a StoryExtra. For example, with stories at positions 0 and 2 of
     * three messages, the one at 2 sets storyId, priceValue and storyKey. An extraType of 1 with
     * another extra class is skipped, and if no story is found all three fields keep their values.
     */
    public void parseStoryInfo(List<ChatMessage> result) {
        for (int i = result.size() - 1; i >= 0; i--) {
            ChatMessage chatMessage = result.get(i);
            if (chatMessage.extraType == 1L) {
                ExtraInfo extra = chatMessage.extra;
                if (extra instanceof StoryExtra) {
                    storyId = "story";
                    try {
                        priceValue = ((StoryExtra) extra).step;
                        storyKey = ((StoryExtra) extra).storyId;
                        return;
                    } catch (Exception ignore) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * accountJid is assigned only when user info exists, so it stays null for a signed-out user.
     * targetJid and rootId come from the hosting activity's intent, so getActivity() must not be
     * null when this runs.
     */
    public void loadUserState() {
        userInfo = AccountManager.getInstance().getUserInfo();
        currentUserId = UserProfile.INSTANCE.getServiceJid();
        statusBarHeight = UIHelper.getStatusBarHeight(getContext());
        targetJid = getActivity().getIntent().getStringExtra("TARGET_JID");
        rootId = getActivity().getIntent().getStringExtra("root");
        if (AccountManager.getInstance().getUserInfo() != null) accountJid = AccountManager.getInstance().getUserInfo().jid;
    }

    public final int getKeyboardHeight() {
        return UIHelper.ensureKeyboardHeight("default");
    }


    /**
     * Does nothing when the current height already equals the keyboard height; otherwise it pushes
     * the content down by a top padding of that height.
     */
    public final void applyKeyboardPadding(FrameLayout frameLayout) {
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        if (params.height != getKeyboardHeight()) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = getKeyboardHeight();
            frameLayout.setPadding(0, getKeyboardHeight(), 0, 0);
        }
    }

    @Override
    public final void initData() {
        // The order matters here: the view hook runs first, then loadUserState fills targetJid and
        // rootId, which the adapter built during view setup needs.
        onPreInit();
        loadUserState();
        setupViews();
        NotificationHelper.clearNotifications();

        // Listens for the close-system-dialogs broadcast so that pressing home or opening recent
        // apps ends the stream through systemDialogReceiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getContext().registerReceiver(systemDialogReceiver, filter);

        // Each link in the chain must be non-null and the user must not be an anchor; otherwise
        // freeCount stays 0 and vipStatus stays "no".
        if (AccountManager.getInstance().getUserInfo() != null && !AccountManager.isAnchor() && AccountManager.getInstance().getAccountInfo() != null && AccountManager.getInstance().getAccountInfo().userAccount != null) {
            freeCount = CoinManager.getInstance().getBalance();
            vipStatus = AccountManager.getInstance().getAccountInfo().userAccount.isVip ? "yes" : "no";
        }
    }

    @Override
    public final void onPreInit() {
        super.onPreInit();
        // Final, so every subclass gets super.onPreInit followed by its onInitViews hook, in that
        // order.
        onInitViews();
    }

    /**
     * Reads targetJid and rootId when the adapter is built, so loadUserState must run first.
     * Removing the item animator makes the insert, remove and change notifications used throughout
     * this class apply without animation. The scroll listener calls back into this fragment when
     * more history should be loaded.
     */
    public final void setupRecyclerView(MessageChatRecycleView co_view) {
        recyclerView = co_view;
        adapter = new MessageAdapter(this, targetJid, rootId);
        scrollListener = new ScrollLoadListener();
        scrollListener.callback = this;
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(scrollListener);
    }

    @SuppressLint("CheckResult")
    public final void loadThread() {
        ThreadRepository repository = ThreadManager.getInstance().getThreadRepository();
        String targetJid = this.targetJid;
        ah.k_2 source = repository.queryThread(targetJid).e(jh.a_2.c);
        ng.c_2 mainScheduler = ng.a_2.a();
        mg.w_2 single = new ah.j_2<>(source, mainScheduler);
        Consumer onSuccess = new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                Thread thread = (Thread) o;
                MiAbsMessageFragment<T> fragment = MiAbsMessageFragment.this;
                ThreadHolder holder = fragment.threadHolder;
                ThreadBinder.bind(thread, holder);
                ThreadManager.getInstance().currentThreadHolder = holder;
                MiAbsMessageFragment.finishLoading(fragment, true);
                ThreadEvent threadEvent = new ThreadEvent(thread);
                RxUtils.execute(new zg.d_2<>(threadEvent));
            }
        };
        Consumer onError = new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                MiAbsMessageFragment.finishLoading(MiAbsMessageFragment.this, false);
            }
        };
        single.b(new ug.g_2<>(onSuccess, onError));
    }

    /**
     * Creates the shared MessageLoader lazily on ThreadManager, so every chat fragment reuses one
     * loader.
     */
    public final void loadMessages() {
        ThreadManager threadManager = ThreadManager.getInstance();
        if (threadManager.messageLoader == null) {
            threadManager.messageLoader = new MessageLoader();
        }
        MessageLoader loader = threadManager.messageLoader;
        // the oldest shown message, skipping dividers and header items
        Message firstMessage = null;
        // The anchor is the first item that is a real message, skipping dividers and the system,
        // star invite and free message headers; it stays null when the adapter holds no data, and
        // the task then receives no anchor.
        if (adapter.getDataCount() > 0) {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                ChatMessage item = adapter.getItem(i);
                if (!(item instanceof DateDividerItem) && !(item instanceof SystemItem) && !(item instanceof StarInviteItem)
                        && !(item instanceof FreeMessageItem)) {
                    firstMessage = item.getMessage();
                    break;
                }
            }
        }
        LoadMessagesTask task = new LoadMessagesTask(loader, firstMessage, threadHolder.getThread(), accountJid);
        subscription = RxUtils.subscribe(new zg.d_2<>(task), new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                List result = (List) o;
                MiAbsMessageFragment<T> fragment = MiAbsMessageFragment.this;
                // The result can arrive after the user has left the screen, so nothing is touched
                // once the activity is gone or closing.
                if (fragment.getActivity() == null || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing())
                    return;
                // A page of 30 or more results keeps paging enabled; for example, 30 results leave
                // hasMore true, while 12 set it false and stop further loads.
                fragment.scrollListener.hasMore = result.size() >= 30;

                // The first page replaces the whole list and scrolls to the newest row at the
                // bottom. Later pages are handed to ListRunnable after a 400 ms delay rather than
                // applied here.
                if (fragment.initialLoad) {
                    fragment.initialLoad = false;
                    fragment.parseStoryInfo(result);
                    ArrayList displayList = buildDisplayList(fragment, result);
                    fragment.adapter.items.clear();
                    fragment.adapter.items.addAll(displayList);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.recyclerView.scrollToPosition(fragment.adapter.items.size() - 1);
                    fragment.onListLoaded();
                } else {
                    fragment.handler.postDelayed(new ListRunnable(this, result), 400L);
                }
            }
        });
    }

    public void onListLoaded() {
    }

    /**
     * Returns the last adapter item only when the list holds more than one item, so a list of 0 or
     * 1 items yields null; any exception also yields null.
     */
    public static ChatMessage getLastMessage(MiAbsMessageFragment fragment) {
        try {
            BindingAdapter bindingAdapter = fragment.adapter;
            if (bindingAdapter != null) {
                List<Object> items = bindingAdapter.items;
                if (items != null && items.size() > 1) {
                    MessageAdapter messageAdapter = fragment.adapter;
                    return messageAdapter.getItem(messageAdapter.items.size() - 1);
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Copies the messages and inserts a divider before the first one and before every message more
     * than 60,000 ms away from the message just before it. For example, times 10:00:00, 10:00:30
     * and 10:02:00 give dividers before the first and third messages only. Each insertion point is
     * found with indexOf on the growing list, because earlier dividers shift the later positions.
     */
    public static ArrayList buildDisplayList(MiAbsMessageFragment fragment, List<ChatMessage> arrayList) {
        ArrayList displayList = new ArrayList();
        displayList.addAll(arrayList);
        long time = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == 0) {
                time = arrayList.get(i).getMessage().getDate().getMillis();
                DateDividerItem dateDividerItem = createDateDivider(time);
                int index = displayList.indexOf(arrayList.get(i));
                displayList.add(index, dateDividerItem);
            } else {
                long nowTime = arrayList.get(i).getMessage().getDate().getMillis();
                // Math.abs makes the one-minute gap count in either direction, so messages that
                // are out of order still get a divider.
                if (Math.abs(time - nowTime) > 60000) {
                    DateDividerItem dateDividerItem = createDateDivider(nowTime);
                    int index = displayList.indexOf(arrayList.get(i));
                    displayList.add(index, dateDividerItem);
                }
                time = nowTime;
            }
        }

        boolean needVipTips = !android.support.v4.media.a_2.h() && CoinManager.getInstance().getFreeMessageCount() > 0;
        // The free message header goes in only when the subclass enables it and the free message
        // count is positive; it carries the story step and key found by parseStoryInfo.
        if (fragment.isFreeMessageEnabled() && needVipTips) {
            FreeMessageItem freeMessageItem = new FreeMessageItem();
            freeMessageItem.storyStep = fragment.priceValue;
            freeMessageItem.storyKey = fragment.storyKey;
            displayList.add(0, freeMessageItem);
            Analytics.logEvent("event_chatroom_free_message_dialog_show");
        }

        CoinManager.getInstance().checkFreeMessages();
        CoinManager.getInstance().getFreeMessageCount();
        int inviteCount = CoinManager.getInstance().getInviteVideoCount();
        // Both headers are inserted at index 0 and the star invite comes second, so when both
        // appear the star invite sits above the free message header. It is skipped for role 101
        // and once inviteVideoItem has been set.
        if (fragment.isStarInviteEnabled() && inviteCount > 0 && fragment.inviteVideoItem == null) {
            if (AccountManager.getInstance().getRole() != 101) {
                displayList.add(0, fragment.inviteVideoItem = new StarInviteItem());
                Analytics.logEvent("event_star_invite_video_show");
            }

        }
        if (fragment.isStarInviteEnabled()) {
        }
        return displayList;
    }


    // 是否允许免费弹窗
    public boolean isFreeMessageEnabled() {
        // Default for every subclass that does not override it, so buildDisplayList adds no free
        // message header.
        return false;
    }

    public boolean isStarInviteEnabled() {
        // Default false, so buildDisplayList adds no star invite header unless a subclass opts in.
        return false;
    }


    public static DateDividerItem createDateDivider(long time) {
        // The Divider type marks the row as a divider for the adapter; onMessageRemoved and
        // loadMessages recognise it by its DateDividerItem class.
        DateDividerItem dateDividerItem = new DateDividerItem(TimeUtils.formatTime(time, TimeUtils.DEFAULT_FORMAT));
        dateDividerItem.type = MessageType.Divider;
        return dateDividerItem;
    }

    @Override
    public void onNewMessage(Thread thread, ChatMessage message) {
        // Messages from other conversations are ignored, including when no thread has been bound
        // yet.
        if (isSameThread(thread)) {
            if (message instanceof GiftItem) {
                GiftItem giftItem = BillingUtils.normalizeGift((GiftItem) message);
                message = giftItem;
                // The gift prop animation plays only while the screen is resumed (onPause sets
                // paused). The message is still appended and the ThreadEvent still posted while
                // paused.
                if (!ThreadManager.getInstance().paused) {

                    VCProto.VPBProp prop = BillingUtils.getProp(giftItem.giftId);
                    bindPropView(prop);
                    if (!PropUtils.hasLocalResource(prop))
                        PropRouter.getInstance().preload(PropUtils.getResourceUrl(prop));
                }
            }
            addMessageToList(message);
            ThreadEvent threadEvent = new ThreadEvent(message.getMessage().getThread());
            RxUtils.execute(new zg.d_2<>(threadEvent));
        }
    }

    /**
     * Images open full screen from either the sent or the received picture view, chosen by the
     * item type. Video invites and video calls both start a call with the current storyId, gifts
     * replay their prop, and short videos open the video player. Other message types do nothing.
     */
    @Override
    public void onMessageClick(ChatMessage message, View view) {
        if (message instanceof ImageItem) {
            ImageItem item = (ImageItem) message;
            int id = R.id.receiver_picture;
            if (item.type == MessageType.SentPicture) {
                id = R.id.sned_pic;
            }
            View imageView = view.findViewById(id);
            MiDisplayPictureActivity.start(getContext(), imageView, item.imageUrl);
        } else if (message instanceof VideoInviteItem) {
            startVideoChat(storyId);
        } else if (message instanceof GiftItem) {
            GiftItem item = (GiftItem) message;
            VCProto.VPBProp prop = BillingUtils.getProp(item.giftId);
            bindPropView(prop);
            if (!PropUtils.hasLocalResource(prop))
                PropRouter.getInstance().preload(PropUtils.getResourceUrl(prop));
        } else if (message instanceof ShortVideoItem) {
            ShortVideoItem item = (ShortVideoItem) message;
            AnchorVideoInfo anchorVideoInfo = AnchorVideoMapper.toAnchorVideoInfo(item);
            MiVideoActivity.start(getContext(), anchorVideoInfo, targetJid, "message", getConversationRoot());
        } else if (message instanceof VideoCallItem) {
            startVideoChat(storyId);
        }
    }

    /**
     * Any failure while binding the prop hides the prop view instead of leaving a broken animation
     * on screen.
     */
    public final void bindPropView(VCProto.VPBProp prop) {
        try {
            PropBinder.bind(getPropView(), prop);
        } catch (Exception e) {
            e.printStackTrace();
            getPropView().setVisibility(View.GONE);
        }
    }

    /**
     * The pick type travels to the dialog in its arguments under "extra_pick_type"; an exception
     * while showing the dialog is swallowed, so the call fails silently.
     */
    public final void showPickDialog(int pickType) {
        Bundle bundle = new Bundle();
        PickDialogFragment dialog = new PickDialogFragment();
        bundle.putInt("extra_pick_type", pickType);
        dialog.setArguments(bundle);
        dialog.callback = new PickDialogFragment.Callback() {};
        try {
            dialog.show(getChildFragmentManager(), PickDialogFragment.class.getName());
        } catch (Exception ignore) {
        }
    }

    /**
     * Called from MessageSendObserver.onComplete after the status update and before onMessageSent
     * and onSendComplete.
     */
    public void onStreamEndComplete() {
    }

    @Override
    public final void onMessageLongClick(ChatMessage message, View view) {
        // The service thread and the pay help thread get no context menu at all.
        boolean isServiceThread = TextUtils.equals(UserProfile.INSTANCE.getServiceJid(), targetJid) || TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), targetJid);

        if (isServiceThread)
            return;

        // Text gets report (received text only), copy and delete. Images get report (received
        // only), save unless private, and delete. Voice gets report (received only) and delete.
        // Every other type gets delete only.
        if (message instanceof TextItem) {
            TextItem textmessage = (TextItem) message;
            String copy = MiApp.instance.getString(R.string.copy);
            String delete = MiApp.instance.getString(R.string.delete);
            ArrayList menuItems = new ArrayList<>();
            if (textmessage.type == MessageType.ReceivedText) {
                String containTarget = MiApp.instance.getString(R.string.report);
                menuItems.add(new ReportMenuItem(getActivity(), containTarget, targetJid));
            }
            menuItems.add(new CopyMenuItem(copy, textmessage.text));
            menuItems.add(new DeleteMenuItem(delete));
            ContextMenuHelper.show(message, getActivity(), view, menuItems);
        } else if (message instanceof ImageItem) {
            ImageItem imageMessage = (ImageItem) message;
            String delete = MiApp.instance.getString(R.string.delete);
            String copy_pic = MiApp.instance.getString(R.string.save);
            ArrayList menuItems = new ArrayList<>();
            if (imageMessage.type == MessageType.ReceivedPicture) {
                String containTarget = MiApp.instance.getString(R.string.report);
                menuItems.add(new ReportMenuItem(getActivity(), containTarget, targetJid));
            }
            if (!imageMessage.isPrivate)
                menuItems.add(new SaveMenuItem(copy_pic));
            menuItems.add(new DeleteMenuItem(delete));
            ContextMenuHelper.show(message, getActivity(), view, menuItems);
        } else if (message instanceof VoiceItem) {
            VoiceItem voiceItem = (VoiceItem) message;
            String delete_audio = MiApp.instance.getString(R.string.delete);
            ArrayList menuItems = new ArrayList<>();
            if (voiceItem.type == MessageType.ReceivedVoice) {
                String containTarget = MiApp.instance.getString(R.string.report);
                menuItems.add(new ReportMenuItem(getActivity(), containTarget, targetJid));
            }
            menuItems.add(new DeleteMenuItem(delete_audio));
            ContextMenuHelper.show(message, getActivity(), view, menuItems);
        } else {
            String deleteMessage = MiApp.instance.getString(R.string.delete);
            ArrayList menuItems = new ArrayList<>();
            menuItems.add(new DeleteMenuItem(deleteMessage));
            ContextMenuHelper.show(message, getActivity(), view, menuItems);
        }
    }

    public void onMessageSent(ChatMessage message) {
    }

    public void onSendSuccess(ChatMessage message) {
    }

    public void onSendComplete() {
    }

    @Override
    public final void onMessageRemoved(ChatMessage message) {
        // A divider directly above the removed message is removed first, then the message's index
        // is looked up again because that removal shifted it up by one. For example, with a
        // divider at 4 and the message at 5, the divider goes and the message is removed from 4.
        // When the message is missing, startIndex is -1, so i is -2 and nothing is removed.
        int startIndex = adapter.indexOf(message);
        int i = startIndex - 1;
        if (i >= 0) {
            ChatMessage previous = adapter.getItem(i);
            if (previous instanceof DateDividerItem) {
                adapter.items.remove(i);
                adapter.notifyItemRemoved(i);
            }
        }
        if (startIndex != -1) {
            int current = adapter.indexOf(message);
            adapter.items.remove(current);
            adapter.notifyItemRemoved(current);
        }
    }

    @Override
    public final void onMessageUpdated(ChatMessage message) {
        // Only a message still present in the list is refreshed; an absent one is ignored.
        int startIndex = adapter.indexOf(message);
        if (adapter.items.contains(message) && startIndex != -1)
            adapter.notifyItemChanged(adapter.indexOf(message));
    }


    /**
     * The loading indicator is hidden in every case, but the success or failure hook runs only
     * while the fragment is added and its activity is not finishing.
     */
    public static void finishLoading(MiAbsMessageFragment fragment, boolean succees) {
        fragment.hideLoading();
        if (fragment.isAdded() && !fragment.getActivity().isFinishing()) {
            if (succees) {
                fragment.onLoadSuccess();
            } else {
                fragment.onLoadFailed();
            }
        }
    }

    public void onInputText(String text) {

    }

    public void onInputPair(String text, String picUrl) {

    }


    /**
     * An empty list gets a divider before its first message. Otherwise the time is compared with
     * the last data item only when the list holds at least three data items (lastCount - 1 > 0).
     * For example, with two items lastCount is 1, the test 0 > 0 fails, and no divider is added.
     * The last item is null-checked because a divider row may carry no message or date.
     */
    public final void addMessageToList(ChatMessage message) {
        long nowTime = message.getMessage().getDate().getMillis();
        if (adapter.getDataCount() == 0) {
            DateDividerItem divider = createDateDivider(nowTime);
            int position = adapter.getDataCount();
            adapter.items.add(divider);
            adapter.notifyItemInserted(position);
        } else {
            int lastCount = adapter.getDataCount() - 1;
            boolean isTimeout;

            if (lastCount - 1 > 0) {
                ChatMessage last = adapter.getItem(lastCount);
                if (last.getMessage() != null && last.getMessage().getDate() != null) {
                    // a new divider once more than a minute has passed
                    isTimeout = Math.abs(last.getMessage().getDate().getMillis() - nowTime) > 60000;
                    if (isTimeout) {
                        DateDividerItem divider = createDateDivider(nowTime);
                        int position = adapter.getDataCount();
                        adapter.items.add(divider);
                        adapter.notifyItemInserted(position);
                    }
                }
            }
        }
        int position = adapter.getDataCount();
        adapter.items.add(message);
        adapter.notifyItemInserted(position);
        // Scrolls to the newest row so that each appended message, incoming or sent, comes into
        // view.
        recyclerView.scrollToPosition(adapter.items.size() - 1);
    }

    public int getAnchorGrade() {
        // Default 0 in every subclass that does not override it; the value is reported in send
        // analytics and passed in the call intent.
        return 0;
    }

    public int getSuperstarLevel() {
        return 0;
    }

    /**
     * Reached only for gift messages with a giftRecordId of 0 or more, and only once the send has
     * succeeded or failed.
     */
    public void onSendResult(boolean success, GiftItem giftItem) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the stored subscription before tearing down the views.
        ug.j_2 subscription = this.subscription;
        if (subscription != null)
            rg.b_2.a(subscription);

        if (getContext() != null) {
            try {
                // unregisterReceiver throws when the receiver is not registered, for example if
                // initData never ran, so the error is caught and only logged.
                getContext().unregisterReceiver(systemDialogReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }// ondestroy注销广播

        if (recyclerView != null) {
            // Detaching the adapter drops the list's views and their hold on the adapter's items.
            recyclerView.setAdapter(null);
            recyclerView.removeAllViews();
        }

        AccountManager.getInstance().removeListener(this);
        // Clears the published holder so ThreadManager no longer points at this conversation.
        ThreadManager.getInstance().currentThreadHolder = null;

        ChatFragmentRegistry registry = ChatFragmentRegistry.getInstance();
        FragmentManager childFragmentManager = getChildFragmentManager();
        LinkedList<FragmentManager> managers = registry.fragmentManagers;
        if (childFragmentManager != null) {
            // Removes the child fragment manager that startVideoChat adds to the shared registry,
            // so the registry holds no manager of a destroyed fragment.
            managers.remove(childFragmentManager);
        }
        managers.size();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing paused lets onNewMessage play gift animations again.
        ThreadManager.getInstance().paused = false;
        NotificationHelper.clearNotifications();
        // Reloads the thread only after a video call was started from this screen and the first
        // page has loaded, which skips the first resume after creation.
        if (!initialLoad && videoChatRequested) {
            ThreadManager threadManager = ThreadManager.getInstance();
            if (threadManager.messageLoader == null) {
                threadManager.messageLoader = new MessageLoader();
            }
            MessageLoader loader = threadManager.messageLoader;
            subscription = RxUtils.subscribe(new zg.d_2<>(new LoadThreadTask(loader, threadHolder.getThread())), new ThreadLoadConsumer(this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // While paused, incoming gifts are still added to the list but their prop animation is
        // skipped.
        ThreadManager.getInstance().paused = true;
    }


    /**
     * Matches by entity ID and returns false when either thread is null, the incoming ID is empty,
     * or nothing is bound yet.
     */
    public final boolean isSameThread(Thread thread) {
        if (thread == null || TextUtils.isEmpty(thread.getEntityID()))
            return false;
        ThreadHolder holder = threadHolder;
        if (holder == null || holder.getThread() == null) {
            return false;
        }
        return TextUtils.equals(thread.getEntityID(), holder.getThread().getEntityID());
    }


    /**
     * Maps the message type code to an analytics label: 12 text, 22 voice, 42 image, 52 short
     * video, 62 emoji, 72 gift, 111 invite video chat and 502 ask for gifts. Any other code is not
     * reported. Each cast assumes the item class matches its code, and images, short videos, gifts
     * and ask-for-gift items also report their price.
     */
    public static void trackMessageSend(MiAbsMessageFragment fragment, String success, String errorMessage, ChatMessage message, boolean isResending) {
        switch (message.type.getCode()) {
            case 12:
                Analytics.trackMessage("text", fragment.vipStatus, "", "", "", success, errorMessage, fragment.freeCount, fragment.accountJid, fragment.targetJid, 0, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;

            case 22:
                Analytics.trackMessage("voice", fragment.vipStatus, "", "", "", success, errorMessage, fragment.freeCount, fragment.accountJid, fragment.targetJid, 0, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;
            case 42:
                ImageItem imageItem = (ImageItem) message;
                Analytics.trackMessage("image", fragment.vipStatus, "", "", "", success, errorMessage, fragment.freeCount, fragment.accountJid, fragment.targetJid, imageItem.price, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;
            case 52:
                ShortVideoItem shortVideoItem = (ShortVideoItem) message;
                Analytics.trackMessage("short_video", fragment.vipStatus, "", "", "", success, errorMessage, fragment.freeCount, fragment.accountJid, fragment.targetJid, shortVideoItem.price, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;
            case 62:
                EmojiItem emojiItem = (EmojiItem) message;
                Analytics.trackMessage("emoji", fragment.vipStatus, emojiItem.emojiName, "", "", success, errorMessage, fragment.freeCount, fragment.accountJid, fragment.targetJid, 0, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;

            case 72:
                GiftItem giftItem = (GiftItem) message;
                // A resend takes priority over everything else; otherwise a gift answering an
                // ask-for-gift is reported as "star_ask_for_gifts" and any other gift as
                // "gift_button".
                String source = isResending ? "resend" : giftItem.isAskForGift ? "star_ask_for_gifts" : "gift_button";
                Analytics.trackGiftMessage("gift", fragment.vipStatus, "", giftItem.giftName, giftItem.giftId, success, errorMessage, fragment.freeCount, fragment.accountJid, fragment.targetJid, giftItem.giftPrice, 0, source, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;

            case 111:
                // Invite messages report the remaining invite video count in place of a price.
                Analytics.trackMessage("invite_video_chat", fragment.vipStatus, "", "", "", success, errorMessage, fragment.freeCount, fragment.accountJid, fragment.targetJid, 0, CoinManager.getInstance().getInviteVideoCount(), fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;
            case 502:
                AskForGiftItem askForGiftItem = (AskForGiftItem) message;
                Analytics.trackMessage("star_ask_for_gifts", fragment.vipStatus, "", askForGiftItem.giftName, askForGiftItem.giftId, success, errorMessage, fragment.freeCount, fragment.accountJid, fragment.targetJid, askForGiftItem.giftPrice, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());

                break;

            default:
                break;
        }
    }

    /**
     * Without the call permissions it only requests them with request code 0, and the user has to
     * tap again after granting. With them it marks videoChatRequested, logs the click, and moves
     * this fragment's child manager to the end of the shared registry. videoChatRequested is set
     * before the connection check, so onResume reloads the thread even when only the toast is
     * shown.
     */
    public final void startVideoChat(String storyId) {
        FragmentActivity activity = getActivity();
        String[] permissions = PermissionConfig.CALL_PERMISSIONS;
        if (!PermissionHelper.hasPermissions(activity, permissions)) {
            PermissionHelper.requestPermissions(getActivity(), null, 0, permissions);
        } else {
            videoChatRequested = true;
            String root = getConversationRoot();
            p.b_2 params = Analytics.newParams();
            params.put("root", root);
            Analytics.logEventWithParams("event_user_click_video_chat", params);
            Context context = getContext();
            String contactJid = this.targetJid;
            FragmentManager childFragmentManager = getChildFragmentManager();
            String callRoot = getConversationRoot();
            int anchorGrade = getAnchorGrade();
            int superstarLevel = getSuperstarLevel();
            String callStoryKey = storyKey;
            int step = priceValue;
            int price = storyCount;
            int launchCount = MiLiveActivity.launchCount;
            LinkedList<FragmentManager> managers = ChatFragmentRegistry.getInstance().fragmentManagers;
            if (childFragmentManager != null) {
                // Removing before adding keeps one entry for this manager and places it last in
                // the list.
                managers.remove(childFragmentManager);
                managers.add(childFragmentManager);
            }
            managers.size();
            VCProto.UserInfo info = AccountManager.getInstance().getUserInfo();
            String account = info == null ? "" : info.jid;
            // Without an authenticated XMPP session the call is not launched and a connection
            // toast is shown instead.
            if (!XmppClient.getInstance().isAuthenticated()) {
                Toast.makeText(context, context.getResources().getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, MiLiveActivity.class);
                intent.putExtra("EXTRA_ACCOUNT", account);
                intent.putExtra("EXTRA_CONTACT", contactJid);
                intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
                intent.putExtra("EXTRA_CONVER_STATE", ConversationState.CALL);
                intent.putExtra("source", storyId);
                intent.putExtra("root", callRoot);
                intent.putExtra("anchor_grade", anchorGrade);
                intent.putExtra("superstar", superstarLevel);
                intent.putExtra("story_id", callStoryKey);
                intent.putExtra("step", step);
                intent.putExtra("price", price);
                // NEW_TASK is set because the context from getContext() may not be an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Follows one outgoing send. The last list item is captured at construction, so a send that
     * follows a story message is reported as a story reply when it completes. The first
     * constructor marks a new send and the one with an int marks a resend; the int's value is not
     * used.
     */
    public final class MessageSendObserver implements Observer {
        public boolean resend;
        public final ChatMessage lastMessage;
        public ChatMessage message;
        public final boolean isNewsMessage;

        public MessageSendObserver() {
            this.resend = false;
            this.lastMessage = getLastMessage(MiAbsMessageFragment.this);
            // A story reply requires the captured last item to have extraType 1 and a StoryExtra.
            this.isNewsMessage = this.lastMessage != null && this.lastMessage.extraType == 1L && this.lastMessage.extra instanceof StoryExtra;
        }

        public MessageSendObserver(int none) {
            this.resend = false;
            this.lastMessage = getLastMessage(MiAbsMessageFragment.this);
            this.isNewsMessage = this.lastMessage != null && this.lastMessage.extraType == 1L && this.lastMessage.extra instanceof StoryExtra;
            this.resend = true;
        }

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onNext(Object o) {
            // An emission whose msgId is not yet in the list is appended as a new row. A repeat
            // emission for the same msgId only refreshes the status of the stored message.
            ChatMessage chatMessage = (ChatMessage) o;
            message = chatMessage;
            ChatMessage match = null;
            for (int i = 0; i < adapter.getDataCount(); ++i) {
                ChatMessage item = adapter.getItem(i);
                if (TextUtils.equals(item.msgId, chatMessage.msgId)) {
                    match = item;
                    break;
                }
            }
            if (match == null) {
                MiAbsMessageFragment.this.addMessageToList(chatMessage);
            } else {
                updateSendStatus(chatMessage.status, null);
            }
        }

        @Override
        public final void onComplete() {
            // Completion marks the message sent first, then runs the stream-end, sent and complete
            // hooks in that order.
            updateSendStatus(SendStatus.SendSuccess, null);
            MiAbsMessageFragment.this.onStreamEndComplete();
            MiAbsMessageFragment.this.onMessageSent(message);
            MiAbsMessageFragment.this.onSendComplete();
            // Story reply analytics are sent only on completion, not on error.
            if (isNewsMessage) {
                String targetJid = MiAbsMessageFragment.this.targetJid;
                StoryExtra extra = (StoryExtra) lastMessage.extra;
                String storyKey = extra.storyId;
                Analytics.trackStoryMessage(((StoryExtra) lastMessage.extra).step, targetJid, storyKey, "true_news");
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            updateSendStatus(SendStatus.SendFailed, throwable);
        }

        public final void updateSendStatus(SendStatus status, Throwable error) {
            // Finds the row by the stored message; if the row is gone, no hook or analytics call
            // runs.
            int index = adapter.indexOf(message);
            if (index != -1) {
                ChatMessage item = adapter.getItem(index);
                item.status = status;
                adapter.notifyItemChanged(index);
                MiAbsMessageFragment.this.onMessageStatusChanged(item);
                if (status == SendStatus.SendFailed) {
                    // Failures report the error text when a throwable exists; a null error reports
                    // a null message.
                    MiAbsMessageFragment.trackMessageSend(MiAbsMessageFragment.this, "Failure", error == null ? null : error.getMessage(), item, resend);
                } else if (status == SendStatus.SendSuccess) {
                    MiAbsMessageFragment.this.onSendSuccess(item);
                    MiAbsMessageFragment.trackMessageSend(MiAbsMessageFragment.this, "Success", null, item, resend);
                }
                // Only gift messages with a giftRecordId of 0 or more reach onSendResult, and only
                // for a final success or failure status, never for intermediate statuses from
                // onNext.
                if (!(message instanceof GiftItem) || ((GiftItem) message).giftRecordId < 0L)
                    return;
                if (status == SendStatus.SendFailed || status == SendStatus.SendSuccess)
                    MiAbsMessageFragment.this.onSendResult(status == SendStatus.SendSuccess, (GiftItem) message);
            }
        }
    }
}
