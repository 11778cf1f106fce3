/*
 * Runs the chat screen an anchor account sees in a one-to-one conversation. It wires the input
 * footer, the gift and sticker panels and a reward-SMS progress strip, and it resends failed
 * messages by type. The lifecycle hooks call setupChatViews, which registers listeners and creates
 * the shared InputStateController and KeyboardHeightWatcher. Reward data flows from
 * loadRewardSmsStatus into showRewardProgress and updateSmsBadge, and onSendFinished asks the
 * server for an anchor reward after each send. Keyboard changes reach onVisibilityChanged, which
 * toggles enterInputMode and exitInputMode. Several fields carry state between these paths:
 * rewardStatus, smsVisible, skipReward, inputPanelShown and the inherited topInset.
 */
package com.galtavik.happy.module.chat.content.anchor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.weldania.xmpp.XMPPManager;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.databinding.MessageChatAnchorBinding;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.activities.items.ActivityItem;
import com.galtavik.happy.module.activities.items.ActivityLinkItem;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.chat.ChatAccessHelper;
import com.galtavik.happy.module.chat.content.AbstractChatFragment;
import com.galtavik.happy.module.chat.content.AnimationFrames;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.IndexedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.StringMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.module.chat.content.listener.LoadMoreScrollListener;
import com.galtavik.happy.module.chat.content.listener.TouchEventListener;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.SendResultMapper13;
import com.galtavik.happy.module.chat.converter.MessageSender;
import com.galtavik.happy.module.chat.audio.AudioRecorder;
import com.galtavik.happy.module.chat.audio.RecordErrorListener;
import com.galtavik.happy.module.chat.audio.RecordTimerListener;
import com.galtavik.happy.module.chat.footer.sticker.EmojisView;
import com.galtavik.happy.module.chat.model.ItemListener;
import com.galtavik.happy.module.chat.model.PropItem;
import com.galtavik.happy.module.chat.model.Typed;
import com.galtavik.happy.module.dialog.RankInfoDialog;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.messages.converstions.PriceSelectDialog;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.HollowLayout;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.KeyboardHeightWatcher;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ChatContentFragment extends AbstractChatFragment<MessageChatAnchorBinding>
        implements View.OnClickListener, LoadMoreScrollListener.OnLoadMoreListener, EmojisView.CoinsEnoughListener, ItemListener, KeyboardHeightWatcher.KeyboardVisibilityListener {

    /**
     * Loaded in setupChatViews and started by highlightSlot on the line of the level still in
     * progress. It is null until setupChatViews has run.
     */
    private Animation slideAnimation;
    /**
     * Loaded in setupChatViews. Started by setSlotState and by the level-4 completed case in
     * showRewardProgress when a level has just changed state compared with the stored
     * rewardStatus.
     */
    private Animation pulseAnimation;

    /**
     * Rebuilt on every setupChatViews call around the binding root. This fragment is set as its
     * listener, so keyboard changes arrive in onVisibilityChanged.
     */
    private KeyboardHeightWatcher keyboardHeightWatcher;
    /**
     * Set true by enterInputMode and cleared 200ms after exitInputMode is called.
     * InputStateController.onTouchEvent and isLoading read it to decide whether a touch should
     * close the input panels.
     */
    public boolean inputPanelShown = false;
    /**
     * Recreated in setupChatViews and handed to both the recycler view's touch listener and the
     * footer, so both drive the same instance. onDestroy stops its record animation.
     */
    private InputStateController inputStateController;
    /**
     * Index 0 holds the last reward level and index 1 the last status from the server. The pair
     * (0,0) means nothing is known yet or the server returned an empty list. showRewardProgress
     * reads it before loadRewardSmsStatus overwrites it, so it also acts as the previous state for
     * the change pulses.
     */
    private int[] rewardStatus = new int[2];
    /**
     * Whether the footer's SMS countdown belongs on screen. enterInputMode hides the countdown
     * without clearing this flag, and exitInputMode uses the flag to restore it.
     */
    private boolean smsVisible = false;
    /**
     * Starts true and is set false only when a status-1 response carries no entries.
     * canShowRewardSms consults it only while rewardStatus is (0,0).
     */
    private boolean smsEnabled = true;
    /**
     * Copied from showName of the newest sent message. When true, onSendFinished requests a reward
     * once even if canShowRewardSms would refuse, and then resets the flag.
     */
    private boolean skipReward = false;

    /**
     * setupChatViews posts this with a 1000ms delay only for the pay-help service target, and
     * onDestroy removes it. It sends a text message into the thread only when the adapter exists
     * and has no items and the string resource is non-empty. Both result callbacks ignore their
     * values.
     */
    private Runnable greetingTask = new Runnable() {
        @Override
        public final void run() {
            if (messageAdapter != null && messageAdapter.getItemCount() <= 0) {
                String str = getString(R.string.td);
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                RxHelper.subscribe(co.weldania.core.ApiServices.getThreads().createMessageWithText(str, true, conversation.getThread()),
                        new Consumer() {
                            @Override
                            public final void accept(Object o) throws Exception
                            {
                            }
                        }, new Consumer() {
                            @Override
                            public final void accept(Object o) throws Exception
                            {
                            }
                        });
            }
        }
    };

    @Override
    public final int getLayoutId()
    {
        return R.layout.fh;
    }

    @Override
    public final void onMessageAction(ChatMessage message) {
    }

    /**
     * Anchors pay nothing for messages, so a send result needs no refund here.
     */
    @Override
    public final void onMessageClick(ChatMessage message) {
    }

    /**
     * Only passes countText to UIHelper.fixStatusBar; no input view is hidden here.
     */
    @Override
    public final void hideInput()
    {
        UIHelper.fixStatusBar(this.binding.countText);
    }

    @Override
    public final ImageView getImageView()
    {
        return this.binding.stateImage;
    }

    /**
     * True only when the target is none of these three: the current user, the pay-help service, or
     * the manager account. setupChatViews, bindInputMode, onDestroyView2 and showPricePicker each
     * repeat the same three comparisons.
     */
    public final boolean isRegularChat() {
        return (!TextUtils.equals(this.targetJid, this.currentUserId)) && (!TextUtils.equals(this.targetJid, XMPPManager.shared().getPayHelpServiceName())) && (!TextUtils.equals(this.targetJid, AppInfoManager.getInstance().getManagerJid()));
    }

    @Override
    public final void onResume2() {
        // Reloads the thread through the base class every time this hook runs.
        loadThread();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after super so the binding exists before the gifts view gets its root name.
        this.binding.giftsView.setRoot(this.getRootName());
    }

    @Override
    public final void onPause2() {
        // Each call builds a new InputStateController and KeyboardHeightWatcher, reloads the
        // animations, adds this fragment to ChatManager listeners and requests the reward status
        // again.
        setupChatViews();
    }

    @Override
    public final void onDestroyView2() {
        // Rebuilds the chat views, then chooses between the one-time guide overlay and applying
        // the keyboard padding straight away. fetchMessages runs at the end on every path.
        setupChatViews();

        // Self, pay-help and manager chats, or any user who is not an anchor, never see the guide.
        // They get the soft-input padding immediately, as does an anchor who has already seen the
        // guide.
        if ((TextUtils.equals(this.targetJid, this.currentUserId)) || (TextUtils.equals(this.targetJid, XMPPManager.shared().getPayHelpServiceName())) || (TextUtils.equals(this.targetJid, AppInfoManager.getInstance().getManagerJid())) || (!AppInfoManager.isAnchor())) {
            applySoftInputPadding();
        } else if (ConfigPreferences.getInstance().getBoolean("gudie_anthor_ask_for_gift_show", false)) {
            applySoftInputPadding();
        } else {
            // The flag is written before the overlay appears, so any later pass takes the branch
            // above even if this overlay is never tapped.
            ConfigPreferences.getInstance().putBoolean("gudie_anthor_ask_for_gift_show", true);
            this.binding.hollowPanel.setVisibility(View.VISIBLE);
            this.binding.panel.setVisibility(View.VISIBLE);
            // The bottom bar is treated as four equal columns; iconLeft centers an icon in a column.
            // For example, on a 1080px screen at 3x density, columnWidth = 270, iconSize = 96 and
            // iconLeft = 87. For LTR, iconLeft += 810 + 3, giving 900.
            int barTop = UIHelper.getScreenHeightWithStatusBar(getActivity()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(39.0F);
            int iconSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(32.0F);
            int columnWidth = UIHelper.getScreenWidth(getActivity()) / 4;
            int iconLeft = (columnWidth - iconSize) / 2;
            if (!AppUtils.isRtl()) {
                iconLeft += columnWidth * 3 + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(1.0F);
            }
            int giftTop = barTop + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(4.0F);
            new RectF(iconLeft, giftTop, iconLeft + iconSize, giftTop + iconSize);

            // The ask circle sits 74dp above the bottom and 14dp in from the leading edge. With a
            // 1080x2340 screen at 3x density, askTop = 2118. askLeft is 42 for LTR, or 1080 - 42 -
            // 96 = 942 for RTL.
            int askTop = UIHelper.getScreenHeightWithStatusBar(getActivity()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(74.0F);
            int askLeft;
            if (AppUtils.isRtl()) {
                askLeft = AppUtils.getScreenWidth() - AppUtils.dpToPx(14) - iconSize;
            } else {
                askLeft = AppUtils.dpToPx(14);
            }
            final RectF askCircle = new RectF(askLeft, askTop, askLeft + iconSize, askTop + iconSize);

            // The second circle sits one column from iconLeft toward the leading edge. For LTR with
            // iconLeft = 900 and columnWidth = 270, it starts at 630.
            int giftLeft;
            if (AppUtils.isRtl()) {
                giftLeft = iconLeft + columnWidth;
            } else {
                giftLeft = iconLeft - columnWidth;
            }
            final RectF giftCircle = new RectF(giftLeft, giftTop, giftLeft + iconSize, giftTop + iconSize);

            // HollowLayout supplies the canvas and paint, and the two ovals computed above are
            // drawn with them.
            this.binding.hollowPanel.setOnDrawHollowListener(new HollowLayout.HollowDrawer()
            {
                @Override
                public final void drawHollow(Canvas canvas, Paint paint)
                {
                    canvas.drawOval(askCircle, paint);
                    canvas.drawOval(giftCircle, paint);
                }
            });
            // Tapping anywhere on the overlay hides it and then applies the same soft-input
            // padding as the branches that skip the guide.
            this.binding.hollowPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    binding.hollowPanel.setVisibility(View.GONE);
                    applySoftInputPadding();
                }
            });
        }
        this.fetchMessages();
    }

    /**
     * The order of steps matters. bindInputMode picks the footer mode first, and the recycler view
     * is set up before it receives a touch listener. The controller is created and stored in one
     * expression, so the recycler view, the field and the footer all share one instance.
     */
    private void setupChatViews() {
        this.bindInputMode();
        this.setupRecyclerView(this.binding.recycleView);
        this.binding.recycleView.setTouchEventListener(this.inputStateController = new InputStateController());
        // The top padding keeps content below the status bar. enterInputMode clears it, and
        // exitInputMode puts it back.
        this.binding.rootLayout.setPadding(0, this.statusBarHeight, 0, 0);
        this.keyboardHeightWatcher = new KeyboardHeightWatcher(this.binding.getRoot());
        this.keyboardHeightWatcher.listener = this;
        this.binding.footer.setInputStateController(this.inputStateController);
        this.binding.footer.setTargetJid(this.targetJid);
        this.binding.stickersView.setiCoinsEnoughSendEmojiListener(this);
        this.binding.stickersView.setRoot(this.getRootName());
        this.binding.giftsView.setFragmentManager(this.getChildFragmentManager());
        this.binding.includedStatus.getRoot().setOnClickListener(this);
        this.binding.giftsView.setICoinEnoughSendGiftListener(this);
        // onDestroy removes this listener again.
        ChatManager.getInstance().getListeners().addListener(this);
        String targetName;
        // The three special targets turn off the float panel and use fixed title strings. Only the
        // pay-help target also schedules greetingTask.
        if (TextUtils.equals(targetJid, currentUserId)) {
            targetName = getString(R.string.pi);
            this.binding.floatPanel.setEnableFloat(false);
        } else if (TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())) {
            targetName = getString(R.string.te);
            this.handler.postDelayed(greetingTask, 1000L);
            this.binding.floatPanel.setEnableFloat(false);
        } else if (TextUtils.equals(targetJid, AppInfoManager.getInstance().getManagerJid())) {
            targetName = getString(R.string.o2);
            this.binding.floatPanel.setEnableFloat(false);
        } else {
            targetName = "";
            // A regular chat with no profile keeps an empty title and skips the country, the coin
            // request and the float animation.
            if (conversation.profile != null) {
                targetName = conversation.profile.getName();
                this.binding.header.setCountry(conversation.profile.getCountryCode());
                refreshAnchorCoins();
                this.binding.floatPanel.startFloat();
            }
        }

        this.binding.header.setTargetName(targetName);
        // highlightSlot and setSlotState use these animations. They are loaded before the status
        // request, whose result arrives asynchronously.
        this.slideAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.z);
        this.pulseAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.a0);
        // showSms true makes showRewardProgress hide the strip when the status is already level 4
        // with status 3. Later refreshes pass false, so the strip stays up and shows every level
        // complete.
        loadRewardSmsStatus(true);
    }

    @Override
    public final void onClick(View v) {
        // The status strip root is the only view given this listener, so this is the only click
        // that is handled.
        if (v == this.binding.includedStatus.getRoot()) {
            RankInfoDialog.newInstance("chatroom").show(this.getFragmentManager(), "RewardSmsRuleDialog");
        }
    }

    /**
     * Asks the server for the reward-SMS status of targetJid, bound until the fragment's DESTROY
     * event. A success with status 1 updates the strip, the footer countdown and rewardStatus, and
     * a status change is broadcast locally. An error hides the strip while the activity is still
     * alive.
     */
    final void loadRewardSmsStatus(final boolean showSms) {
        RxHelper.subscribe(ApiProvider.requestRewardSMSStatus(new String[]{targetJid}), bindUntilEvent(FragmentEvent.DESTROY),
                new Consumer() {
                    @Override
                    public final void accept(Object o) throws Exception
                    {
                        VCProto.RewardSMSStatusResponse response = (VCProto.RewardSMSStatusResponse)o;
                        // The response can arrive after the screen has closed. In that case no
                        // views are touched and no stored state changes.
                        if ((getActivity() == null) || (getActivity().isDestroyed()) || (getActivity().isFinishing()))
                            return;
                        if (response.status == 1)
                        {
                            // An empty list resets rewardStatus to (0,0) and turns off smsEnabled.
                            // After that, canShowRewardSms returns false until a later response
                            // supplies a status.
                            if ((response.rewardSMSStatus == null) || (response.rewardSMSStatus.length <= 0)) {
                                rewardStatus[0] = 0;
                                rewardStatus[1] = 0;
                                updateSmsBadge(0, 0, false);
                                smsVisible = false;
                                binding.footer.setSmsVisible(false);
                                smsEnabled = false;
                                return;
                            }
                            final VCProto.RewardSMSStatus smsStatus = response.rewardSMSStatus[0];
                            // Only the first entry is read, and it is ignored unless it belongs to
                            // the chat target.
                            if ((smsStatus.userJid == null) || (!smsStatus.userJid.equals(targetJid)))
                                return;
                            // This must run before rewardStatus is overwritten, because the slot
                            // helpers compare the new level and status with the stored previous
                            // pair.
                            showRewardProgress(smsStatus.level, smsStatus.status, showSms);
                            // The broadcast fires only when the pair differs from the stored one.
                            // On the first load the stored pair is (0,0), so any real status is
                            // broadcast.
                            if ((smsStatus.level != rewardStatus[0]) || (smsStatus.status != rewardStatus[1])) {
                                Intent intent = new Intent("com.hoogo.hoogo.ACTION_REWARD_SMS_CHANGED");
                                intent.putExtra("rewardSMSStatus", smsStatus);
                                android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            }
                            new StringBuilder().append(smsStatus.level).append(" ").append(smsStatus.status);
                            rewardStatus[0] = smsStatus.level;
                            rewardStatus[1] = smsStatus.status;
                            // Status 0 or 3 hides the footer countdown. Any other status, such as
                            // 1 or 2, shows it with the countdown taken from this entry.
                            if (!((smsStatus.status == 0) || (smsStatus.status == 3))) {
                                smsVisible = true;
                                binding.footer.setSmsVisible(true);
                                binding.footer.setSmsCountDown(smsStatus);
                            } else {
                                smsVisible = false;
                                binding.footer.setSmsVisible(false);
                            }
                        }
                    }

                },
                        new Consumer() {
                    @Override
                    public final void accept(Object k) throws Exception {
                        Throwable throwable = (Throwable) k;
                        // The error path skips view work when the activity is null, destroyed or
                        // finishing. Otherwise it only hides the strip.
                        if ((getActivity() != null) && (getActivity().isDestroyed())) {
                            return;
                        }
                        if ((getActivity() == null) || (getActivity().isFinishing())) {
                            return;
                        }
                        throwable.getLocalizedMessage();
                        updateSmsBadge(0, 0, false);
                    }
                });
    }

    /**
     * Paints the four-level reward strip: the progress text, six progress lines, income labels and
     * the dot and line of each level. The first test groups as (level outside 1 to 4) OR (level 4
     * AND status 3 AND showSms), so either case hides the strip and returns.
     */
    private void showRewardProgress(int level, int status, boolean showSms) {
        if ((level != 1) && (level != 2) && (level != 3) && (level != 4) || (level == 4) && (status == 3) && (showSms)) {
            updateSmsBadge(0, 0, false);
            return;
        }
        updateSmsBadge(level, status, true);

        // Per-level incomes come from AppInfoManager. They fill both the progress totals and the
        // four "+N" labels below.
        int level1Income = AppInfoManager.getRewardIncome(1);
        int level2Income = AppInfoManager.getRewardIncome(2);
        int level3Income = AppInfoManager.getRewardIncome(3);
        int level4Income = AppInfoManager.getRewardIncome(4);

        // These are running totals of the per-level incomes: incomeToLevel2 covers levels 1-2,
        // incomeToLevel3 covers 1-3, and incomeToLevel4 covers all four and is the denominator of
        // the progress text.
        int incomeToLevel2 = level1Income + level2Income;
        int incomeToLevel3 = incomeToLevel2 + level3Income;
        int incomeToLevel4 = incomeToLevel3 + level4Income;
        // earned starts at incomeToLevel2 because the level 2 / status 3 path and the level 3 /
        // status 0-2 path both break without assigning it. With incomes 10, 20, 30, 40 the results
        // are: level 1 gives 0, or 10 when status is 3. Level 2 gives 10, or 30 when status is 3.
        // Level 3 gives 30, or 60 when status is 3. Level 4 gives 60, or 100 when status is 3. Any
        // other status gives 0.
        int earned = incomeToLevel2;
        switch (level) {
            case 1:
                if (status == 3) {
                    earned = level1Income;
                    break;
                }
                earned = 0;
                break;
            case 2:
                if ((status != 0) && (status != 1) && (status != 2)) {
                    if (status == 3) {
                        break;
                    }
                    earned = 0;
                    break;
                }
                earned = level1Income;
                break;
            case 3:
                if ((status != 0) && (status != 1) && (status != 2)) {
                    if (status == 3) {
                        earned = incomeToLevel3;
                        break;
                    }
                    earned = 0;
                }
                break;
            case 4:
                if ((status != 0) && (status != 1) && (status != 2)) {
                    if (status == 3) {
                        earned = incomeToLevel4;
                        break;
                    }
                    earned = 0;
                    break;
                }
                earned = incomeToLevel3;
                break;
            default:
                earned = 0;
                break;
        }
        // RTL puts the total first. With earned 30 and a total of 100, LTR shows "30 / 100" and
        // RTL shows "100 / 30".
        String progress = AppUtils.isRtl() ? (incomeToLevel4 + " / " + earned) : (earned + " / " + incomeToLevel4);
        binding.includedStatus.progressText.setText(progress);

        // Lines in the fp color count as filled and the rest use fo. For levels 2 to 4, status
        // above 0 fills 2 x (level - 1) lines and status 0 or below fills 2 x (level - 2). For
        // example, level 3 with status 1 fills four lines. Level 1 and any other level fill none.
        if (level == 2) {
            if (status > 0) {
                binding.includedStatus.progressLine1.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine2.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine3.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine4.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine5.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine6.setBackgroundColor(getResources().getColor(R.color.fo));
            } else {
                binding.includedStatus.progressLine1.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine2.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine3.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine4.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine5.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine6.setBackgroundColor(getResources().getColor(R.color.fo));
            }
        } else if (level == 3) {
            if (status > 0) {
                binding.includedStatus.progressLine1.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine2.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine3.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine4.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine5.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine6.setBackgroundColor(getResources().getColor(R.color.fo));
            } else {
                binding.includedStatus.progressLine1.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine2.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine3.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine4.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine5.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine6.setBackgroundColor(getResources().getColor(R.color.fo));
            }
        } else if (level == 4) {
            if (status > 0) {
                binding.includedStatus.progressLine1.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine2.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine3.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine4.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine5.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine6.setBackgroundColor(getResources().getColor(R.color.fp));
            } else {
                binding.includedStatus.progressLine1.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine2.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine3.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine4.setBackgroundColor(getResources().getColor(R.color.fp));
                binding.includedStatus.progressLine5.setBackgroundColor(getResources().getColor(R.color.fo));
                binding.includedStatus.progressLine6.setBackgroundColor(getResources().getColor(R.color.fo));
            }
        } else {
            binding.includedStatus.progressLine1.setBackgroundColor(getResources().getColor(R.color.fo));
            binding.includedStatus.progressLine2.setBackgroundColor(getResources().getColor(R.color.fo));
            binding.includedStatus.progressLine3.setBackgroundColor(getResources().getColor(R.color.fo));
            binding.includedStatus.progressLine4.setBackgroundColor(getResources().getColor(R.color.fo));
            binding.includedStatus.progressLine5.setBackgroundColor(getResources().getColor(R.color.fo));
            binding.includedStatus.progressLine6.setBackgroundColor(getResources().getColor(R.color.fo));
        }
        binding.includedStatus.level1Income.setText("+" + level1Income);
        binding.includedStatus.level2Income.setText("+" + level2Income);
        binding.includedStatus.level3Income.setText("+" + level3Income);
        binding.includedStatus.level4Income.setText("+" + level4Income);

        // Levels below the current one are marked done and levels above it are reset. The current
        // level goes by status: 1 or 2 highlights it, 0 resets it, 3 marks it done, and any other
        // status leaves it unchanged. Afterwards, setSlotState may repaint the previous level's
        // slot with a pulse.
        switch (level) {
            default:
                break;
            case 1:
                switch (status) {
                    default:
                        break;
                    case 1:
                    case 2:
                        highlightSlot(binding.includedStatus.level1Dot, binding.includedStatus.level1Line);
                        break;
                    case 0:
                        resetSlot(binding.includedStatus.level1Dot, binding.includedStatus.level1Line);
                        break;
                    case 3:
                        markSlotDone(binding.includedStatus.level1Dot, binding.includedStatus.level1Line);
                }
                resetSlot(binding.includedStatus.level2Dot, binding.includedStatus.level2Line);
                resetSlot(binding.includedStatus.level3Dot, binding.includedStatus.level3Line);
                resetSlot(binding.includedStatus.level4Dot, binding.includedStatus.level4Line);
                break;
            case 2:
                markSlotDone(binding.includedStatus.level1Dot, binding.includedStatus.level1Line);
                switch (status) {
                    default:
                        break;
                    case 1:
                    case 2:
                        highlightSlot(binding.includedStatus.level2Dot, binding.includedStatus.level2Line);
                        break;
                    case 0:
                        resetSlot(binding.includedStatus.level2Dot, binding.includedStatus.level2Line);
                        break;
                    case 3:
                        markSlotDone(binding.includedStatus.level2Dot, binding.includedStatus.level2Line);

                }
                resetSlot(binding.includedStatus.level3Dot, binding.includedStatus.level3Line);
                resetSlot(binding.includedStatus.level4Dot, binding.includedStatus.level4Line);
                // Overrides the done state just set on level 1. The slot pulses if the stored pair
                // shows level 2 was just reached.
                setSlotState(binding.includedStatus.level1Dot, binding.includedStatus.level1Line, level, status);
                break;
            case 3:
                markSlotDone(binding.includedStatus.level1Dot, binding.includedStatus.level1Line);
                markSlotDone(binding.includedStatus.level2Dot, binding.includedStatus.level2Line);
                switch (status) {
                    default:
                        break;
                    case 1:
                    case 2:
                        highlightSlot(binding.includedStatus.level3Dot, binding.includedStatus.level3Line);
                        break;
                    case 0:
                        resetSlot(binding.includedStatus.level3Dot, binding.includedStatus.level3Line);
                        break;
                    case 3:
                        markSlotDone(binding.includedStatus.level3Dot, binding.includedStatus.level3Line);
                }
                resetSlot(binding.includedStatus.level4Dot, binding.includedStatus.level4Line);
                setSlotState(binding.includedStatus.level2Dot, binding.includedStatus.level2Line, level, status);
                break;
            case 4:
                markSlotDone(binding.includedStatus.level1Dot, binding.includedStatus.level1Line);
                markSlotDone(binding.includedStatus.level2Dot, binding.includedStatus.level2Line);
                markSlotDone(binding.includedStatus.level3Dot, binding.includedStatus.level3Line);
                switch (status) {
                    default:
                        break;
                    case 1:
                    case 2:
                        highlightSlot(binding.includedStatus.level4Dot, binding.includedStatus.level4Line);
                        break;
                    case 0:
                        resetSlot(binding.includedStatus.level4Dot, binding.includedStatus.level4Line);
                        break;
                    // Level 4 with status 3 pulses only when the stored pair was (4,1), meaning
                    // the last level has just completed. Any other stored pair shows both
                    // drawables as done without animation.
                    case 3: {
                        View dot = binding.includedStatus.level4Dot;
                        View line = binding.includedStatus.level4Line;
                        dot.clearAnimation();
                        line.clearAnimation();
                        if ((rewardStatus[0] == level) && (level == 4) && (rewardStatus[1] == 1) && (status == 3)) {
                            dot.setBackgroundResource(R.drawable.cv);
                            line.setBackgroundResource(R.drawable.cu);
                            line.startAnimation(pulseAnimation);
                            break;
                        }
                        dot.setBackgroundResource(R.drawable.cu);
                        line.setBackgroundResource(R.drawable.cu);
                        break;
                    }
                }
                setSlotState(binding.includedStatus.level3Dot, binding.includedStatus.level3Line, level, status);
                break;
        }
    }

    /**
     * Returns early when the fragment has no context. Level and status are used only for the
     * analytics event logged when the strip is shown.
     */
    private void updateSmsBadge(int level, int status, boolean show) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int sidePadding = AppUtils.dpToPx(10);
        if (show) {
            AnalyticsEvents.logRewardSmsStatusShow(level, status, targetJid);
            this.binding.includedStatus.getRoot().setVisibility(View.VISIBLE);
            // The 111dp top padding keeps messages below the strip while it is visible. Hiding the
            // strip removes it, and the 10dp side padding stays in both cases.
            this.binding.recycleView.setPadding(sidePadding, AppUtils.dpToPx(111), sidePadding, 0);
        } else {
            this.binding.includedStatus.getRoot().setVisibility(View.GONE);
            this.binding.recycleView.setPadding(sidePadding, 0, sidePadding, 0);
        }
    }

    /**
     * With no known status (0,0), the result falls back to smsEnabled: true at first, false after
     * an empty response. With a known status, only the final state (4,3) returns false. For
     * example, (2,1) returns true.
     */
    protected final boolean canShowRewardSms() {
        if ((this.rewardStatus[0] == 0) && (this.rewardStatus[1] == 0)) {
            return this.smsEnabled;
        }
        return !((this.rewardStatus[0] == 4) && (this.rewardStatus[1] == 3));
    }

    /**
     * Runs only for users whose role is 1. A true skipReward bypasses canShowRewardSms once and is
     * then cleared; otherwise canShowRewardSms must allow the request. The response can add an
     * income toast and a floating badge, and it always logs the result before deciding whether to
     * refresh the status.
     */
    @Override
    public final void onSendFinished() {
        VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
        if ((userInfo != null) && (userInfo.role == 1)) {
            if (!this.skipReward) {
                if (!canShowRewardSms()) {
                    return;
                }
            } else {
                this.skipReward = false;
            }
            RxHelper.subscribe(ApiProvider.requestRewardSMSAnchor(targetJid), bindUntilEvent(FragmentEvent.DESTROY),
                    new Consumer() {
                @Override
                public final void accept(Object o) throws Exception
                {
                    VCProto.RewardSMSAnchorResponse rewardSMSAnchorResponse = (VCProto.RewardSMSAnchorResponse)o;

                    new StringBuilder("anchor return status=").append(rewardSMSAnchorResponse.status);
                    if (rewardSMSAnchorResponse.income > 0) {
                        Toast.makeText(MiApp.getInstance(), getString(R.string.ub, Integer.valueOf(rewardSMSAnchorResponse.income)), Toast.LENGTH_LONG).show();

                        final int income = rewardSMSAnchorResponse.income;
                        // The income is mapped to a reward level. Levels 1 to 4 choose the
                        // matching income label as the badge anchor; any other level leaves it
                        // null, so no badge is shown.
                        int rewardLevel = AppInfoManager.getRewardLevel(income);
                        final View badgeView = binding.panel;
                        View incomeTextView;
                        switch (rewardLevel) {
                            case 1:
                                incomeTextView = binding.includedStatus.level1Income;
                                break;
                            case 2:
                                incomeTextView = binding.includedStatus.level2Income;
                                break;
                            case 3:
                                incomeTextView = binding.includedStatus.level3Income;
                                break;
                            case 4:
                                incomeTextView = binding.includedStatus.level4Income;
                                break;
                            default:
                                incomeTextView = null;
                                break;
                        }

                        if (incomeTextView != null) {
                            badgeView.clearAnimation();

                            // Window coordinates of the label and of bottomFrame are subtracted to
                            // get the label's offset inside bottomFrame, which is where the badge
                            // is placed.
                            int[] location = new int[2];
                            int[] rootLocation = new int[2];
                            incomeTextView.getLocationInWindow(location);
                            binding.bottomFrame.getLocationInWindow(rootLocation);

                            int rootWidth = binding.bottomFrame.getWidth();

                            int badgeWidth = badgeView.getWidth();
                            int y = location[1] - rootLocation[1];
                            int x = location[0] - rootLocation[0];

                            new StringBuilder("location=").append(x).append(" +++ ").append(y);
                            // Margins are set only when the panel has FrameLayout params. For RTL
                            // the start margin is measured from the right edge: with rootWidth
                            // 1080, x 200 and badgeWidth 100, it is 780.
                            if (badgeView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badgeView.getLayoutParams();
                                if (lp != null) {
                                    lp.topMargin = y;
                                    if (AppUtils.isRtl()) {
                                        lp.setMarginStart(rootWidth - x - badgeWidth);
                                    } else {
                                        lp.leftMargin = x;
                                    }
                                    badgeView.setLayoutParams(lp);
                                    ((TextView)badgeView).setText("+"+income);
                                    badgeView.setVisibility(View.VISIBLE);
                                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.y);
                                    if (animation != null) {
                                        badgeView.startAnimation(animation);
                                        animation.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public final void onAnimationStart(Animation animation) {
                                            }

                                            @Override
                                            public final void onAnimationRepeat(Animation animation) {
                                            }

                                            // The badge only shows for the length of the animation
                                            // and is hidden again when it ends.
                                            @Override
                                            public final void onAnimationEnd(Animation animation) {
                                                if (badgeView == null) {
                                                    return;
                                                }
                                                badgeView.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                    AnalyticsEvents.logRewardSmsCoinsResult(true, "", rewardSMSAnchorResponse.income, targetJid);

                    // The check runs again after the send, so reaching the final state (4,3) stops
                    // further status requests.
                    if (canShowRewardSms()) {
                        loadRewardSmsStatus(false);
                    }
                }
            }, new Consumer()
            {
                @Override
                public final void accept(Object o) throws Exception
                {
                    Throwable throwable = (Throwable)o;
                    new StringBuilder("auchor error=").append(throwable.getLocalizedMessage());
                    // A failure is logged with zero income and leaves the strip and rewardStatus
                    // unchanged.
                    AnalyticsEvents.logRewardSmsCoinsResult(false, throwable.getMessage(), 0, targetJid);
                }
            });
        }
    }

    @Override
    public final void onLoadComplete(boolean isEnd) {
        super.onLoadComplete(isEnd);
        // For anchors, scans adapter items from the end, where the newest message sits, back to
        // the start. The first sent-type message found supplies skipReward. Received messages are
        // passed over, and an empty or null list leaves skipReward unchanged.
        if (AppInfoManager.isAnchor()) {
            ChatMessage targetMessage = null;
            if (this.messageAdapter != null) {
                List<Object> items = this.messageAdapter.items;
                if (items != null && items.size() > 0)
                {
                    // i runs from size down to 1 and reads index i - 1. This visits the last item
                    // first and never goes out of range.
                    for (int i = items.size(); i > 0; i--)
                    {
                        Object obj = items.get(i - 1);
                        if ((obj instanceof ChatMessage))
                        {
                            ChatMessage message = (ChatMessage)obj;
                            switch (message.type) {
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
                                    targetMessage = message;
                                    break;
                            }
                            if (targetMessage != null) {
                                this.skipReward = targetMessage.showName;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onThreadChanged(co.weldania.core.dao.Thread thread, ChatMessage message) {
        super.onThreadChanged(thread, message);
        // A null message keeps the current skipReward. The status refresh still runs whenever
        // canShowRewardSms allows it.
        if (message != null) {
            this.skipReward = message.showName;
        }
        if (canShowRewardSms()) {
            loadRewardSmsStatus(false);
        }
    }

    /**
     * Puts the slot back to its initial look: the cv drawable on both views and no animation.
     */
    private static void resetSlot(View dot, View line)
    {
        dot.clearAnimation();
        line.clearAnimation();
        dot.setBackgroundResource(R.drawable.cv);
        line.setBackgroundResource(R.drawable.cv);
    }

    /**
     * In-progress look: the dot keeps cv, the line turns cu and slides using slideAnimation. It
     * needs setupChatViews to have loaded the animation first.
     */
    private void highlightSlot(View dot, View line)
    {
        dot.clearAnimation();
        line.clearAnimation();
        dot.setBackgroundResource(R.drawable.cv);
        line.setBackgroundResource(R.drawable.cu);
        line.startAnimation(slideAnimation);
    }

    /**
     * Completed look: the cu drawable on both views and no animation.
     */
    private static void markSlotDone(View dot, View line)
    {
        dot.clearAnimation();
        line.clearAnimation();
        dot.setBackgroundResource(R.drawable.cu);
        line.setBackgroundResource(R.drawable.cu);
    }

    /**
     * Repaints the slot of the level before the new one. It pulses only when the stored level is
     * one below the new level, the stored status is 1 and the new status is 0. For example, stored
     * (2,1) and new (3,0) pulse the level-2 line. Any other case marks the slot done.
     */
    private void setSlotState(View dot, View line, int level, int status)
    {
        dot.clearAnimation();
        line.clearAnimation();
        if ((this.rewardStatus[0] + 1 == level) && (this.rewardStatus[1] == 1) && (status == 0))
        {
            dot.setBackgroundResource(R.drawable.cv);
            line.setBackgroundResource(R.drawable.cu);
            line.startAnimation(this.pulseAnimation);
            return;
        }
        dot.setBackgroundResource(R.drawable.cu);
        line.setBackgroundResource(R.drawable.cu);
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo)
    {
        AccountManager.getInstance();
        // Finds the first IndexedMessage in the adapter, or -1 if there is none. When invites are
        // left that item is redrawn; when the count is 0 or below it is removed.
        int inviteVideoCounts = AccountManager.getInviteVideoCounts();
        int inviteIndex = -1;
        if (this.messageAdapter != null)
        {
            int index = 0;
            for (int count = this.messageAdapter.countItems(); index < count; index++)
            {
                if ((this.messageAdapter.getMessage(index) instanceof IndexedMessage))
                {
                    inviteIndex = index;
                    break;
                }
                inviteIndex = -1;
            }
        }
        if (inviteIndex >= 0)
        {
            if (inviteVideoCounts > 0)
            {
                this.messageAdapter.notifyItemChanged(inviteIndex);
                return;
            }
            this.messageAdapter.removeItem(inviteIndex);
        }
    }

    /**
     * Reads the profile account's gem balance into the header. Nothing is sent when the profile or
     * its JID is missing. The first AccountInfo of a status-1 reply is used, and errors are
     * ignored. The request is bound to the fragment lifecycle.
     */
    private void refreshAnchorCoins()
    {
        if (this.conversation.profile != null)
        {
            String profileJid = this.conversation.profile.getJId();
            if (!TextUtils.isEmpty(profileJid))
            {
                RequestParams params = new RequestParams();
                params.put("targetJid", new String[] { profileJid });
                params.put("action", AppConstants.levelTwo);
                RxHelper.subscribe(ApiProvider.requestAccountService(params), bindToLifecycle(), new Consumer() {
                            @Override
                            public final void accept(Object o) throws Exception
                            {
                                VCProto.AccountServiceResponse accountServiceResponse = (VCProto.AccountServiceResponse)o;
                                new StringBuilder("MiMessageAnchorFragment requestAccountService result ").append(accountServiceResponse.status);
                                if (accountServiceResponse.status == 1) {
                                    VCProto.AccountInfo[] accountInfos = accountServiceResponse.accountInfo;
                                    if ((accountInfos != null) && (accountInfos.length > 0)) {
                                        VCProto.AccountInfo accountInfo = accountInfos[0];
                                        binding.header.setCoins(AccountManager.getGemsBalance(accountInfo));
                                    }
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public final void accept(Object o) throws Exception
                            {
                            }
                        });
            }
        }
    }

    /**
     * The three special targets get the office footer, and only the self chat hides it entirely.
     * Every other target gets the anchor footer.
     */
    private void bindInputMode() {
        if (TextUtils.equals(targetJid, currentUserId)
                || TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())
                || TextUtils.equals(targetJid, AppInfoManager.getInstance().getManagerJid())) {
            this.binding.footer.bindOfficeUi();
            this.binding.footer.setVisibility(TextUtils.equals(targetJid, this.currentUserId) ? View.GONE : View.VISIBLE);
        } else {
            this.binding.footer.bindAnchorUi();
        }
    }

    /**
     * Self chats return without changes. A stored keyboard height of 0 means none has been
     * measured yet, so after 200ms the input is focused and the keyboard opened;
     * onVisibilityChanged then records the height. A non-zero height is applied straight away.
     */
    final void applySoftInputPadding()
    {
        if (TextUtils.equals(this.targetJid, this.currentUserId))
            return;
        this.topInset = ConfigPreferences.getInstance().getIntDefault("message_soft_input_height");
        if (this.topInset == 0)
        {
            this.handler.postDelayed(new Runnable()
            {
                @Override
                public final void run()
                {
                    focusInputAndShowKeyboard();
                }
            },200L);
            return;
        }
        this.applyInputPadding();
    }

    /**
     * Reserves space equal to the keyboard height below the list. With topInset 800, contentFrame
     * gets a height of 800 and a top padding of 800. The layout params object is changed in place.
     */
    private void applyInputPadding()
    {
        ViewGroup.LayoutParams layoutParams = this.binding.contentFrame.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = this.topInset;
        this.binding.contentFrame.setPadding(0, this.topInset, 0, 0);
    }

    /**
     * Nothing happens when the footer has no focus view. Otherwise the focus view is treated as an
     * EditText, the keyboard is hidden and focus is cleared.
     */
    public final void hideKeyboard() {
        View focusView = binding.footer.getFocusView();
        if (focusView != null) {
            UIHelper.hideSystemKeyBoard(getContext(), (EditText) focusView);
            focusView.clearFocus();
        }
    }

    /**
     * Returns the inverse of inputPanelShown as it was on entry. When the panel is shown, a null
     * touch is first sent to the controller, which closes the panels and schedules exitInputMode;
     * the flag itself only clears 200ms later.
     */
    @Override
    public final boolean isLoading() {
        if (inputPanelShown)
            inputStateController.onTouchEvent(null);
        return !inputPanelShown;
    }

    @Override
    public final void onItemViewClick(ChatMessage chatMessage, View view)
    {
        // Tapping the invite item logs the tap. An invite is sent and the local count decremented
        // only while invites remain; with a count of 0 nothing is sent. All other items go to the
        // base class.
        if ((chatMessage instanceof IndexedMessage))
        {
            AnalyticsEvents.logStarInviteVideoClick(this.userJid, this.targetJid);
            AccountManager.getInstance();
            if (AccountManager.getInviteVideoCounts() > 0)
            {
                MessageSender messageSender = ChatManager.getInstance().getContactManager();
                co.weldania.core.dao.Thread thread = this.conversation.getThread();
                co.weldania.core.ApiServices.getThreads().sendInviteVideoMessage(thread, null).map(new SendResultMapper13(messageSender)).subscribe(new ChatSendObserver());
                ChatAccessHelper.deductInviteCount();
            }
        } else {
            super.onItemViewClick(chatMessage,view);
        }
    }


    /**
     * Resends a failed message by its type index. Each case casts the holder to the class shown,
     * so the index must match that class, and each builds ChatSendObserver with true. The
     * demand-gift and invite cases also pass the original entity ID, and the invite case
     * decrements the invite count again. Unlisted indices do nothing.
     */
    @Override
    public final void onSendStateClick(final ChatMessage messageHolder) {
        switch (messageHolder.type.index) {
            case 502:
                MessageSender messageSender = ChatManager.getInstance().getContactManager();
                co.weldania.core.dao.Thread thread = this.conversation.getThread();
                MediaMessage mediaMessage = (MediaMessage)messageHolder;
                co.weldania.core.ApiServices.getThreads().sendMessageWithDemandGift(mediaMessage.format, mediaMessage.url, mediaMessage.duration, thread, mediaMessage.fetchMessage()
                        .getEntityID()).map(new SendResultMapper13(messageSender)).subscribe(new ChatSendObserver(true));
                break;
            case 111:
                MessageSender messageSender1 = ChatManager.getInstance().getContactManager();
                co.weldania.core.dao.Thread inviteThread = this.conversation.getThread();
                StringMessage stringMessage = (StringMessage)messageHolder;
                co.weldania.core.ApiServices.getThreads().sendInviteVideoMessage(inviteThread, stringMessage.fetchMessage().getEntityID()).map(new SendResultMapper13(messageSender1)).subscribe(new ChatSendObserver(true));
                ChatAccessHelper.deductInviteCount();
                break;
            case 62:
                ChatManager.getInstance().getContactManager().sendVideoItem(this.conversation,(VideoMessage) messageHolder).subscribe(new ChatSendObserver(true));
                break;
            case 52:
                ChatManager.getInstance().getContactManager().sendImageItem(this.conversation,(VoiceMessage) messageHolder).subscribe(new ChatSendObserver(true));
                break;
            case 42:
                ChatManager.getInstance().getContactManager().sendVoiceItem(this.conversation,(AnimatedMessage) messageHolder).subscribe(new ChatSendObserver(true));
                break;
            case 12:
                ChatManager.getInstance().getContactManager().sendTextItem(this.conversation.getThread(), (TranslateMessage)messageHolder).subscribe(new ChatSendObserver(true));
                break;
            case 22:
                ChatManager.getInstance().getContactManager().sendStickerItem(this.conversation,(ShareMessage) messageHolder).subscribe(new ChatSendObserver(true));
                break;
            default:
        }
    }

    @Override
    public final void onItem(Typed item)
    {
        // Only view type 3 is treated as a PropItem and sent as a demand gift. The analytics title
        // falls back to "" when the prop ID is not found.
        if (item.getViewType() == 3)
        {
            PropItem propItem = (PropItem)item;
            ChatManager.getInstance().getContactManager().sendDemandGift(this.conversation.getThread(), propItem.name, propItem.count, getString(R.string.ju)).subscribe(new ChatSendObserver());
            VCProto.VPBProp vpbProp = LiveHelper.findPropById(propItem.name);
            String propTitle = vpbProp != null ? vpbProp.title : "";
            AnalyticsEvents.logStarChooseGift(propItem.name, propItem.count, propTitle, AppInfoManager.getUserJid(), this.targetJid, "chatroom");
        }
    }

    @Override
    public final void onCoinsNotEnough(VCProto.Material material)
    {
        // Sends the chosen material as a sticker message using its name, ID and thumbnail URL.
        ChatManager.getInstance().getContactManager().sendSticker(this.conversation, material.name, material.id, material.thumbUrl).subscribe(new ChatSendObserver());
    }

    @Override
    public final void onVisibilityChanged(boolean visible, int height) {
        // Only the first non-zero height is stored, because topInset is no longer 0 afterwards. It
        // is applied at once and saved so applySoftInputPadding can use it in later sessions.
        if (this.topInset == 0 && this.topInset != height) {
            this.topInset = height;
            applyInputPadding();
            ConfigPreferences.getInstance().putInt("message_soft_input_height", this.topInset);
        }
        if (this.inputStateController != null) {
            final InputStateController controller = this.inputStateController;
            // When the keyboard appears, input mode is entered once and the gift and sticker
            // panels are hidden. When it disappears, input mode is left only if no gift, sticker
            // or voice view is showing, so switching from the keyboard to a panel keeps the raised
            // layout.
            if (visible) {
                if (!inputPanelShown) {
                    enterInputMode();
                }
                controller.hideInputViews();
            } else {
                boolean bool = (binding.giftsView.getVisibility() != View.VISIBLE) && (binding.stickersView.getVisibility() != View.VISIBLE) && (!binding.footer.isVisibleVoice());
                if(bool){
                    exitInputMode();
                }
            }
            // onTouchEvent reads this to decide whether the keyboard needs hiding.
            controller.keyboardShown = visible;
        }
    }

    @Override
    public final void onTextSubmitted(final String text) {
        // The submitted string goes to sendImage after a price is chosen. A price above 0 marks it
        // locked. The send runs on the io scheduler and reports back on the main thread.
        showPricePicker(new PriceSelectDialog.OnPriceSelectedListener() {
            @Override
            public final void onPriceSelected(int price) {
                final ChatContentFragment fragment = ChatContentFragment.this;
                boolean locked = price > 0;
                ChatManager.getInstance().getContactManager().sendImage(fragment.conversation, text, locked, price)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(fragment.new ChatSendObserver());
            }
        });
    }

    @Override
    public final void onFileSelected(final String path, final String cover) {
        // The path and cover go to sendVideo on the same price, scheduler and locking rules as
        // onTextSubmitted.
        showPricePicker(new PriceSelectDialog.OnPriceSelectedListener() {
            @Override
            public final void onPriceSelected(int price) {
                final ChatContentFragment fragment = ChatContentFragment.this;
                boolean locked = price > 0;
                ChatManager.getInstance().getContactManager().sendVideo(fragment.conversation, path, cover, locked, price)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(fragment.new ChatSendObserver());
            }
        });
    }

    /**
     * The dialog appears only when price tags exist and the target is not the current user,
     * pay-help or the manager. Otherwise the callback runs at once with 0, so the item is sent
     * unlocked. For example, null price tags give locked false and price 0.
     */
    private void showPricePicker(final PriceSelectDialog.OnPriceSelectedListener callback) {
        int[] priceTags = AppInfoManager.getInstance().getPrivacyMsgPrice();
        if (priceTags != null && priceTags.length > 0
                && !TextUtils.equals(co.weldania.core.ChatSdkManager.shared().currentUserEntityID(), targetJid)
                && !TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), targetJid)
                && !TextUtils.equals(AppInfoManager.getInstance().getManagerJid(), targetJid)) {
            PriceSelectDialog picker = PriceSelectDialog.newInstance(priceTags);
            picker.listener = callback;
            picker.show(getChildFragmentManager(), PriceSelectDialog.class.getName());
        } else {
            callback.onPriceSelected(0);
        }
    }

    @Override
    public final ViewGroup getChatContainer() {
        // Returns null before the binding exists.
        return this.binding == null ? null : this.binding.bottomFrame;
    }

    @Override
    public final ActivityItem getEntryCallback() {
        // isEnabled always returns 1 and bindView does nothing. onLink logs the click and asks for
        // the gift only when the prop ID resolves and the gifts view exists.
        return new ActivityLinkItem() {
            @Override
            public final int isEnabled() {
                return 1;
            }

            @Override
            public final void onLink(String propId) {
                AnalyticsEvents.logActivitySuspendClick("chatroom");
                VCProto.VPBProp prop = LiveHelper.findPropById(propId);
                if (prop != null && binding != null && binding.giftsView != null) {
                    binding.giftsView.sendAskForActivityGift(prop);
                }
            }
            @Override
            public final void bindView(View view) {
            }
        };
    }

    @Override
    public final void onDestroy()
    {
        // Clean-up after super: the record animation is stopped, the touch listener detached and
        // the float stopped. The pending greetingTask is removed so it cannot send after
        // destruction, the manager hooks are cleared and this listener is unregistered.
        super.onDestroy();
        if (this.inputStateController != null)
        {
            InputStateController controller = this.inputStateController;
            if ((controller.recordAnimation != null) && (controller.recordAnimation.isRunning())) {
                controller.recordAnimation.stop();
            }
        }
        if (this.binding != null)
        {
            this.binding.recycleView.setTouchEventListener(null);
            this.binding.floatPanel.stopFloat();
        }
        if (this.handler != null) {
            this.handler.removeCallbacks(greetingTask);
        }
        ChatManager.getInstance().getMessageManager().release();
        ChatManager.getInstance().getThreadManager().errorListener = null;
        ChatManager.getInstance().getThreadManager().callback = null;
        ChatManager.getInstance().getListeners().removeListener(this);
    }

    /**
     * Moves the keyboard space from contentFrame to a bottom padding on rootLayout and drops the
     * status-bar top padding. The list is then scrolled to its last item, so messageAdapter must
     * be non-null. The footer countdown is hidden here and restored by exitInputMode.
     */
    public void enterInputMode() {
        this.inputPanelShown = true;
        this.binding.recycleView.setAllowDispatcher(false);
        this.binding.rootLayout.setPadding(0, 0, 0, this.topInset);
        this.binding.contentFrame.setPadding(0, 0, 0, 0);
        this.binding.recycleView.scrollToPosition(this.messageAdapter.lastPosition());
        this.binding.footer.setSmsVisible(false);
    }

    public void exitInputMode()
    {
        // The 200ms delay keeps inputPanelShown true and the layout raised until the runnable
        // runs. It then restores the status-bar padding and the topInset reserve, and shows the
        // countdown again if smsVisible is set.
        this.handler.postDelayed(new Runnable()
        {
            @Override
            public final void run()
            {
                inputPanelShown = false;
                binding.rootLayout.setPadding(0, statusBarHeight, 0, 0);
                binding.contentFrame.setPadding(0, topInset, 0, 0);
                if (smsVisible) {
                    binding.footer.setSmsVisible(true);
                }
            }
        }, 200L);
    }

    /**
     * Focus is requested first so that getFocusView returns the field the keyboard is shown for.
     */
    public final void focusInputAndShowKeyboard() {
        binding.footer.requestViewFocus();
        UIHelper.showSystemKeyBoard(this.getContext(), (EditText) binding.footer.getFocusView());
    }

    /**
     * Shared by the recycler touch path and the footer. It closes input panels on touch and drives
     * the voice-recording overlay through the recorder's error and timer callbacks. keyboardShown
     * is kept up to date by onVisibilityChanged.
     */
    public final class InputStateController implements RecordErrorListener, RecordTimerListener, TouchEventListener {
        public final ChatContentFragment fragment = ChatContentFragment.this;
        public boolean keyboardShown = false;
        public AnimationDrawable recordAnimation;

        /**
         * Needs a non-null context when constructed, because the four-frame record animation is
         * built here.
         */
        public InputStateController() {
            this.recordAnimation = AnimationFrames.createFourFrameAnimation(getContext());
        }

        @Override
        public final void onTouchEvent(MotionEvent motionEvent) {
            // Touches while input mode is active close both panels, hide the keyboard if it is up,
            // and start the delayed exit. Other touches are ignored, and the event is never read,
            // which is why isLoading can pass null.
            if (inputPanelShown) {
                this.hideInputViews();
                if (this.keyboardShown) {
                    hideKeyboard();
                }
                exitInputMode();
            }
        }

        /**
         * Hides giftsView. INVISIBLE keeps its layout space, unlike GONE.
         */
        private void hideStickersView() {
            if (binding.giftsView.getVisibility() == View.VISIBLE) {
                binding.giftsView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Hides stickersView, again keeping its layout space.
         */
        public final void hideEmojisView() {
            if (binding.stickersView.getVisibility() == View.VISIBLE) {
                binding.stickersView.setVisibility(View.INVISIBLE);
            }
        }

        public final void hideInputViews() {
            hideStickersView();
            hideEmojisView();
        }

        @Override
        public final void onFailed() {
            // A recording error only resets the recording views; nothing is sent.
            resetRecordingUi();
        }

        /**
         * Resets the recording UI before stopping the recorder through the thread manager. A
         * successful result is sent as voice with its path and duration in milliseconds. Status -1
         * shows a short toast, and any other failure is silent.
         */
        public final void finishRecording() {
            resetRecordingUi();
            AudioRecorder.RecordResult result = ChatManager.getInstance().getThreadManager().stop();
            if (result.success) {
                ChatManager.getInstance().getContactManager()
                        .sendVoice(conversation, result.path, result.durationMs).subscribe(new ChatSendObserver());
            } else if (result.status == -1) {
                Toast.makeText(MiApp.getInstance(), getContext().getString(R.string.ye), Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public final void onFinish() {
            // The talk touch listener is flagged as moved, and then the same stop-and-send path
            // runs.
            binding.footer.getTalkTouchListener().moved = true;
            finishRecording();
        }

        @Override
        public final void onTick(long seconds) {
            // Each tick swaps the bottom panel for the left panel and shows the elapsed seconds as
            // plain text.
            binding.bottomPanel.setVisibility(View.GONE);
            binding.leftPanel.setVisibility(View.VISIBLE);
            binding.titleText.setText(String.valueOf(seconds));
        }

        /**
         * Stops the frame animation and hides all three recording views: bottom, left and overlay.
         */
        public final void resetRecordingUi() {
            recordAnimation.stop();
            binding.bottomPanel.setVisibility(View.GONE);
            binding.leftPanel.setVisibility(View.GONE);
            binding.overlayFrame.setVisibility(View.GONE);
        }

        public final void showRecordingUi() {
            binding.overlayFrame.setVisibility(View.VISIBLE);
            binding.imageView.setImageDrawable(recordAnimation);
            binding.textView.setText(getContext().getString(R.string.d8));
            // Starting only when not running keeps repeated calls from restarting the frames.
            if (!recordAnimation.isRunning()) {
                recordAnimation.start();
            }
        }
    }
}
