/*
 * A random-match video chat screen built on RandomMatchFragment. It switches between a matching
 * panel with a loading animation and an idle panel. It asks MiQCWaitingService for matches,
 * listens for MatchResult events and saves the waiting flag through MiQcHomeActivity so onResume
 * can restore it. converState decides the transitions: setMatchingState(true) runs setTipText and
 * showMatching(true), while releaseVideo returns to NORMAL. Incoming calls are accepted only while
 * matching is shown. Sending a gift starts a ten-second countdown. When the call is blurred or the
 * speaker switch is on, the remote video is replaced by the partner's avatar.
 */
package com.galtavik.happy.random;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import co.weldania.core.ApiServices;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.BaseLoadingBinding;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.live.ConverState;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.LiveVideoManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.gift.GiftManager;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class RandomChatFragment extends RandomMatchFragment {

    /**
     * Holds the current gift countdown; each new countdown disposes the previous one first.
     */
    Disposable timerSubscription;
    /**
     * Created at most once while still live, and disposed in onDestroy.
     */
    private Disposable matchSubscription;
    /**
     * True only while the matching panel and its loading view are shown; onIncomingCall uses it to
     * accept or reject calls.
     */
    private boolean showingMatching = false;
    private BaseLoadingBinding matchingBinding;
    /**
     * Together with callBlurred, decides whether setRemoteVideo shows the avatar instead of the
     * base video handling.
     */
    boolean speakerOn = false;
    /**
     * Only builds a fragment with NORMAL state; nothing is shown here. The account comes from the
     * current API user if there is one, otherwise from the jid in app info.
     */
    public static RandomChatFragment showConnectingDialog() {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CONVER_STATE", ConverState.NORMAL);
        if (ApiServices.currentUser() != null) {
            args.putString("EXTRA_ACCOUNT", ApiServices.currentUser().getEntityID());
        } else {
            args.putString("EXTRA_ACCOUNT", AppInfoManager.getInstance().getUserInfo().jid);
        }
        RandomChatFragment chatFragment = new RandomChatFragment();
        chatFragment.setArguments(args);
        return chatFragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.titleText.setText(R.string.bj);
        binding.nameText.setVisibility(View.GONE);
        binding.giftsView.setShowRechargeView(false);
        binding.bottomFrame.removeAllViews();
        // The matching panel is inflated once and only while the fragment is attached. stopVideo,
        // showMatching and setLoading all dereference matchingBinding, so this must run before any
        // of them.
        if (matchingBinding == null && isAdded()) {
            matchingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.hs, binding
                    .bottomFrame, true);
            matchingBinding.bottomLayout.setOnClickListener(this);
            matchingBinding.titleText.setOnClickListener(this);
        }
        MiQCWaitingService.start(getContext());
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        binding.giftsView.setOnItemClickListener(new ItemClickListener<VCProto.VPBProp>() {
            @Override
            public void onItemClick(VCProto.VPBProp prop) {
                // Remembered so addMessage can recognize the message that carries this sid and end
                // the countdown early.
                targetSid = prop.id;
                presenter.sendGemProp(prop);
                RandomChatFragment.this.startPropCountdown(GiftManager.getIconPath(prop));
                binding.giftsView.hideView();

                AnalyticsEvents.logStarChooseGift(prop.id, prop.gemsPrice, prop.title, AppInfoManager.getUserJid(), remoteJid, "video_chat");
            }
        });
    }

    @Override
    public void addMessage(final ChatMessage message) {
        // Media messages are dropped without being added to the list.
        if (message instanceof MediaMessage) {
            return;
        }
        super.addMessage(message);

        if (message instanceof TranslatableMessage) {
            String incomingMessage = ((TranslatableMessage) message).url;

            // A translatable message whose url matches targetSid ends the gift wait: the float
            // view is restored and the countdown stops.
            if (isTargetSid(incomingMessage)) {
                restoreFloatView(null);
                stopPropCountdown();
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.giftsView.setGiftHint(R.string.kh);
        binding.titleText.setText(R.string.bj);
    }

    @Override
    public void onResume() {
        super.onResume();
        // During CONNECTING or CONVERSATION the call UI is left alone; otherwise the saved waiting
        // flag decides between resuming matching and releasing.
        if (converState != ConverState.CONNECTING && converState != ConverState.CONVERSATION) {
            boolean inMatching = MiQcHomeActivity.isWaitingForWork(getContext());
            setMatchingState(inMatching);
        }
    }

    @Override
    public int getLayoutVisibility() {
        return View.GONE;
    }

    @Override
    public int getLayoutHeight() {
        return 8;
    }

    public void startPropCountdown(String url) {
        showNoticeThen(null, url);
        UIHelper.dispose(timerSubscription);
        // intervalRange(0, 10, 0, 1 s) emits 0 through 9 starting at once, on io, and is observed
        // on the main thread because it updates views. The shown value is 10 - t - 1: the first
        // tick (t = 0) shows 9 and the last (t = 9) shows 0. Completion then calls
        // stopPropCountdown.
        timerSubscription = Observable.intervalRange(0L, 10L, 0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long useTime) {
                        binding.giftsView.setCountDown(10 - useTime - 1);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        stopPropCountdown();
                    }
                });
    }

    /**
     * Stops the prop countdown; the match-result subscription is kept separately and is not
     * affected.
     */
    public void stopPropCountdown() {
        UIHelper.dispose(timerSubscription);
        // Resets the display to 0 so a countdown stopped early does not leave a stale number
        // behind.
        binding.giftsView.setCountDown(0L);
    }

    /**
     * Hides the loading view, the matching panel and the home bar. It inflates the profile panel
     * once if attached, shows it without its action button, and selects tab 1 when hosted by
     * MiQcHomeActivity.
     */
    @Override
    protected void stopVideo() {
        setLoading(false);
        matchingBinding.getRoot().setVisibility(View.GONE);
        setHomeControlsVisible(false);
        if (profileBinding == null && isAdded()) {
            profileBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.jt, binding.bottomFrame, true);
        }
        if (profileBinding != null) {
            profileBinding.getRoot().setVisibility(View.VISIBLE);
            profileBinding.actionButton.setVisibility(View.GONE);
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MiQcHomeActivity) {
            ((MiQcHomeActivity) activity).selectTab(1);
        }
    }

    /**
     * visible = true shows the bottom layout with loading and hides the title and footer; false
     * does the opposite. The home bar request is still overridden to hidden during CONNECTING or
     * CONVERSATION.
     */
    private void showMatching(boolean visible) {
        setHomeControlsVisible(true);
        matchingBinding.getRoot().setVisibility(View.VISIBLE);
        matchingBinding.titleText.setVisibility(visible ? View.GONE : View.VISIBLE);
        matchingBinding.footerText.setVisibility(visible ? View.GONE : View.VISIBLE);
        matchingBinding.bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        showingMatching = visible;
        setLoading(visible);
    }

    private void setLoading(boolean loading) {
        matchingBinding.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            // startLoading is posted so it runs after the visibility change above has been
            // processed.
            matchingBinding.loadingView.post(new Runnable() {
                @Override
                public void run() {
                    matchingBinding.loadingView.startLoading();
                }
            });
            // While loading, the top layout gets a 230 dp top inset; the inset is cleared again
            // when loading stops.
            matchingBinding.topLayout.setPadding(0, AppUtils.dpToPx(230), 0, 0);
        } else {
            matchingBinding.loadingView.stopLoading();
            matchingBinding.topLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void releaseVideo() {
        MiQCWaitingService.cancelMatch(getActivity());
        cancelMatchChatWithTrack();
        // converState is set to NORMAL before showMatching, so setHomeControlsVisible(true) is not
        // forced to false by an earlier CONNECTING or CONVERSATION state.
        converState = ConverState.NORMAL;
        showMatching(false);
        MiQcHomeActivity.saveWaitingState(getActivity(), false);
    }

    @Override
    public void onClick(View v) {
        // One id quits matching and the other starts it; every click, matched or not, is then
        // passed to the base class.
        int id = v.getId();
        if (id == R.id.q4) {
            releaseVideo();
            AnalyticsEvents.logQuickMatchQuitClick();
        } else if (id == R.id.a37) {
            setMatchingState(true);
            AnalyticsEvents.logQuickMatchOpenClick();
        }

        super.onClick(v);

    }

    private void setMatchingState(boolean inMatching) {
        if (inMatching) {
            converState = ConverState.MATCHING;
            setTipText();
            showMatching(true);
        } else {
            releaseVideo();
        }
    }

    @Override
    protected void setTipText() {
        // A match is requested on every call, but the event subscription is created only once
        // while it stays live, which avoids duplicate handleMatchResult calls.
        MiQCWaitingService.requestMatch(getActivity());

        // Subscribes to match results only when no live match-result subscription exists.
        if (matchSubscription == null || matchSubscription.isDisposed()) {
            matchSubscription = ApiServices.events().sourceOnMain()
                    .filter(Event.ofTypes(EventType.MatchResult))
                    .subscribe(new Consumer<Event>() {
                               @Override
                               public void accept(Event message) throws Exception {
                                   handleMatchResult(message);
                               }
                           }
                    );
        }
        MiQcHomeActivity.saveWaitingState(getContext(), true);
    }

    public void onMessageSent(ChatMessage message) {

    }

    public void onTimeUpdate(long timeMillis) {
    }

    /**
     * Forwards to setMatchVisibility with the same flag.
     */
    public void setControlsVisible(boolean visible) {
        setMatchVisibility(visible);
    }

    /**
     * Turns the screen into the remote user's profile view. stopVideo runs first because it
     * inflates profileBinding, which is used right after. A null remoteUser gives an empty avatar
     * url, and local video is switched off 50 ms later on uiHandler.
     */
    @Override
    protected void cancelMatchChat() {
        stopVideo();
        setHomeControlsVisible(false);

        profileBinding.setUser(UserProfile.convert(remoteUser));
        binding.giftBarFrame.setVisibility(View.VISIBLE);
        localVideo = false;
        String avatarUrl = remoteUser == null ? "" : remoteUser.getAvatarURL();
        loadAvatar(avatarUrl);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setLocalVideo(false);
            }
        }, 50);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            showBlurredSnapshot();
            binding.topFrame.setTag(null);
            // Release is scheduled only when a video view is still in topFrame and no match or
            // call is in progress.
            if (binding.topFrame.getChildCount() > 0 && converState == ConverState.NORMAL) {
                LiveVideoManager.getInstance().scheduleRelease();
            }
        } else {
            setLocalVideo(true);
            LiveVideoManager.getInstance().stopRtcService();
        }
    }

    @Override
    public void onUserLoaded(UserProfile remoteUser) {
        super.onUserLoaded(remoteUser);
        // Reads the field this.remoteUser after super has run, not the parameter.
        profileBinding.setUser(UserProfile.convert(this.remoteUser));
    }

    @Override
    public void onIceUpdated() {
        // CONNECTING is set before cancelMatchChat so setHomeControlsVisible keeps the home bar
        // hidden.
        converState = ConverState.CONNECTING;
        cancelMatchChat();
    }

    @Override
    public void onCallEstablishedUi() {
        super.onCallEstablishedUi();
        setHomeControlsVisible(false);
    }


    @Override
    public void showErrorMessage(String errorMessage) {
        super.showErrorMessage(errorMessage);
    }

    @Override
    public int getHintText() {
        return R.string.kg;
    }

    @Override
    protected void resumeVideo() {

    }

    /**
     * Sends a cancel for the current call if there is one, then always restarts matching through
     * resetMatch.
     */
    protected void cancelCall() {
        if (currentCall != null) {
            XMPPCallManager.shared().sendCallCancel(currentCall.getSid());
        }
        resetMatch();
    }

    /**
     * Tears down the match and the call, hides the match UI, saves the waiting flag as true and
     * enters matching again, which sends a new match request.
     */
    protected void resetMatch() {
        cancelMatchChatWithTrack();
        releaseCallResources();
        setMatchVisibility(false);
        MiQcHomeActivity.saveWaitingState(getContext(), true);
        setMatchingState(true);
    }

    /**
     * Returns to the idle panel whatever the value of isRemote.
     */
    public void onCallStateChanged(boolean isRemote) {
        showMatching(false);
    }

    private void setHomeControlsVisible(boolean visible) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MiQcHomeActivity) {
            // A connecting or active call always hides the bottom bar, whatever is requested;
            // hosts other than MiQcHomeActivity are left alone.
            if (converState == ConverState.CONNECTING || converState == ConverState.CONVERSATION) {
                visible = false;
            }
            ((MiQcHomeActivity) activity).setBottomBarVisible(visible);
        }
    }

    @Override
    public void onIncomingCall(String fromJid) {
        // A call is handed to the base class only while matching is shown; otherwise it is
        // rejected right away.
        if (showingMatching) {
            super.onIncomingCall(fromJid);
        } else {
            XMPPCallManager.shared().sendCallReject(fromJid);
        }
    }

    @Override
    public void onCallBlur(String sid, boolean isBlur) {
        // Posted to the main thread with no delay so the field write and the view update run
        // there.
        LiveHelper.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                callBlurred = isBlur;
                setRemoteVideo(localVideo);
            }
        }, 0L);
    }

    @Override
    public void setRemoteVideo(boolean isRemote) {
        // When the call is neither blurred nor on speaker, or the activity is gone, the base class
        // handles the video.
        if ((!callBlurred && !speakerOn) || !LiveHelper.isActivityAlive(getActivity())) {
            super.setRemoteVideo(isRemote);
            return;
        }
        // A remote view goes into giftBarFrame and a local one into topFrame.
        ViewGroup containerGroup = isRemote ? binding.giftBarFrame :
                binding.topFrame;


        LiveVideoManager.getInstance().detachRemoteView();

        final ImageView blurView = new ImageView(getActivity());
        blurView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT, so the avatar fills its container.
        blurView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        ImageLoader.loadRoundedBitmap(getActivity(), LiveHelper.getPartnerAvatarUrl(), 80,
                new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition glideAnimation) {
                        Bitmap avatarBitmap = (Bitmap) resource;
                        Bitmap showedAvatarBitmap = avatarBitmap;
                        // A null bitmap is replaced by a bundled drawable for display, while the
                        // original null is still passed on to showBitmapWithFade.
                        if (avatarBitmap == null) {
                            showedAvatarBitmap = BitmapFactory.decodeResource(MiApp.getInstance
                                    ().getResources(), R.drawable.a67);
                        }
                        LiveHelper.showBitmapWithFade(blurView, showedAvatarBitmap,
                                avatarBitmap);
                        LiveVideoManager.getInstance().setBitmapCallback();
                    }
                });
        // The empty ImageView is added at once; the avatar fades in later when loading finishes.
        containerGroup.addView(blurView);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // speakerOn is updated before the switch is refreshed and setRemoteVideo runs, since both
        // read the new state.
        speakerOn = isChecked;
        initVideoSwitch();
        setRemoteVideo(localVideo);
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops the match subscription so no timer tick or match event
        // reaches views after destroy.
        stopPropCountdown();
        UIHelper.dispose(matchSubscription);
    }

}
