/*
 * Runs the caller side of a one-to-one paid video call, from the connecting animation through the
 * call itself to teardown. Arguments from newInstance are read in onCreate. initViews then chains
 * a pulse animation, a move animation and showMediaPreview, which checks the unit price against
 * the balance and either places the call through startCall or opens a recharge dialog whose
 * billingListener retries startCall. During the call it handles gifts, demanded gifts, sticker
 * unlocks, recharge panels and the blur preference. Failures, cancels and timeouts may open an
 * anchor list, guarded by reportedCancel, and onDestroy unregisters every listener added in
 * initViews and onActivityCreated.
 */
package com.galtavik.happy.module.live.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.account.UnitPriceCache;
import com.galtavik.happy.module.activities.items.ActivityEventItem;
import com.galtavik.happy.module.activities.items.ActivityItem;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.BillingManager;
import com.galtavik.happy.module.bi.PurchaseListener;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.bi.SkuPlacement;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.billing.BillingCallback;
import com.galtavik.happy.module.billing.CountDownManager;
import com.galtavik.happy.module.billing.DismissManager;
import com.galtavik.happy.module.billing.coin.CoinRechargeDialog;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.dialog.BlockDialogManager;
import com.galtavik.happy.module.dialog.SkuConfirmDialog;
import com.galtavik.happy.module.live.AnchorListLoadedConsumer;
import com.galtavik.happy.module.live.AnchorLoadErrorConsumer;
import com.galtavik.happy.module.live.AnchorMatchManager;
import com.galtavik.happy.module.live.ConverState;
import com.galtavik.happy.module.live.HotChatDialog;
import com.galtavik.happy.module.live.LiveDialogs;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.LiveVideoManager;
import com.galtavik.happy.module.live.StatusListener;
import com.galtavik.happy.module.live.VideoHistoryManager;
import com.galtavik.happy.module.live.present.AbstractVideoChatPresenter;
import com.galtavik.happy.module.live.present.TimerPresenter;
import com.galtavik.happy.module.live.view.CountDownView;
import com.galtavik.happy.module.mine.MiVideoActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.image.transform.BlurTransformation;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimationHelper;
import com.galtavik.happy.utility.gift.GiftManager;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Several listener interfaces are implemented here: ConfigPreferences is registered in initViews,
 * BlockDialogManager, DismissManager and AppInfoManager in onActivityCreated, and each of them is
 * removed again in onDestroy.
 */
public class VideoChatFragment2 extends VideoChatFragment
        implements ConfigPreferences.ChangeListener, PurchaseListener, DismissManager.DismissListener,
        AccountInfoListener, BlockDialogManager.OnBlockListener, CountDownView.CountDownListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener {

    /**
     * Holds the most recent hang-up confirmation dialog opened from onClick; it is replaced on
     * every click and is not dismissed here.
     */
    public AlertDialog menuDialog;

    /**
     * Created in initPresenter with this fragment as its purchase listener, started only in
     * onCallEstablishedUi, and released in onDestroy.
     */
    private BillingManager skuManager;
    /**
     * Filled by onSkuListLoaded from the subscribe placement; the same list instance is cleared
     * and refilled rather than replaced, and it is handed to the gift list dialog when that dialog
     * is first built.
     */
    private List<SkuItem> subscribeItems = new ArrayList<>();
    /**
     * Built lazily on the first VIP-only gift tap in onGiftSelected and reused for later taps, so
     * it keeps the subscribe items and listener it was created with.
     */
    private AlertDialog giftListDialog;
    /**
     * Built lazily in onChange the first time the account turns VIP, then reused.
     */
    private AlertDialog insufficientDialog;
    /**
     * Set by onUserLoaded only for a non-null profile; showMediaPreview reads it, so if the
     * preview runs before the profile arrives no video or album is shown.
     */
    private UserProfile userProfile;

    /**
     * The last received demand-gift message; after any confirmed gift send, including one from the
     * gift panel, it is marked played and its stored message is updated with a reply flag.
     */
    MediaMessage demandGiftItem;
    /**
     * Set by billingListener.onComplete when a payment is still pending; onResume consumes it once
     * to retry the call after the user returns.
     */
    private boolean resumeAfterBilling;
    /**
     * Once onResume has retried after billing, this stays true, and a further failed affordability
     * check in startCall finishes the activity after 200 ms instead of reopening the recharge
     * dialog. Nothing here resets it.
     */
    private boolean pendingRetry;
    /**
     * Becomes true once an anchor list has actually been opened; every openAnchorList call is
     * guarded by it, and it also suppresses the failure toasts in timeoutRunnable and
     * showErrorMessage.
     */
    private boolean reportedCancel = false;
    /**
     * Snapshot of VIP status taken in onActivityCreated; onChange uses it to detect a switch from
     * non-VIP to VIP, and it never goes back to false here.
     */
    private boolean vipFlag;
    /**
     * Set when the user accepts a VIP chat without enough balance; the next onChange clears it and
     * calls respondVipChat(true) again.
     */
    private boolean pendingVipRecharge;
    /**
     * Collects the pulse, move and album frame animators so that releaseVideo can cancel all of
     * them together.
     */
    private List<ValueAnimator> animators = new ArrayList<>();

    /**
     * While true, initViews shows the connecting layout and starts the animation chain. onCreate
     * sets it to true and nothing here clears it; it is protected, so subclasses may.
     */
    protected boolean firstLoad = true;

    /**
     * Packs codecMode under "anchor_grade" and streamMode under "superstar", the keys onCreate
     * reads back. The state is always CALL, and the account comes from the current user, so a
     * signed-in user is required.
     */
    public static VideoChatFragment2 newInstance(String remoteJid, String source, int codecMode, int streamMode) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CONVER_STATE", ConverState.CALL);
        args.putString("EXTRA_ACCOUNT", co.weldania.core.ApiServices.getCurrentUser().getEntityID());
        args.putString("EXTRA_CONTACT", remoteJid);
        args.putString("source", source);
        args.putInt("anchor_grade", codecMode);
        args.putInt("superstar", streamMode);
        VideoChatFragment2 fragment = new VideoChatFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The billing manager is built after super so it can use the call source that the base class
     * provides; its source tag is fixed to "video_chat".
     */
    @Override
    protected final void initPresenter() {
        super.initPresenter();
        skuManager = new BillingManager(getActivity(), this);
        skuManager.source = "video_chat";
        skuManager.setRoot(getCallSource());
        skuManager.fragmentManager = getChildFragmentManager();
    }

    /**
     * Must stay a TimerPresenter, because showMediaPreview casts presenter to TimerPresenter in
     * order to load album frames.
     */
    @Override
    protected AbstractVideoChatPresenter createPresenter() {
        return new TimerPresenter(getActivity(), this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // First load shows the connecting layout and hides the waiting layout and ripple until
        // showMediaPreview swaps them.
        if (firstLoad) {
            binding.connectingLayout.getRoot().setVisibility(View.VISIBLE);
            // The play icon, like ageText below, is shown only when streamMode is positive.
            binding.connectingLayout.playIcon.setVisibility(AccountManager.isPositiveValue(streamMode) ? View.VISIBLE : View.GONE);
            binding.waitingLayout.getRoot().setVisibility(View.GONE);
            binding.rippleBackground.setVisibility(View.GONE);

            // The context is checked because the fragment may already be detached; without a
            // context no blurred placeholder is requested.
            if (getContext() != null) {
                Context context = getContext();
                com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                        Bitmap bitmap = (Bitmap) resource;
                        // The bitmap can arrive after the views are torn down, so binding is
                        // checked before it is drawn.
                        if (bitmap != null && binding != null) {
                            binding.connectingLayout.coverImage.setImageBitmap(bitmap);
                        }
                    }
                };
                // Blurs a bundled drawable with BlurTransformation(4, 5) as a placeholder.
                // onUserLoaded writes a more strongly blurred avatar (16, 5) into the same
                // coverImage, so whichever load completes last is the one shown.
                com.bumptech.glide.Glide.with(context).asBitmap()
                        .load(Integer.valueOf(R.drawable.a2o)).apply(ImageLoader.getDefaultOptions())
                        .transform(new BlurTransformation(4, 5)).into(target);
            }
            // Posted so the animation starts after the first layout pass, when the views have
            // their sizes.
            binding.getRoot().post(this::startPulseAnimation);
        }
        binding.hangupImage.setOnClickListener(this);
        // Copies the stored blur preference into the switch without firing its listener, so
        // nothing is logged or saved on startup.
        syncBlurSwitch();
        binding.giftsView.setOnRechargeClickListener(rechargeListener);
        ConfigPreferences.getInstance().registerChangeListener(this);
        binding.countDownView.setCountDownListener(this);
        binding.ageText.setVisibility(AccountManager.isPositiveValue(streamMode) ? View.VISIBLE : View.GONE);
    }

    /**
     * First step of the preview chain: the pulse animator calls startMoveAnimation when it
     * finishes, which in turn calls showMediaPreview.
     */
    private void startPulseAnimation() {
        animators.add(ViewAnimationHelper.createPulseScrollAnimator(binding, this::startMoveAnimation));
    }

    private void startMoveAnimation() throws Exception {
        animators.add(ViewAnimationHelper.createMoveYAnimator(binding, this::showMediaPreview));
    }

    /**
     * Last step of the connecting animation. It decides whether the call can be placed, swaps from
     * the connecting layout to the waiting layout, and then shows the peer's intro video or,
     * failing that, the peer's album.
     */
    private void showMediaPreview() throws Exception {
        // Compares the peer's video chat unit price for this streamMode against the balance; when
        // the balance is short, the recharge dialog opens instead of the call.
        if (!LiveHelper.canAfford(UnitPriceCache.getInstance().getUnitPrice(remoteJid).videoChatPrice, streamMode)) {
            showConnectingDialog();
        } else {
            // Affordable: the call is offered now; otherwise billing's result places it.
            startCall(true);
        }
        binding.rippleBackground.setVisibility(View.VISIBLE);
        binding.waitingLayout.getRoot().setVisibility(View.VISIBLE);
        // Color 0 is fully transparent, so the media behind the waiting layout shows through.
        binding.waitingLayout.coverView.setBackgroundColor(0);
        binding.waitingLayout.hintText.setVisibility(View.GONE);
        binding.connectingLayout.container.setVisibility(View.GONE);
        binding.connectingLayout.scrollView.setVisibility(View.GONE);

        if (userProfile != null) {
            AnchorVideoInfo videoInfo = userProfile.getVideo();
            // An intro video takes priority over album images; an album is used only when the
            // video URL is missing or empty.
            if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getVideoUrl())) {
                binding.connectingLayout.videoView.setVisibility(View.VISIBLE);
                binding.connectingLayout.videoView.setOnInfoListener(this);
                binding.connectingLayout.videoView.setOnCompletionListener(this);
                binding.connectingLayout.videoView.setVideoPath(videoInfo.getVideoUrl());
                // videoReady has to be set before resumeVideo, because resumeVideo does nothing
                // while it is false.
                videoReady = true;
                resumeVideo();
            } else {
                List<String> albums = userProfile.getAlbums();
                if (albums != null && !albums.isEmpty()) {
                    // A single image is shown as is; two or more are loaded as bitmaps by the
                    // presenter and played through startFrameAnimation. An empty or null album
                    // list shows nothing.
                    if (albums.size() == 1) {
                        ImageLoader.loadImageIfNotEmpty(binding.connectingLayout.coverImage, albums.get(0));
                    } else {
                        ((TimerPresenter) presenter).loadAlbumImages(albums, this::startFrameAnimation);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both modes fall back to 0, so every isPositiveValue(streamMode) check
        // treats the call as not positive.
        codecMode = getArguments() == null ? 0 : getArguments().getInt("anchor_grade");
        streamMode = getArguments() == null ? 0 : getArguments().getInt("superstar");
        firstLoad = true;

        if (LiveHelper.isActivityAlive(getActivity()) && getActivity().getWindow() != null) {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays for the
            // whole activity, not only for this fragment.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the fixed waiting texts and routes the avatar, result text and action button clicks
        // to onClick.
        binding.waitingLayout.resultText.setText(R.string.d7);
        binding.waitingLayout.avatarView.setImageResource(R.drawable.a3y);
        binding.waitingLayout.avatarView.setOnClickListener(this);
        binding.waitingLayout.resultText.setOnClickListener(this);
        binding.titleText.setText(R.string.ju);
        binding.waitingLayout.actionButton.setOnClickListener(this);
        binding.waitingLayout.switchBox.setOnCheckedChangeListener(blurSwitchListener);

        // Subclasses can turn the connect-page event off through shouldTrackStart; when no
        // arguments exist the source is logged as "star_video".
        if (shouldTrackStart()) {
            AnalyticsEvents.logUserConnectPage(remoteJid,
                    getArguments() == null ? "star_video" : getArguments().getString("source"),
                    getCallSource());
        }

        BlockDialogManager.getInstance().addListener(this);
        DismissManager.getInstance().addListener(this);

        // Taken after the listeners are added, so any later change in account info can be compared
        // against this value in onChange.
        vipFlag = AccountManager.getInstance().isVip();
        AppInfoManager.getInstance().addAccountInfoListener(this);
    }

    /**
     * VIP chat is treated as enabled exactly when the blur preference is on.
     */
    @Override
    protected boolean isVipChatEnabled() {
        return ConfigPreferences.getInstance().getBooleanDefault("blur_switcher");
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        binding.stickerButton.setOnClickListener(this);
        binding.giftsView.setOnItemClickListener(giftClickListener);
        binding.rechargeView.setOnItemClickListener(skuClickListener);
        binding.emojisView.setOnUnlockClickListener(unlockListener);
        binding.rechargeView.setOnVisionChangeListener(visionChangeListener);
    }

    /**
     * Places the call if the balance covers the peer's price. It first starts one anchor prefetch
     * for later fallbacks, plays a local sound and stamps lastStateTime, then sends the P2P call
     * or schedules timeoutRunnable, and finally refreshes anchorStatus in the background. When the
     * balance is short, continuous selects the fallback: false reopens the recharge dialog after
     * 200 ms, true leaves it to the caller. After a retry from billing, the fragment finishes
     * instead.
     */
    public final void startCall(boolean continuous) {
        if (LiveHelper.canAfford(UnitPriceCache.getInstance().getUnitPrice(remoteJid).videoChatPrice, streamMode)) {
            if (isCallable()) {
                AnchorMatchManager matchManager = AnchorMatchManager.getInstance();
                // getAndSet(true) returns the previous value, so only the first caller sees false
                // and starts a load while another one is still in flight.
                if (!matchManager.loadingAnchors.getAndSet(true)) {
                    matchManager.anchors.clear();
                    VCProto.MainInfoResponse mainInfoResponse = AppInfoManager.getInstance().getMainInfo();
                    // If main info is not loaded yet, the client IP is sent as an empty string.
                    RxHelper.subscribe(co.weldania.core.ApiServices.getAnchorService().getExtraAnchors(mainInfoResponse == null ? "" : mainInfoResponse.clientIp), new AnchorListLoadedConsumer(matchManager), new AnchorLoadErrorConsumer(matchManager));
                }
            }
            LiveHelper.playLocalResource();
            lastStateTime = SystemClock.elapsedRealtime();
            AnchorStatus status = anchorStatus;
            if (!hangUpRequested.get() && currentCall != null) {
                // A null status counts as reachable, so the call is still sent while the status
                // query has not yet answered.
                if (status == null || status != AnchorStatus.offline) {
                    AnalyticsEvents.logP2pCall("Success", hangUpRequested.get(), currentCall, status, getCallSource(), chatSource, codecMode, streamMode);
                    connectTime = SystemClock.elapsedRealtime();
                    // With prime features on, the prime grade and both modes travel with the call;
                    // otherwise only the call itself is sent.
                    if (AppInfoManager.getInstance().isPrimeFeaturesEnabled()) {
                        XMPPCallManager.shared().sendP2pCall(currentCall, AccountManager.getInstance().getPrimeGrade(), codecMode, streamMode);
                    } else {
                        XMPPCallManager.shared().sendP2pCall(currentCall);
                    }

                } else {
                    AnalyticsEvents.logP2pCall("Failure", hangUpRequested.get(), currentCall, status, getCallSource(), chatSource, codecMode, streamMode);
                    anchorStatus = status;
                    if (LiveHelper.isActivityAlive(getActivity())) {
                        // Waits out the rest of two seconds measured from lastStateTime. Because
                        // lastStateTime was stamped just above, the delay is close to 2000 ms; if
                        // 500 ms had already passed it would be 1500, and Math.max keeps it from
                        // going below 0.
                        LiveHelper.postDelayedOnMain(timeoutRunnable, Math.max(0, TimeUnit.SECONDS.toMillis(2) - (SystemClock.elapsedRealtime() - lastStateTime)));
                    }
                }
            } else {
                // When a hang-up was already requested or there is no current call, only the
                // failure is logged and no timeout is scheduled.
                AnalyticsEvents.logP2pCall("Failure", hangUpRequested.get(), currentCall, status, getCallSource(), chatSource, codecMode, streamMode);
            }
            // Asks for this peer's status; map returns the status of the entry whose jid equals
            // remoteJid, or null when none matches. The subscription ends on DESTROY, and errors
            // are ignored.
            RxHelper.subscribeWithLifecycle(co.weldania.core.ApiServices.getAnchorService().getAnchorStatus(Collections.singletonList(remoteJid))
                    .map(new Function<List<co.weldania.core.types.AnchorEntry>, AnchorStatus>() {
                        @Override
                        public AnchorStatus apply(List<co.weldania.core.types.AnchorEntry> infoList) throws Exception {
                            if (infoList != null && infoList.size() > 0) {
                                for (co.weldania.core.types.AnchorEntry info : infoList) {
                                    if (TextUtils.equals(info.jid, remoteJid)) {
                                        return info.status;
                                    }
                                }
                            }
                            return null;
                        }
                    }), bindUntilEvent(FragmentEvent.DESTROY), new Consumer<AnchorStatus>() {
                @Override
                public void accept(AnchorStatus status) throws Exception {
                    anchorStatus = status;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        } else {
            // The retry after billing has already been used, so the screen closes after 200 ms
            // rather than prompting again.
            if (pendingRetry) {
                uiHandler.postDelayed(finishRunnable, 200);
            } else if (!continuous) {
                uiHandler.postDelayed(retryRunnable, 200);
            }
        }
    }

    /**
     * Reopens the recharge dialog; startCall(false) posts it when the balance is still short.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            showConnectingDialog();
        }
    };

    /**
     * Opens the coin recharge dialog with a placement built from chatSource, for example
     * chatSource "home" gives "connecting_home", and extra gems depending on streamMode.
     * billingListener receives the purchase result and completion.
     */
    private void showConnectingDialog() {
        CoinRechargeDialog dialog = CoinRechargeDialog.newInstanceWithPrice(remoteJid, String.format(Locale.US, "connecting_%s", chatSource),
                LiveHelper.getStarCallExtraGems(streamMode), getCallSource());
        dialog.order = billingListener;
        dialog.show(getChildFragmentManager(), "tag_video_chat");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();
        // The flag is cleared before startCall runs, so a single return from billing triggers
        // exactly one retry.
        if (resumeAfterBilling) {
            resumeAfterBilling = false;
            pendingRetry = true;
            startCall(false);
        }
    }

    /**
     * A null profile is ignored and leaves userProfile as it was; otherwise the avatar is drawn
     * both sharp and heavily blurred as the cover.
     */
    @Override
    protected void onUserLoaded(UserProfile profile) {
        super.onUserLoaded(profile);
        if (profile == null) {
            return;
        }

        userProfile = profile;
        ImageLoader.loadImageIfNotEmpty(binding.connectingLayout.avatarImage, userProfile.getAvatarUrl());
        if (getContext() != null) {
            Context context = getContext();
            String url = userProfile.getAvatarUrl();
            com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    if (bitmap != null && binding != null) {
                        binding.connectingLayout.coverImage.setImageBitmap(bitmap);
                    }
                }
            };
            com.bumptech.glide.Glide.with(context).asBitmap().load(url).apply(ImageLoader.getDefaultOptions())
                    .transform(new BlurTransformation(16, 5)).into(target);
        }
        // The talent text is shown only when it is non-empty; the country text is animated along
        // with it.
        if (!TextUtils.isEmpty(profile.getTalent())) {
            ViewAnimationHelper.animateVisibility(binding.waitingLayout.descriptionText, true, View.INVISIBLE);
            ViewAnimationHelper.animateVisibility(binding.waitingLayout.countryText, true, View.INVISIBLE);
            binding.waitingLayout.descriptionText.setText(profile.getTalent());
        }
    }

    /**
     * Handles the cancel, hang-up, blur toggle and gift menu ids; super.onClick always runs
     * afterwards, including for ids handled here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m5:
            case R.id.a0w:
                cancelOrReject();
                break;
            case R.id.mh:
                // Hang-up waits for confirmation; on confirm it logs the elapsed seconds since the
                // presenter's last tick and the peer's gender, which is empty when remoteUser is
                // not loaded.
                final AlertDialog dialog = LiveDialogs.showConfirmDialog(getActivity(), () -> {
                    String gender = remoteUser != null ? remoteUser.getGenderStr() : "";
                    AnalyticsEvents.logVideoHangup(remoteJid, "initiative", LiveHelper.getElapsedSeconds(presenter.lastTickTime), anchorStatus, gender, getCallSource(), codecMode, streamMode);
                    hangUp(false);
                }, null);
                menuDialog = dialog;
                break;
            case R.id.x0:
            case R.id.a1j:
                // Flips the switch in code, so the switch's change listener stores and applies the
                // new value.
                binding.waitingLayout.switchBox.setChecked(!binding.waitingLayout.switchBox.isChecked());
                break;
            case R.id.nr:
                showGiftPanel("menu", null);
                break;
        }
        super.onClick(v);
    }

    /**
     * Logs the billing-show event with the current gem balance, but only when showView reports
     * that the panel was actually shown.
     */
    private void showGiftPanel(final String type, final ResponseCallback<Boolean> rechargeListener) {
        if (binding.rechargeView.showView(rechargeListener)) {
            AnalyticsEvents.logVideoBillingShow(type, AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false once views are gone so that back navigation proceeds; otherwise returns
        // hideWidgets' result for the open panels.
        if (binding == null) {
            return false;
        }
        return LiveHelper.hideWidgets(false, null, binding.inputView,
                binding.giftsView, binding.stickerView, binding.emojisView, binding.rechargeView);
    }

    @Override
    public void onBalanceInsufficient(int balance) {
        if (!LiveHelper.isActivityAlive(getActivity())) {
            return;
        }

        // Marks the presenter inactive; onChange sets it active again once the remaining chat time
        // exceeds the threshold.
        presenter.active = false;
        LiveDialogs.showCountDialog(getActivity(), balance, new Runnable() {
            @Override
            public void run() {
                finishWithError("video_insufficient_recharge");
            }
        });
    }


    /**
     * Does not end the call: it opens the recharge panel labelled with type, first hiding any open
     * input, gift, sticker or emoji widgets so the panels do not overlap.
     */
    public final void finishWithError(final String type) {
        if (!LiveHelper.isActivityAlive(getActivity())) {
            return;
        }
        // When hideWidgets reports that it is hiding something, the panel opens from its callback
        // and the direct call below is skipped, so the panel opens only once.
        if (LiveHelper.hideWidgets(true, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                showGiftPanel(type, null);
            }
        }, binding.inputView, binding.giftsView, binding.stickerView, binding.emojisView)) {
            return;
        }

        showGiftPanel(type, null);
    }

    @Override
    public final void onCoinsUpdated(long coins, boolean shouldStay) {
        binding.giftsView.updateCoins(coins, shouldStay);
        binding.rechargeView.updateCoins(coins, shouldStay);
        // Both coin views are refreshed before the pending code is set to 257, the same code used
        // after billing and VIP changes.
        DismissManager.getInstance().setPendingCode(257);
    }

    @Override
    public void startCountDown(long remaining) {
        binding.countDownView.start(remaining);
    }

    /**
     * Listener on the waiting-layout switch: it saves the preference, logs it, re-syncs the switch
     * without an event and shows a toast only when blur is turned on.
     */
    private CompoundButton.OnCheckedChangeListener blurSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ConfigPreferences.getInstance().putBoolean2("blur_switcher", isChecked);
            AnalyticsEvents.logVideoBlurStatus(remoteJid, isChecked);
            syncBlurSwitch();
            if (isChecked) {
                LBEToast.makeText(getActivity(), R.string.d0, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void syncBlurSwitch() {
        boolean checked = ConfigPreferences.getInstance().getBooleanDefault("blur_switcher");
        binding.waitingLayout.switchBox.setCheckedImmediatelyNoEvent(checked);
    }

    /**
     * Applies the blur preference to the live video. Turning it on clears the filter path and
     * shows a toast, with any toast failure caught; turning it off restores the beauty index. Then
     * the video switch and blur state are reset, and the local and remote views are rebuilt from
     * localVideo while the activity is alive.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConfigPreferences.getInstance().putBoolean2("blur_switcher", isChecked);
        AnalyticsEvents.logVideoBlurStatus(remoteJid, isChecked);

        if (isChecked) {
            LiveVideoManager.getInstance().setFilterPath("");
            LiveVideoManager.getInstance();
            try {
                LBEToast.makeText(getActivity(), R.string.d0, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            presenter.restoreBeautyIndex();
        }
        initVideoSwitch();
        setBlurEnabled(isChecked);

        if (LiveHelper.isActivityAlive(getActivity())) {
            setLocalVideo(localVideo);
            setRemoteVideo(localVideo);
        }
    }

    /**
     * Opens the recharge panel after the gift panel has finished hiding, or right away when
     * hideView reports nothing to hide.
     */
    private void hideGiftViewThen(final String type, final ResponseCallback<Boolean> rechargeListener) {
        if (binding.giftsView.hideView(new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                showGiftPanel(type, rechargeListener);
            }
        }, true)) {
            return;
        }

        showGiftPanel(type, rechargeListener);
    }

    /**
     * Returns true when the balance cannot cover itemCost and a confirm dialog was shown;
     * confirming opens the recharge panel under type. A false result tells the caller to go ahead,
     * which also happens when the activity is gone even if the balance is short.
     */
    @Override
    public final boolean handleEvent(int itemCost, final String type) {
        if (!AbstractVideoChatPresenter.hasEnoughBalance(itemCost) && LiveHelper.isActivityAlive(getActivity())) {
            LiveDialogs.showConfirmDialog(getActivity(), new Runnable() {
                @Override
                public void run() {
                    finishWithError(type);
                }
            }, null);
            return true;
        }
        return false;
    }

    @Override
    public final void onRestoreResult(BillingResult billingResult) {
    }

    /**
     * The floating view is removed whether or not verification succeeded.
     */
    @Override
    public final void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean success, SkuType skuType, com.android.billingclient.api.Purchase purchase) {
        removeFloatView();
    }

    /**
     * Only a change to visible removes the floating view; a change to hidden is ignored.
     */
    @Override
    public final void onStateChanged(boolean hidden) {
        if (!hidden) {
            removeFloatView();
        }
    }

    @Override
    public final void onPurchasesRestored(BillingResult<Map<String, com.android.billingclient.api.Purchase>> result) {
    }

    /**
     * Shows the SKU confirm dialog only while the activity is alive, tagged with the chat and call
     * sources.
     */
    @Override
    public final void onSkuItemLoaded(SkuItem skuItem) {
        if (LiveHelper.isActivityAlive(getActivity())) {
            SkuConfirmDialog.show(getActivity(), getChildFragmentManager(), skuItem, chatSource, getCallSource());
        }
    }

    /**
     * Runs about two seconds after startCall found the anchor unreachable. It may open an anchor
     * list keyed as offline or busy, logs the failure, toasts only if no list opened, releases the
     * call and closes the activity.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!LiveHelper.isActivityAlive(getActivity())) {
                return;
            }
            if (isCallable() && !reportedCancel) {
                // The key prefix depends on anchorStatus at run time, which the background status
                // query in startCall may have changed since scheduling.
                reportedCancel = AnchorMatchManager.getInstance().openAnchorList(AnchorMatchManager.concatKey(anchorStatus == AnchorStatus.offline ? "source_anchor_offline_" : "source_anchor_busy_", chatSource), remoteJid);
            }

            AnalyticsEvents.logUserConnectFailed(remoteJid, String.valueOf(anchorStatus), LiveHelper.getElapsedSeconds(screenStartTime), getArguments() == null ? "star_video" : getArguments().getString("source"), LiveHelper.getElapsedSeconds(connectTime), anchorStatus, getCallSource());

            if (!reportedCancel) {
                LBEToast.makeText(getActivity(), anchorStatus == AnchorStatus.offline ? R.string.vk : R.string.lf, Toast.LENGTH_SHORT).show();
            }
            releaseCallResources();
            stopConversation(false);
            if (LiveHelper.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
        }
    };

    /**
     * The user cancels before connecting. It records a history entry of type 4 whose start and end
     * are both now, logs the cancel, may open an anchor list delayed by the connect duration,
     * detaches the presenter and finishes.
     */
    @Override
    public final void cancelOrReject() {
        super.cancelOrReject();
        if (getVideoHistoryInfo() != null) {
            getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
            getVideoHistoryInfo().setVideoEndTime(System.currentTimeMillis());
            getVideoHistoryInfo().setVideoType(4);
            getVideoHistoryInfo().setSource("video_chat");
            VideoHistoryManager.getInstance().save(getVideoHistoryInfo());
        }
        long duration = LiveHelper.getElapsedSeconds(connectTime);
        AnalyticsEvents.logUserConnectCancelClick(remoteJid, LiveHelper.getElapsedSeconds(screenStartTime), duration, anchorStatus, getCallSource(), chatSource);
        if (isCallable() && !reportedCancel) {
            // Uses openAnchorListAfter with the seconds since connectTime, unlike the other paths,
            // which call openAnchorList without a delay.
            reportedCancel = AnchorMatchManager.getInstance().openAnchorListAfter(AnchorMatchManager.concatKey("source_user_cancel_", chatSource), remoteJid, duration);
        }
        // Drops a timeout that is still queued on uiHandler, so it cannot run its finish logic
        // after this cancel.
        uiHandler.removeCallbacks(timeoutRunnable);
        if (presenter != null) {
            presenter.detach();
        }
        if (LiveHelper.isActivityAlive(getActivity())) {
            getActivity().finish();
        }
    }

    /**
     * Before the conversation has started, "local_timeout" opens the list under the time-out key
     * and "rejected" under the busy key. Afterwards, unless a list opened, a rejection in
     * MiVideoActivity gets its own toast, any other message except "local_timeout" gets the
     * generic toast, and a rejection elsewhere gets the generic toast too.
     */
    @Override
    protected void showErrorMessage(String message) {
        if (!conversationStarted) {
            if (isCallable() && TextUtils.equals(message, "local_timeout") && !reportedCancel) {
                reportedCancel = AnchorMatchManager.getInstance().openAnchorList(AnchorMatchManager.concatKey("source_time_out_", chatSource), remoteJid);
            } else if (isCallable() && TextUtils.equals(message, "rejected") && !reportedCancel) {
                reportedCancel = AnchorMatchManager.getInstance().openAnchorList(AnchorMatchManager.concatKey("source_anchor_busy_", chatSource), remoteJid);
            }

            AnalyticsEvents.logUserConnectFailed(remoteJid, message, LiveHelper.getElapsedSeconds(screenStartTime), getArguments() == null ? "star_video" : getArguments().getString("source"), LiveHelper.getElapsedSeconds(connectTime), anchorStatus, getCallSource());
        }
        if (LiveHelper.isActivityAlive(getActivity()) && !reportedCancel) {
            if (TextUtils.equals(message, "rejected") && getActivity() instanceof MiVideoActivity) {
                LBEToast.makeText(getActivity(), R.string.lf, Toast.LENGTH_SHORT).show();
            } else if (!"local_timeout".equals(message)) {
                LBEToast.makeText(getActivity(), R.string.xs, Toast.LENGTH_SHORT).show();
            }
        }
        super.showErrorMessage(message);
    }

    /**
     * Saves the call history and detaches the countdown listener before cancelling it, so a
     * finishing countdown cannot call hangUp again.
     */
    @Override
    protected void stopConversation(boolean disconnect) {
        super.stopConversation(disconnect);
        showVipChatNotice();
        if (binding != null) {
            binding.countDownView.setCountDownListener(null);
            binding.countDownView.cancel();
        }
    }

    /**
     * Saves a history entry: type 1 if a conversation had started, with the flag cleared so it is
     * not counted twice, otherwise type 3 with start set to now. The end time and the "video_chat"
     * source are always set.
     */
    protected void showVipChatNotice() {
        if (conversationStarted) {
            conversationStarted = false;
            getVideoHistoryInfo().setVideoType(1);
        } else {
            getVideoHistoryInfo().setVideoType(3);
            getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
        }
        getVideoHistoryInfo().setVideoEndTime(System.currentTimeMillis());
        getVideoHistoryInfo().setSource("video_chat");
        VideoHistoryManager.getInstance().save(getVideoHistoryInfo());
    }

    /**
     * Stops the connecting preview and its animators before the base UI takes over; blur is
     * applied when the preference is on, and the SKU manager starts only once the call is
     * established.
     */
    @Override
    protected void onCallEstablishedUi() {
        releaseVideo();
        if (ConfigPreferences.getInstance().getBooleanDefault("blur_switcher")) {
            setBlurEnabled(true);
        }
        super.onCallEstablishedUi();
        skuManager.start();
    }

    @Override
    public final void setLocalVideo(boolean videoOn) {
        // With blur on, the camera view is detached and replaced by an image: first a bundled
        // bitmap, then the current user's avatar rounded at 80, or a fallback drawable if no
        // bitmap arrives. videoOn selects which frame holds it.
        if (ConfigPreferences.getInstance().getBooleanDefault("blur_switcher") && LiveHelper.isActivityAlive(getActivity())) {
            ViewGroup parent = videoOn ? binding.topFrame : binding.giftBarFrame;
            LiveVideoManager.getInstance().detachLocalView(parent);
            ImageView localView = new ImageView(getActivity());
            localView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            localView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.w2);
            LiveHelper.showBitmapWithFade(localView, defaultBitmap, defaultBitmap);
            ImageLoader.loadRoundedBitmap(getActivity(), LiveHelper.getCurrentUserAvatarUrl(), 80, new com.bumptech.glide.request.target.SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap loaded = (Bitmap) resource;
                    Bitmap shown = loaded == null
                            ? BitmapFactory.decodeResource(getResources(), R.drawable.a67)
                            : loaded;
                    LiveHelper.showBitmapWithFade(localView, shown, loaded);
                }
            });
            parent.addView(localView);
        } else {
            super.setLocalVideo(videoOn);
        }
        boolean vipPrivilege = AppInfoManager.getInstance().isPrimeFeaturesEnabled()
                && AccountManager.getInstance().isPositive(AccountManager.getPrimeGrade());
        // leftFrame is shown only when video is off and the user has prime privilege: videoOn
        // false with privilege gives VISIBLE, and every other combination gives GONE.
        binding.leftFrame.setVisibility(videoOn || !vipPrivilege ? View.GONE : View.VISIBLE);
    }

    /**
     * Tears the screen down in order: base teardown with its exceptions caught, then the preview,
     * an optional complaint dialog, queued runnables, the SKU manager, the call resources and
     * every listener registered earlier.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseVideo();
        if (isComplainable()) {
            // Milliseconds since the presenter's last tick; the complaint dialog opens only when
            // this is positive and an activity is still attached.
            long duration = LiveHelper.getElapsedMillis(presenter != null ? presenter.lastTickTime : 0L);
            if (getActivity() != null && duration > 0) {
                Bundle args = new Bundle();
                args.putString("url", remoteUser == null ? "" : remoteUser.getAvatarURL());
                args.putString("name", remoteUser == null ? "" : remoteUser.getName());
                args.putLong("duration", duration);
                args.putString("call_sid", callSid);
                args.putString("target_jid", remoteJid);
                ComplainDialog.start(args);
            }
        }
        // timeoutRunnable was posted through LiveHelper's main handler in startCall, so it is
        // removed from that handler, while finish and retry were posted on uiHandler.
        LiveHelper.getMainHandler().removeCallbacks(timeoutRunnable);
        ConfigPreferences.getInstance().unregisterChangeListener(this);
        if (skuManager != null) {
            skuManager.release();
        }
        uiHandler.removeCallbacks(finishRunnable);
        uiHandler.removeCallbacks(retryRunnable);
        BlockDialogManager.getInstance().removeListener(this);
        releaseCallResources();
        DismissManager.getInstance().removeListener(this);
        AppInfoManager.getInstance().removeAccountInfoListener(this);
    }

    /**
     * Closes the activity only if it is still alive; it is posted with a 200 ms delay from
     * startCall and billingListener.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (LiveHelper.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
        }
    };

    @Override
    public int getLayoutVisibility() {
        return 0;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getHintText() {
        return R.string.kk;
    }

    /**
     * Blur notices from the peer are ignored on this screen.
     */
    @Override
    public void onCallBlur(String jid, boolean blurred) {
    }

    /**
     * Hook that gates the anchor prefetch in startCall and every anchor-list opening; here it
     * always allows them.
     */
    protected boolean isCallable() {
        return true;
    }

    /**
     * Hook that gates the complaint dialog in onDestroy.
     */
    protected boolean isComplainable() {
        return true;
    }

    @Override
    protected final String getChatSourceName() {
        return remoteJid;
    }

    /**
     * Only changes to the blur_switcher key rebuild the video switch; other keys and null are
     * ignored.
     */
    @Override
    public final void onChanged(ConfigPreferences.ChangedKey<?> changed) {
        if (changed != null && changed.matches("blur_switcher")) {
            initVideoSwitch();
        }
    }

    /**
     * When the countdown runs out the call ends without confirmation.
     */
    @Override
    public final void onCountDownFinish() {
        hangUp(false);
    }

    /**
     * Logs the block with the seconds since the presenter's last tick, then hangs up.
     */
    @Override
    public void onBlock() {
        AnalyticsEvents.logVideoChatUserBlocked(remoteJid, LiveHelper.getElapsedSeconds(presenter.lastTickTime));
        hangUp(false);
    }

    @Override
    protected final HotChatDialog.HotChatDialogType getAskDialogType() {
        return HotChatDialog.HotChatDialogType.USER_SEND;
    }

    @Override
    protected final HotChatDialog.HotChatDialogType getRejectDialogType() {
        return HotChatDialog.HotChatDialogType.USER_RECEIVE;
    }

    @Override
    public final int getCodecMode() {
        return codecMode;
    }

    @Override
    public final int getStreamMode() {
        return streamMode;
    }

    /**
     * Entry config whose events go through the same onGiftSelected path as a tapped gift, so VIP
     * checks, balance checks and confirmation all apply. isEnabled always returns 0.
     */
    @Override
    protected final ActivityItem getEntryConfig() {
        return new ActivityEventItem() {
            @Override
            public int isEnabled() {
                return 0;
            }

            @Override
            public void onEvent(String eventCode) {
                AnalyticsEvents.logActivitySuspendClick("video");
                VCProto.VPBProp prop = LiveHelper.findPropById(eventCode);
                if (prop != null) {
                    onGiftSelected(prop);
                }
            }

            @Override
            public void bindView(View v) {
                // When the peer's jid starts with "user", the entry view is hidden and detached
                // from its parent.
                if (remoteJid != null && remoteJid.startsWith("user")) {
                    if (v != null) {
                        v.setVisibility(View.GONE);
                        if(v.getParent() != null) {
                            ((ViewGroup)v.getParent()).removeView(v);
                        }
                    }
                }
            }
        };
    }

    /**
     * Adopts the call with this sid only if it exists and has not ended; it then loads the caller,
     * prepares the remote view, listens for call events and accepts.
     */
    @Override
    protected void onIncomingCall(String sid) {
        super.onIncomingCall(sid);
        currentCall = XMPPCallManager.shared().getCallById(sid);
        if (currentCall != null && !currentCall.isCallEnded()) {
            currentCall.setSid(sid);

            loadRemoteUser(currentCall.getCaller());
            LiveVideoManager.getInstance().initRemoteView();

            currentCall.setCallListener(this);
            acceptCall();
        }
    }

    protected boolean shouldTrackStart() {
        return true;
    }

    /**
     * The first album image is used as background; without albums the result is null.
     */
    @Override
    protected final String getBackgroundUrl(UserProfile profile) {
        if (profile != null && profile.getAlbums() != null && profile.getAlbums().size() > 0) {
            return profile.getAlbums().get(0);
        }
        return null;
    }

    /**
     * Accepting without enough balance for the base price defers the answer: it sets
     * pendingVipRecharge and shows the recharge prompt. onChange then calls this again, which
     * rechecks the balance, so a still-short balance prompts again.
     */
    @Override
    public final void respondVipChat(Boolean accept) {
        if (accept && !AbstractVideoChatPresenter.hasEnoughBalance(presenter.getBasePrice())) {
            pendingVipRecharge = true;
            handleEvent(presenter.getBasePrice(), "vip_chat_insufficient");
        } else {
            super.respondVipChat(accept);
        }
    }

    @Override
    public void addMessage(ChatMessage message) {
        // Demand-gift messages are turned into a tappable gift notice rather than added to the
        // chat list.
        if (message.type == MessageType.ReceivedDemandGift) {
            handleDemandGift(message);
        } else {
            super.addMessage(message);
        }
    }

    /** The gift goes to the peer of this call. */
    protected String getGiftReceiver() {
        return remoteJid;
    }

    /** Where the call started, recorded with the gift. */
    protected String getGiftSource() {
        return chatSource;
    }

    /** Every gift from this screen is confirmed before it is sent. */
    protected boolean needsSendConfirm(String propId) {
        return true;
    }

    /** Asks the user to confirm sending; callback runs on confirm only. */
    protected void confirmSend(final ResponseCallback callback) {
        LiveDialogs.showConfirmDialog(getActivity(), () -> callback.onResponse(null), null);
    }

    /**
     * The message url carries the prop id. For a known prop the message shows the prop title and
     * price, and tapping the bottom bar either opens recharge for the shortfall or confirms and
     * sends the prop. Each new demand replaces the earlier click handler; an unknown id is only
     * logged as "not_found".
     */
    protected void handleDemandGift(ChatMessage msg) {
        demandGiftItem = (MediaMessage) msg;
        targetSid = demandGiftItem.url;
        VCProto.VPBProp prop = LiveHelper.findPropById(targetSid);
        if (prop != null) {
            demandGiftItem.cover = prop.title;
            demandGiftItem.duration = prop.gemsPrice;
            binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.logUserSendGiftMessage(demandGiftItem, remoteJid, "video_chat");
                    // Shortfall in gems: for a price of 100 and a balance of 30 the remaining is
                    // 70, so recharge opens asking for 70; 0 or less goes straight to the confirm
                    // dialog.
                    long remaining = prop.gemsPrice - AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount());
                    if(remaining > 0) {
                        showGiftPanel("", new ResponseCallback(){
                            @Override
                            public void onResponse(Object object) {
                                binding.rechargeView.setNeedCoins(remaining);
                            }
                        });
                    } else {
                        confirmSend(new ResponseCallback() {
                            @Override
                            public void onResponse(Object object) {
                                presenter.sendProp(prop, getGiftReceiver(), getGiftSource());
                                if (demandGiftItem != null) {
                                    demandGiftItem.isPlayed = true;
                                    Message message = demandGiftItem.fetchMessage();
                                    message.setValueForKey(Boolean.TRUE, "message-reply");
                                    DaoCore.updateEntity(message);
                                }
                            }
                        });
                    }
                }

            });
            AnalyticsEvents.logVideoChatGiftShow(demandGiftItem, remoteJid, true, "");
            // Shows the notice with the prop's icon; the first argument is null.
            showNoticeThen(null, GiftManager.getIconPath(prop));
        } else {
            AnalyticsEvents.logVideoChatGiftShow(demandGiftItem, remoteJid, false, "not_found");
        }
    }

    @Override
    public void onUpdateIce(String message) {
        super.onUpdateIce(message);
        // ICE updates can arrive off the main thread, so the status text change is posted to
        // uiHandler.
        uiHandler.post(this::setTipText);
    }

    private void setTipText() {
        binding.waitingLayout.statusText.setText(R.string.gu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview video is paused only if it was prepared; onResume restarts it through
        // resumeVideo.
        if (videoReady && binding != null) {
            binding.connectingLayout.videoView.pause();
        }
    }

    @Override
    public void onDismiss(String type) {
        // When the dismissal leaves a payment pending, the countdown activity opens; otherwise
        // nothing happens.
        if (DismissManager.getInstance().isPaymentPending()) {
            CountDownManager.getInstance().showCountDownActivity(getActivity());
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // vipChanged is true only on the first switch from non-VIP to VIP, covering lifetime VIP
        // as well; vipFlag then stays true, so the billing dialog below is shown once per such
        // switch.
        boolean vipChanged = false;
        if (!vipFlag && (AccountManager.getInstance().isVip() || AccountManager.getInstance().isLifetimeVip())) {
            vipChanged = true;
        }
        if (vipChanged) {
            vipFlag = true;
        }
        binding.rechargeView.updateCoins(AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()), true);
        binding.giftsView.updateCoins(AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()), true);
        // A top-up that lifts the remaining chat time above the threshold reactivates the
        // presenter and stops the countdown set up by onBalanceInsufficient.
        if (AbstractVideoChatPresenter.exceedsThreshold(presenter.getRemainingChatTime())) {
            presenter.active = true;
            binding.countDownView.cancel();
        }
        if (pendingVipRecharge) {
            pendingVipRecharge = false;
            respondVipChat(true);
        }
        if (vipChanged) {
            if (insufficientDialog == null) {
                insufficientDialog = LiveDialogs.showLiveBillingDialog(getActivity());
            }
            insufficientDialog.show();
            DismissManager.getInstance().setPendingCode(257);
        }
    }

    @Override
    public final void onSkuListLoaded(Map<Integer, List<SkuItem>> skuInfoMap) {
        // Only non-empty lists replace what is shown; a missing or empty placement keeps the
        // previous items.
        List<SkuItem> coinItems = skuInfoMap.get(SkuPlacement.COINS_STORE.value);
        if (coinItems != null && !coinItems.isEmpty()) {
            binding.rechargeView.reloadData(coinItems);
        }
        List<SkuItem> subItems = skuInfoMap.get(SkuPlacement.SUBSCRIBE.value);
        if (subItems != null && !subItems.isEmpty()) {
            subscribeItems.clear();
            subscribeItems.addAll(subItems);
        }
    }

    private ItemClickListener<SkuItem> skuClickListener = new ItemClickListener<SkuItem>() {
        @Override
        public void onItemClick(SkuItem item) {
            skuManager.onSkuClicked(getActivity(), item);
        }
    };

    /**
     * Used by the VIP gift dialog: it shows the SKU title as a toast and sets pending code 258
     * before starting the purchase.
     */
    private ItemClickListener<SkuItem> subscribeClickListener = new ItemClickListener<SkuItem>() {
        @Override
        public void onItemClick(SkuItem item) {
            if (!LiveHelper.isActivityAlive(getActivity())) {
                return;
            }
            LBEToast.makeGravityText(getActivity(), item.getTitle(), Gravity.CENTER, Toast.LENGTH_SHORT).show();
            DismissManager.getInstance().setPendingCode(258);
            skuManager.onSkuClicked(getActivity(), item);
        }
    };

    /**
     * Showing the recharge panel sets pending code 258; both showing and hiding toggle the
     * animated panel.
     */
    private StatusListener visionChangeListener = new StatusListener() {

        @Override
        public void onStateChanged(boolean show, boolean started, int animType) {
            if (show) {
                DismissManager.getInstance().setPendingCode(258);
            }
            ViewAnimationHelper.toggleAnimatedPanel(binding, show);
        }
    };

    /**
     * Tapping recharge inside the gift panel hides that panel first, then opens recharge under
     * "gift_recharge".
     */
    private ResponseCallback<Boolean> rechargeListener = new ResponseCallback<Boolean>() {
        @Override
        public void onResponse(Boolean object) {
            hideGiftViewThen("gift_recharge", null);
        }
    };

    public ItemClickListener<VCProto.VPBProp> giftClickListener = new ItemClickListener<VCProto.VPBProp>() {
        @Override
        public void onItemClick(final VCProto.VPBProp item) {
            onGiftSelected(item);
        }
    };

    // Props obtained by VIP only open the subscribe dialog for non-VIP users; others are sent or lead to recharge.
    private void onGiftSelected(final VCProto.VPBProp item) {
        // Props whose obtain method is one are VIP-only; missing account info or a missing user
        // account counts as non-VIP.
        boolean allow = true;
        if (LiveHelper.isValueOne(item.obtainMethod)) {
            VCProto.AccountInfo accountInfo = AppInfoManager.getInstance().getAccountInfo();
            allow = accountInfo != null && accountInfo.userAccount != null && accountInfo.userAccount.isVip;
        }
        if (!allow) {
            if (giftListDialog == null) {
                giftListDialog = LiveDialogs.
                        createGiftListDialog(getActivity(), subscribeItems, subscribeClickListener);
            }
            giftListDialog.show();
            AnalyticsEvents.logVideoVipDialogShow(item.title);
        } else {
            // send gift
            boolean enough = LiveHelper.hasGems(item.gemsPrice);
            // A hasGems result of false routes to recharge; true sends, with confirmation when
            // needsSendConfirm asks for it, which it always does here.
            if (enough) {
                boolean requireValidate = needsSendConfirm(item.id);
                if (requireValidate) {
                    confirmSend(new ResponseCallback() {
                        @Override
                        public void onResponse(Object object) {
                            presenter.sendProp(item, getGiftReceiver(), getGiftSource());
                            if (demandGiftItem != null) {
                                demandGiftItem.isPlayed = true;
                                Message message = demandGiftItem.fetchMessage();
                                message.setValueForKey(Boolean.TRUE, "message-reply");
                                DaoCore.updateEntity(message);
                            }
                        }
                    });
                } else {
                    presenter.sendProp(item, getGiftReceiver(), getGiftSource());
                }
                // The gift panel closes right away, even while the confirm dialog is still open;
                // the purchase event is logged before the user confirms.
                binding.giftsView.hideView();
                AnalyticsEvents.logGiftPropPurchase("event_send_gift", remoteJid, "video", item);
            } else {
                // After the gift panel hides, recharge opens and asks for the shortfall: a price
                // of 50 with a balance of 20 asks for 30. The callback stops if the views or
                // activity are gone.
                hideGiftViewThen("gift_recharge_insufficient", new ResponseCallback() {
                    @Override
                    public void onResponse(Object object) {
                        if (binding == null || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                            return;
                        }
                        binding.rechargeView.setNeedCoins(item.gemsPrice - AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()));
                    }
                });

                AnalyticsEvents.logGiftPropPurchase("event_click_gift_insufficient", remoteJid, "video", item);
            }
        }
    }

    /**
     * Result of the connecting recharge dialog: a successful purchase retries startCall(false). On
     * completion, a pending payment shows the countdown activity and arms resumeAfterBilling so
     * onResume retries; otherwise the screen closes after 200 ms.
     */
    private BillingCallback billingListener = new BillingCallback() {

        @Override
        public void onResult(boolean isSuccess) {
            if (isSuccess) {
                startCall(false);
            }
        }

        @Override
        public void onComplete() {
            if (!LiveHelper.isActivityAlive(getActivity())) {
                return;
            }
            if (DismissManager.getInstance().isPaymentPending()) {
                CountDownManager.getInstance().showCountDownActivity(getActivity());
                resumeAfterBilling = true;
                DismissManager.getInstance().setPendingCode(257);
            } else {
                uiHandler.postDelayed(finishRunnable, 200);
            }
        }
    };

    private ItemClickListener<VCProto.MaterialCategory> unlockListener = new ItemClickListener<VCProto.MaterialCategory>() {

        @Override
        public void onItemClick(VCProto.MaterialCategory category) {
            // handleEvent already showed the recharge prompt when it returned true, so no request
            // is sent.
            if (handleEvent(category.price, "unlock_emoji")) {
                // not enough coins
                return;
            }
            // Requests the unlock of the category with the action code; the disposable is kept in
            // pendingDisposables. Only status 1 counts as success, which stores the returned
            // account info and refreshes the emoji view; a null response, any other status or an
            // error shows the failure toast.
            pendingDisposables.add(RxHelper.subscribeWithComplete(ApiProvider.requestVpbDeal(RequestParams.create()
                            .put("action", AppConstants.codeTwo)
                            .put("id", String.valueOf(category.categoryId))),
                    new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            VCProto.VPBDealResponse response = (VCProto.VPBDealResponse) o;
                            if (response == null || response.status != 1) {
                                LBEToast.makeText(getActivity(), R.string.wz, Toast.LENGTH_SHORT).show();
                            } else {
                                AppInfoManager.getInstance().setAccountInfo(response.accountInfo);
                                binding.emojisView.updateView();
                                LBEToast.makeText(getActivity(), R.string.sg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LBEToast.makeText(getActivity(), R.string.wz, Toast.LENGTH_SHORT).show();
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                        }
                    }));
        }
    };

    /**
     * Called by the presenter with the loaded album frames; it does nothing if the activity is
     * gone or the list is null or empty.
     */
    private void startFrameAnimation(List<Bitmap> bitmaps) throws Exception {
        if (!UIHelper.isActivityAlive(getActivity())) {
            return;
        }

        if (bitmaps != null && !bitmaps.isEmpty()) {
            animators.add(ViewAnimationHelper.createFrameAnimator(binding, bitmaps));
        }
    }

    /**
     * True only between showMediaPreview setting a video path and releaseVideo; start, pause and
     * stop of the preview are all guarded by it.
     */
    private boolean videoReady;

    private void resumeVideo() {
        if (videoReady && binding != null) {
            binding.connectingLayout.videoView.start();
        }
    }

    /**
     * stopPlayback is wrapped so a failure here cannot interrupt releaseVideo.
     */
    private void stopVideo() {
        if (videoReady && binding != null) {
            try {
                binding.connectingLayout.videoView.stopPlayback();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Restarts the preview when it ends, so it keeps playing in a loop.
        resumeVideo();
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Every info event mutes the player and sets looping; only the rendering-start event is
        // reported as handled.
        mp.setVolume(0.0f, 0.0f);
        mp.setLooping(true);
        return what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;
    }

    /**
     * Called when the call is established and again in onDestroy. It cancels every collected
     * animator, stops the video, clears videoReady, hides the connecting layout and releases the
     * player, with the view steps skipped once binding is gone.
     */
    private void releaseVideo() {
        for (ValueAnimator animator : animators) {
            if (animator != null) {
                animator.cancel();
            }
        }
        stopVideo();
        videoReady = false;
        if (binding != null) {
            binding.connectingLayout.getRoot().setVisibility(View.GONE);
            binding.connectingLayout.videoView.setOnInfoListener(null);
            binding.connectingLayout.videoView.setOnCompletionListener(null);
            binding.connectingLayout.videoView.release(true);
            binding.connectingLayout.videoView.removeAllViews();
        }
    }
}
