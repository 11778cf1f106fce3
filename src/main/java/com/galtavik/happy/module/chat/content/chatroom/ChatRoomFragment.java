/*
 * Runs the chat screen for one partner, `targetJid`: it lists messages, sends text, voice,
 * sticker, gift, image and video items, and charges for each send either from the free-message
 * quota or in coins. `InputStateController` holds the shared input state (`panelShown`,
 * `keyboardVisible`). It moves the gift and sticker panels and the keyboard in and out of view by
 * changing paddings through `setInputOffset` and `resetLayoutAfterDelay`, using the keyboard
 * height `topInset` that is measured once and stored in `ConfigPreferences`. Outgoing items go
 * through `onItem` or `onMessageAction` to the `ChatManager` contact manager and then to
 * `consumeFreeMessage` or `ChatAccessHelper.deductCoins`. Anchor grade and superstar values come
 * from the intent or from an account request, and feed analytics and the footer. Listeners that
 * are registered in `onActivityCreated` and `setupViews` are removed in `onDestroy`.
 */
package com.galtavik.happy.module.chat.content.chatroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.Toast;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.databinding.MessageChatUserBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.account.UnitPriceCache;
import com.galtavik.happy.module.activities.items.ActivityEventItem;
import com.galtavik.happy.module.activities.items.ActivityItem;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.DismissManager;
import com.galtavik.happy.module.billing.CountDownManager;
import com.galtavik.happy.module.chat.ChatAccessHelper;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.chat.audio.AudioRecorder;
import com.galtavik.happy.module.chat.audio.RecordErrorListener;
import com.galtavik.happy.module.chat.audio.RecordTimerListener;
import com.galtavik.happy.module.chat.content.AbstractChatFragment;
import com.galtavik.happy.module.chat.content.AnimationFrames;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageState;
import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.EmptyMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.StringMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.module.chat.content.listener.TouchEventListener;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.MessageConverter;
import com.galtavik.happy.module.chat.converter.MessageSender;
import com.galtavik.happy.module.chat.converter.SendResultMapper13;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.chat.model.DividerItem;
import com.galtavik.happy.module.chat.model.ImageItem;
import com.galtavik.happy.module.chat.model.PropItem;
import com.galtavik.happy.module.chat.model.RefreshableCallback;
import com.galtavik.happy.module.chat.model.TextItem;
import com.galtavik.happy.module.chat.model.TimeItem;
import com.galtavik.happy.module.chat.model.Typed;
import com.galtavik.happy.module.chat.model.UnlockMessageModel;
import com.galtavik.happy.module.dialog.FeedbackDialog;
import com.galtavik.happy.module.dialog.InsufficientCoinsDialog;
import com.galtavik.happy.module.dialog.VipGiftDialog;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.mine.MiVideoActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.support.rx.SafeConsumer;
import com.galtavik.happy.ui.widgets.HollowLayout;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.KeyboardHeightWatcher;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.gift.GiftManager;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the `RefreshableCallback` (`refresh` opens the gift panel) and as the keyboard listener
 * whose `onVisibilityChanged` records the keyboard height and forwards visibility changes to
 * `InputStateController`.
 */
public final class ChatRoomFragment extends AbstractChatFragment<MessageChatUserBinding> implements RefreshableCallback, KeyboardHeightWatcher.KeyboardVisibilityListener {

    /**
     * 输入布局状态管理引用
     */
    private InputStateController inputState;
    /**
     * Built anew on every `setupViews` call on `rootLayout`, with this fragment set as its
     * listener.
     */
    private KeyboardHeightWatcher keyboardHelper;
    //计算输入法弹起的幅度
    private int toolbarOffset = AppUtils.dpToPx(60);
    /**
     * -1 means not yet known. It is filled from the intent extras in `initFields` or from
     * `requestAccountInfo`, and `getTrackSourceName` returns it.
     */
    private int anchorGrade = -1;
    /**
     * Same -1 rule as the grade. It is returned by `getTrackChannel` and passed to the footer in
     * `refreshAnchorInfo`.
     */
    private int anchorSuperstar = -1;
    /**
     * The item that `onTextSubmitted` fills with submitted text and sends. While it is null,
     * submitted text is dropped.
     */
    private TextItem pendingMessage;

    /**
     * Lets outside code choose which `TextItem` carries the next submitted text.
     */
    public static void setPendingMessage(ChatRoomFragment fragment, TextItem item) {
        fragment.pendingMessage = item;
    }
    /**
     * Taken from `UnitPriceCache` in `onResume2`. `setupViews` and `onMessageAction` read
     * `msgChatPrice` from it without a null check, so it has to be set before they run.
     */
    private VCProto.UnitPrice unitPrice;
    // Keys of the chats for which the feedback prompt was shown.
    private static Set<String> feedbackPromptKeys = new HashSet<>();
    @Override
    public int getLayoutId() {
        return R.layout.fi;
    }

    @Override
    public void onResume2() {
        // The price is loaded before `loadThread` so that it is already set by the time later view
        // setup reads it.
        unitPrice = UnitPriceCache.getInstance().getUnitPrice(targetJid);
        loadThread();
    }

    @Override
    public int getTrackSourceName() {
        return anchorGrade;
    }

    @Override
    public int getTrackChannel() {
        return anchorSuperstar;
    }

    /**
     * Logs the superstar chat-room view only when the host is `MiMessageChatActivity`, then passes
     * the superstar value to the footer. The binding check matters because the network callbacks
     * in `requestAccountInfo` can call this after the view is gone.
     */
    private void refreshAnchorInfo() {
        if (getActivity() instanceof MiMessageChatActivity) {
            String source = ((MiMessageChatActivity) getActivity()).source;
            AnalyticsEvents.logSuperstarChatroomShow(targetJid, source, anchorGrade, anchorSuperstar);
        }
        if (binding == null) {
            return;
        }
        binding.footer.updateFooter(anchorSuperstar);
    }

    @Override
    public void initFields() {
        super.initFields();
        // Only anchor chats read `grade` and `superstar` from the launching intent. A missing
        // extra leaves -1, which later makes `setupViews` fetch the account info.
        if (AppInfoManager.isAnchorJid(targetJid)) {
            if (getActivity() != null) {
                Intent intent = getActivity().getIntent();
                if (intent != null) {
                    anchorGrade = intent.getIntExtra("grade", -1);
                    anchorSuperstar = intent.getIntExtra("superstar", -1);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with `removeListener` in `onDestroy`, so the billing callback can't outlive the
        // fragment.
        DismissManager.getInstance().addListener(billingListener);
        binding.giftsView.setRoot(getRootName());
    }

    @Override
    public boolean isFreeMessageEnabled() {
        // Free messages are offered to every role except 1.
        return currentUser.role != 1;
    }

    @Override
    public void hideInput() {
        UIHelper.fixStatusBar(binding.header);
    }

    @Override
    public ImageView getImageView() {
        return binding.imageView2;
    }

    @Override
    public void onPause2() {
        // Pausing runs the full view setup again. That rebuilds the list setup, the input
        // controller and the keyboard watcher, and registers this fragment with `ChatManager` once
        // more.
        setupViews();
    }

    @Override
    public void onDestroyView2() {
        setupViews();

        // The new-user guide is shown only once. The first pass sets the flag and draws the
        // overlay with two cut-out ovals, and every later pass goes straight to `focusInput`.
        if (ConfigPreferences.getInstance().getBooleanDefault("guide_user_chat_show")) {
            focusInput();
        } else {
            AnalyticsEvents.logEvent("event_new_user_guide_chatroom_show");
            ConfigPreferences.getInstance().putBoolean("guide_user_chat_show", true);
            binding.hollowPanelA.setVisibility(View.VISIBLE);
            // Places the 42dp hole horizontally centred. For a screen 1080px wide at density 3,
            // left = 540 - 63 + 1 = 478 and right = 478 + 126 = 604. Its top is 46.5dp above the
            // bottom of the full screen height.
            final int bigOvalSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(42.0F);
            int top = UIHelper.getScreenHeightWithStatusBar(getActivity()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(46.5F);
            int left = UIHelper.getScreenWidth(getActivity()) / 2 - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(21.0F) + 1;
            RectF ovalBig = new RectF(left, top, left + bigOvalSize, top + bigOvalSize);

            // Places the 32dp hole in the centre of the last fifth of the screen width. At 1080px
            // and density 3: fifth = 216, size = 96, offset = (216 - 96) / 2 = 60, left = 60 + 864
            // + 3 = 927.
            final int smallOvalSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(32.0F);
            final int offset = (UIHelper.getScreenWidth(getActivity()) / 5 - smallOvalSize) / 2;
            left = offset + UIHelper.getScreenWidth(getActivity()) / 5 * 4 + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(1.0F);
            // In right-to-left layouts the hole moves to the first fifth, so `left` becomes just
            // `offset`.
            if (AppUtils.isRtl()) {
                left = offset;
            }
            // The small oval starts 4dp below the big one, which puts its centre 20dp below `top`,
            // close to the big oval's centre at 21dp.
            RectF ovalSmall = new RectF(left, top + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(4.0F), left + smallOvalSize, top + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(4.0F) + smallOvalSize);
            // Both ovals are drawn with the panel's own paint, and these are the shapes the panel
            // shows as holes.
            binding.hollowPanelA.setOnDrawHollowListener(new HollowLayout.HollowDrawer() {
                @Override
                public void drawHollowLayout(Canvas canvas, Paint paint) {
                    canvas.drawOval(ovalBig, paint);
                    canvas.drawOval(ovalSmall, paint);
                }
            });
            // A tap anywhere on the overlay dismisses it and then focuses the input, so the guide
            // ends the same way a repeat visit begins.
            binding.hollowPanelA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.hollowPanelA.setVisibility(View.GONE);
                    focusInput();
                }
            });
        }
        // Runs in both branches, after the guide decision.
        fetchMessages();
    }

    /**
     * Order matters here: the list is set up before the new `InputStateController` is attached as
     * its touch listener and handed to the footer. Both paddings use the freshly measured status
     * bar height.
     */
    private void setupViews() {
        setupRecyclerView(binding.recycleView);
        inputState = new InputStateController();
        binding.recycleView.setTouchEventListener(inputState);
        statusBarHeight = UIHelper.getStatusBarHeight(getContext());
        binding.rootLayout.setPadding(0, statusBarHeight, 0, 0);
        binding.includedStatus.container.setPadding(0, statusBarHeight, 0, 0);

        // The watcher reports keyboard show and hide to `onVisibilityChanged`.
        keyboardHelper = new KeyboardHeightWatcher(binding.rootLayout);
        keyboardHelper.listener = this;

        binding.footer.bindUserUi();
        binding.footer.setAnchorInfo(unitPrice);
        binding.footer.setInputStateController(inputState);
        binding.footer.setTargetJid(targetJid);
        binding.footer.setRoot(getRootName());
        binding.stickersView.setOnStickerClickListener(this);
        // Dereferences `unitPrice`, so `onResume2` must already have run.
        binding.stickersView.setEmojisPrice(unitPrice.msgChatPrice);
        binding.stickersView.setRoot(getRootName());
        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setICoinEnoughSendGiftListener(this);
        // Matched by `removeListener` in `onDestroy`.
        ChatManager.getInstance().getListeners().addListener(this);

        // When the chat is with yourself, a fixed title is used and the floating panel is
        // disabled. Otherwise the name and country are shown only if the profile has loaded, and
        // the panel starts floating.
        if (TextUtils.equals(targetJid, currentUserId)) {
            binding.header.setTargetName(getString(R.string.pi));
            // 如果是查看自己的资料，浮动图标啊没有
            binding.floatPanel.setEnableFloat(false);
        } else {
            if (conversation.profile != null) {
                binding.header.setTargetName(conversation.profile.getName());
                binding.header.setCountry(conversation.profile.getCountryCode());
            }
            binding.floatPanel.startFloat();
        }

        setupFeedbackButton();
        // An anchor whose grade is still -1 triggers an account request, and that request calls
        // `refreshAnchorInfo` whether it succeeds or fails. In every other case the refresh runs
        // at once.
        if (AppInfoManager.isAnchorJid(targetJid) && anchorGrade == -1) {
            requestAccountInfo();
        } else {
            refreshAnchorInfo();
        }
    }

    /**
     * The feedback bar reappears only if a prompt was recorded for this user and target pair
     * earlier in this process.
     */
    private void setupFeedbackButton() {
        setFeedbackVisible(feedbackPromptKeys.contains(getFeedbackKey()));
        binding.includedStatus.textView.setOnClickListener(v -> showComplainDialog(v));
    }

    private void showComplainDialog(View v) {
        AnalyticsEvents.logEvent("event_message_feedback_click");
        Bundle args = new Bundle();
        args.putString("target_jid", targetJid);
        FeedbackDialog dialog = FeedbackDialog.newInstance(args);
        // Only a successful submission hides the bar and forgets the key. A failed one leaves both
        // as they are.
        dialog.resultListener = success -> onComplainSubmitted(success);
        dialog.show(getFragmentManager(), "MessageComplainDialog");
    }

    private void onComplainSubmitted(boolean success) {
        if (success) {
            setFeedbackVisible(false);
            feedbackPromptKeys.remove(getFeedbackKey());
        }
    }

    /**
     * Returns early when the fragment is detached. The list keeps 10dp side padding, and gets 64dp
     * of top padding only while the feedback bar is shown, so the bar does not cover the first
     * messages.
     */
    private void setFeedbackVisible(boolean b) {
        if (getContext() == null) return;
        int gap = AppUtils.dpToPx(10);
        if (b) {
            binding.includedStatus.container.setVisibility(View.VISIBLE);
            binding.recycleView.setPadding(gap, AppUtils.dpToPx(64), gap, 0);
        } else {
            binding.includedStatus.container.setVisibility(View.GONE);
            binding.recycleView.setPadding(gap, 0, gap, 0);
        }
    }

    /**
     * Removes the first free-message placeholder (`EmptyMessage`) when the user is VIP or has a
     * free balance of 0. A non-VIP with 3 free messages keeps it; a VIP, or a non-VIP with 0,
     * loses it.
     */
    @Override
    public void onChange(VCProto.AccountInfo info) {
        AccountManager accountManager = AccountManager.getInstance();
        boolean removeFree = true;
        if (!accountManager.isVip() && accountManager.getFreeMsgsBalance() != 0)
            removeFree = false;
        if (removeFree) {
            int pos = -1;
            if (messageAdapter != null) {
                int itemCount = messageAdapter.getItemCount();
                // The search stops at the first match, so at most one placeholder is removed per
                // account change.
                for (int i = 0; i < itemCount; i++) {
                    if (messageAdapter.getMessage(i) instanceof EmptyMessage) {
                        pos = i;
                        break;
                    }
                }
            }
            if (pos >= 0)
                messageAdapter.removeItem(pos);
        }
    }

    /**
     * Built when the field is initialised, and registered or unregistered by reference in
     * `onActivityCreated` and `onDestroy`.
     */
    private DismissManager.DismissListener billingListener = code -> launchBillingPurchase(code);

    private void launchBillingPurchase(String code) {
        DismissManager dismissManager = DismissManager.getInstance();
        // Acts only while a payment is pending: it opens the countdown screen and records pending
        // code 257 in `DismissManager`.
        if (dismissManager.isPaymentPending()) {
            CountDownManager.getInstance().showCountDownActivity(getActivity());
            dismissManager.setPendingCode(257);
        }
    }

    void focusInput() {
        // A stored height of 0 or less means the keyboard has never been measured on this install.
        topInset = ConfigPreferences.getInstance().getIntDefault("message_soft_input_height");
        // With no stored keyboard height, the input is focused after 200 ms so the keyboard opens
        // and onVisibilityChanged can measure it, unless the chat was closed meanwhile.
        if (topInset <= 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getContext() != null) findLastMessage();
                }
            }, 200);
        } else {
            // With a known height, the padding is applied at once instead of waiting for the
            // keyboard to open.
            applyStatusBarPadding(binding.contentFrame);
        }
        enterChatEntry();
    }

    /**
     * 重新聚焦到最后一条消息，和打开输入法
     */
    public void findLastMessage() {
        // An offset of 0 puts the root's bottom padding at exactly the keyboard height and scrolls
        // to the last message. The footer's focus view is cast to `EditText`, so it has to be one.
        binding.footer.requestViewFocus();
        setInputOffset(0);
        UIHelper.showSystemKeyBoard(getContext(), (EditText) binding.footer.getFocusView());
    }

    /**
     * Closes the keyboard and drops focus from the footer input. It does nothing when the footer
     * has no focus view, and `InputStateController` calls it for this purpose.
     */
    @Override
    public void showLoading() {
        View v = binding.footer.getFocusView();
        if (v != null) {
            UIHelper.hideSystemKeyBoard(getContext(), (EditText) v);
            v.clearFocus();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible, int height) {
        // `topInset` and `this.topInset` name the same field, so this records the first non-zero
        // height only while none is stored. With 0 stored and 780 reported, 780 is saved and later
        // reports are ignored.
        if (this.topInset <= 0 && topInset != height) {
            topInset = height;
            applyStatusBarPadding(binding.contentFrame);
            ConfigPreferences.getInstance().putInt("message_soft_input_height", topInset);
        }
        // The controller may not exist yet, because it is created in `setupViews`.
        if (inputState != null) {
            inputState.onKeyboardVisibilityUpdated(visible);
        }
    }

    /**
     * Pushes the content up by padding the root's bottom with the keyboard height plus `offset`.
     * With `topInset` at 780 and an offset of 180, that is 960px. It then clears the
     * `contentFrame` padding and scrolls to the adapter's last position.
     */
    public void setInputOffset(int offset) {
        binding.recycleView.setAllowDispatcher(false);
        binding.rootLayout.setPadding(0, 0, 0, topInset + offset);
        binding.contentFrame.setPadding(0, 0, 0, 0);
        binding.recycleView.scrollToPosition(messageAdapter.lastPosition());
    }

    /**
     * After 200 ms, restores the status-bar top padding on the root and sets the `contentFrame`
     * top padding to `toolbarOffset` + `topInset`, then calls `toggleRechargeFragment` on the
     * gifts view with `false`.
     */
    private void resetLayoutAfterDelay() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.rootLayout.setPadding(0, statusBarHeight, 0, 0);
                binding.contentFrame.setPadding(0, toolbarOffset + topInset, 0, 0);
                binding.giftsView.toggleRechargeFragment(null, false, null);
            }
        }, 200);
    }

    @Override
    public void onThreadChanged(final co.weldania.core.dao.Thread updatedThread, ChatMessage message) {
        super.onThreadChanged(updatedThread, message);
        // Only `StringMessage` updates are logged as video-invite impressions.
        if (message instanceof StringMessage) {
            AnalyticsEvents.logReceiveVideoInviteShow(targetJid, userJid);
        }
    }

    /**
     * The message classes are tested in this order and the first match wins. Each branch either
     * opens media, plays a prop, opens a live session, or sends a requested gift.
     */
    @Override
    public void onItemViewClick(final ChatMessage message, final View view) {
        if (message instanceof VoiceMessage) {
            final VoiceMessage voiceMessage = (VoiceMessage) message;
            // Which child view is handed to the picture viewer depends on whether the message type
            // is `SentPicture`.
            View target = view.findViewById(voiceMessage.type == MessageType.SentPicture ? R.id.v_ : R.id.y9);
            // A paid picture opens only after a successful unlock. The callback clears `needPay`,
            // opens the viewer, saves the message, and then refreshes the row through the
            // `ViewHolder` kept in the view's tag, so that tag has to be the holder.
            if (voiceMessage.fetchMessage().isNeedPay()) {
                UnlockMessageModel model = new UnlockMessageModel(voiceMessage.entityId, voiceMessage.payPrice, targetJid, voiceMessage.resourceId, "private_img", voiceMessage.resourceType);
                showUnlockDialog(model, new Runnable() {
                    @Override
                    public void run() {
                        voiceMessage.needPay = false;
                        MiDisplayPictureActivity.start(getContext(), target, "message_picture", voiceMessage.url);
                        // Binding the save to `DESTROY` makes RxLifecycle end it when the fragment
                        // is destroyed.
                        MessageConverter.saveAsync(voiceMessage, bindUntilEvent(FragmentEvent.DESTROY), new SafeConsumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
                                messageAdapter.notifyItemChanged(holder.getAdapterPosition());
                            }
                        }, new ErrorConsumer());
                    }
                });
            } else {
                MiDisplayPictureActivity.start(getContext(), target, "message_picture", voiceMessage.url);
            }
        } else if (message instanceof  TimedMessage){
            openLive("chatroom");
        } else if (message instanceof TranslatableMessage){
            VCProto.VPBProp prop = LiveHelper.findPropById(((TranslatableMessage) message).url);
            if (prop != null){
                showProp(prop);
            }
        } else if (message instanceof StringMessage){
            AnalyticsEvents.logReceiveVideoInviteClickChat(targetJid, userJid);
            openLive("invite_video_chat");
        } else if (message instanceof VideoMessage) {
            final VideoMessage videoMessage = (VideoMessage) message;
            // Same unlock, save and refresh sequence as for paid pictures, but here the flag is
            // read straight from `needPay`.
            if (videoMessage.needPay) {
                UnlockMessageModel model = new UnlockMessageModel(videoMessage.entityId, videoMessage.payPrice, targetJid, videoMessage.resourceId, "private_video", videoMessage.resourceType);
                showUnlockDialog(model, new Runnable() {
                    @Override
                    public void run() {
                        videoMessage.needPay = false;
                        AnchorVideoInfo videoInfo = MessageConverter.buildVideoInfo(videoMessage);
                        MiVideoActivity.startVideo(getContext(), videoInfo, targetJid, "message", getRootName());
                        MessageConverter.saveAsync(videoMessage, bindUntilEvent(FragmentEvent.DESTROY), new SafeConsumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
                                messageAdapter.notifyItemChanged(holder.getAdapterPosition());
                            }
                        }, new ErrorConsumer());
                    }
                });
            } else {
                AnchorVideoInfo videoInfo = MessageConverter.buildVideoInfo(videoMessage);
                MiVideoActivity.startVideo(getContext(), videoInfo, targetJid, "message", getRootName());
            }
        } else if (message instanceof MediaMessage) {
            final MediaMessage mediaMessage = (MediaMessage) message;
            // A gift request that has already been answered ignores further taps.
            if (mediaMessage.isPlayed) {
                return;
            }
            AnalyticsEvents.logUserSendGiftMessage(mediaMessage, targetJid, "chatroom");
            VCProto.VPBProp gift = null;
            if (mediaMessage != null) {
                // Finds the requested gift by matching the message `url` against each prop id. If
                // nothing matches, `gift` stays null and is passed on as null.
                for (VCProto.VPBProp prop : LiveHelper.getAllProps()) {
                    if (TextUtils.equals(mediaMessage.url, prop.id)) {
                        gift = prop;
                        break;
                    }
                }
            }
            // Only if the gift is actually sent is the request marked as played, and
            // `message-reply` is stored on the database entity so the state survives a reload. The
            // whole list is then redrawn.
            if (binding.giftsView.sendGiftByClickAskForAnchor(gift)) {
                mediaMessage.isPlayed = true;
                Message daochatSDKMessage = message.fetchMessage();
                daochatSDKMessage.setValueForKey(true, "message-reply");
                DaoCore.updateEntity(daochatSDKMessage);

                if (messageAdapter != null) {
                    messageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void refresh() {
        if (inputState != null) {
            inputState.showInputPanel();
        }
    }

    @Override
    public void onSendSuccess(ChatMessage message) {
        // Messages whose type index is 72 open the feedback prompt. This is the same index that
        // `onMessageAction` re-sends as a gift.
        if (message == null || message.type == null) return;
        if (message.type.index == 72) {
            feedbackPromptKeys.add(getFeedbackKey());
            setFeedbackVisible(true);
            AnalyticsEvents.logEvent("event_message_feedback_prompt_show");
        }
    }

    /**
     * For user `u1` and target `t9`, the key is `u1_t9`.
     */
    private String getFeedbackKey() {
        return AppInfoManager.getUserJid() + "_" + targetJid;
    }

    /**
     * The toasts use the application context, so they can still show if the fragment has detached.
     * The callback runs only on a successful unlock, and a failure shows only a toast.
     */
    private void showUnlockDialog(UnlockMessageModel model, final Runnable callback) {
        UnlockMessageDialog dialog = UnlockMessageDialog.newInstance(model, getRootName());
        dialog.listener = new UnlockMessageDialog.UnlockListener() {
            @Override
            public void onUnlockSuccess() {
                Toast.makeText(MiApp.getInstance(), R.string.vy, Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onUnlockFailed() {
                Toast.makeText(MiApp.getInstance(), R.string.wz, Toast.LENGTH_SHORT).show();
            }
        };
        dialog.show(getFragmentManager(), "UnlockMessageFragment");
    }

    /**
     * Dispatches on view type: 0 is text, 1 voice, 2 sticker, 3 gift, 4 image and 6 video, and any
     * other type is ignored. Each branch subscribes to the send and then charges at once, without
     * waiting for the send to finish.
     */
    @Override
    public void onItem(Typed item) {
        switch (item.getViewType()) {
            case 0:
                DividerItem dividerItem = (DividerItem) item;
                ChatManager.getInstance().getContactManager().sendText(conversation.getThread(), dividerItem.text)
                        .subscribe(new ChatSendObserver());
                consumeFreeMessage(dividerItem.count, dividerItem.selected);
                break;
            case 1:
                TimeItem timeItem = (TimeItem) item;
                ChatManager.getInstance().getContactManager().sendVoice(conversation, timeItem.path, timeItem.duration)
                        .subscribe(new ChatSendObserver());
                consumeFreeMessage(timeItem.count, timeItem.selected);
                break;
            case 2:
                ChatItem chatItem = (ChatItem) item;
                ChatManager.getInstance().getContactManager().sendSticker(conversation, chatItem.material.name, chatItem.material.id, chatItem.material.thumbUrl)
                        .subscribe(new ChatSendObserver());
                // For stickers, the price is carried in `state` rather than in `count`.
                consumeFreeMessage(chatItem.state, chatItem.selected);
                break;
            case 3:
                PropItem propItem = (PropItem) item;
                ChatManager.getInstance().getContactManager().sendGift(conversation, propItem.prop, propItem.selected, "message", null)
                        .subscribe(new ChatSendObserver());
                // Gifts are always paid in coins at `gemsPrice` and never touch the free quota.
                // The animation plays now if the prop is a gift prop or its animation is already
                // downloaded; otherwise an active prop may only start a download.
                ChatAccessHelper.deductCoins(propItem.prop.gemsPrice);
                if (GiftManager.isGiftProp(propItem.prop) || UIHelper.hasDownloaded(propItem.prop.animateUrl)) {
                    showProp(propItem.prop);
                } else {
                    if (propItem.prop.isActive && !DownloadManager.getInstance().isDownloadable(propItem.prop.animateUrl)) {
                        DownloadManager.getInstance().startDownload(propItem.prop.animateUrl);
                    }
                }
                break;
            case 4:
                TextItem imageItem = (TextItem) item;
                // Image and video sends are subscribed on the io scheduler with results observed
                // on the main thread. The other send types use whatever scheduler their observable
                // already has.
                ChatManager.getInstance().getContactManager().sendImage(conversation, imageItem.text, false, 0)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ChatSendObserver());
                consumeFreeMessage(imageItem.count, imageItem.selected);
                break;
            case 6:
                ImageItem videoItem = (ImageItem) item;
                ChatManager.getInstance().getContactManager().sendVideo(conversation, videoItem.filePath, videoItem.fileType, false, 0).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ChatSendObserver());
                consumeFreeMessage(videoItem.count, videoItem.selected);
                break;
        }
    }

    /**
     * VIPs are never charged. `consumeFree` true spends one free message: the cached balance goes
     * from 3 to 2 and the usage counter from 5 to 6. Otherwise the send is marked as a paid use
     * and `price` coins are deducted.
     */
    private static void consumeFreeMessage(int price, boolean consumeFree) {
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.isVip()) return;
        if (consumeFree) {
            VCProto.AccountInfo info = accountManager.getAccountInfo();
            // The balance is decremented only when account info is cached, but the usage counter
            // is incremented either way.
            if (info != null && info.userAccount != null) {
                info.userAccount.freeMsgsBalance--;
                AppInfoManager.getInstance().setAccountInfo(info);
            }
            // 记录当前的免费消息使用数量
            int count = ConfigPreferences.getInstance().getIntDefault("free_message_use_count");
            ConfigPreferences.getInstance().putInt("free_message_use_count", count + 1);
        } else {
            ConfigPreferences.getInstance().putBoolean("free_message_used", true);
            ChatAccessHelper.deductCoins(price);
        }
    }

    /**
     * Re-sends an existing message, chosen by its type index. Each branch builds a throwaway item
     * priced at `msgChatPrice` and runs the matching access check, which decides whether the send
     * may go ahead and sets `selected`; `selected` then tells `consumeFreeMessage` whether to use
     * the free quota.
     */
    @Override
    public void onMessageAction(final ChatMessage e) {
        switch (e.type.index) {
            case 12:
                DividerItem dividerItem = new DividerItem();
                dividerItem.count = unitPrice.msgChatPrice;
                if (ChatAccessHelper.checkVideoMessageAccess(dividerItem, getContext(), getRootName())) {
                    ChatManager.getInstance().getContactManager().sendTextItem(conversation.getThread(), (TranslateMessage) e)
                            .subscribe(new ChatSendObserver(true));
                    consumeFreeMessage(unitPrice.msgChatPrice, dividerItem.selected);
                }
                break;
            case 62:
                ChatItem.Builder builder = ChatItem.builder();
                builder.state = unitPrice.msgChatPrice;
                ChatItem chatItem = builder.build();
                if (ChatAccessHelper.checkMessageAccess(chatItem, getContext(), getRootName())) {
                    ChatManager.getInstance().getContactManager().sendStickerItem(conversation, (ShareMessage) e)
                            .subscribe(new ChatSendObserver(true));
                    consumeFreeMessage(unitPrice.msgChatPrice, chatItem.selected);
                }
                break;
            case 22://音频文件
                TimeItem timeItem = new TimeItem();
                timeItem.count = unitPrice.msgChatPrice;
                if (ChatAccessHelper.checkAudioMessageAccess(timeItem, getContext(), getRootName())) {
                    ChatManager.getInstance().getContactManager().sendVoiceItem(conversation, (AnimatedMessage) e)
                            .subscribe(new ChatSendObserver(true));
                    consumeFreeMessage(unitPrice.msgChatPrice, timeItem.selected);
                }
                break;
            case 42://图片文件
                TextItem textItem = new TextItem();
                textItem.count = unitPrice.msgChatPrice;
                if (ChatAccessHelper.checkImageMessageAccess(textItem, getContext(), getRootName())) {
                    ChatManager.getInstance().getContactManager().sendImageItem(conversation, (VoiceMessage) e)
                            .subscribe(new ChatSendObserver(true));
                    consumeFreeMessage(unitPrice.msgChatPrice, textItem.selected);
                }
                break;
            case 51:
                ImageItem imageItem = new ImageItem();
                imageItem.count = unitPrice.msgChatPrice;
                // `hasFreeMessage` actually means the send may go ahead. VIPs are allowed. If
                // `checkFreeMessageQuota` returns true, the send is blocked. A positive free
                // balance pays from the quota, and otherwise the send depends on `checkVipAccess`
                // and is paid in coins.
                boolean hasFreeMessage = false;
                Context context = getContext();
                String key = getRootName();
                if (AccountManager.getInstance().isVip()) {
                    hasFreeMessage = true;
                } else if (ChatAccessHelper.checkFreeMessageQuota(context, key)) {
                    hasFreeMessage = false;
                } else if (AccountManager.getInstance().getFreeMsgsBalance() > 0) {
                    hasFreeMessage = true;
                    imageItem.selected = true;
                } else {
                    imageItem.selected = false;
                    hasFreeMessage = ChatAccessHelper.checkVipAccess(imageItem.count, context, key);
                }
                if (hasFreeMessage) {
                    ChatManager.getInstance().getContactManager().sendVideoItem(conversation, (VideoMessage) e)
                            .subscribe(new ChatSendObserver(true));
                    consumeFreeMessage(unitPrice.msgChatPrice, imageItem.selected);
                }
                break;
            case 72:
                TranslatableMessage translateMessage = (TranslatableMessage) e;
                // For this message type, `duration` holds the gift price, and the same value is
                // deducted below.
                int price = translateMessage.duration;
                boolean isVipGift = translateMessage.vipOnly;
                boolean enough = false;
                context = getContext();
                // A VIP-only gift for a non-VIP opens the VIP dialog. Too few gems opens the
                // top-up dialog. In both cases nothing is sent.
                if (isVipGift && !AccountManager.getInstance().isVip()) {
                    VipGiftDialog.show(context);
                } else if (!AccountManager.getInstance().hasGemsAtLeast(price)) {
                    InsufficientCoinsDialog.show(context);
                } else {
                    enough = true;
                }
                if (enough) {
                    MessageSender sender = ChatManager.getInstance().getContactManager();
                    // The gift is sent through the thread API with the original message's entity
                    // id, and the result is mapped through `SendResultMapper13` before reaching
                    // the observer. The coins are deducted and the prop plays right after
                    // subscribing.
                    co.weldania.core.ApiServices.getThreads()
                            .sendMessageWithGift(translateMessage.isPlayed, translateMessage.vipOnly, translateMessage.url, translateMessage.duration, conversation.getThread(), e.fetchMessage().getEntityID(), translateMessage.giftSource, translateMessage.sid)
                            .map(new SendResultMapper13(sender))
                            .subscribe(new ChatSendObserver(true));
                    ChatAccessHelper.deductCoins(translateMessage.duration);
                    VCProto.VPBProp prop = LiveHelper.findPropById(translateMessage.url);
                    if (prop != null) {
                        showProp(prop);
                    }
                }
                break;
        }
    }

    @Override
    public void onFileSelected(String fragment, String type) {
        final ImageItem fileItem = new ImageItem();
        fileItem.fileType = type;
        fileItem.count = unitPrice.msgChatPrice;
        // A price of 0 or less marks the file as free. The item is then routed through `onItem`,
        // whose video branch casts to `ImageItem`.
        fileItem.selected = unitPrice.msgChatPrice <= 0;
        fileItem.filePath = fragment;
        onItem(fileItem);
    }

    @Override
    public void onTextSubmitted(String fragment) {
        if (pendingMessage != null) {
            pendingMessage.text = fragment;
            onItem(pendingMessage);
        }
    }

    @Override
    public void onSendFinished() {
        // Only unpaid accounts call the reward request, and it is bound to the fragment's
        // `DESTROY` event.
        if (!AccountManager.getInstance().isPaid()) {
            RxHelper.subscribe(ApiProvider.requestRewardSMSUser(targetJid), bindUntilEvent(FragmentEvent.DESTROY),
                    new Consumer<VCProto.RewardSMSUserResponse>() {
                        @Override
                        public void accept(VCProto.RewardSMSUserResponse response) throws Exception {
                            new StringBuilder("user return status=").append(response.status);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            new StringBuilder("user error=").append(throwable.getLocalizedMessage());
                        }
                    });
        }
    }

    @Override
    public boolean isLoading() {
        // When a panel is open, this closes it and returns false. When nothing is open, it returns
        // true. `onTouchEvent` ignores its argument, so passing null is fine.
        if (inputState != null && inputState.panelShown) {
            inputState.onTouchEvent(null);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the recording animation only if it is running, then detaches everything
        // `setupViews` and `onActivityCreated` attached, and clears the thread manager's
        // callbacks.
        if (inputState != null && inputState.loadingAnimation != null
                && inputState.loadingAnimation.isRunning()) {
            inputState.loadingAnimation.stop();
        }
        if (binding != null) {
            binding.recycleView.setTouchEventListener(null);
            binding.floatPanel.stopFloat();
        }
        ChatManager.getInstance().getMessageManager().release();
        ChatManager.getInstance().getThreadManager().errorListener = null;
        ChatManager.getInstance().getThreadManager().callback = null;
        ChatManager.getInstance().getListeners().removeListener(this);
        DismissManager.getInstance().removeListener(billingListener);
    }

    @Override
    public ViewGroup getChatContainer() {
        // Returns null once the view has been destroyed.
        if (binding == null) {
            return null;
        }
        return binding.floatPanel;
    }

    @Override
    public ActivityItem getEntryCallback() {
        // Always enabled and binds no view. An event id is treated as a prop id and opens that
        // gift in the gifts view, guarded against a destroyed view.
        return new ActivityEventItem() {
            @Override
            public void bindView(View view) {

            }

            @Override
            public int isEnabled() {
                return 1;
            }

            @Override
            public void onEvent(String id) {
                AnalyticsEvents.logActivitySuspendClick("chatroom");
                VCProto.VPBProp prop = LiveHelper.findPropById(id);
                if (prop != null && binding != null && binding.giftsView != null) {
                    binding.giftsView.onItemClick(prop);
                }
            }
        };
    }

    @Override
    public final void onSendComplete(ChatMessage message) {
        if (messageAdapter == null) {
            return;
        }
        // With fewer than two list items, there is nothing earlier to inspect.
        if (message == null) {
            return;
        }
        List<Object> list = messageAdapter.items;
        if (list == null || list.size() <= 1) {
            return;
        }
        // 顺序往上查找是否有收消息
        int index = messageAdapter.indexOfMessage(message);
        if (index == -1) {
            return;
        }
        // Walks back from the message just sent to the nearest earlier `ChatMessage` of a listed
        // type. The walk stops before index 0, so the first item is never inspected.
        int position = index - 1;
        ChatMessage received = null;
        boolean hasReceived = false;
        while (position > 0) {
            Object theNext = list.get(position);
            if (theNext instanceof ChatMessage) {
                ChatMessage receivedMsg = (ChatMessage) theNext;
                switch (receivedMsg.type) {
                    case ReceivedText:
                    case ReceivedVoice:
                    case ReceivedVideoCall:
                    case ReceivedPicture:
                    case ReceivedShortVideo:
                    case ReceivedSticker:
                    case ReceivedGift:
                    case ReceivedFriendShip:
                    case ReceivedInviteVideoChat:
                    case ReceivedDemandGift:
                        // There is no break here: received types fall through into the sent cases,
                        // so they also set `received` and end the walk. For the list header,
                        // received text, sent text, with the sent text completing, index 1 is
                        // received text and `hasReceived` becomes true.
                        hasReceived = true;
                    case SentText:
                    case SentVoice:
                    case SentVideoCall:
                    case SentPicture:
                    case SentShortVideo:
                    case SentSticker:
                    case SentGift:
                    case SentFriendShip:
                    case SentInviteVideoChat:
                    case SendDemandGift:
                        received = receivedMsg;
                        break;
                }
            }
            if (received != null) {
                break;
            }
            position--;
        }
        if (!hasReceived) return;
        // Logs the level only once: a stored value above 0 returns early, and a stored 0 becomes
        // 1, which is saved and logged as "1".
        int maxCount = ConfigPreferences.getInstance().getIntDefault("count_achieved_level");
        if (maxCount > 0) {
            return;
        }
        maxCount++;
        ConfigPreferences.getInstance().putInt("count_achieved_level", maxCount);
        AnalyticsEvents.logLevelAchieved(String.valueOf(maxCount));
    }

    /**
     * Reused on each request, and each call overwrites the same two keys.
     */
    private final RequestParams requestParams = new RequestParams();

    private void requestAccountInfo() {
        String[] ids = new String[1];
        ids[0] = targetJid;
        requestParams.put("targetJid", ids);
        requestParams.put("action", AppConstants.levelTwo);
        RxHelper.subscribe(ApiProvider.requestAccountService(requestParams), bindUntilEvent(FragmentEvent.DESTROY),
                new Consumer<VCProto.AccountServiceResponse>() {
                    @Override
                    public void accept(VCProto.AccountServiceResponse response) throws Exception {
                        // Only status 1 with a non-empty list and an anchor account updates grade
                        // and superstar. The footer refresh runs whatever the outcome.
                        if (response.status == 1) {
                            List<VCProto.AccountInfo> list = Arrays.asList(response.accountInfo);
                            if (!list.isEmpty()) {
                                VCProto.AccountInfo info = list.get(0);
                                if (info.anchorAccount != null) {
                                    anchorGrade = info.anchorAccount.grade;
                                    anchorSuperstar = info.anchorAccount.superstar;
                                }
                            }
                        }
                        refreshAnchorInfo();
                    }

                }, throwable -> onAccountError(throwable));
    }

    private void onAccountError(Throwable throwable) throws Exception {
        refreshAnchorInfo();
    }

    @Override
    public void onMessageClick(ChatMessage message) {
        // When a failed send is tapped, a gift message refunds its `duration` (price) in gems. Any
        // other message refunds 1 gem, but only when the free balance is 0 and a paid send has
        // been recorded; otherwise nothing is refunded.
        if (message.state == MessageState.SendFailed) {
            // 返回资源
            long id = 1;
            if (message instanceof TranslatableMessage) {
                id = ((TranslatableMessage) message).duration;
            } else {
                if (AccountManager.getInstance().getFreeMsgsBalance() != 0 || !ConfigPreferences.getInstance().getBoolean("free_message_used", false)) {
                    return;
                }
                id = 1;
            }
            AccountManager.addGems(id);
        }
    }

    /**
     * Sizes `contentFrame` to exactly the keyboard height, with its width set to wrap content.
     */
    public static void resetInputLayout(ChatRoomFragment fragment) {
        ViewGroup.LayoutParams p = fragment.binding.contentFrame.getLayoutParams();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = fragment.topInset;
        fragment.binding.contentFrame.setLayoutParams(p);
    }

    /**
     * A static entry point to the delayed layout reset, used by `InputStateController`.
     */
    public static void resetLayout(ChatRoomFragment fragment) {
        fragment.resetLayoutAfterDelay();
    }

    /**
     * Controller for state of input panels (gifts, stickers and keyboard) and recording components.
     */
    public final class InputStateController implements RecordErrorListener, RecordTimerListener, TouchEventListener {

        /**
         * An explicit reference to the outer fragment.
         */
        public final ChatRoomFragment fragment = ChatRoomFragment.this;

        /**
         * The voice item that `onFinish` passes to `handleGiftRequest`. It must be set before the
         * record timer ends, because that method writes into it.
         */
        public TimeItem pendingItem;

        /**
         * True while the keyboard or an input panel holds the bottom area. Touch, back and
         * keyboard events read it to decide whether to close that area.
         */
        public boolean panelShown = false;

        /**
         * The last visibility that the keyboard watcher reported.
         */
        public boolean keyboardVisible = false;

        /**
         * Created in the constructor, so the fragment must have a context when `setupViews` runs.
         * `hideLoading` and `showLoading` drive it.
         */
        public AnimationDrawable loadingAnimation;

        InputStateController() {
            loadingAnimation = AnimationFrames.createFourFrameAnimation(getContext());
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // A touch on the list closes any open panel. The keyboard is hidden only when it was
            // visible, and the panels are hidden and the layout is reset in either case.
            if (panelShown) {
                hideAllPanels();
                if (keyboardVisible) {
                    // Calls the outer fragment's `showLoading`, which hides the keyboard, not this
                    // class's overlay method.
                    ChatRoomFragment.this.showLoading();
                }
                resetLayout(ChatRoomFragment.this);
                panelShown = false;
                // Tells `DismissManager` listeners that the chat input area was dismissed.
                DismissManager.getInstance().notifyDismiss("MessageChatView");
            }
        }

        /**
         * A visible keyboard counts as an open panel: it pads the root by the keyboard height and
         * hides the gift and sticker panels. When the keyboard hides, the layout is reset only if
         * no gift, sticker or voice panel is taking its place.
         */
        public void onKeyboardVisibilityUpdated(boolean visible) {
            if (visible) {
                if(!panelShown){
                    panelShown=true;
                }
                setInputOffset(0);
                hideAllPanels();
            } else {
                boolean hiddenLayout = binding.giftsView.getVisibility() == View.VISIBLE
                        || binding.stickersView.getVisibility() == View.VISIBLE
                        || binding.footer.isVisibleVoice();
                if (!hiddenLayout) {
                    resetLayoutAfterDelay();
                    panelShown = false;
                }
            }
            keyboardVisible = visible;
        }

        /**
         * The panels are set `INVISIBLE` rather than `GONE`, so they keep their layout space.
         */
        public void hideAllPanels() {
            hideFooter();
            hideFooterPanel();
        }

        public void hideFooter() {
            if (binding.giftsView.getVisibility() == View.VISIBLE) {
                binding.giftsView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * If the panel is already open, the keyboard is closed. Otherwise the footer leaves voice
         * mode and the panel is marked open. With `topInset` at 780 and a 180px toolbar, both the
         * root's bottom padding and the `contentFrame` height become 960. The show event is logged
         * unless the gifts were already visible in an open panel.
         */
        public void showInputPanel() {
            boolean wasShown = panelShown;
            if (panelShown) {
                if (keyboardVisible) {
                    ChatRoomFragment.this.showLoading();
                }
            } else {
                if (binding.footer.isVisibleVoice()) {
                    binding.footer.changeToInputMode();
                }
                panelShown = true;
            }
            setInputOffset(toolbarOffset);
            hideFooterPanel();
            if (binding.giftsView.getVisibility() != View.VISIBLE || !wasShown) {
                AnalyticsEvents.logGiftFooterShow(true);
            }
            ViewGroup.LayoutParams p = binding.contentFrame.getLayoutParams();
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            p.height = topInset + toolbarOffset;
            binding.contentFrame.setLayoutParams(p);
            binding.giftsView.setVisibility(View.VISIBLE);
        }

        private void hideFooterPanel() {
            if (binding.stickersView.getVisibility() == View.VISIBLE) {
                binding.stickersView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Stops recording first. A successful result fills in the path and duration in ms and
         * sends the item through `onItem`'s voice branch. Status -1 shows an error toast, and any
         * other failure is silent.
         */
        public void handleGiftRequest(TimeItem item) {
            hideLoading();

            AudioRecorder.RecordResult result = ChatManager.getInstance().getThreadManager().stop();
            if (result.success) {
                item.path = result.path;
                item.duration = result.durationMs;
                onItem(item);
            } else if (result.status == -1) {
                Toast.makeText(MiApp.getInstance(), getContext().getString(R.string.ye), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onTick(long minsUntilFinished) {
            binding.bottomPanel.setVisibility(View.GONE);
            binding.leftPanel.setVisibility(View.VISIBLE);
            binding.titleText.setText(String.valueOf(minsUntilFinished));
        }

        @Override
        public void onFinish() {
            binding.footer.getTalkTouchListener().swipeHandled = true;
            handleGiftRequest(pendingItem);
        }

        @Override
        public void onFailed() {
            hideLoading();
        }

        public void hideLoading() {
            // Stops the animation and hides all three recording views.
            loadingAnimation.stop();
            binding.bottomPanel.setVisibility(View.GONE);
            binding.leftPanel.setVisibility(View.GONE);
            binding.overlayFrame.setVisibility(View.GONE);
        }

        public void showLoading() {
            // Shows the recording overlay with the four-frame animation, and starts the animation
            // only if it is not already running.
            binding.overlayFrame.setVisibility(View.VISIBLE);
            binding.imageView.setImageDrawable(loadingAnimation);
            binding.textView.setText(getContext().getString(R.string.d8));
            if (!loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
        }
    }

}
