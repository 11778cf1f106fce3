/*
 * Runs a random video match from an idle preview to a live call and back. startMatch and the
 * handler messages start a round in setTipText, which sends a matchUsers request and subscribes
 * once to MatchResult events on the event bus. handleMatchResult then either places a P2P call,
 * when this user is named as caller, or waits for the peer's incoming call, and shows the matched
 * user's card. converState, which this code sets to MATCHING and CONNECTING and checks against
 * NORMAL and CONVERSATION, gates most steps. stopConversation, skipMatch and releaseVideo return
 * the screen to matching or idle. When a priced female filter is in use, a 60-second renewal timer
 * runs during the call.
 */
package com.galtavik.happy.random;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.core.events.EventType;
import co.weldania.core.types.WebIQResult;
import co.weldania.core.types.MatchWaitInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.databinding.CheckableGridBinding;
import com.galtavik.happy.databinding.CountDownTipBinding;
import com.galtavik.happy.databinding.LoadingMarqueeBinding;
import com.galtavik.happy.databinding.UserProfileBinding3;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.view.ChatEntryView;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.coin.CoinRechargeDialog;
import com.galtavik.happy.module.live.ConverState;
import com.galtavik.happy.module.live.LiveDialogs;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.LiveSession;
import com.galtavik.happy.module.live.LiveVideoManager;
import com.galtavik.happy.module.live.VideoHistoryManager;
import com.galtavik.happy.module.live.fragment.VideoChatFragment2;
import com.galtavik.happy.module.live.present.AbstractVideoChatPresenter;
import com.galtavik.happy.module.live.present.TimerPresenter;
import com.galtavik.happy.module.live.view.AbsWidgetView;
import com.galtavik.happy.module.live.view.CountDownView;
import com.galtavik.happy.module.live.view.LiveRoomView;
import com.galtavik.happy.module.login.ConnectionStatusMonitor;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.ViewAnimations;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Adds match handling to the base video chat fragment. It also listens for connection status, so a
 * disconnect hangs up any match or call that is not NORMAL; the listener is added in
 * onActivityCreated and removed in onDestroy.
 */
public class RandomMatchFragment extends VideoChatFragment2 implements ConnectionStatusMonitor.StatusListener {
    /**
     * Idle layout, inflated once into bottomFrame by resumeVideo, which initViews calls. stopVideo
     * and releaseVideo use it directly, so initViews must have run before either is called.
     */
    CheckableGridBinding mainBinding;
    /**
     * Matched-user card, inflated on first use by stopVideo; cancelMatchChat fills it right after
     * calling stopVideo.
     */
    protected UserProfileBinding3 profileBinding;
    /**
     * Matching layout with the loading view, inflated on first use by syncBlurSwitch; the loading
     * view shows the waiting users and then the matched user.
     */
    LoadingMarqueeBinding matchBinding;
    private ImageView avatarView;
    ConfirmDialog autoRenewalDialog;
    /**
     * Set by setTipText at the start of every round; all elapsed times logged for match results,
     * skips and stops are measured from it.
     */
    protected long matchStartTime;
    /**
     * The one event bus subscription for MatchResult. It is created only while null, and onStop
     * outside a conversation disposes and nulls it so the next setTipText subscribes again.
     */
    Disposable matchDisposable;
    /**
     * Ten-second card timer built in stopVideo; hideCountDown cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Sixty-second renewal timer from onCallEstablishedUi; resetState cancels and clears it.
     */
    private CountDownTimer autoRenewalTimer;
    /**
     * Receiver for the next-match broadcast; registered in onActivityCreated and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver nextMatchReceiver;
    /**
     * Filter value sent with every matchUsers request. It starts as "both" and falls back to
     * "both" when updateFilterIcon(-1) finds the female filter can no longer be paid for.
     */
    String targetGender = "both";
    /**
     * True from onStop (outside a conversation) until onStart; while set, onRtcConnected leaves
     * the snapshot in place.
     */
    private boolean inBackground = false;
    private ImageView snapshotView;
    /**
     * Set when the snapshot fade starts, so a second onRtcConnected does not fade it again;
     * showBlurredSnapshot clears it.
     */
    private boolean snapshotShown = false;
    /**
     * Written only by onCallBlur for normal matches; together with normalMatch it makes
     * setRemoteVideo show the partner avatar in place of the video.
     */
    protected boolean callBlurred = false;
    /**
     * Lets showRenewalTip show its popup only once until resetState sets it back.
     */
    boolean canShowTip = true;
    /**
     * True from a successful result until a skip, stop or next-match broadcast clears it. While
     * true, handleMatchResult treats each further result as a duplicate, and the next-match
     * broadcast leads to a skip.
     */
    boolean matchFound = false;
    /**
     * Analytics values gathered over one match; put replaces earlier values with the same key, so
     * each round overwrites the previous one.
     */
    Map<String, String> eventParams = new ArrayMap<>();
    /**
     * True until the renewal timer finishes. Once it is false, checkRemainingChatTime in the
     * presenter may report low balance; stopConversation sets it back to true.
     */
    boolean autoRenewalEnabled = true;
    /**
     * Set only when an anchor-type match is handled.
     */
    private long matchStartMillis;
    /**
     * Set when the user confirms renewal, so the timer's onFinish does not hang up; resetState
     * clears it.
     */
    boolean autoRenewalAccepted;
    /**
     * Set by a "local_timeout" error and cleared by the next successful match. While it is set,
     * each later showErrorMessage past the connecting check goes back to the matching preview.
     */
    private boolean localTimeout;
    /**
     * Peer, token and role of the current normal or qc match; the skip click uses them to send a
     * match cancel and then clears peerJid and matchToken.
     */
    private String peerJid;
    /**
     * True only for rtcType normal, false for qc and anchor. It gates onCallBlur and the avatar
     * branch of setRemoteVideo, and the low-balance dialog in onBalanceInsufficient is shown only
     * when it is false.
     */
    private boolean normalMatch;
    private String matchToken;
    private boolean matchCaller;
    /**
     * Low-balance dialog from onBalanceInsufficient; stopConversation dismisses it if it is
     * showing.
     */
    android.support.v7.app.AlertDialog countDialog;
    /**
     * Arguments carry the NORMAL state and the current user's entity id, so a current user must
     * exist when this is called.
     */
    public static RandomMatchFragment newInstance() {

        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CONVER_STATE", ConverState.NORMAL);
        args.putString("EXTRA_ACCOUNT", co.weldania.core.ApiServices.getCurrentUser().getEntityID());
        RandomMatchFragment fragment = new RandomMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Cleared before the base setup runs, so the base sees it as false.
        firstLoad = false;
        super.initViews();
        // Hides base chat controls that this screen does not use.
        binding.privateChatView.setVisibility(View.GONE);
        binding.spacer.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        // Starts in the idle layout: bottomFrame visible and the conversation views hidden.
        setMatchVisibility(false);
        // Marks the preview as local video and puts the idle layout in place.
        localVideo = true;
        resumeVideo();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Handles the match-cycle codes, then passes every message, these included, on to
        // super.handleMessage.
        switch (msg.what) {
            // match request has run longer than expected
            case 1005:
                if (converState != ConverState.NORMAL) {
                    AnalyticsEvents.logEvent("event_match_over_time");
                }
                break;
            // Starts a new round: setTipText resets the timers and sends a fresh request.
            case 1006:
                setTipText();
                break;
            // Fallback posted 40 s after this side became callee; onIncomingCall removes it. If it
            // fires, showMediaPreview cancels the pending call and rematches.
            case 1007:
                showMediaPreview();
                break;
            // periodically repeat the match request while still matching
            case 1008: {
                // Removing before posting keeps one pending 1008 at a time, so the request repeats
                // every 20 s until a result or an exit removes it.
                uiHandler.removeMessages(1008);
                sendDelayedMessage(1008, 20000);
                // Same request as setTipText, with a fresh empty list; the gem balance is cast to
                // int.
                co.weldania.core.ApiServices.getAnchorService().matchUsers(targetGender, "", new ArrayList<>(), 100, 100, 100,
                        (int) AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()),
                        false, 4, AppUtils.getDeviceBucket(getContext()),
                        "com.hoogo.hoogo").subscribe(new Observer<WebIQResult>() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                    }

                    @Override
                    public final void onNext(final WebIQResult result) {

                        // The reply is handled on the UI handler, since it updates views and match
                        // state.
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Waiting users are only shown while a match is running.
                                if (converState != ConverState.NORMAL) {
                                    if (matchBinding != null) {
                                        matchBinding.loadingView.loadLoadingUser(result.waitUsers);
                                    }
                                }
                                // A paymentRequired reply is wrapped in a MatchResult event and
                                // handled directly, and both timers are stopped so no further
                                // request is sent.
                                if (result.resultType == WebIQResult.ResultType.paymentRequired) {
                                    uiHandler.removeMessages(1005);
                                    uiHandler.removeMessages(1008);
                                    co.weldania.core.events.Event newResult = new co.weldania.core.events.Event(EventType.MatchResult, result, null);
                                    handleMatchResult(newResult);
                                }
                            }
                        });
                    }

                    @Override
                    public final void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
            break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the shared call manager as being in match mode for this fragment's lifetime;
        // onDestroy clears it.
        super.onActivityCreated(savedInstanceState);
        XMPPCallManager.shared().isMatchCall = true;
        // The broadcast only has an effect through cancelMatchChatWithTrack, which skips just when
        // a match has been found.
        nextMatchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals("com.galtavik.rtc_next_match", intent.getAction())) {
                    new StringBuilder("receive next match\uff1a").append(matchFound);
                    cancelMatchChatWithTrack();
                }
            }
        };
        // Registers only while the activity is alive; onDestroy wraps the unregister in a try,
        // because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (LiveHelper.isActivityAlive(getActivity())) {
            IntentFilter filter = new IntentFilter("com.galtavik.rtc_next_match");
            // High priority, so this receiver runs early when the broadcast is sent as an ordered
            // broadcast.
            filter.setPriority(1000);
            getActivity().registerReceiver(nextMatchReceiver, filter);
        }
        ConnectionStatusMonitor.Dispatcher.getInstance().addListener(this);
    }

    /**
     * Closes each open widget, then after the delay shows or hides the match layout. When hiding,
     * it also clears the session, presenter index, count down, title, animations, side frame
     * position and message list. The body runs inside a try because it may run after the views
     * have changed.
     */
    protected final void resetMatchViews(final boolean showMatch, boolean delayed) {
        // Either 200 ms or none; both callers in this class pass true.
        long delay = delayed ? 200 : 0;
        hideWidget(binding.giftsView);
        hideWidget(binding.inputView);
        hideWidget(binding.stickerView);
        hideWidget(binding.beautyView);
        hideWidget(binding.rechargeView);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    setMatchVisibility(showMatch);
                    if (!showMatch) {
                        LiveSession.reset();
                        presenter.graduatedIndexChanged(0);
                        binding.countDownView.cancel();
                        binding.titleText.setText("");
                        // Drops pending message 1 on the presenter's handler, but only when the
                        // presenter is this class's own type.
                        if (presenter instanceof RandomMatchFragment.RandomMatchPresenter) {
                            ((RandomMatchFragment.RandomMatchPresenter) presenter).handler.removeMessages(1);
                        }

                        ViewAnimations.setLeftSwipeAnim(binding.leftFrame, false);
                        ViewAnimations.setRightSwipeAnim(binding.bottomMask, false);
                        binding.topFrame.setBackground(null);

                        // Puts the side frame back at its start: in RTL at screen width minus its
                        // width, for example 1080 − 300 = 780, and otherwise at x = 0. isAdded
                        // guards getResources, which needs an attached fragment.
                        int offset = binding.sideFrame.getWidth();
                        if (isAdded()) {
                            float x = AppUtils.isRtl() ?
                                    getResources().getDisplayMetrics().widthPixels - offset : 0;
                            binding.sideFrame.setX(x);
                        }

                        // Empties the chat messages only when the adapter is a MultiTypeAdapter.
                        RecyclerView.Adapter adapter = binding.messageList.getAdapter();
                        if (adapter instanceof MultiTypeAdapter) {
                            ((MultiTypeAdapter) adapter).setItems(new ArrayList<>());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delay);
    }

    /**
     * Acts only on a visible widget; 200 ms after its hide callback the match layout is switched
     * off.
     */
    private void hideWidget(AbsWidgetView view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.hideView(new ResponseCallback() {
                @Override
                public final void onResponse(Object response) {
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setMatchVisibility(false);
                        }
                    }, 200);
                }
            });
        }
    }

    /**
     * true shows the conversation views and hides bottomFrame, which holds the idle, matching and
     * card layouts; false does the reverse. sideFrame goes INVISIBLE rather than GONE, so it keeps
     * its measured width, which resetMatchViews reads to place it.
     */
    protected final void setMatchVisibility(boolean show) {
        binding.bottomFrame.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.bottomLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.floatLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.extraLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(show ? View.VISIBLE : View.GONE);

        binding.topFrame.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.giftFrame.setVisibility(show ? View.VISIBLE : View.GONE);

        binding.messageList.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.sideFrame.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Despite its name this only searches. It returns the first ConstraintLayout child of the
     * container that directly holds a ChatEntryView, or null if there is none or the search
     * throws. Callers detach what it returns.
     */
    private View showConnectingDialog() {
        if (getContainer() == null) {
            return null;
        }
        try {
            int num = getContainer().getChildCount();
            for (int i = 0; i < num; i++) {
                View view = getContainer().getChildAt(i);
                if (view instanceof ConstraintLayout) {
                    for (int j = 0; j < ((ConstraintLayout) view).getChildCount(); j++) {
                        View v1 = ((ConstraintLayout) view).getChildAt(j);
                        if (v1 instanceof ChatEntryView) {
                            return view;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empties bottomFrame, inflates the idle layout on first use, and routes its clicks and
     * checkbox changes to this fragment. The checkbox is set from the current VIP chat setting.
     */
    protected void resumeVideo() {
        binding.bottomFrame.removeAllViews();

        if (mainBinding == null) {
            mainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.js, binding.bottomFrame, true);
        }
        mainBinding.contentLayout.setOnClickListener(this);
        mainBinding.checkBox.setOnCheckedChangeListener(this);
        mainBinding.checkBox.setChecked(isVipChatEnabled());
        mainBinding.rightIcon.setOnClickListener(this);
        mainBinding.thumbImage.setOnClickListener(this);
        mainBinding.backgroundImage.setOnClickListener(this);
    }

    /**
     * Switches the idle layout to the matching display and starts the loading animation; it does
     * nothing before mainBinding exists.
     */
    private void syncBlurSwitch() {
        if (mainBinding == null) {
            return;
        }
        mainBinding.container.setVisibility(View.GONE);
        mainBinding.backgroundImage.setVisibility(View.VISIBLE);
        if (matchBinding == null) {
            matchBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.ju, binding.bottomFrame, true);
        }
        matchBinding.marqueeView.setVisibility(View.VISIBLE);
        mainBinding.leftIcon.bringToFront();
        matchBinding.loadingView.setLoadListener(new LoadingView.LoadListener() {
            @Override
            public void onLoadFinished() {
                // nothing to do once loading finishes
            }
        });
        // Posted so the animation starts after the pending layout pass, once the view has a size.
        matchBinding.loadingView.post(new Runnable() {
            @Override
            public void run() {
                matchBinding.loadingView.startLoading();
            }
        });
    }

    /**
     * Stops the loading animation; before the matching layout exists it does nothing.
     */
    private void hideLoading() {
        if (matchBinding == null) {

            return;
        }
        matchBinding.loadingView.stopLoading();
        matchBinding.marqueeView.setVisibility(View.GONE);
    }

    /**
     * Shows the matched-user card; it returns at once when the fragment has no manager or host.
     */
    protected void stopVideo() {

        if (getFragmentManager() == null
                || getHost() == null) {
            return;
        }
        mainBinding.contentLayout.setVisibility(View.GONE);
        mainBinding.backgroundImage.setVisibility(View.GONE);

        if (profileBinding == null) {
            profileBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.jt, binding.bottomFrame, true);
        }
        profileBinding.getRoot().setVisibility(View.VISIBLE);
        profileBinding.actionButton.setVisibility(View.GONE);
        profileBinding.actionButton.setOnClickListener(this);
        // Cancels an earlier timer so only one runs at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every second for 10 s. millisUntilFinished / 1000 truncates, so a tick at 5 980 ms
        // gives 5, which shows the background, and a tick at 2 xxx ms shows the action button.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                if (second == 5) {
                    mainBinding.backgroundImage.setVisibility(View.VISIBLE);
                } else if (second == 2) {
                    profileBinding.actionButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /**
     * Hides the card and stops its timer; before the card exists it does nothing.
     */
    protected final void hideCountDown() {
        if (profileBinding == null) {
            return;
        }
        profileBinding.getRoot().setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Returns to the idle layout, stops the timeout (1005) and repeat (1008) messages, logs the
     * exit and asks the server to cancel matching. Every outcome of that cancel call is ignored.
     */
    protected void releaseVideo() {
        hideLoading();
        hideCountDown();
        mainBinding.container.setVisibility(View.VISIBLE);
        mainBinding.checkBox.setChecked(isVipChatEnabled());
        mainBinding.contentLayout.setVisibility(View.VISIBLE);
        mainBinding.backgroundImage.setVisibility(View.GONE);

        uiHandler.removeMessages(1005);
        uiHandler.removeMessages(1008);
        AnalyticsEvents.logEvent("event_exit_match");
        co.weldania.core.ApiServices.getAnchorService().matchCancel().subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Leaves the current match: it cancels any pending call, hangs up with isReported true, goes
     * back to MATCHING and starts a new round through 1006.
     */
    private void skipMatch() {
        if (currentCall != null) {
            XMPPCallManager.shared().sendCallCancel(currentCall.getSid());
        }
        hideCountDown();
        binding.topFrame.setVisibility(View.GONE);
        hangUp(true);
        converState = ConverState.MATCHING;
        syncBlurSwitch();
        uiHandler.sendEmptyMessage(1006);
    }

    /**
     * Same as skipMatch without the hang-up; used by the 1007 fallback and by showErrorMessage
     * after a local timeout.
     */
    protected void showMediaPreview() {
        if (currentCall != null) {
            XMPPCallManager.shared().sendCallCancel(currentCall.getSid());
        }
        hideCountDown();
        binding.topFrame.setVisibility(View.GONE);
        converState = ConverState.MATCHING;
        syncBlurSwitch();
        uiHandler.sendEmptyMessage(1006);
    }

    /**
     * A negative gender means re-check only. If the filter price cannot be paid while the female
     * filter is active, the icon and target go back to "both" (icon code 2). Otherwise the icon
     * for the chosen gender is shown.
     */
    private void updateFilterIcon(int gender) {
        if (mainBinding == null) {
            return;
        }
        if (gender < 0) {
            VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
            boolean enabled = mainInfo != null && LiveHelper.hasGems(mainInfo.matchFilterPrice);
            if (!enabled && isFemaleFilterEnabled(targetGender)) {
                mainBinding.closeIcon.setImageResource(MatchBar.iconFor(2));
                targetGender = "both";
            }
            return;
        }
        mainBinding.closeIcon.setImageResource(MatchBar.iconFor(gender));
    }

    /**
     * Handles this screen's ids, then hands the click to super.onClick; the only exception is
     * R.id.q0 outside NORMAL, which returns early.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the activity.
            case R.id.ne:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            // Stops the match: it cancels the pending call, hangs up without reporting, and logs
            // the elapsed time since matchStartTime.
            case R.id.nf:
                if (currentCall != null) {
                    XMPPCallManager.shared().sendCallCancel(currentCall.getSid());
                }
                hangUp(false);
                AnalyticsEvents.logQuickMatchStopClick(AppInfoManager.getUserJid(), remoteJid, System.currentTimeMillis() - matchStartTime, converState);

                break;
            case R.id.nh:
                startMatch();
                break;

            // Skip. matchFound is cleared first so skipMatch and later results see no active
            // match.
            case R.id.gh: {
                matchFound = false;
                skipMatch();
                String entityID = co.weldania.core.ApiServices.getCurrentUser().getEntityID();
                new StringBuilder("sendMatchChatCancel:").append(entityID).append(" ").append(peerJid).append(" ")
                        .append(matchToken);
                // The server cancel is sent only when a peer, an own id and a token are all known.
                // The role matches how the match was set up, and peer and token are cleared so a
                // second skip sends nothing.
                if (!TextUtils.isEmpty(peerJid)
                        && !TextUtils.isEmpty(entityID)
                        && !TextUtils.isEmpty(matchToken)) {
                    if (matchCaller) {
                        Call callTo = new Call(entityID,
                                peerJid, Call.CallType.P2P,
                                Call.CallStreams.VIDEO, "match_call");
                        callTo.setCallRole(Call.CallRole.P2P_CALLER);
                        XMPPCallManager.shared().sendMatchChatCancel(callTo, matchToken);

                    } else {
                        Call callTo = new Call(entityID,
                                peerJid, Call.CallType.P2P,
                                Call.CallStreams.VIDEO, "match_call");
                        callTo.setCallRole(Call.CallRole.P2P_CALLEE);
                        XMPPCallManager.shared().sendMatchChatCancel(callTo, matchToken);
                    }
                    peerJid = null;
                    matchToken = null;
                }
                AnalyticsEvents.logQuickMatchSkipClick(AppInfoManager.getInstance().getUserInfo().jid,
                        remoteJid,
                        System.currentTimeMillis() - matchStartTime);
                break;
            }
            // The filter bar opens only from the idle state.
            case R.id.q0:
                if (converState != ConverState.NORMAL) {
                    return;
                }

                FragmentActivity activity = getActivity();
                if (activity != null) {
                    MatchBar bar = new MatchBar(activity, getFragmentManager(),
                            activity.getWindow().getDecorView(), targetGender, getCallSource());
                    View anchor = mainBinding.closeIcon;
                    int anchorHeight = mainBinding.closeIcon.getHeight();
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    // place the filter bar right below the anchor view
                    if (bar.container != null) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        // Horizontal padding is 5.5 % of screen width on each side, for example
                        // 1080 × 0.11 / 2 = 59 px. The top padding is the anchor's bottom minus 10
                        // dp, for example 200 + 48 − 30 = 218 px at 3× density.
                        int horizontalPadding = (int) (bar.context.getResources().getDisplayMetrics().widthPixels * 0.11 / 2.0);
                        int topPadding = location[1] + anchorHeight - AppUtils.dpToPx(MiApp.getInstance(), 10.0F);
                        bar.root.setPadding(horizontalPadding, topPadding, horizontalPadding, 0);
                        bar.container.addView(bar.root, params);
                    }
                    bar.listener = new MatchBar.MatchListener() {
                        @Override
                        public final void onMatch(int gender, String target) {
                            // isFemaleFilterEnabled returning true means mainInfo was non-null
                            // when it was checked. Without enough gems, a recharge dialog opens
                            // after 200 ms if the activity is still alive, and no match starts.
                            if (isFemaleFilterEnabled(target)) {
                                VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
                                boolean noGems = !LiveHelper.hasGems(mainInfo.matchFilterPrice);
                                if (noGems) {
                                    uiHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                                                return;
                                            }
                                            CoinRechargeDialog.newInstance(remoteJid, String.format(Locale.US, "connecting_%s", chatSource), getCallSource())
                                                    .show(getChildFragmentManager(), "tag_video_chat");
                                        }
                                    }, 200);
                                    return;
                                }
                            }
                            // Otherwise the chosen filter is applied and a new round starts.
                            updateFilterIcon(gender);
                            targetGender = target;
                            startMatch();
                            AnalyticsEvents.logQuickMatchFilterChoose(target,
                                    (int) AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()));
                        }
                    };
                    AnalyticsEvents.logQuickMatchFilterDialogShow();
                }
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * Without network it shows a toast and stays idle. Otherwise it enters MATCHING, shows the
     * matching display and queues 1006, whose setTipText sends the request on a later handler
     * pass.
     */
    final void startMatch() {
        boolean isConnected = AppUtils.isNetworkAvailable(getActivity());
        if (!isConnected) {
            LBEToast.makeText(getActivity(), R.string.p9, 0).show();
            return;
        }
        converState = ConverState.MATCHING;
        syncBlurSwitch();
        uiHandler.sendEmptyMessage(1006);
    }

    /**
     * Queues an empty message with the given code after the delay.
     */
    private void sendDelayedMessage(int what, int delayMillis) {
        Message message = uiHandler.obtainMessage(what);
        uiHandler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Starts one match round despite its name. It subscribes to results if needed, records
     * analytics values, resets the timers and sends matchUsers.
     */
    protected void setTipText() {
        matchStartTime = System.currentTimeMillis();
        if (matchDisposable == null) {
            matchDisposable = co.weldania.core.ApiServices.getEventBus().sourceOnMain()
                    .filter(co.weldania.core.events.Event.ofType(EventType.MatchResult))
                    .subscribe(new Consumer<co.weldania.core.events.Event>() {
                        // Any MatchResult stops the timeout and repeat messages before it is
                        // handled, so the 20-second repeat ends with the first result.
                        @Override
                        public final void accept(co.weldania.core.events.Event event) throws Exception {
                            uiHandler.removeMessages(1005);
                            uiHandler.removeMessages(1008);
                            handleMatchResult(event);
                        }
                    });
        }
        String gender = "";
        String countryCode = "";
        User user = co.weldania.core.ApiServices.getCurrentUser();
        // Gender and country stay empty when there is no current user.
        if (user != null) {
            gender = user.getGenderStr();
            countryCode = user.getCountryCode();
        }
        eventParams.put("user_gender", gender);
        eventParams.put("user_country", countryCode);
        eventParams.put("target_gender", targetGender);
        // Timeout message at 15 s, repeat request at 20 s, and any pending callee fallback (1007)
        // is dropped.
        uiHandler.removeMessages(1005);
        sendDelayedMessage(1005, 15000);
        uiHandler.removeMessages(1007);
        uiHandler.removeMessages(1008);
        sendDelayedMessage(1008, 20000);
        AnalyticsEvents.logStartMatch(eventParams);
        final long remaingTime = AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount());
        ArrayList<String> usedJids = new ArrayList<>();
        co.weldania.core.ApiServices.getAnchorService().matchUsers(targetGender, "", usedJids, 100, 100, 100, (int) remaingTime,
                false, 4, AppUtils.getDeviceBucket(getContext()),
                "com.hoogo.hoogo").subscribe(new Observer<WebIQResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final WebIQResult o) {
                // Handled on the UI handler like the repeat request in handleMessage.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (converState != ConverState.NORMAL) {
                            if (matchBinding != null) {
                                matchBinding.loadingView.loadLoadingUser(o.waitUsers);
                            }
                        }
                        if (o.resultType == WebIQResult.ResultType.paymentRequired) {
                            uiHandler.removeMessages(1005);
                            co.weldania.core.events.Event newResult = new co.weldania.core.events.Event(EventType.MatchResult, o, null);
                            handleMatchResult(newResult);
                        }
                    }
                });
            }

            // Errors are logged only while a match is running; the pending 1008 still retries
            // after 20 s.
            @Override
            public void onError(Throwable e) {
                uiHandler.removeMessages(1005);
                e.printStackTrace();
                if (converState != ConverState.NORMAL) {
                    eventParams.put("error_reason", e.toString());
                    AnalyticsEvents.logMatchError(eventParams);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void hangUp(boolean isReported) {
        super.hangUp(isReported);
    }

    @Override
    public final AbstractVideoChatPresenter createPresenter() {
        return new RandomMatchPresenter(getActivity(), this);
    }

    /**
     * An empty jid or a failed lookup counts as not blocked, so the match goes ahead.
     */
    private static boolean isBlocked(String jid) {

        if (TextUtils.isEmpty(jid)) {
            return false;
        }

        try {
            return co.weldania.core.ApiServices.getBlockService().isBlocked(jid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Despite its name this shows the matched user. It swaps the loading view for the card, shows
     * topFrame, marks video as remote, loads the avatar, and 50 ms later switches the video
     * layout.
     */
    protected void cancelMatchChat() {
        hideLoading();
        stopVideo();

        profileBinding.setUser(UserProfile.convert(remoteUser));
        binding.topFrame.setVisibility(View.VISIBLE);
        localVideo = false;
        loadAvatar(remoteUser == null ? "" : remoteUser.getAvatarURL());
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchVideoLayout(false);
            }
        }, 50);


    }

    /**
     * The card is filled from remoteUser, not from the profile argument.
     */
    @Override
    public void onUserLoaded(final UserProfile profile) {
        super.onUserLoaded(profile);
        profileBinding.setUser(UserProfile.convert(remoteUser));
    }

    /**
     * Marks the match as CONNECTING and shows the peer in the loading view, using empty strings
     * for a missing user, gender or avatar.
     */
    @Override
    public void onIceUpdated() {
        super.onIceUpdated();
        converState = ConverState.CONNECTING;
        String userGender = remoteUser == null ? "" : remoteUser.getGenderStr();
        MatchWaitInfo waitInfo = new MatchWaitInfo(userGender == null ? "" : userGender,
                "", remoteUser == null ? "" : remoteUser.getAvatarURL());
        if (matchBinding != null && matchBinding.loadingView != null) {
            matchBinding.loadingView.loadMatchUser(waitInfo);
        }

    }

    /**
     * A renewal timer runs only when the female filter is chosen and priced.
     */
    @Override
    public void onCallEstablishedUi() {
        super.onCallEstablishedUi();
        if (isFemaleFilterEnabled(targetGender)) {
            autoRenewalEnabled = true;
            if (autoRenewalTimer != null) {
                autoRenewalTimer.cancel();
            }
            // Sixty seconds with 1-second ticks. The tick where millisUntilFinished / 1000 is 30
            // (about 30 000 ms left) starts the visible count down and opens the renewal dialog.
            autoRenewalTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int second = (int) (millisUntilFinished / 1000);

                    // ask for auto renewal when 30 seconds are left
                    if (second == 30) {
                        binding.countDownView.start(millisUntilFinished);
                        ConfirmDialog.Callback callback = new ConfirmDialog.Callback() {
                            @Override
                            public void onConfirm() {
                                AnalyticsEvents.logAutoRenewYesClick(AppInfoManager.getInstance().getUserInfo().jid, remoteJid,
                                        presenter.getRemainingChatTime() > 0);
                                // Confirming with no chat time left ends the call with an error.
                                // Otherwise renewal is accepted and the visible count down stops.
                                if (presenter.getRemainingChatTime() <= 0) {
                                    finishWithError("match_auto_renewal");
                                    return;
                                }
                                autoRenewalAccepted = true;
                                binding.countDownView.cancel();
                            }

                            @Override
                            public void onCancel() {
                                showRenewalTip();
                                AnalyticsEvents.logAutoRenewCancelClick(AppInfoManager.getInstance().getUserInfo().jid, remoteJid);
                            }
                        };
                        autoRenewalDialog = ConfirmDialog.newInstance(getResources().getString(R.string.tj),
                                getResources().getString(R.string.tk), callback);
                        autoRenewalDialog.show(getChildFragmentManager(), "auto_renewal_dialog");

                        // Tapping the count down reopens the same dialog.
                        binding.countDownView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsEvents.logVideoChatCountDownClick(AppInfoManager.getInstance().getUserInfo().jid, remoteJid);
                                autoRenewalDialog.show(getChildFragmentManager(), "auto_renewal_dialog");
                            }
                        });
                        AnalyticsEvents.logAutoRenewDialogShow(AppInfoManager.getInstance().getUserInfo().jid, remoteJid);
                    }
                }

                @Override
                public void onFinish() {
                    // At 60 s an unrenewed, started conversation is hung up, the renewal window
                    // closes, and the presenter checks remaining time.
                    if (conversationStarted && !autoRenewalAccepted) {
                        hangUp(false);
                    }
                    binding.countDownView.setOnClickListener(null);
                    autoRenewalEnabled = false;
                    presenter.checkRemainingChatTime();
                }
            };
            autoRenewalTimer.start();
        }
        // After 200 ms the avatar and card are removed and the conversation layout is shown with
        // the current video source.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeAvatarView();
                hideCountDown();

                resetMatchViews(true, true);
                setRemoteVideo(localVideo);
                binding.floatLayout.startFloat();
            }
        }, 200);
    }

    /**
     * Detaches the connecting view first. A failure while still CONNECTING, before the
     * conversation started, skips straight to a new round without the base error message.
     */
    @Override
    public void showErrorMessage(String errorCode) {
        final View contentView = showConnectingDialog();
        if (contentView != null) {
            detachView(contentView);
        }
        if (!conversationStarted && converState == ConverState.CONNECTING) {
            skipMatch();
            return;
        }
        super.showErrorMessage(errorCode);
        // Once a local timeout is seen, this and later errors return to the matching preview until
        // a match succeeds.
        if ("local_timeout".equals(errorCode)) {
            localTimeout = true;
        }
        if (localTimeout) {
            new StringBuilder("videoEnd:").append(System.currentTimeMillis() - matchStartMillis);
            showMediaPreview();
        }
    }

    /**
     * Order matters: base teardown, then resetting the flags, timers, layout, avatar and filter.
     * Dialogs close 200 ms later, and IllegalArgumentException from dismissing a window that is
     * already gone is ignored. Only a stop from the remote side also returns to idle and cancels
     * server matching here.
     */
    @Override
    public void stopConversation(boolean isLocalInitiated) {
        super.stopConversation(isLocalInitiated);
        final View contentView = showConnectingDialog();
        if (contentView != null) {
            detachView(contentView);
        }
        localVideo = true;
        matchFound = false;
        resetState();
        switchVideoLayout(true);
        removeAvatarView();
        updateFilterIcon(-1);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (autoRenewalDialog != null) {
                    if (autoRenewalDialog.getDialog() != null && autoRenewalDialog.getDialog().isShowing()) {
                        try {
                            autoRenewalDialog.dismissAllowingStateLoss();
                        } catch (IllegalArgumentException e) {

                        }
                    }
                }
                if (menuDialog != null && menuDialog.isShowing()) {
                    try {
                        menuDialog.dismiss();
                    } catch (IllegalArgumentException e) {

                    }
                }
                if (reportDialog != null && reportDialog.getDialog() != null && reportDialog.getDialog().isShowing()) {
                    try {
                        reportDialog.dismissAllowingStateLoss();
                    } catch (IllegalArgumentException e) {

                    }
                }
                if (countDialog != null && countDialog.isShowing()) {
                    try {
                        countDialog.dismiss();
                    } catch (IllegalArgumentException e) {

                    }
                }
            }
        }, 200);
        if (!isLocalInitiated) {
            resetMatchViews(false, true);
            releaseVideo();
        }
        // The presenter is destroyed and its VIP flag cleared only when one exists.
        if (presenter != null) {
            presenter.destroy();
        }
        autoRenewalEnabled = true;
        if (presenter != null) {
            presenter.setVip(false);
        }
        new StringBuilder("videoOver:").append(System.currentTimeMillis() - matchStartMillis);

    }

    /**
     * Hides the view and removes it from its parent; a failing removal is only printed.
     */
    private static void detachView(View contentView) {
        contentView.setVisibility(View.GONE);
        try {
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while the activity is alive and the match is CONNECTING or MATCHING. It reuses one
     * full-size ImageView, shows a default bitmap first, then the loaded avatar or a fallback when
     * the result is null. The view is added to avatarFrame only once.
     */
    public final void loadAvatar(String avatarUrl) {

        if (LiveHelper.isActivityAlive(getActivity())
                && (converState == ConverState.CONNECTING || converState == ConverState.MATCHING)) {
            if (avatarView == null) {
                avatarView = new ImageView(getActivity());
            }
            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            avatarView.setLayoutParams(layoutParams);
            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.w2);
            LiveHelper.showBitmapWithFade(avatarView, defaultBitmap, defaultBitmap);

            ImageLoader.loadRoundedBitmap(getActivity(), avatarUrl, 80, new SimpleTarget<Bitmap>() {
                @Override
                public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Bitmap imageToShow = resource == null
                            ? BitmapFactory.decodeResource(getResources(), R.drawable.a67)
                            : resource;

                    avatarView.setImageBitmap(imageToShow);
                }
            });
            if (avatarView.getParent() == null) {
                binding.avatarFrame.addView(avatarView);
            }

        }
    }

    /**
     * Removes the avatar view but keeps it for reuse.
     */
    private void removeAvatarView() {
        if (avatarView != null) {
            if (avatarView.getParent() != null) {
                ((ViewGroup) (avatarView.getParent())).removeView(avatarView);
            }
        }
    }

    /**
     * Clears per-call renewal state; used by stopConversation and onDestroy.
     */
    private void resetState() {
        if (autoRenewalTimer != null) {
            autoRenewalTimer.cancel();
        }
        autoRenewalTimer = null;
        canShowTip = true;
        autoRenewalAccepted = false;
    }

    /**
     * Covers the video with a snapshot decoded from AppConstants.conversationDir. This happens
     * only when a video filter is set and the view is not attached, and not at all if the decode
     * fails or the activity is finishing. Alpha goes back to 1 because the fade leaves it at 0.
     */
    protected final void showBlurredSnapshot() {
        snapshotShown = false;
        if (snapshotView == null) {
            snapshotView = new ImageView(getContext());
        }
        snapshotView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (LiveVideoManager.getInstance().videoFilter != null) {

            if (snapshotView.getParent() == null) {
                Bitmap bitmap = BitmapFactory.decodeFile(AppConstants.conversationDir);
                if (bitmap != null && getActivity() != null && !getActivity().isFinishing() && !snapshotShown) {
                    snapshotView.setAlpha(1);
                    snapshotView.setImageBitmap(bitmap);
                    binding.avatarFrame.addView(snapshotView);
                    snapshotView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fades the snapshot out over 500 ms and then removes it, once per showBlurredSnapshot, only
     * while the fragment is shown and in the foreground.
     */
    @Override
    public final void onRtcConnected(String sid) {
        super.onRtcConnected(sid);
        if (!snapshotShown && !isHidden()) {
            if (!inBackground) {
                snapshotShown = true;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (snapshotView == null) {
                            return;
                        }
                        snapshotView.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                try {
                                    super.onAnimationEnd(animation);
                                    if (snapshotView != null) {
                                        snapshotView.setVisibility(View.GONE);
                                        // The listener is cleared so a later animation on the
                                        // reused view does not run this removal again.
                                        snapshotView.animate().setListener(null);
                                    }
                                    binding.avatarFrame.removeView(snapshotView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setDuration(500).start();
                        LiveVideoManager.getInstance().setBitmapCallback();
                    }
                });
            }
        }
    }

    /**
     * In NORMAL it returns false so the activity handles back; otherwise the base handles it and
     * the press is consumed.
     */
    @Override
    public final boolean onBackPressed() {
        if (converState == ConverState.NORMAL) {
            return false;
        }
        if (binding != null) {
            super.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Match calls answer false to this and the next two base capability checks.
     */
    @Override
    public final boolean isCallable() {
        return false;
    }

    @Override
    public final boolean isComplainable() {
        return false;
    }

    @Override
    public final boolean shouldTrackStart() {
        return false;
    }

    /**
     * Re-enables the snapshot fade in onRtcConnected.
     */
    @Override
    public void onStart() {
        super.onStart();
        inBackground = false;
    }

    /**
     * Puts the snapshot back over the video on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        showBlurredSnapshot();
    }


    /**
     * A running conversation is only stopped by the base. Otherwise the result subscription is
     * dropped, and in MATCHING or NORMAL the screen returns to idle and server matching is
     * cancelled. CONNECTING skips that release, and so does role 101.
     */
    @Override
    public void onStop() {
        if (converState == ConverState.CONVERSATION) {
            super.onStop();
            return;
        }
        inBackground = true;
        if (matchDisposable != null) {
            matchDisposable.dispose();
            matchDisposable = null;
        }
        super.onStop();
        if (AppInfoManager.getInstance().getRole() == 101) {
            return;
        }
        if (converState == ConverState.MATCHING || converState == ConverState.NORMAL) {
            releaseVideo();
            binding.giftBarFrame.setTag(null);
            // The remote view is released only when giftBarFrame holds child views.
            if (binding.giftBarFrame.getChildCount() > 0) {

                LiveVideoManager.getInstance().releaseRemoteView();
            }
            LiveVideoManager.getInstance().setBitmapCallback();
        }
    }

    public void onCallReset() {
    }

    /**
     * Releases the views, the renewal state, the match-mode flag, the status listener and the
     * receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        snapshotView = null;
        avatarView = null;
        resetState();
        XMPPCallManager.shared().isMatchCall = false;
        ConnectionStatusMonitor.Dispatcher.getInstance().removeListener(this);
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(nextMatchReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only in CONVERSATION; the click listener is cleared so tapping no longer reopens the
     * renewal dialog.
     */
    @Override
    public void startCountDown(long millis) {

        if (converState != ConverState.CONVERSATION) {
            return;
        }
        binding.countDownView.start(millis);
        binding.countDownView.setOnClickListener(null);
    }

    /**
     * For qc and anchor matches only, the presenter is made inactive and a low-balance dialog is
     * shown. Its action ends the call with "video_insufficient_recharge".
     */
    @Override
    public final void onBalanceInsufficient(final int gemsNum) {
        if (!LiveHelper.isActivityAlive(getActivity())) {
            return;
        }
        if (!normalMatch) {
            presenter.active = false;
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    finishWithError("video_insufficient_recharge");
                }
            };
            countDialog = LiveDialogs.showCountDialog(getActivity(),
                    gemsNum, runnable);
        }
    }

    /**
     * Applies only to normal matches; the flag is set and the video redrawn on the main thread.
     */
    @Override
    public void onCallBlur(String jid, final boolean disabled) {
        if (normalMatch) {
            LiveHelper.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    callBlurred = disabled;
                    setRemoteVideo(localVideo);
                }
            }, 0);
        }
    }

    /**
     * Cached and rebuilt when the remote jid changes. The user id is 0 when the user is unknown,
     * and the video type comes from isCaller. With no remote jid the cached value, possibly null,
     * is returned.
     */
    @Override
    public final VideoHistoryInfo getVideoHistoryInfo() {
        if (!TextUtils.isEmpty(remoteJid)) {
            if (videoHistoryInfo == null || !remoteJid.equals(videoHistoryInfo.getJId())) {
                videoHistoryInfo = VideoHistoryInfo.Builder.newBuilder()
                        .withJId(remoteJid)
                        .withUserId(remoteUser == null ? 0L : remoteUser.getId().longValue())
                        .withVideoType(isCaller ? 2 : 1)
                        .build();
            }
        }
        return videoHistoryInfo;
    }

    /**
     * Despite its name this saves the history entry once per conversation: type 1, end time now,
     * source "quick_match". conversationStarted is then cleared so a second call saves nothing.
     */
    @Override
    public final void showVipChatNotice() {

        if (conversationStarted) {
            videoHistoryInfo = getVideoHistoryInfo();
            if (videoHistoryInfo == null) {
                return;
            }
            videoHistoryInfo.setVideoType(1);
            videoHistoryInfo.setVideoEndTime(System.currentTimeMillis());
            videoHistoryInfo.setSource("quick_match");
            VideoHistoryManager.getInstance().save(videoHistoryInfo);
        }
        conversationStarted = false;
    }

    @Override
    public void setRemoteVideo(boolean local) {
        // For a blurred normal match it shows the partner avatar instead of video. The avatar goes
        // in giftBarFrame for remote and topFrame for local, and a null load falls back to a
        // drawable. Each call adds a new ImageView.
        if (normalMatch
                && callBlurred
                && LiveHelper.isActivityAlive(getActivity())) {

            ViewGroup contentLayout = !local ? binding.giftBarFrame : binding.topFrame;

            LiveVideoManager.getInstance().scheduleRelease();
            final ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            String partnerAvatarUrl = LiveHelper.getPartnerAvatarUrl();

            ImageLoader.loadRoundedBitmap(getActivity(), partnerAvatarUrl, 80, new SimpleTarget<Bitmap>() {
                @Override
                public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Bitmap imageToShow = resource == null ?
                            BitmapFactory.decodeResource(MiApp.getInstance().getResources(), R.drawable.a67) : resource;
                    LiveHelper.showBitmapWithFade(imageView, imageToShow, resource);
                    hideRippleView();
                }
            });
            contentLayout.addView(imageView);
        } else {
            super.setRemoteVideo(local);
        }
    }

    /**
     * A disconnect during any match or call hangs up without reporting.
     */
    @Override
    public final void onStatusChanged(EventType type) {
        if (type == EventType.Disconnected) {
            if (converState != ConverState.NORMAL) {
                hangUp(false);
            }
        }
    }


    /**
     * Skips only when a match has been found; otherwise the next-match broadcast is ignored.
     */
    protected void cancelMatchChatWithTrack() {
        if (matchFound) {
            AnalyticsEvents.logTransmitChatCancel(new ArrayMap<String, String>(), "chatcancel");
            skipMatch();
        }
    }

    /**
     * True only for "female" with a positive filter price. For example, "female" at price 0 gives
     * false, and so does "both" at any price.
     */
    private static boolean isFemaleFilterEnabled(String targetGender) {
        VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
        boolean hasGems = mainInfo != null && mainInfo.matchFilterPrice > 0;
        return "female".equals(targetGender) && hasGems;
    }

    /**
     * Synchronized, so one result is handled at a time. Duplicates accept null o, but the other
     * branches read o's fields directly, so they need a non-null webIQResult.
     */
    protected final synchronized void handleMatchResult(final co.weldania.core.events.Event result) {
        final WebIQResult o = result.webIQResult;
        // A match is already in progress: a further success is not accepted, but if this user is
        // the caller (o.callerJid equals own id) the extra pairing is cancelled with token o.callerToken so the peer
        // is released.
        if (matchFound) {
            // Missing fields are logged as empty strings.
            String resultType = o != null && o.resultType != null ? o.resultType.toString() : "";
            String rtcType = o != null && o.rtcType != null ? o.rtcType.toString() : "";
            String mid = o != null ? o.mid : "";
            String jid = o != null ? o.peerJid : "";
            Map<String, String> params = new ArrayMap<>();
            params.put("resultType", resultType);
            params.put("rtcType", rtcType);
            params.put("jid", jid);
            params.put("mid", mid);
            if (o != null && o.resultType == WebIQResult.ResultType.success) {
                // Anchor duplicates are only logged.
                if (o.rtcType == WebIQResult.RtcType.anchor) {
                    AnalyticsEvents.logTransmitChatCancel(params, "anchor");
                    return;
                } else {

                    String callFrom = o.callerJid;

                    String entityID = co.weldania.core.ApiServices.getCurrentUser().getEntityID();

                    if (entityID != null && entityID.equals(callFrom)) {
                        Call callTo = new Call(entityID,
                                o.peerJid, Call.CallType.P2P,
                                Call.CallStreams.VIDEO, "match_call");
                        callTo.setCallRole(Call.CallRole.P2P_CALLER);
                        AnalyticsEvents.logTransmitChatCancel(params, "caller");
                        XMPPCallManager.shared().sendMatchChatCancel(callTo, o.callerToken);
                    } else {
                        AnalyticsEvents.logTransmitChatCancel(params, "callee");
                    }
                    AnalyticsEvents.logQuickMatchResult(AppInfoManager.getInstance().getUserInfo().jid,
                            remoteJid, true, System.currentTimeMillis() - matchStartTime, "MutiMatch");

                }
            }

        } else {
            // Blocked peer: restart the tip/match cycle at once and cancel the pairing after 500
            // ms; the caller side cancels with token o.callerToken, the callee side with o.calleeToken.
            if (o != null && isBlocked(o.peerJid)) {
                uiHandler.sendEmptyMessage(1006);

                String callFrom = o.callerJid;
                String entityID = co.weldania.core.ApiServices.getCurrentUser().getEntityID();
                if (entityID != null && entityID.equals(callFrom)) {
                    final Call callTo = new Call(entityID,
                            o.peerJid, Call.CallType.P2P,
                            Call.CallStreams.VIDEO, "match_call");
                    callTo.setCallRole(Call.CallRole.P2P_CALLER);
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            XMPPCallManager.shared().sendMatchChatCancel(callTo, o.callerToken);
                        }
                    }, 500);
                } else {
                    final Call callTo = new Call(entityID,
                            o.peerJid, Call.CallType.P2P,
                            Call.CallStreams.VIDEO, "match_call");
                    callTo.setCallRole(Call.CallRole.P2P_CALLEE);
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            XMPPCallManager.shared().sendMatchChatCancel(callTo, o.calleeToken);
                        }
                    }, 500);
                }
                AnalyticsEvents.logQuickMatchResult(AppInfoManager.getInstance().getUserInfo().jid, remoteJid,
                        false, System.currentTimeMillis() - matchStartTime, "user_block");

                return;
            }
            // The user comes with the event or is loaded by peer jid; this happens even when the
            // state check below then drops the result.
            remoteUser = result.user;
            if (remoteUser == null) {
                loadRemoteUser(o.peerJid);
            }
            // Results are dropped once the user is back in NORMAL.
            if (result.type == EventType.MatchResult && converState != ConverState.NORMAL) {
                if (o.resultType == WebIQResult.ResultType.success) {
                    matchFound = true;
                    localTimeout = false;
                    if (remoteUser != null) {
                        eventParams.put("match_gender", remoteUser.getGenderStr());
                        eventParams.put("match_country", remoteUser.getCountryCode());
                    }
                    String jid = o.peerJid;
                    eventParams.put("match_mid", o.mid);
                    String iq_tid = !TextUtils.isEmpty(o.iqTid) ? o.iqTid : "unknown";
                    String rtt = !TextUtils.isEmpty(o.rtt) ? o.rtt : "unknown";
                    AnalyticsEvents.logMatchSuccess(eventParams, jid, iq_tid, rtt);
                    if (presenter != null) {
                        presenter.peerId = o.peerJid;
                        remoteJid = o.peerJid;
                    }
                    // normal and qc allow 40 s for the call, and only normal sets normalMatch.
                    if (o.rtcType == WebIQResult.RtcType.normal || o.rtcType == WebIQResult.RtcType.qc) {
                        XMPPCallManager.shared().matchCallTimeOut = 40 * 1000;
                        normalMatch = o.rtcType != WebIQResult.RtcType.qc;
                        peerJid = o.peerJid;
                        String callFrom = o.callerJid;

                        String entityID = co.weldania.core.ApiServices.getCurrentUser().getEntityID();

                        // The side named in o.callerJid places the call and keeps o.callerToken as the cancel token;
                        // the other side waits and keeps o.calleeToken.
                        if (entityID != null && entityID.equals(callFrom)) {
                            loadRemoteUser(o.peerJid);
                            currentCall = new Call(entityID,
                                    o.peerJid, Call.CallType.P2P,
                                    Call.CallStreams.VIDEO, "match_call");
                            currentCall.setCallListener(this);
                            currentCall.setCallRole(Call.CallRole.P2P_CALLER);
                            LiveVideoManager.getInstance().initRemoteView();
                            XMPPCallManager.shared().sendP2pCall(currentCall);
                            matchToken = o.callerToken;
                            matchCaller = true;
                        } else {
                            // wait for the caller; fall back to the server check after 40 seconds
                            uiHandler.sendEmptyMessageDelayed(1007, 40000);
                            matchToken = o.calleeToken;
                            matchCaller = false;
                        }

                    } else if (o.rtcType == WebIQResult.RtcType.anchor) {
                        normalMatch = false;
                        matchStartMillis = System.currentTimeMillis();
                        XMPPCallManager.shared().matchCallTimeOut = 20 * 1000;
                        currentCall = XMPPCallManager.shared().getChatCallByMid(o.mid);
                        if (currentCall != null && !currentCall.isCallEnded()) {
                            currentCall.setCallListener(this);
                            XMPPCallManager.shared().sendP2pCall(currentCall);
                        } else {
                            loadRemoteUser(o.peerJid);
                            currentCall = new Call(co.weldania.core.ApiServices.getCurrentUser().getEntityID(),
                                    o.peerJid, Call.CallType.P2P,
                                    Call.CallStreams.VIDEO, "match_call");
                            currentCall.setCallListener(this);
                            currentCall.setCallRole(Call.CallRole.P2P_CALLER);
                            LiveVideoManager.getInstance().initRemoteView();
                            XMPPCallManager.shared().sendP2pCall(currentCall);
                        }

                    }
                    // Every success, whatever its rtcType, ends by showing the matched-user card.
                    cancelMatchChat();
                    AnalyticsEvents.logQuickMatchResult(AppInfoManager.getInstance().getUserInfo().jid, remoteJid,
                            true, System.currentTimeMillis() - matchStartTime, "normal");
                } else {
                    // Only an unMatched "timeout" starts a new round; other failures,
                    // paymentRequired included, start none here.
                    if (o.resultType == WebIQResult.ResultType.unMatched && "timeout".equals(o.reason)) {
                        uiHandler.sendEmptyMessage(1006);
                        AnalyticsEvents.logQuickMatchResult(AppInfoManager.getInstance().getUserInfo().jid, remoteJid,
                                false, System.currentTimeMillis() - matchStartTime, "time_out");
                    }
                }
            }
        }
    }

    /**
     * The caller's call has arrived, so the 40-second callee fallback is removed. During a
     * conversation the call is rejected; otherwise the base accepts it.
     */
    @Override
    public void onIncomingCall(String jid) {
        new StringBuilder("acceptMatchCall:").append(converState);
        uiHandler.removeMessages(1007);
        if (converState == ConverState.CONVERSATION) {
            AnalyticsEvents.logCallIn(jid, "web_rtc_fragment",
                    LiveHelper.getCallSourceById(jid), "user_connecting_with_other");
            XMPPCallManager.shared().sendCallReject(jid);
            return;
        }
        ConverState state = ConverState.MATCHING;
        super.onIncomingCall(jid);
    }

    /**
     * Shows the renewal tip once per call, only while the count down is visible, and closes it
     * after 3 s. IllegalArgumentException from dismissing a window that is already gone is
     * ignored.
     */
    private void showRenewalTip() {
        final CountDownView countDownView = binding.countDownView;
        if (countDownView.getVisibility() == View.VISIBLE && canShowTip) {
            canShowTip = false;
            CountDownTipBinding tipBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.j8,
                    null, false);
            final PopupWindow window = new PopupWindow(tipBinding.tipView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            window.update();
            int[] location = new int[2];
            countDownView.getLocationOnScreen(location);
            // measure(0, 0) sizes the tip unconstrained, so its height is known before it is
            // shown. The tip's top is the view's top minus that height, for example 900 − 120 =
            // 780.
            tipBinding.tipView.measure(0, 0);
            // show the tip just above the count down view
            window.showAtLocation(countDownView, 0, location[0], location[1] - tipBinding.tipView.getMeasuredHeight());
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        window.dismiss();
                    } catch (IllegalArgumentException e) {

                    }
                }
            }, 3000);
        }
    }

    /**
     * Inner class, so it reads the fragment's targetGender and autoRenewalEnabled.
     */
    public final class RandomMatchPresenter extends TimerPresenter {

        public RandomMatchPresenter(Context context, LiveRoomView view) {
            super(context, view);
        }

        /**
         * While active, if the remaining time does not exceed the threshold and the female filter
         * is in use after the renewal window closed, it reports low balance. It then starts a
         * count down of that many minutes, for example 2 → 120 000 ms. updateDuration runs in
         * every case.
         */
        @Override
        public final void checkRemainingChatTime() {
            if (active) {
                int position = getRemainingChatTime();
                if (!exceedsThreshold(position)) {
                    if (isFemaleFilterEnabled(targetGender)) {
                        if (!autoRenewalEnabled) {
                            view.onBalanceInsufficient(position);
                            view.startCountDown(TimeUnit.MINUTES.toMillis(position));
                        }
                    }
                }
            }
            updateDuration();
        }
    }
}
