/*
 * Abstract base for a one-to-one video call screen. onCreateView inflates the live room layout,
 * reads the conversation state from the arguments, gets a presenter from the subclass and wires
 * the widgets, downloads and account info to it. onActivityCreated must run before the call is
 * established, because it loads the prefs that onCallEstablishedUi and onComplete read. Once
 * connected, the fragment starts the timer, places the sliding avatar frame, runs the VIP chat
 * request, accept and reject exchange through XMPPCallManager, plays queued animations and
 * overlays from the presenter's pending queues, and sends periodic monitor shots. stopConversation
 * stops the rtc service, hands the local view back and finishes the host activity.
 */
package com.galtavik.happy.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.zenralix.anim.core.player.AnimPlayer;
import com.zenralix.anim.core.player.callback.PlayCallback;
import com.zenralix.anim.core.player.drawable.AnimDrawable;
import com.zenralix.anim.core.player.drawable.OnEndListener;
import com.zenralix.util.file.Logger;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.FloatWindowHolder;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.databinding.StateButtonBinding;
import com.galtavik.happy.databinding.FrameImageBindingBase;
import com.galtavik.happy.databinding.LiveRoomBinding;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.account.MainInfoListener;
import com.galtavik.happy.module.activities.ActivityConfigHolder;
import com.galtavik.happy.module.activities.items.ActivityItem;
import com.galtavik.happy.module.activities.enums.EntryType;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.MessageSender;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.chat.model.MaterialPage;
import com.galtavik.happy.module.chat.model.PropPage;
import com.galtavik.happy.module.dialog.BlockedAnchorFilter;
import com.galtavik.happy.module.dialog.ReportUserDialog;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.live.BeautyFrameFilter;
import com.galtavik.happy.module.live.ColorExtractTarget;
import com.galtavik.happy.module.live.ConverState;
import com.galtavik.happy.module.live.FallbackImageTarget;
import com.galtavik.happy.module.live.HotChatDialog;
import com.galtavik.happy.module.live.RejectedDialogClickListener;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.LiveMarker;
import com.galtavik.happy.module.live.LiveVideoManager;
import com.galtavik.happy.module.live.StatusListener;
import com.galtavik.happy.module.live.adapter.LiveMessageAdapter;
import com.galtavik.happy.module.live.present.AbstractVideoChatPresenter;
import com.galtavik.happy.module.live.present.MainInfoCallback;
import com.galtavik.happy.module.live.present.ThreadConsumer;
import com.galtavik.happy.module.live.present.CameraSwitchCallback;
import com.galtavik.happy.module.live.present.BeautyListConsumer;
import com.galtavik.happy.module.live.present.CameraFilterFunction;
import com.galtavik.happy.module.live.view.LiveRoomView;
import com.galtavik.happy.module.mine.edit.CountryFlags;
import com.galtavik.happy.module.mine.edit.RegionCodes;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.ActionCallback;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.support.rx.SafeConsumer;
import com.galtavik.happy.ui.widgets.BackPressHandler;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.AudioPlayer;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimationHelper;
import com.galtavik.rtc.WebRtcService;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import org.webrtc.CameraVideoCapturer;

/**
 * Subclasses supply the dialog types, two view visibility values, the hint text, the background
 * url, the presenter and the entry config. The fragment also serves as the click, switch,
 * main-info, frame-completion, live-room view, back-press and rtc listener.
 */
public abstract class VideoChatFragment extends BaseCallFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, MainInfoListener,
        BeautyFrameFilter.CompletionListener, LiveRoomView, BackPressHandler, WebRtcService.RtcListener {
    /**
     * Created in initPresenter during onCreateView. Its peerId, disposables, pendingPaths,
     * pendingMessages and switchingCamera are read and changed directly by this fragment.
     */
    public AbstractVideoChatPresenter presenter;
    public LiveRoomBinding binding;
    private FrameImageBindingBase overlayBinding;
    /**
     * When true, the local camera view is put in topFrame and the remote view in giftBarFrame;
     * when false, the two are reversed.
     */
    public boolean localVideo = false;
    private MultiTypeAdapter messageAdapter;
    private FloatWindowHolder floatView;

    /**
     * Set in onCallEstablishedUi. It gates the video swap click, the account reload in
     * stopConversation and the continue notification in onStop.
     */
    public boolean conversationStarted = false;

    public Logger logger = Logger.of("LBE_D");

    protected abstract HotChatDialog.HotChatDialogType getAskDialogType();

    protected abstract HotChatDialog.HotChatDialogType getRejectDialogType();

    public abstract int getLayoutVisibility();

    public abstract int getLayoutHeight();

    public abstract int getHintText();

    protected abstract String getChatSourceName();

    public VideoHistoryInfo videoHistoryInfo;

    /**
     * Set together in onCallEstablishedUi. hiddenX sits one frame width right of shownX under RTL
     * and one width left otherwise. For example, shownX 40 and width 120 give hiddenX -80, or 160
     * under RTL.
     */
    protected int shownX;
    protected int hiddenX;

    /**
     * Captured at the end of onCallEstablishedUi from the current call.
     */
    protected String callSid;

    public long screenStartTime;
    public String chatSource;
    public String targetSid;
    public ReportUserDialog reportDialog;

    /**
     * Assigned in onActivityCreated. Code that reads it before then would dereference null.
     */
    private SharedPreferences prefs;
    /**
     * Wall-clock millis of the last monitor shot. It starts at 0, so the first periodic check
     * passes as soon as it is reached.
     */
    private long lastMonitorTime = 0L;

    /**
     * Built lazily in onVipChatClick and reused on later clicks.
     */
    protected AlertDialog vipChatDialog;
    private AlertDialog rejectedDialog;
    private AlertDialog askDialog;
    /**
     * Checked with roles 2 and 3 in onCallEstablishedUi. While it stays false, exchange info is
     * sent whenever VIP chat is enabled.
     */
    protected boolean vipEligible = false;
    /**
     * Recorded by onVipCallInfo; onMainInfoChanged shows the VIP notice only if the peer reported
     * support.
     */
    private boolean vipSupported;
    /**
     * True after the local side sends a VIP request. The accept and reject branches clear it, and
     * it is logged when VIP mode starts.
     */
    private boolean vipRequested;
    /**
     * Once true, onMainInfoChanged returns early, so that path sends the exchange info at most
     * once.
     */
    private boolean vipCallReady;

    /**
     * Mirrors the persisted gift-guide flag. While it is false the hint text stays visible, and
     * the first gift click sets it.
     */
    private boolean giftGuideShown;

    /**
     * Starts as a color resource and is replaced by the color taken from the peer's avatar when
     * that is non-null and non-zero. It is applied to the ripple when the call is established.
     */
    private Integer rippleColor;

    /**
     * Set only when the host context implements LiveMarker, and null again after detach.
     */
    public LiveMarker activityListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fd, container, false);
        binding.setLiveFragment(this);

        binding.coinText.setVisibility(View.VISIBLE);

        binding.switchBox.setVisibility(View.VISIBLE);
        binding.flipButton.setVisibility(View.VISIBLE);
        // The two abstract getters return values used directly as view visibility constants.
        binding.muteButton.setVisibility(this.getLayoutVisibility());
        binding.stickerButton.setVisibility(this.getLayoutHeight());
        giftGuideShown = ConfigPreferences.getInstance().getBooleanDefault("video_gift_guide_has_show");
        // The hint stays visible until the gift guide has been seen once.
        binding.nameText.setVisibility(giftGuideShown ? View.GONE : View.VISIBLE);
        binding.nameText.setText(this.getHintText());

        // Items get 6dp spacing on both axes through the custom decoration.
        binding.messageList.setLayoutManager(UIHelper.getStackEndSpeedyLinearLayoutManager(getActivity()));
        int chatMargin = AppUtils.dpToPx(getActivity(), 6);
        binding.messageList.addItemDecoration(new SpacingItemDecoration(chatMargin, chatMargin));
        messageAdapter = LiveMessageAdapter.create();
        binding.messageList.setAdapter(messageAdapter);

        chatSource = LiveHelper.getBundleSource(getArguments());
        // Arguments are required here. CALL marks the caller and RING the callee; for any other
        // state both flags stay false, and stopConversation then skips the video teardown.
        converState = (ConverState) getArguments().getSerializable("EXTRA_CONVER_STATE");
        this.isCaller = converState == ConverState.CALL;
        this.isCallee = converState == ConverState.RING;

        rippleColor = getResources().getColor(R.color.fs);

        // Order matters: bindListeners and the subscription below use the presenter that
        // initPresenter creates.
        initViews();
        initPresenter();
        bindListeners();

        // The constant key goes through CameraFilterFunction and then BeautyListConsumer, with
        // failures sent to ErrorConsumer. The presenter's disposables own the subscription.
        presenter.disposables.add(RxHelper.subscribe(
                Observable.just("selected_beauty_index").map(new CameraFilterFunction(presenter)),
                new BeautyListConsumer(presenter), new ErrorConsumer()));
        AppInfoManager.getInstance().loadMainInfo(new MainInfoCallback(presenter));
        return binding.getRoot();
    }

    protected void initPresenter() {
        // Registers the presenter's download listener and this fragment as a main-info listener.
        // onDestroy removes the latter.
        presenter = createPresenter();
        DownloadManager.getInstance();
        DownloadManager.addListener(presenter.downloadListener);
        AppInfoManager.getInstance().addMainInfoListener(this);
    }

    protected void initViews() {
        initVideoSwitch();
    }

    public void bindListeners() {
        binding.flipButton.setOnClickListener(this);
        binding.speakerButton.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.rechargeButton.setOnClickListener(this);

        binding.beautyButton.setOnClickListener(this);
        binding.cameraButton.setOnClickListener(this);
        // Each panel forwards visibility changes to a different ViewAnimationHelper toggle. The
        // emojis view drives the keyboard toggle, the input view the panel offset, the gifts view
        // the emoji toggle and the sticker view the input toggle.
        binding.inputView.setInputTextEventsListener(presenter);
        binding.emojisView.setOnVisionChangeListener(keyboardPanelListener);
        binding.inputView.setOnVisionChangeListener(panelOffsetListener);

        binding.giftBarFrame.setOnClickListener(this);

        binding.emojisView.setOnItemClickListener(presenter.chatItemClickListener);
        binding.emojisView.setFragmentManager(getChildFragmentManager());

        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setOnVisionChangeListener(emojiPanelListener);
        binding.giftsView.isVideoView(true);

        binding.stickerView.setGraduatedChangedListener(presenter);
        binding.stickerView.setOnVisionChangeListener(inputPanelListener);

        AppInfoManager.getInstance().addMainInfoListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter's peer is the remote jid known at this point; the report click later
        // copies it back.
        presenter.peerId = remoteJid;
        LiveVideoManager videoManager = LiveVideoManager.getInstance();
        // The add holds the list's own monitor, so it serializes with any other code that locks
        // the same list.
        synchronized (videoManager.frameListeners) {
            videoManager.frameListeners.add(this);
        }
        // Removed again in onDestroy together with the frame listener.
        LiveVideoManager.getInstance().listeners.add(this);
        // Uses the monotonic clock, so it is unaffected by wall-clock changes.
        this.screenStartTime = SystemClock.elapsedRealtime();
        prefs = co.weldania.core.preferences.AppPreferences.share().getPreferences();
    }

    @Override
    protected void onUserLoaded(UserProfile userProfile) {
        AbstractVideoChatPresenter videoPresenter = this.presenter;
        // Assumes a non-null profile, since getJId is read unconditionally. The chat thread is
        // fetched on the io scheduler and delivered to the presenter on the main thread.
        ChatManager.getInstance().init();
        MessageSender.getThreadForJid(userProfile.getJId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ThreadConsumer(videoPresenter), new com.galtavik.happy.module.live.present.ErrorConsumer(videoPresenter));

        binding.waitingLayout.nameText.setText(userProfile == null ? "" : userProfile.getName());
        RoundedImageView awaitThumbImage = binding.avatarImage;
        // The avatar loads only when a url exists; otherwise the view keeps its current image.
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getAvatarUrl())) {
            Glide.with(awaitThumbImage).load(userProfile.getAvatarUrl())
                    .placeholder(R.drawable.a3r)
                    .into(awaitThumbImage);
        }
        FragmentActivity activity = getActivity();
        ImageView backgroundImageView = binding.waitingLayout.blurredBackground;
        String backgroundUrl = getBackgroundUrl(userProfile);
        if (!TextUtils.isEmpty(backgroundUrl)) {
            // The background url comes from the subclass and is loaded rounded with radius 8 into
            // FallbackImageTarget.
            ImageLoader.loadRoundedBitmap(activity, backgroundUrl, 8, new FallbackImageTarget(activity, backgroundImageView));
        }
        FragmentActivity colorActivity = getActivity();
        String avatarUrl = LiveHelper.getProfileAvatarUrl(userProfile);
        ResponseCallback<Integer> colorCallback = new ResponseCallback<Integer>() {
            @Override
            public void onResponse(Integer integer) {
                // A null or zero result keeps the previous ripple color.
                if (integer != null && integer != 0) {
                    rippleColor = integer;
                }
            }
        };
        if (TextUtils.isEmpty(avatarUrl)) {
            // With no avatar url the callback gets 0 directly, so the default color stays.
            colorCallback.onResponse(0);
        } else {
            ImageLoader.loadBitmap(colorActivity, avatarUrl, new ColorExtractTarget(colorCallback));
        }
        // The country row stays in its layout state unless the profile carries a country code.
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getCountryCode())) {
            binding.waitingLayout.countryRow.setVisibility(View.VISIBLE);
            binding.waitingLayout.countryText.setText(RegionCodes.getCountryName(userProfile.getCountryCode()));
            binding.waitingLayout.countryFlag.setImageResource(CountryFlags.getFlag(userProfile.getCountryCode()));
        }
    }

    protected abstract boolean isVipChatEnabled();

    @Override
    protected void onIceUpdated() {
    }

    public final void initVideoSwitch() {
        binding.coinText.setOnClickListener(this);
        // The listener is detached before setting the initial state, so the programmatic check
        // does not reach onCheckedChanged, and is reattached afterwards.
        binding.switchBox.setOnCheckedChangeListener(null);
        binding.switchBox.setCheckedImmediately(isVipChatEnabled());
        binding.switchBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LiveMarker) {
            activityListener = (LiveMarker) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityListener = null;
    }

    @Override
    protected void onCallEstablishedUi() {
        // Marks the conversation state before the layout switch and timer, since later clicks and
        // onComplete check it.
        conversationStarted = true;
        converState = ConverState.CONVERSATION;
        switchVideoLayout(this.localVideo);

        ViewAnimationHelper.setFadeVisibility(binding.priceText, true);
        binding.priceText.setVisibility(View.VISIBLE);
        // The start time is stamped on the lazily built history record.
        if (getVideoHistoryInfo() != null) {
            getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
        }
        presenter.startTimer();

        binding.rippleBackground.setRippleColor(rippleColor);
        binding.rippleBackground.initView();

        // Width and X are read from the laid-out frame. If the width is 0, hiddenX equals shownX
        // and the frame does not move.
        int avatarFrameWidth = binding.avatarFrame.getWidth();
        shownX = (int) binding.avatarFrame.getX();
        hiddenX = AppUtils.isRtl() ? shownX + avatarFrameWidth : shownX - avatarFrameWidth;
        // The frame starts at hiddenX, and showNoticeThen slides it in later.
        binding.avatarFrame.setX(hiddenX);

        ViewAnimationHelper.createRevealAnimator(getActivity(), binding);

        AudioPlayer.getInstance().stop();

        // The report-monitor query runs only when the pref is "on"; the default is "off". Its
        // result is ignored.
        if ("on".equals(prefs.getString("report_monitor_status", "off"))) {
            ErrorConsumer errorConsumer = new ErrorConsumer();
            RxHelper.subscribe(co.weldania.core.ApiServices.getAnchorService().getQueryReportMonitorIQ().toObservable(),
                    new SafeConsumer(), errorConsumer, new ActionCallback() {
                        @Override
                        public void run() throws Exception {
                        }
                    });
        }

        vipCallReady = LiveHelper.isVipChatEnabled();
        // Roles 2 and 3 only count when vipEligible is true.
        boolean vipCallEnabled = vipEligible && (AppInfoManager.getInstance().getRole() == 2
                || AppInfoManager.getInstance().getRole() == 3);
        // Exchange info goes out when VIP chat is enabled, unless this user is both eligible and
        // in role 2 or 3.
        if (vipCallReady && !vipCallEnabled) {
            XMPPCallManager.shared().sendVipChatExchangeInfo(getSessionId(), true);
        }

        // The chat entry is shown only if the current config has a chat entry that can start and
        // the root view exists.
        if (ActivityConfigHolder.getCurrent() != null
                && ActivityConfigHolder.getCurrent().getEntry(EntryType.ENTRY_TYPE_CHAT) != null
                && ActivityConfigHolder.getCurrent().getEntry(EntryType.ENTRY_TYPE_CHAT).canStart()
                && getContainer() != null) {
            ActivityConfigHolder.getCurrent().getEntry(EntryType.ENTRY_TYPE_CHAT).show(getContainer(), null, getEntryConfig());
        }

        callSid = getSessionId();
    }

    @Override
    public void hangUp(boolean isLocal) {
        // The superclass hangs up first, then the local screen is torn down.
        super.hangUp(isLocal);
        stopConversation(false);
    }

    @Override
    protected void showErrorMessage(String error) {
        // Any error ends the conversation; the message text is not shown here.
        stopConversation(false);
    }

    protected void stopConversation(boolean audio) {
        // The state resets first, so onComplete stops sending monitor shots.
        converState = ConverState.NORMAL;

        if (conversationStarted) {
            // Account info is reloaded only after a call that actually connected, with no
            // callback.
            AppInfoManager.getInstance().loadAccountInfo((ResponseCallback) null);
        }

        // Clears the continue notification that onStop may have posted, broadcasts the end of the
        // video, and stops the rtc service.
        NotifyManager.getInstance().cancelNotification(NotifyManager.videoChatContinueId());
        LocalBroadcastManager.getInstance(MiApp.getInstance()).sendBroadcast(new Intent("com.hoogo.hoogo.endVideo"));
        LiveVideoManager.getInstance().stopRtcService();
        // Video and activity teardown happen only for a caller or callee set from the arguments.
        if (isCaller || isCallee) {
            LiveVideoManager.getInstance().removeFrameListener(this);
            LiveVideoManager videoManager = LiveVideoManager.getInstance();
            // The local view is removed only if it sits in topFrame. If it is inside giftBarFrame
            // it keeps its parent, and the delayed message below is not sent.
            ViewGroup videoContainer = binding.topFrame;
            if (videoContainer != null && videoManager.localView != null
                    && videoManager.localView.getParent() == videoContainer) {
                videoContainer.removeView(videoManager.localView);
            }
            // the detached local view is handed back to the manager after a short delay
            if (videoManager.localView != null && videoManager.localView.getParent() == null) {
                // Any pending message 1002 is replaced, so only one delayed message, 1500 ms out,
                // is queued at a time.
                if (videoManager.handler.hasMessages(1002)) {
                    videoManager.handler.removeMessages(1002);
                }
                videoManager.sendMessageDelayed(1002, 1500);
            }
            if (presenter != null) {
                presenter.detach();
            }

            if (LiveHelper.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void addMessage(ChatMessage chatMessage) {
        // Appends and scrolls to the new last row. For example, with 3 rows after the add, row 2
        // is inserted and scrolled to.
        messageAdapter.items.add(chatMessage);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.messageList.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Override
    public final void removeMessage(ChatMessage chatMessage) {
        // Finds the first equal element and writes the message back at the same index, then
        // redraws that row. A message that is not in the list is ignored.
        int index = messageAdapter.items.indexOf(chatMessage);
        if (index >= 0) {
            messageAdapter.items.set(index, chatMessage);
            messageAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public final List<Object> getItems() {
        // Returns the adapter's backing list itself, so changes made by callers skip adapter
        // notification.
        return messageAdapter.items;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wz:
            case R.id.a19:
                // Both ids flip the switch; onCheckedChanged is empty here, so subclasses decide
                // what the change does.
                binding.switchBox.setChecked(!binding.switchBox.isChecked());
                break;
            case R.id.nt:
                // Blocked peers get the filter's handling and no report dialog.
                if (BlockedAnchorFilter.showIfBlocked(remoteJid)) {
                    break;
                }

                // Refreshes remoteJid from the presenter before building the report dialog.
                remoteJid = presenter.peerId;
                reportDialog = ReportUserDialog.newInstance(remoteJid, "star_video");
                reportDialog.show(getChildFragmentManager(), "ReportFragment");
                break;
            case R.id.mf:
                // getAndSet returns the old value, so taps while the flag is true do nothing. This
                // method only ever sets the flag to true.
                if (!presenter.switchingCamera.getAndSet(true)) {
                    LiveVideoManager videoManager = LiveVideoManager.getInstance();
                    CameraSwitchCallback switchHandler = new CameraSwitchCallback(presenter);
                    if (LiveVideoManager.videoCapturer == null) {
                        LiveVideoManager.notifySwitchError(switchHandler,
                                "No camera is open so far, so cannot switch the camera");
                        break;
                    }
                    if (videoManager.cameraSwitching) {
                        LiveVideoManager.notifySwitchError(switchHandler, "Camera is switching.");
                        break;
                    }
                    // A capturer that is not a CameraVideoCapturer gets no switch and no error
                    // callback.
                    if (LiveVideoManager.videoCapturer instanceof CameraVideoCapturer) {
                        // cameraSwitching is set before the asynchronous switch, and the
                        // LiveVideoManager.CameraSwitchEndHandler callback resets it when the switch completes.
                        videoManager.cameraSwitching = true;
                        LiveVideoManager.videoCapturer
                                .switchCamera(new LiveVideoManager.CameraSwitchEndHandler(videoManager, switchHandler));
                    }
                }
                break;
            case R.id.a60:
                // Swapping large and small video is ignored until the call is established.
                if (!conversationStarted) {
                    break;
                }

                localVideo = !localVideo;
                switchVideoLayout(this.localVideo);
                break;
            case R.id.nj:
                binding.inputView.showView();
                break;
            case R.id.mu:
                binding.emojisView.showView();
                break;
            case R.id.o3:
                final ConfigPreferences configPreferences = ConfigPreferences.getInstance();
                // While the "blur_switcher" pref is true, the sticker panel is refused with a
                // toast.
                if (configPreferences.getBooleanDefault("blur_switcher")) {
                    LBEToast.makeText(getActivity(), R.string.dj, 0).show();
                    break;
                }
                binding.stickerView.showView();
                break;
            case R.id.n2:
                // The first gift click persists the guide flag; the hint view is not hidden until
                // the next onCreateView.
                if (!giftGuideShown) {
                    giftGuideShown = true;
                    ConfigPreferences.getInstance().putBoolean2("video_gift_guide_has_show", true);
                }
                binding.giftsView.showView();
                AnalyticsEvents.logGiftMenuClick();
                break;
            default:
                break;
        }
    }

    public final void onVipChatClick(View view) {
        // Without a current call there is no session to send a request on, so the click is
        // dropped.
        if (TextUtils.isEmpty(getSessionId())) {
            return;
        }

        AnalyticsEvents.logTargetSourceEvent("event_vip_chat_click", remoteJid, chatSource);
        if (vipChatDialog == null) {
            vipChatDialog = HotChatDialog.createDialog(getActivity(), getAskDialogType(), chatSource, getChatSourceName(), remoteJid, new ResponseCallback<Boolean>() {
                @Override
                public void onResponse(Boolean agree) {
                    // The request is sent only when the user agrees and handleEvent reports
                    // nothing blocking. The base handleEvent always returns false.
                    if (agree && !handleEvent(presenter.getBasePrice(), "vip_chat_insufficient")) {
                        XMPPCallManager.shared().requestVipChat(getSessionId());
                        vipRequested = true;
                        AnalyticsEvents.logTargetSourceEvent("event_vip_chat_invite_request", remoteJid, chatSource);
                    }
                }
            });
        }
        if (vipChatDialog != null) {
            vipChatDialog.show();
            AnalyticsEvents.logTargetSourceEvent("event_vip_chat_invite_dialog_show", remoteJid, chatSource);
        }
    }

    private StatusListener inputPanelListener = new StatusListener() {
        @Override
        public void onStateChanged(boolean isVisible, boolean isImmediate, int panelHeight) {
            ViewAnimationHelper.toggleInputPanel(binding, isVisible);
        }
    };

    private StatusListener bottomPanelListener = new StatusListener() {
        @Override
        public void onStateChanged(boolean isVisible, boolean isImmediate, int panelHeight) {
            ViewAnimationHelper.toggleBottomPanel(binding, isVisible);
        }
    };

    private StatusListener keyboardPanelListener = new StatusListener() {
        @Override
        public void onStateChanged(boolean isVisible, boolean isImmediate, int panelHeight) {
            ViewAnimationHelper.toggleKeyboardPanel(binding, isVisible, isImmediate);
        }
    };

    /**
     * This listener reads its first boolean as the emoji-panel flag and its int as the space
     * height.
     */
    private StatusListener panelOffsetListener = new StatusListener() {
        @Override
        public void onStateChanged(boolean isEmojiPanel, boolean isShow, int spaceHeight) {
            ViewAnimationHelper.togglePanelOffset(binding, isEmojiPanel, spaceHeight);
        }
    };

    private StatusListener emojiPanelListener = new StatusListener() {
        @Override
        public void onStateChanged(boolean isVisible, boolean isImmediate, int panelHeight) {
            ViewAnimationHelper.toggleEmojiPanel(binding, isVisible, isImmediate);
        }
    };

    /**
     * Swaps which video is large. topFrame's tag records the last layout, and the swap
     * is skipped when that layout is unchanged and the container already holds a view.
     */
    protected final void switchVideoLayout(boolean isLocal) {
        // A finished or missing activity means no view changes.
        if (!LiveHelper.isActivityAlive(getActivity())) {
            return;
        }

        // 状态没变
        Object tag = binding.topFrame.getTag();
        // A null tag means no layout has been applied yet, so the first call always proceeds. For
        // example, tag true, isLocal true and a child in topFrame means nothing to do.
        boolean tagBoolean = tag != null && (Boolean) tag;
        if (tag != null && isLocal == tagBoolean && binding.topFrame.getChildCount() > 0) {
            return;
        }

        this.localVideo = isLocal;
        // Both frames are emptied before reattaching, so neither video view keeps its old parent.
        binding.giftBarFrame.removeAllViews();
        binding.topFrame.removeAllViews();
        binding.topFrame.setTag(isLocal);
        // For isLocal true, the local view goes to topFrame and the remote view to giftBarFrame.
        setLocalVideo(isLocal);
        setRemoteVideo(isLocal);
    }

    @Override
    public final void refreshLocalVideo() {
        setLocalVideo(localVideo);
    }

    public void setLocalVideo(boolean localViewLarge) {
        if (localViewLarge) {
            // The second argument is true only for the giftBarFrame placement; setRemoteVideo
            // follows the same pattern.
            LiveVideoManager.getInstance().attachLocalView(binding.topFrame, false);
        } else {
            LiveVideoManager.getInstance().attachLocalView(binding.giftBarFrame, true);
        }
    }

    public void setRemoteVideo(boolean localViewLarge) {
        if (localViewLarge) {
            LiveVideoManager.getInstance().attachRemoteView(binding.giftBarFrame, true);
        } else {
            LiveVideoManager.getInstance().attachRemoteView(binding.topFrame, false);
        }
    }

    @Override
    public final void setTimeText(String timeText) {
        // The presenter's timer writes the formatted call time into priceText.
        binding.priceText.setText(timeText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding may be null if the view was never inflated; the panels and the float layout
        // are released only when it exists.
        if (binding != null) {
            binding.inputView.destroy();
            binding.giftsView.destroy();
            binding.stickerView.destroy();
            binding.floatLayout.stopFloat();
        }
        if (presenter != null) {
            presenter.destroy();
        }

        // Undoes each registration made in initPresenter, bindListeners and onActivityCreated.
        LiveVideoManager.getInstance().hideLocalView();
        LiveVideoManager.getInstance().listeners.remove(this);
        LiveVideoManager.getInstance().removeFrameListener(this);
        AppInfoManager.getInstance().removeMainInfoListener(this);
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Video is reattached and resumed only when the fragment is visible. The beauty index is
        // restored and the continue notification cleared either way.
        if (!isHidden()) {
            switchVideoLayout(localVideo);
            LiveVideoManager.getInstance().resumeVideo();
        }
        presenter.restoreBeautyIndex();
        NotifyManager.getInstance().cancelNotification(NotifyManager.videoChatContinueId());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen during a connected call posts a notification, but only when both the
        // peer name and the jid are known.
        if (conversationStarted && remoteUser != null) {
            NotifyManager.getInstance();
            String name = remoteUser.getName();
            String jid = remoteJid;
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(jid)) {
                NotifyManager.notifyDefault(NotifyManager.buildVideoChatPayload(name, jid),
                        BitmapFactory.decodeResource(MiApp.getInstance().getResources(), R.mipmap.a), false);
            }
        }
        AudioPlayer.getInstance().stop();
    }

    @Override
    public final void setEmoticons(List<MaterialPage> pages) {
        binding.emojisView.reload(pages);
    }

    @Override
    public final void setStickers(List<VCProto.Material> stickers) {
        binding.stickerView.reload(stickers);
    }

    @Override
    public final void appendMessages(List<PropPage> pages) {
        // Reloads the gifts panel with the given pages.
        binding.giftsView.reload(pages);
    }

    public final void removeFloatView() {
        if (this.floatView != null) {
            FloatWindowHolder holder = this.floatView;
            try {
                // Removal runs whenever the holder's attached flag is set. On API 19+ a
                // window-attached view returns right after removal; otherwise removal is still
                // tried. Window manager exceptions are printed and swallowed.
                if (holder.floatingView != null && holder.windowManager != null && holder.attached) {
                    if (Build.VERSION.SDK_INT >= 19 && holder.floatingView.isAttachedToWindow()) {
                        holder.windowManager.removeView(holder.floatingView);
                        return;
                    }
                    holder.windowManager.removeView(holder.floatingView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public VideoHistoryInfo getVideoHistoryInfo() {
        // Built once from the remote jid and user known at first use; later changes to them are
        // not applied. The user id is 0 without a remote user, and the video type is 2 for the
        // caller and 1 otherwise.
        if (videoHistoryInfo == null) {
            videoHistoryInfo = VideoHistoryInfo.Builder.newBuilder()
                    .withJId(remoteJid)
                    .withUserId(remoteUser == null ? 0L : remoteUser.getId().longValue())
                    .withVideoType(isCaller ? 2 : 1)
                    .build();
        }
        return videoHistoryInfo;
    }

    @Override
    public final boolean sendImage(File imageFile) {
        // Returns false when the activity is gone. Otherwise it starts the async load and returns
        // true at once.
        if (!LiveHelper.isActivityAlive(getActivity())) {
            return false;
        }

        AnimPlayer.init(getActivity());
        AnimPlayer.load(imageFile, new PlayCallback() {
            @Override
            public void onCompleted() {
                // A completion callback or the drawable's end listener advances the queue, and the
                // message list fades back in when nothing is left.
                if (!showNextPathOrHide()) {
                    ViewAnimationHelper.setFadeVisibility(binding.messageList, true);
                }
            }

            @Override
            public void onLoaded(AnimDrawable player) {
                // The message list hides while the gift frame plays the animation once at normal
                // speed into closeImage.
                ViewAnimationHelper.setFadeVisibility(binding.messageList, false);
                ViewAnimationHelper.setFadeVisibility(binding.giftFrame, true);
                player.setRepeatCount(1);
                player.setSpeed(1);
                player.setOnEndListener(new OnEndListener() {
                    @Override
                    public void onEnd() {
                        if (!showNextPathOrHide()) {
                            ViewAnimationHelper.setFadeVisibility(binding.messageList, true);
                        }
                    }
                });
            }
        }).into(binding.closeImage);
        return true;
    }

    // drops the finished animation and plays the next queued one, hiding the frame when none is left
    private boolean showNextPathOrHide() {
        // The head of pendingPaths is the animation that just ended, so it is polled before the
        // emptiness check. For example, [a, b] becomes [b], and b is shown; [a] becomes empty, the
        // frame hides and false is returned.
        presenter.pendingPaths.poll();
        if (presenter.pendingPaths.isEmpty()) {
            binding.giftFrame.setVisibility(View.GONE);
            binding.closeImage.setImageDrawable(null);
            return false;
        }
        return presenter.showNextPath(true);
    }

    public boolean handleEvent(int price, String key) {
        // Base behavior reports no blocking condition for any price or key; subclasses override it
        // to stop the VIP request.
        return false;
    }

    @Override
    public final boolean showFloatingMaterial(ChatItem item) {
        // A null item returns false without touching the views.
        if (item == null) {
            return false;
        }

        if (overlayBinding == null) {
            // The overlay is inflated once into waitingFrame as a square sized by one dimension
            // and anchored bottom-centre.
            overlayBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.l_, binding.waitingFrame, true);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) overlayBinding.frame.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.hl);
            params.width = getResources().getDimensionPixelSize(R.dimen.hl);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            int bottom = binding.emojisView.binding.container.getHeight();
            // The bottom margin follows the emoji panel's measured height, or 224dp while that
            // height is still 0.
            params.bottomMargin = bottom == 0 ? AppUtils.dpToPx(MiApp.getInstance(), 224) : bottom;
            overlayBinding.frame.setLayoutParams(params);
            // The tag marks the overlay, so the check below can tell it apart from other content
            // in waitingFrame.
            overlayBinding.frame.setTag(AppConstants.codeFive);
        }

        Object oldTag = binding.waitingFrame.getChildCount() > 0 ? binding.waitingFrame.getChildAt(0).getTag() : null;
        // When the first child does not carry the marker tag, waitingFrame is cleared and the
        // overlay added again.
        if (!(oldTag != null && oldTag instanceof Integer && oldTag == AppConstants.codeFive)) {
            binding.waitingFrame.removeAllViews();
            binding.waitingFrame.addView(overlayBinding.getRoot());
        }
        binding.waitingFrame.setVisibility(View.VISIBLE);

        UIHelper.loadUrlOrPathImage(overlayBinding.image, item.material.thumbUrl, item.title);

        // After the 600 ms entrance the finished message is polled from the presenter's queue.
        // waitingFrame is hidden when showNextMessage has nothing more to show.
        ViewAnimationHelper.createEntranceAnimator(overlayBinding.getRoot(), 600L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                presenter.pendingMessages.poll();
                if (!presenter.showNextMessage(true)) {
                    binding.waitingFrame.setVisibility(View.GONE);
                }
            }
        }).start();
        return true;
    }

    @Override
    public void onCallTerminate(String sid, long serverTs, String peerId, String reason, long durtion) {
        super.onCallTerminate(sid, serverTs, peerId, reason, durtion);
    }

    protected abstract ActivityItem getEntryConfig();

    public void onStartFloatWindow() {
        // Hides the ripple first and then starts the floating layout.
        this.hideRippleView();
        binding.floatLayout.startFloat();
    }

    public final void hideRippleView() {
        // The ripple stop and both fades run in a runnable posted with zero delay, not inline.
        LiveHelper.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                binding.rippleBackground.stopRippleAnimation();
                ViewAnimationHelper.setFadeVisibility(binding.rippleBackground, false);
                ViewAnimationHelper.setFadeVisibility(binding.timeText, false);
            }
        }, 0L);
    }

    @Override
    public void onComplete() {
        // Shots are sent only during an established conversation and only when one of the two
        // monitor switches is "on".
        if (converState != ConverState.CONVERSATION) {
            return;
        }
        if (!"on".equals(prefs.getString("report_monitor_status", "off"))
                && !"on".equals(ConfigPreferences.getInstance().getStringDefault("main_monitor_status"))) {
            return;
        }
        // Default timings in seconds: first shot after 10, then every 30.
        int monitorFirstFrameTime = 10;
        int monitorIntervalTime = 30;
        // The main monitor config, when on, supplies both timings. Otherwise both are parsed from
        // the same "report_monitor_interval" string, so "20" gives 20 for each. A value that fails
        // to parse keeps the defaults.
        if ("on".equals(ConfigPreferences.getInstance().getStringDefault("main_monitor_status"))) {
            monitorFirstFrameTime = ConfigPreferences.getInstance().getIntDefault("main_monitor_firstframe");
            monitorIntervalTime = ConfigPreferences.getInstance().getIntDefault("main_monitor_interval");
        } else {
            try {
                monitorFirstFrameTime = Integer.valueOf(prefs.getString("report_monitor_interval", "10"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                monitorIntervalTime = Integer.valueOf(prefs.getString("report_monitor_interval", "30"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 给服产截图
        if (awaitingConnect && (System.currentTimeMillis() - lastMonitorTime) > monitorIntervalTime * 1000 && remoteUser != null) {
            new StringBuilder("report monitor:").append(System.currentTimeMillis());
            String localIp = "";
            try {
                localIp = AppInfoManager.getInstance().getMainInfo().clientIp;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The last argument is derived from callTerminated, which onCountDownFinish sets when
            // VIP mode starts.
            LiveVideoManager.getInstance().reportMonitorShot(remoteUser.getEntityID(), localIp, LiveHelper.getVipChatLabel(callTerminated));
            lastMonitorTime = System.currentTimeMillis();
        }
        // 给服产截图
        if (!awaitingConnect && (System.currentTimeMillis() - establishedTime) >= monitorFirstFrameTime * 1000 && remoteUser != null) {
            new StringBuilder("report monitor firstFrame:").append(System.currentTimeMillis());
            awaitingConnect = true;
            String localIp = "";
            try {
                localIp = AppInfoManager.getInstance().getMainInfo().clientIp;
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                LiveVideoManager.getInstance().reportMonitorShot(remoteUser.getEntityID(), localIp, LiveHelper.getVipChatLabel(callTerminated));
                lastMonitorTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onVipCallInfo(String finishSessionId, boolean vipSupported) {
        // Support is stored and logged first. The notice is posted only when VIP chat is enabled,
        // the peer supports it and the session id matches the current call.
        this.vipSupported = vipSupported;
        AnalyticsEvents.logSupportState("event_vip_chat_support_check", remoteJid, chatSource, this.vipSupported, LiveHelper.isVipChatEnabled());
        if (!LiveHelper.isVipChatEnabled() || !vipSupported || !finishWithError(finishSessionId)) {
            return;
        }

        LiveHelper.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                showVipChatNotice();
            }
        }, 0L);
    }

    private void showVipChatNotice() {
        AnalyticsEvents.logTargetSourceEvent("event_vip_chat_show", remoteJid, chatSource);
        ViewAnimationHelper.animateScaleVisibility(binding.hangupImage, true);
    }

    @Override
    public void onVipCall(final String finishSessionId, final Call.VipCallStatus vipCallStatus) {
        // Events are dropped unless VIP chat is enabled, a status exists and the session id
        // matches the current call. Handling is posted to the main thread.
        if (!LiveHelper.isVipChatEnabled() || vipCallStatus == null || !finishWithError(finishSessionId)) {
            return;
        }

        LiveHelper.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                switch (vipCallStatus) {
                    case REQUEST:
                        // A peer request closes this side's invite and rejection dialogs and shows
                        // the ask dialog, which is built once. Its answer goes to respondVipChat.
                        LiveHelper.dismissDialogs(vipChatDialog, rejectedDialog);
                        if (askDialog == null) {
                            askDialog = HotChatDialog.createDialog(getActivity(), getRejectDialogType(), chatSource, getChatSourceName(), remoteJid, new ResponseCallback<Boolean>() {
                                @Override
                                public void onResponse(Boolean agree) {
                                    respondVipChat(agree);
                                }
                            });
                        }
                        if (askDialog != null) {
                            askDialog.show();
                            AnalyticsEvents.logTargetSourceEvent("event_vip_chat_ask_dialog_show", remoteJid, chatSource);
                        }
                        break;
                    case ACCEPT:
                        // Acceptance closes all three dialogs and enters VIP mode locally.
                        LiveHelper.dismissDialogs(vipChatDialog, rejectedDialog, askDialog);
                        onCountDownFinish();
                        vipRequested = false;
                        break;
                    case REJECT:
                        LiveHelper.dismissDialogs(vipChatDialog, askDialog);
                        if (rejectedDialog == null) {
                            FragmentActivity activity = getActivity();
                            String source = chatSource;
                            getChatSourceName();
                            String jid = remoteJid;
                            AlertDialog dialog = null;
                            // The rejection dialog is built only for a live activity. Otherwise
                            // the field stays null and building is retried on the next rejection.
                            if (activity != null
                                    && (!(activity instanceof Activity) || LiveHelper.isActivityAlive((Activity) activity))) {
                                StateButtonBinding rejectBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                                        R.layout.ea, null, false);
                                // The dialog is not cancelable, so only its button, through
                                // RejectedDialogClickListener, dismisses it.
                                dialog = new AlertDialog.Builder(activity, R.style.em).setView(rejectBinding.getRoot())
                                        .setCancelable(false).create();
                                HotChatDialog.makeFullScreen(dialog);
                                rejectBinding.label.setText(HotChatDialog.getStyledString(R.string.y4));
                                rejectBinding.button.setOnClickListener(new RejectedDialogClickListener(jid, source, dialog));
                            }
                            rejectedDialog = dialog;
                        }
                        if (rejectedDialog != null) {
                            rejectedDialog.show();
                            AnalyticsEvents.logTargetSourceEvent("event_vip_chat_rejected_dialog_show", remoteJid, chatSource);
                        }
                        vipRequested = false;
                        break;
                    default:
                        break;
                }
            }
        }, 0L);
    }

    public void respondVipChat(Boolean accept) {
        // On accept, VIP mode starts locally before the response is sent. Either answer is
        // reported to the peer.
        if (accept) {
            onCountDownFinish();
        }
        XMPPCallManager.shared().responseVipChat(getSessionId(), accept);
    }

    private void onCountDownFinish() {
        // callTerminated doubles as the VIP flag passed to monitor shots. startTime restarts the
        // elapsed clock, the presenter switches to VIP, and charging starts for the session.
        this.callTerminated = true;
        this.startTime = SystemClock.elapsedRealtime();
        this.presenter.setVip(true);
        XMPPCallManager.shared().startVipCallCharge(getSessionId());
        ViewAnimationHelper.setFadeVisibility(binding.shareImage, true);
        ViewAnimationHelper.animateScaleVisibility(binding.hangupImage, false);
        binding.giftBarFrame.setBackground(MiApp.getInstance().getDrawable(R.drawable.m3));
        // Logs whether this side was the one that requested VIP mode.
        AnalyticsEvents.logCoinsRequestResult("event_vip_chat_mode_start", remoteJid, chatSource, vipRequested, LiveHelper.isVipChatEnabled());
    }

    @Override
    public final void onMainInfoChanged(VCProto.MainInfoResponse mainInfoResponse) {
        // Reached when main info changes after VIP chat becomes enabled. Before a call exists,
        // getSessionId yields an empty string, and that is what gets sent.
        if (vipCallReady || !LiveHelper.isVipChatEnabled()) {
            return;
        }

        vipCallReady = true;
        XMPPCallManager.shared().sendVipChatExchangeInfo(getSessionId(), true);
        if (vipSupported) {
            showVipChatNotice();
        }
    }

    private boolean finishWithError(String finishSessionId) {
        // True only when the current call has a non-empty sid equal to the given one, so events
        // for other or stale sessions are ignored.
        return currentCall != null && !TextUtils.isEmpty(currentCall.getSid())
                && TextUtils.equals(currentCall.getSid(), finishSessionId);
    }

    protected final String getSessionId() {
        // An empty string when there is no call; callers such as onVipChatClick check for it.
        return currentCall != null ? currentCall.getSid() : "";
    }

    protected final String getCallSource2() {
        return currentCall != null ? currentCall.getSource() : "";
    }

    protected abstract String getBackgroundUrl(UserProfile user);

    protected abstract AbstractVideoChatPresenter createPresenter();

    protected final void animateFloatView(boolean isShow, final ResponseCallback<Void> callback) {
        // True animates from shownX to hiddenX, and false the reverse, over 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(isShow ? shownX : hiddenX, isShow ? hiddenX : shownX);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                binding.avatarFrame.setX(value);
                // Alpha is 1 at shownX and 0 at hiddenX. With shownX 40 and hiddenX -80, the value
                // -20 gives 60 / 120 = 0.5.
                float alpha = (value - hiddenX) * 1.0F / (shownX - hiddenX);
                binding.avatarFrame.setAlpha(alpha);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (callback != null) {
                    try {
                        // Callback exceptions are printed so they don't escape the animator.
                        callback.onResponse(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        valueAnimator.setDuration(500L);
        valueAnimator.start();
    }

    protected final void showNoticeThen(final ResponseCallback<Void> callback, final String message) {
        // A frame at exactly shownX slides out first. After that the image is loaded and the frame
        // slides back in, unless the activity is gone or finishing by then.
        if (binding.avatarFrame.getX() == shownX) {
            restoreFloatView(new ResponseCallback() {
                @Override
                public void onResponse(Object o) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    ImageLoader.loadImageIfNotEmpty(binding.backgroundImage, message);
                    animateFloatView(false, callback);
                }
            });
        } else {
            // From any other position the image loads and the frame slides straight in.
            ImageLoader.loadImageIfNotEmpty(binding.backgroundImage, message);
            animateFloatView(false, callback);
        }
    }

    @Override
    public final void restoreFloatView(final ResponseCallback<Void> callback) {
        // Animates out only from exactly shownX; otherwise the callback runs at once, if one is
        // given.
        if (binding.avatarFrame.getX() == shownX) {
            animateFloatView(true, callback);
        } else {
            if (callback != null) {
                callback.onResponse(null);
            }
        }
    }

    @Override
    public final boolean isTargetSid(String targetSid) {
        // Null-tolerant comparison, so two null sids count as equal.
        return TextUtils.equals(targetSid, this.targetSid);
    }

    protected final ViewGroup getContainer() {
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public void onRtcConnected(String sid) {
    }
}
