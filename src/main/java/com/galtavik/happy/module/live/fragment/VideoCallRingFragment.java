/*
 * Drives the call screen for the RING conversation state. In onActivityCreated it sets up the
 * waiting layout, fades in shareImage when the remote user's account is VIP, plays a local sound
 * and starts a repeating vibration. Accepting plays a dismiss animation, accepts the call, and
 * stops the vibration and the audio. Two flags, callBlurred from onCallBlur and blurChecked from a
 * toggle, make setRemoteVideo show the partner's avatar in place of the remote video. showProp
 * sends a selected gift prop through the presenter and runs a ten-step countdown on giftsView; the
 * countdown is cleared when a matching message arrives or the view is destroyed. The anchor status
 * is set to busy once the call is established and to idle on stop and destroy, and
 * stopConversation saves a video history entry.
 */
package com.galtavik.happy.module.live.fragment;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import co.weldania.core.types.AnchorStatus;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.ActivityConfigHolder;
import com.galtavik.happy.module.activities.entry.ActivityEntryProvider;
import com.galtavik.happy.module.activities.enums.EntryType;
import com.galtavik.happy.module.activities.items.ActivityItem;
import com.galtavik.happy.module.activities.items.ActivityLinkItem;
import com.galtavik.happy.module.activities.items.ActivityRefreshable;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.live.ConverState;
import com.galtavik.happy.module.live.HotChatDialog;
import com.galtavik.happy.module.live.LiveDialogs;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.LiveVideoManager;
import com.galtavik.happy.module.live.VideoHistoryManager;
import com.galtavik.happy.module.live.present.AbstractVideoChatPresenter;
import com.galtavik.happy.module.live.present.GatedPresenter;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.AudioPlayer;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimationHelper;
import com.galtavik.happy.utility.gift.GiftManager;

import java.util.concurrent.TimeUnit;

public class VideoCallRingFragment extends VideoChatFragment implements ItemClickListener {
    /**
     * Holds the countdown started by showProp; resetCountDown disposes it, and showProp disposes
     * the old one before starting a new one.
     */
    private io.reactivex.disposables.Disposable countDownDisposable;
    /**
     * Obtained in onActivityCreated. showVipChatNotice cancels it and sets it to null, so later
     * calls do nothing.
     */
    private Vibrator vibrator;
    /**
     * Set by the accept click and cancelled in onDestroy.
     */
    private Animator animator;
    /**
     * Set from onCallBlur; either this or blurChecked makes setRemoteVideo show the avatar in
     * place of the video.
     */
    private boolean callBlurred = false;
    /**
     * Set by the toggle in onCheckedChanged; also returned by isVipChatEnabled.
     */
    private boolean blurChecked = false;


    @Override
    public void onItemClick(Object item) {
        // The clicked item must be a VCProto.VPBProp; it is cast with no check.
        showProp((VCProto.VPBProp) item);
        // After the prop is shown, the chat entry of the current activity config is refreshed, but
        // only if it is an ActivityRefreshable.
        if (ActivityConfigHolder.getCurrent() != null) {
            if (ActivityConfigHolder.getCurrent().getEntry(EntryType.ENTRY_TYPE_CHAT) instanceof ActivityRefreshable) {
                ((ActivityRefreshable) ActivityConfigHolder.getCurrent().getEntry(EntryType.ENTRY_TYPE_CHAT)).refresh();
            }
        }

    }

    /**
     * Builds the fragment in the RING conversation state for the given call id.
     */
    public static VideoCallRingFragment newInstance(String callId) {
        final Bundle args = new Bundle();
        args.putSerializable("EXTRA_CONVER_STATE", ConverState.RING);
        args.putString("callid", callId);
        final VideoCallRingFragment fragment = new VideoCallRingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final AbstractVideoChatPresenter createPresenter() {
        return new GatedPresenter(getActivity(), this);
    }


    @Override
    protected final void initViews() {
        super.initViews();
        // Starts as true; the blur paths pass this value on as setRemoteVideo's toLocal.
        VideoCallRingFragment.this.localVideo = true;
        this.binding.giftsView.setShowRechargeView(false);
        binding.waitingLayout.backgroundView.setVisibility(View.VISIBLE);
        binding.extraLayout.setVisibility(View.VISIBLE);
        binding.muteButton.setVisibility(View.VISIBLE);
        binding.rippleBackground.setVisibility(View.GONE);
    }

    @Override
    protected final boolean isVipChatEnabled() {
        return blurChecked;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.waitingLayout.hintText.setText(R.string.be);
        binding.waitingLayout.closeView.setImageResource(R.drawable.a3h);
        binding.waitingLayout.closeView.setOnClickListener(VideoCallRingFragment.this);
        binding.waitingLayout.hintText.setOnClickListener(VideoCallRingFragment.this);
        binding.titleText.setText(R.string.bj);
        binding.nameText.setVisibility(View.GONE);
        binding.giftsView.setOnItemClickListener(VideoCallRingFragment.this);
        binding.giftsView.setGiftHint(R.string.kh);
        binding.waitingLayout.avatarView.setVisibility(View.INVISIBLE);
        // Asks for the remote user's account alone, so accountInfo[0] is taken as that user. Only
        // a VIP flag changes anything, by fading shareImage in; otherwise the view is left as it
        // is.
        RxHelper.subscribe(ApiProvider.requestAccountService(RequestParams.create().put("targetJid", new String[]{remoteJid}).put("action", Integer.valueOf(AppConstants.levelTwo))),
                new io.reactivex.functions.Consumer<VCProto.AccountServiceResponse>() {
                    @Override
                    public final void accept(VCProto.AccountServiceResponse accountServiceResponse) throws Exception {
                        boolean isVip = false;
                        if (accountServiceResponse != null && accountServiceResponse.status == 1 && accountServiceResponse.accountInfo != null && accountServiceResponse.accountInfo.length > 0) {
                            VCProto.AccountInfo uidAndAppearance = accountServiceResponse.accountInfo[0];
                            if (uidAndAppearance != null && uidAndAppearance.userAccount != null && uidAndAppearance.userAccount.isVip) {
                                isVip = true;
                            }
                        }
                        if (isVip) {
                            ViewAnimationHelper.setFadeVisibility(binding.shareImage, true);
                        }
                    }
                }, new ErrorConsumer());
        AnalyticsEvents.logStarConnectPage(remoteJid, "star_video", LiveHelper.getCallSource(currentCall));
        LiveHelper.playLocalResource();
        if (vibrator == null) {
            vibrator = (Vibrator) MiApp.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator != null && vibrator.hasVibrator()) {
            // Pattern {1000, 1000} with repeat index 0 means wait 1s, vibrate 1s, then repeat from
            // the start until cancel() is called.
            vibrator.vibrate(new long[]{1000, 1000}, 0);
        }
    }


    @Override
    protected final String getBackgroundUrl(UserProfile userProfile) {
        return LiveHelper.getProfileAvatarUrl(userProfile);
    }


    @Override
    public final boolean onBackPressed() {
        // Returns whatever hideWidgets reports for the input, beauty, sticker and gifts panels.
        return LiveHelper.hideWidgets(false, null, binding.inputView, binding.beautyView, binding.stickerView, binding.giftsView);
    }

    @Override
    protected final void onCallEstablishedUi() {
        super.onCallEstablishedUi();
        // Read later by showErrorMessage and stopConversation to tell an answered call from one
        // that never started.
        VideoCallRingFragment.this.conversationStarted = true;
        LiveHelper.setAnchorStatus(AnchorStatus.busy);
    }

    @Override
    public final void acceptCall() {
        super.acceptCall();
        // Logs the seconds elapsed since screenStartTime together with the call source.
        AnalyticsEvents.logSuccessWithTimeData(remoteJid, String.valueOf(LiveHelper.getElapsedSeconds(screenStartTime)), LiveHelper.getCallSource(currentCall));
    }

    @Override
    protected final void showErrorMessage(String reason) {
        // The paid-result event is logged only if the conversation never started. The "star_video"
        // default applies only when there are no arguments at all.
        if (!conversationStarted) {
            String source = "star_video";
            if (getArguments() != null) {
                source = getArguments().getString("source");
            }
            AnalyticsEvents.logUnlockPrivateVideoPaidResult(remoteJid, reason, String.valueOf(LiveHelper.getElapsedSeconds(screenStartTime)), source, LiveHelper.getCallSource(currentCall));
        }
        if (LiveHelper.isActivityAlive(getActivity())) {
            // Both timeout reasons share one toast; every other reason shows a second one.
            if (TextUtils.equals(reason, "timeout") || TextUtils.equals(reason, "local_timeout")) {
                LBEToast.makeText(getActivity(), R.string.xx, 0).show();
            } else {
                LBEToast.makeText(getActivity(), R.string.xs, 0).show();
            }
        }
        super.showErrorMessage(reason);
    }

    @Override
    protected final void stopConversation(boolean updateUi) {
        // Calls the parent with false whatever updateUi holds.
        super.stopConversation(false);
        LiveHelper.setAnchorStatus(AnchorStatus.idle);
        // An answered call is saved as type 2 and the flag is cleared. A call that never started
        // is saved as type 3, with its start time set to now, so its start and end times nearly
        // match.
        if (conversationStarted) {
            VideoCallRingFragment.this.conversationStarted = false;
            getVideoHistoryInfo().setVideoType(2);
        } else {
            getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
            getVideoHistoryInfo().setVideoType(3);
        }
        getVideoHistoryInfo().setVideoEndTime(System.currentTimeMillis());
        VideoHistoryManager.getInstance().save(getVideoHistoryInfo());
    }

    @Override
    public void onCallBlur(String callId, boolean blurred) {
        // Posted to the main thread with no delay so the flag change and the view swap in
        // setRemoteVideo happen there.
        LiveHelper.postDelayedOnMain(new Runnable() {
            @Override
            public final void run() {
                VideoCallRingFragment.this.callBlurred = blurred;
                VideoCallRingFragment.this.setRemoteVideo(localVideo);
            }
        }, 0L);
    }

    @Override
    public final void setRemoteVideo(boolean toLocal) {
        // The avatar path also needs a live activity; otherwise the parent handles the video as
        // usual.
        if ((callBlurred || blurChecked) && LiveHelper.isActivityAlive(getActivity())) {
            // toLocal false puts the avatar in topFrame; toLocal true puts it in giftBarFrame.
            final ViewGroup remoteContainer = !toLocal ? binding.topFrame : binding.giftBarFrame;
            LiveVideoManager.getInstance().detachRemoteView();
            final ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // The remote view is detached first, and a full-size ImageView is added before the
            // asynchronous load finishes. A null bitmap falls back to the a67 drawable.
            ImageLoader.loadRoundedBitmap(getActivity(), LiveHelper.getPartnerAvatarUrl(), 80, new com.bumptech.glide.request.target.SimpleTarget() {
                @Override
                public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap bitmap = (Bitmap) obj;
                    Bitmap shownBitmap = bitmap == null
                            ? BitmapFactory.decodeResource(MiApp.getInstance().getResources(), R.drawable.a67)
                            : bitmap;
                    LiveHelper.showBitmapWithFade(imageView, shownBitmap, bitmap);
                    VideoCallRingFragment.this.hideRippleView();
                }
            });
            remoteContainer.addView(imageView);
            // Returns early so the parent never attaches the remote video while a blur is active.
            return;
        }
        super.setRemoteVideo(toLocal);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewAnimationHelper.cancelAnimator(animator);
        // Resets the anchor status even if stopConversation already did so.
        LiveHelper.setAnchorStatus(AnchorStatus.idle);
        releaseCallResources();
    }

    @Override
    public void onStart() {
        super.onStart();
        NotifyManager.getInstance();
        // Clears notifications tied to the remote jid once the screen is visible.
        NotifyManager.cancelNotifications(new String[]{remoteJid});
    }

    @Override
    public void onClick(View v) {
        final int btnId = v.getId();
        // Either of the two ids accepts: start the dismiss animation, accept, stop the vibration,
        // then stop the audio player.
        if (btnId == R.id.m5 || btnId == R.id.a0w) {
            animator = ViewAnimationHelper.createDismissAnimator(binding);
            animator.start();
            acceptCall();
            showVipChatNotice();
            AudioPlayer.getInstance().stop();
        } else if (btnId == R.id.mh) { // hang up, once confirmed, as the caller's screen does
            // R.id.mh hangs up through hangUp(false), but only after the confirm dialog's positive
            // action.
            LiveDialogs.showConfirmDialog(getActivity(), () -> hangUp(false), null);
        }
        // Every click, handled here or not, is passed on to the parent as well.
        super.onClick(v);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any vibration still running when the screen is no longer visible.
        showVipChatNotice();
    }

    /**
     * Cancels the vibration and drops the Vibrator reference; it is called from the accept click
     * and from onStop.
     */
    private void showVipChatNotice() {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        // The toggle state is logged and stored, the video switch is re-initialised, and the
        // current remote video choice is re-applied so the avatar appears or goes away.
        AnalyticsEvents.logAnchorBlurUser(chatSource, remoteJid, state);
        blurChecked = state;
        initVideoSwitch();
        setRemoteVideo(localVideo);
    }


    @Override
    protected final HotChatDialog.HotChatDialogType getAskDialogType() {
        return HotChatDialog.HotChatDialogType.ANCHOR_SEND;
    }

    @Override
    protected final HotChatDialog.HotChatDialogType getRejectDialogType() {
        return HotChatDialog.HotChatDialogType.ANCHOR_RECEIVE;
    }

    @Override
    public final int getCodecMode() {
        return 0;
    }

    @Override
    protected final String getChatSourceName() {
        return AppInfoManager.getUserJid();
    }

    @Override
    protected final ActivityItem getEntryConfig() {
        // The link item reports 0 from isEnabled and binds nothing. Only onLink does work: it
        // looks up a prop by the link string and shows it when one is found.
        return new ActivityLinkItem() {
            @Override
            public final int isEnabled() {
                return 0;
            }

            @Override
            public final void bindView(View view) {
            }

            @Override
            public final void onLink(String link) {
                AnalyticsEvents.logActivitySuspendClick("video");
                VCProto.VPBProp findPropById = LiveHelper.findPropById(link);
                if (findPropById != null) {
                    VideoCallRingFragment.this.showProp(findPropById);
                }
            }
        };
    }

    private void showProp(VCProto.VPBProp item) {
        String title = "";
        ActivityEntryProvider activityEntryProvider;
        // The chat entry tip is used only when the current config's info is an
        // ActivityEntryProvider that has a chat entry.
        if (!(ActivityConfigHolder.getCurrent() == null || ActivityConfigHolder.getCurrent().info == null || !(ActivityConfigHolder.getCurrent().info instanceof ActivityEntryProvider))) {
            activityEntryProvider = (ActivityEntryProvider) ActivityConfigHolder.getCurrent().info;

            if (activityEntryProvider.getChatEntry() != null) {
                title = activityEntryProvider.getChatEntry().tip;
            }
        }
        // Falls back to a string chosen by anchor role when the tip is null or the item is not the
        // current prop. With no config and a current prop, title stays "" and an empty title is
        // shown.
        if (title == null || !LiveHelper.isCurrentProp(item)) {
            if (AppInfoManager.isAnchor()) {
                title = MiApp.getInstance().getString(R.string.bj);
            } else {
                title = MiApp.getInstance().getString(R.string.ju);
            }
        }
        binding.titleText.setText(title);
        // Stored so addMessage can match the reply through isTargetSid.
        targetSid = item.id;
        presenter.sendGemProp(item);
        showNoticeThen(null, GiftManager.getIconPath(item));
        UIHelper.dispose(countDownDisposable);
        // intervalRange(0, 10, 0, 1s) emits ticks 0 to 9, the first at once and then one per
        // second. 10 - tick - 1 shows 9 down to 0, and onComplete then resets the countdown.
        countDownDisposable = io.reactivex.Observable.intervalRange(0L, 10L, 0L, 1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver() {
            @Override
            public final void onNext(Object obj) {
                Long tick = (Long) obj;
                binding.giftsView.setCountDown(10L - tick.longValue() - 1);
            }

            @Override
            public final void onError(Throwable e) {

            }

            @Override
            public final void onComplete() {
                VideoCallRingFragment.this.resetCountDown();
            }
        });
        binding.giftsView.hideView();
        AnalyticsEvents.logStarChooseGift(item.id, item.gemsPrice, item.title, AppInfoManager.getUserJid(), remoteJid, "video_chat");
    }

    @Override
    public final void addMessage(ChatMessage message) {
        // Media messages are dropped entirely. A translatable message whose url matches targetSid
        // restores the float view and ends the countdown early.
        if (!(message instanceof MediaMessage)) {
            super.addMessage(message);
            if ((message instanceof TranslatableMessage) && VideoCallRingFragment.this.isTargetSid(((TranslatableMessage) message).url)) {
                restoreFloatView((ResponseCallback) null);
                resetCountDown();
            }
        }
    }


    @Override
    public final void onBalanceInsufficient(int i) {
    }

    @Override
    public final void startCountDown(long remaining) {
    }

    @Override
    public final void onCoinsUpdated(long coins, boolean shouldStay) {
    }

    @Override
    public final int getLayoutHeight() {
        // 8 is View.GONE's value.
        return 8;
    }

    @Override
    public final int getLayoutVisibility() {
        // 8 is View.GONE's value here too.
        return 8;
    }

    /**
     * Disposes the running countdown and shows 0. It is called on completion, on a matching
     * message, and before the view is destroyed.
     */
    public final void resetCountDown() {
        UIHelper.dispose(countDownDisposable);
        binding.giftsView.setCountDown(0);
    }

    @Override
    public final int getHintText() {
        return R.string.kg;
    }

    @Override
    public void onDestroyView() {
        // Runs before the parent's teardown while binding still refers to the views.
        resetCountDown();
        super.onDestroyView();
    }

    @Override
    public final int getStreamMode() {
        return 0;
    }
}
