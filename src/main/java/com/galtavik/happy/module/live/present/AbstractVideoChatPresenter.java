/*
 * Drives the video-call screen for the secondary chat conversation. Once ThreadConsumer registers
 * it with ChatManager, new and updated messages of that thread are shown on the LiveRoomView, and
 * texts, gifts and stickers sent from here come back through SendObserver into the same display
 * path. Gift animations and share emojis go into two queues, and a queue's head is handed to the
 * view only when a new item finds that queue empty. A main-looper Handler ticks each second to
 * redraw the elapsed time from lastTickTime. Gem balance and unit price give the remaining chat
 * time, beauty choices are applied and saved, and destroy removes its listeners and stops the
 * timer.
 */
package com.galtavik.happy.module.live.present;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.account.UnitPriceCache;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageState;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.converter.ChatListener;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.MessageConverter;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.download.DownloadListener2;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.download.DownloadTask;
import com.galtavik.happy.module.download.FileType;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.LiveVideoManager;
import com.galtavik.happy.module.live.StickerFileFilter;
import com.galtavik.happy.module.live.StickerUtils;
import com.galtavik.happy.module.live.view.LiveRoomView;
import com.galtavik.happy.module.live.view.VideoChatInputView;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.ui.widgets.BeautyView;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.gift.GiftManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class AbstractVideoChatPresenter implements Handler.Callback, AccountInfoListener, ChatListener,
        VideoChatInputView.TextSendListener, BeautyView.BeautyChangeListener {

    /**
     * URLs whose downloads showGiftMessage started. downloadListener queues a finished download
     * only if its URL is here, so downloads started elsewhere are not shown.
     */
    private Set<String> pendingUrls = new HashSet<>();
    public LiveRoomView view;
    protected boolean vip = false;
    public boolean active = true;
    public Set<Disposable> disposables = new LinkedHashSet<>();
    /**
     * Elapsed-realtime start point set by startTimer; each tick shows the span from here to now.
     */
    public long lastTickTime;
    /**
     * Built on the main looper with this presenter as its callback; message code 1 is the
     * once-a-second timer tick.
     */
    public Handler handler;
    /**
     * Filled by ThreadConsumer from the loaded thread. Sends, and the secondary-thread check in
     * onMessageUpdated, both go through it.
     */
    Conversation conversation = new Conversation();
    public Context context;
    public String peerId;
    public List<BeautyInfo> beautyList;
    /**
     * Animation files waiting for view.sendImage. The head is the one being shown, and later paths
     * wait behind it.
     */
    public ConcurrentLinkedQueue<String> pendingPaths = new ConcurrentLinkedQueue<>();
    /**
     * Set back to false by BooleanCallback on error, and by its runnable once a mirror result is
     * applied.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean switchingCamera = new AtomicBoolean(false);
    /**
     * Floating emoji items for view.showFloatingMaterial, queued the same way as pendingPaths.
     */
    public ConcurrentLinkedQueue<ChatItem> pendingMessages = new ConcurrentLinkedQueue<>();

    /**
     * Clears the queued work, disposes the Rx subscriptions, drops any pending timer tick and
     * unregisters from the account, download and chat managers. It ends by clearing the secondary
     * conversation, so ChatManager no longer routes to this presenter.
     */
    public void destroy() {
        pendingPaths.clear();
        pendingUrls.clear();
        pendingMessages.clear();
        LiveHelper.disposeAll(disposables);
        handler.removeMessages(1);
        AppInfoManager.getInstance().removeAccountInfoListener(this);
        DownloadManager.getInstance().removeListener(downloadListener);
        ChatManager.getInstance().getListeners().removeListener(this);
        ChatManager.getInstance().secondaryConversation = null;
    }

    public void checkRemainingChatTime() {

    }

    /**
     * The Handler is built on the main looper, so timer ticks run on the UI thread. The current
     * gem balance goes to the view at once with the flag false; later changes arrive through
     * onChange with true.
     */
    public AbstractVideoChatPresenter(Context context, LiveRoomView view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper(), this);
        this.context = context;
        beautyList = new ArrayList<>();
        AccountManager accountManager = AccountManager.getInstance();
        this.view.onCoinsUpdated(AccountManager.getGemsBalance(AccountManager.getUserAccount()), false);
    }

    /**
     * Stops only the chat routing; the timer, the queues and the other listeners stay until
     * destroy.
     */
    public final void detach() {
        ChatManager.getInstance().getListeners().removeListener(this);
        ChatManager.getInstance().secondaryConversation = null;
    }

    @Override
    public final void onMessageDeleted(ChatMessage msg) {

    }

    @Override
    public final void onThreadChanged(co.weldania.core.dao.Thread thread, ChatMessage orderedMessage) {
        dispatchMessage(orderedMessage);
    }

    /**
     * Shows a message only when ChatManager counts it as part of the secondary conversation. Types
     * are tested in this order and the first match picks the display path. Timed messages and any
     * unmatched type return early, so only displayed messages are marked read and saved through
     * MessageConverter.
     */
    private void dispatchMessage(ChatMessage msg) {
        if (!ChatManager.getInstance().isSecondaryMessage(msg)) {
            return;
        }
        if (msg instanceof TimedMessage) {
            return;
        }
        if (msg instanceof TranslateMessage) {
            showTextMessage((TranslateMessage) msg);
        } else if (msg instanceof TranslatableMessage) {
            showGiftMessage((TranslatableMessage) msg);
        } else if (msg instanceof ShareMessage) {
            showMediaMessage((ShareMessage) msg);
        } else if (msg instanceof MediaMessage) {
            showPropMessage((MediaMessage) msg);
        } else {
            return;
        }
        if (msg.fetchMessage() != null) {
            msg.fetchMessage().setIsRead(true);
        }

        MessageConverter.saveItem(msg);
    }

    private void showTextMessage(TranslateMessage msg) {
        view.addMessage(msg);
    }

    /**
     * Adds the filled notice to the chat, then queues its animation. An empty size on the notice,
     * or no prop found for msg.url, stops after the chat entry. For a gift prop the path comes
     * from GiftManager. Otherwise the notice's size value is the download key: a finished download
     * is queued at once as a WEBP file, and an unfinished one is recorded in pendingUrls and
     * started, for downloadListener to queue when it completes.
     */
    protected void showGiftMessage(TranslatableMessage msg) {
        TranslatableMessage notice = LiveHelper.fillPropInfo(msg);
        view.addMessage(notice);
        if (TextUtils.isEmpty(notice.size)) {
            return;
        }
        VCProto.VPBProp prop = LiveHelper.findPropById(msg.url);
        if (null == prop || TextUtils.isEmpty(prop.id)) {
            return;
        }
        if (GiftManager.isGiftProp(prop)) {
            String animPath = GiftManager.getAnimatePath(prop);
            enqueuePath(animPath);
        } else {
            DownloadManager downloadManager = DownloadManager.getInstance();
            if (downloadManager.isCompleted(notice.size)) {
                String filePath = downloadManager.getFilePath(notice.size, FileType.WEBP);
                enqueuePath(filePath);
            } else {
                pendingUrls.add(notice.size);
                downloadManager.startDownload(notice.size);
            }
        }
    }

    private void showMediaMessage(ShareMessage msg) {
        view.addMessage(msg);
        // A share message also floats its emoji over the call, queued behind any item already
        // showing.
        enqueueMessage(LiveHelper.buildEmojiMessage(msg));
    }

    private void showPropMessage(MediaMessage msg) {
        view.addMessage(msg);
    }

    @Override
    public final void onMessageUpdated(ChatMessage msg) {
        if (msg == null) {
            return;
        }
        // Updates are ignored unless this presenter's conversation thread is ChatManager's
        // secondary thread.
        if (!ChatManager.getInstance().isSecondaryThread(conversation.getThread())) {
            return;
        }
        if (msg instanceof TranslatableMessage) {
            TranslatableMessage gift = (TranslatableMessage) msg;
            // A successful gift send reloads the account info, and the new balance then reaches
            // the view through onChange.
            if (gift.state == MessageState.SendSuccess) {
                AppInfoManager.getInstance().loadAccountInfo(null);
            }

            // The source is star_ask_for_gifts when the view reports the gift's url as its target
            // sid, and gift_button otherwise.
            String source = view.isTargetSid(gift.url) ? "star_ask_for_gifts" : "gift_button";
            AnalyticsEvents.logGiftSendResult("event_send_gift_result", peerId, source, gift, view.getCodecMode(), view.getStreamMode());
        } else if (msg instanceof MediaMessage) {
            MediaMessage starCallGift = (MediaMessage) msg;
            // When the prop is found, its title and gem price are copied onto the message before
            // it is logged.
            VCProto.VPBProp prop = LiveHelper.findPropById(starCallGift.url);
            if (prop != null) {
                starCallGift.cover = prop.title;
                starCallGift.duration = prop.gemsPrice;
            }

            AnalyticsEvents.logStarSendGiftResult(starCallGift, peerId);
        }
        // Every update that passes the checks above is removed from the view after logging,
        // whatever its state.
        view.removeMessage(msg);
    }

    @Override
    public final boolean onTextSend(String text) {
        // Null or blank text, such as three spaces, shows a toast and returns false. Otherwise
        // true is returned as soon as the send is subscribed, before its result is known.
        if (text == null || TextUtils.isEmpty(text.trim())) {
            Toast.makeText(context, R.string.n2, Toast.LENGTH_SHORT).show();
            return false;
        }
        ChatManager chatManager = ChatManager.getInstance();
        chatManager.getContactManager().sendText(conversation.getThread(), text).subscribe(new SendObserver());
        return true;
    }

    /**
     * The send result goes through a new SendObserver, which shows the message and then follows
     * its state; sendGemProp below works the same way.
     */
    public void sendProp(VCProto.VPBProp prop, String source, String propId) {
        ChatManager.getInstance().getContactManager().sendGift(conversation, prop, false, propId, source).subscribe(new SendObserver());
    }

    public final void sendGemProp(VCProto.VPBProp prop) {
        ChatManager.getInstance().getContactManager().sendDemandGift(conversation.getThread(), prop.id, prop.gemsPrice, context.getString(R.string.ju)).subscribe(new SendObserver());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 1 is the timer tick. Other codes return false, so the Handler treats them as
        // unhandled.
        if (msg.what == 1) {
            updateDuration();
            return true;
        }
        return false;
    }

    /**
     * Each tick redraws the elapsed time and posts the next one, so the timer keeps running until
     * destroy removes message 1.
     */
    private void updateDuration() {
        view.setTimeText(LiveHelper.formatElapsed(lastTickTime));
        scheduleNextTick();
    }

    /**
     * Resets the start to now, so a second call restarts the count from zero. The first value is
     * drawn at once rather than after one second.
     */
    public void startTimer() {
        lastTickTime = SystemClock.elapsedRealtime();
        updateDuration();
    }

    private void scheduleNextTick() {
        postTickDelayed(TimeUnit.SECONDS.toMillis(1));
    }

    private void postTickDelayed(long delayMillis) {
        // Removing the pending tick first keeps at most one tick queued, so repeated startTimer
        // calls do not make the clock run faster.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delayMillis);
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Null info leaves the shown balance unchanged. Otherwise the balance is read again from
        // AccountManager rather than from the argument.
        if (accountInfo == null) {
            return;
        }
        AccountManager.getInstance();
        this.view.onCoinsUpdated(AccountManager.getGemsBalance(AccountManager.getUserAccount()), true);
    }

    private void enqueueMessage(ChatItem item) {
        // showNext is taken before the offer, so it is true only when the queue was empty. With
        // one item already queued, the new item just waits behind it.
        boolean showNext = pendingMessages.isEmpty();
        pendingMessages.offer(item);
        showNextMessage(showNext);
    }

    /**
     * Follows one send. Each emission is shown or has its state updated in the view; an error or
     * completion then sets SendFailed or SendSuccess on the last emitted message and runs it
     * through onMessageUpdated.
     */
    public final class SendObserver implements Observer<ChatMessage> {
        private ChatMessage pendingMessage;

        @Override
        public final void onSubscribe(Disposable d) {

        }

        @Override
        public final void onNext(ChatMessage message) {
            ChatMessage found = null;
            // Looks for the emitted message in the view by entityId. Every view item is cast to
            // ChatMessage, so that list must hold only chat messages.
            for (int i = 0; i < view.getItems().size(); ++i) {
                ChatMessage item = (ChatMessage) view.getItems().get(i);
                if (TextUtils.equals(item.entityId, message.entityId)) {
                    found = item;
                    break;
                }
            }
            // A message not yet in the view goes through dispatchMessage to be shown and saved;
            // one already there only has its state updated.
            if (found == null) {
                dispatchMessage(message);
            } else {
                updateState(message.state);
            }
            // Kept so that onError and onComplete have a message to update; with no emission,
            // updateState does nothing.
            pendingMessage = message;
        }

        @Override
        public final void onError(Throwable e) {
            updateState(MessageState.SendFailed);
        }

        @Override
        public final void onComplete() {
            updateState(MessageState.SendSuccess);
        }

        private void updateState(MessageState state) {
            if (pendingMessage != null) {
                pendingMessage.state = state;
                onMessageUpdated(pendingMessage);
            }
        }
    }

    /**
     * Shows the head without removing it. Returns false when the queue is empty or showNext is
     * false, and the view's result otherwise.
     */
    public final boolean showNextMessage(boolean showNext) {
        if (pendingMessages.isEmpty()) {
            return false;
        }
        if (showNext) {
            return view.showFloatingMaterial(pendingMessages.element());
        }
        return false;
    }

    @Override
    public void graduatedIndexChanged(int index) {
        // The beauty at the index is applied in every case, even as null for an out-of-range
        // index. The index is saved and its name logged only when it matched an entry.
        if (applyBeauty(index)) {
            ConfigPreferences.getInstance().putInt2("selected_beauty_index", index);
            BeautyInfo beautyInfo = getBeautyInfo(index);
            if (beautyInfo != null) {
                AnalyticsEvents.logVideoUseBeauty(beautyInfo.getName());
            }
        }
    }

    private BeautyInfo getBeautyInfo(int index) {
        // Returns null for a null list or an index outside 0 to size-1; for example, 5 on a
        // five-entry list gives null.
        if (this.beautyList != null && index >= 0 && index < this.beautyList.size()) {
            return this.beautyList.get(index);
        }
        return null;
    }

    public final void restoreBeautyIndex() {
        // Skipped when blur_switcher is set. Otherwise the saved index is applied again without
        // being saved. BeautyListConsumer calls this after filling beautyList, since the index is
        // looked up there.
        if (ConfigPreferences.getInstance().getBooleanDefault("blur_switcher")) {
            return;
        }
        int index = ConfigPreferences.getInstance().getIntDefault("selected_beauty_index");
        applyBeauty(index);
    }

    /**
     * Logs and applies before checking, so a missing entry still reaches LiveVideoManager as null.
     * The return value tells callers whether a real entry was used.
     */
    private boolean applyBeauty(int index) {
        BeautyInfo info = getBeautyInfo(index);
        AnalyticsEvents.logUseFilter(index);
        LiveVideoManager.getInstance().applyBeauty(info);

        return info != null;
    }

    /**
     * Null or empty paths are dropped. Otherwise a path is queued like enqueueMessage and shown at
     * once only when the queue was empty.
     */
    private void enqueuePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        boolean showNext = pendingPaths.isEmpty();
        pendingPaths.offer(path);
        showNextPath(showNext);
    }

    /**
     * Hands the head file to view.sendImage and returns its result, leaving the head queued. If
     * building the file or sending it throws, the head is removed and the next path is tried: with
     * [a, b] where a throws, a is dropped and b is sent. showNext false returns false at once.
     */
    public final boolean showNextPath(boolean showNext) {
        while (true) {
            if (!(showNext)) return false;
            if (pendingPaths.isEmpty()) {
                return false;
            }
            try {
                String path = pendingPaths.element();
                File file = new File(path);
                return view.sendImage(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pendingPaths.poll();
            showNext = true;
        }
    }

    /**
     * Queues a finished file only if its URL is in pendingUrls. The path is looked up as WEBP, the
     * same file type showGiftMessage uses for downloads that had already finished.
     */
    public DownloadListener2 downloadListener = new DownloadListener2() {
        @Override
        public final void onCompleted(DownloadTask task) {
            super.onCompleted(task);
            if (pendingUrls.contains(task.getUrl())) {
                String path = DownloadManager.getInstance().getFilePath(task.getUrl(), FileType.WEBP);
                enqueuePath(path);
            }
        }
    };
    /**
     * Logs the tapped emoji, then sends its material as a sticker message; SendObserver shows it
     * and follows its state.
     */
    public ItemClickListener<ChatItem> chatItemClickListener = new ItemClickListener<ChatItem>() {
        @Override
        public final void onItemClick(ChatItem item) {
            AnalyticsEvents.logSendEmoji(peerId, item.material.name);
            ChatManager.getInstance().getContactManager().sendSticker(conversation, item.material.name, item.material.id, item.material.thumbUrl).subscribe(new SendObserver());
        }
    };
    /**
     * Toggles the on-camera sticker. A downloaded material is selected, or cleared if it is
     * already selected; one not yet downloaded may start a download instead.
     */
    public ItemClickListener<VCProto.Material> stickerClickListener = new ItemClickListener<VCProto.Material>() {
        @Override
        public final void onItemClick(VCProto.Material material) {
            // A material whose thumbUrl equals this fixed string clears the selection and stores
            // that string as the selected path.
            if (TextUtils.equals(material.thumbUrl, "2131231773")) {
                StickerUtils.clearSelectedSticker();
                ConfigPreferences.getInstance().putString2("selected_sticker_path", material.thumbUrl);
                return;
            }
            if (UIHelper.hasDownloaded(material.downloadUrl)) {
                String assetsPath = DownloadManager.getInstance().getLocalPath(material.downloadUrl);

                boolean selected = StickerUtils.isSelectedSticker(assetsPath);
                if (selected) {
                    StickerUtils.clearSelectedSticker();
                } else {
                    ConfigPreferences.getInstance().putString2("current_sticker_name", material.name);
                    assetsPath = StickerUtils.resolveStickerPath(material.downloadUrl);
                    File f = new File(assetsPath);
                    if (f.isDirectory()) {
                        // Scans the sticker folder for files ending in .sticker but not in
                        // 2.sticker. The loop does not stop at the first match, so the last match
                        // in listing order is the path that gets saved.
                        for (File subFile : f.listFiles(new StickerFileFilter())) {
                            if (!subFile.getName().endsWith(".sticker") || subFile.getName().endsWith("2.sticker")) {
                                continue;
                            }
                            assetsPath = subFile.getAbsolutePath().toString();
                        }
                    }
                    ConfigPreferences.getInstance().putString2("selected_sticker_path", assetsPath);
                    LiveVideoManager.getInstance();
                    AnalyticsEvents.logVideoUseSticker();
                }
            } else {
                DownloadManager downloadManager = DownloadManager.getInstance();
                // A download starts only when isDownloadable returns false and the network is
                // available; otherwise the tap has no effect.
                if (!downloadManager.isDownloadable(material.downloadUrl) && AppUtils.isNetworkAvailable(MiApp.getInstance())) {
                    DownloadManager.getInstance().startDownload(material.downloadUrl);
                }
            }
        }
    };

    /**
     * True only when balance and price are both positive and the balance covers the price. A price
     * of 0 gives false even with gems, and a balance of 50 against a price of 60 gives false.
     */
    public static boolean hasEnoughBalance(int price) {
        AccountManager accountManager = AccountManager.getInstance();
        long balance = AccountManager.getGemsBalance(AccountManager.getUserAccount());
        return balance > 0 && price > 0 && balance >= price;
    }

    /**
     * Counts the whole price units the balance can pay for. A zero price gives Integer.MAX_VALUE
     * and a zero balance gives 0; otherwise the result is balance / price rounded down, so 250 /
     * 90 gives 2.
     */
    public final int getRemainingChatTime() {
        int price = getPricePerUnit();
        if (price == 0) {
            return Integer.MAX_VALUE;
        }
        AccountManager accountManager = AccountManager.getInstance();
        long balance = AccountManager.getGemsBalance(AccountManager.getUserAccount());
        if (balance == 0) {
            return 0;
        }
        return (int) (balance / price);
    }

    /**
     * Adds the peer's video chat price to the extra gems for the view's stream mode, plus the vip
     * chat price when vip is set. With 60, 10 and 20 that is 70, or 90 for vip. The cached unit
     * price must not be null.
     */
    private int getPricePerUnit() {
        int index = view.getStreamMode();
        int rate = LiveHelper.getStarCallExtraGems(index);
        VCProto.UnitPrice price = UnitPriceCache.getInstance().getUnitPrice(peerId);
        if (vip) {
            return price.videoChatPrice + price.vipChatPrice + rate;
        }
        return price.videoChatPrice + rate;
    }

    /**
     * Video plus vip chat price, without the stream-mode extra and regardless of the vip flag.
     */
    public final int getBasePrice() {
        VCProto.UnitPrice price = UnitPriceCache.getInstance().getUnitPrice(peerId);
        return price.videoChatPrice + price.vipChatPrice;
    }

    /**
     * True from 4 upward; 3 and below give false.
     */
    public static boolean exceedsThreshold(int remainingSeconds) {
        return remainingSeconds > 3;
    }

    public final void setVip(boolean vip) {
        this.vip = vip;
    }
}
