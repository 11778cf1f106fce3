/*
 * Drives an anchor's private-video page: it shows a locked overlay while the video has no URL and
 * plays the video once one is known. A video can be unlocked by a coin purchase through
 * purchaseVideo, retried after a successful recharge via purchaseCallback, or by the account
 * becoming VIP, reported to onChange. A successful purchase sets the URL and announces it with a
 * local broadcast, and purchaseReceiver applies it to any presenter whose video has the same
 * checkSum. starJid, source and videoInfo are public and not set by the constructor, so they must
 * be assigned before any method that reads videoInfo runs. Subscriptions are collected in
 * disposables.
 */
package com.galtavik.happy.module.live.present;

import account.AccountInfoListener;
import account.AccountManager;

import analytics.Analytics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import api.ApiClient;

import co.weldania.core.types.AnchorVideoInfo;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.RechargeCallback;
import com.galtavik.happy.module.live.fragment.AnchorVideoFragment;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.ViewUtils;

import databinding.FragmentAnchorVideoBinding;
import databinding.LayoutAnchorVideoLockedBinding;

import functions.Consumer;

import java.io.File;
import java.util.HashSet;

import localbroadcast.LocalBroadcastManager;

import rxerror.IgnoreErrorConsumer;

import rxutil.RxHelper;

import videocontract.VideoPresentView;

public final class VideoPresent implements AccountInfoListener {

    public final Activity activity;
    public final VideoPresentView fragment;
    public final FragmentManager fragmentManager;
    public final String entryPoint;

    public String starJid;
    public String source;
    public AnchorVideoInfo videoInfo;

    /**
     * Holds the Rx subscriptions started by unlockPrivateVideo and onChange; nothing in this class
     * removes or disposes them.
     */
    public final HashSet disposables = new HashSet();

    public VideoPresent(FragmentActivity fragmentActivity, VideoPresentView fragment, FragmentManager fragmentManager, String entryPoint) {
        this.activity = fragmentActivity;
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.entryPoint = entryPoint;
    }

    /**
     * Read by playIfVisible through the fragment's presenter, so playback starts only while the
     * page is visible.
     */
    public boolean visibleToUser = false;
    /**
     * Makes the unlock-page analytics event fire at most once per presenter, however often
     * visibility toggles.
     */
    public boolean unlockShown = false;
    /**
     * Set on the first VIP account seen, so the VIP unlock path in onChange runs only once.
     */
    public boolean vipChecked;

    /**
     * Becoming visible tries to play, and logs the unlock-page event if the video is still locked
     * (empty URL). Becoming hidden pauses the player.
     */
    public final void onVisibilityChanged(boolean visible) {
        visibleToUser = visible;
        if (visible) {
            playIfVisible();
            if (visibleToUser && TextUtils.isEmpty(videoInfo.videoUrl) && !unlockShown) {
                p.b_2 params = androidx.activity.result.c_2.d("star_jid", starJid, "source", source);
                params.put("check_sum", videoInfo.checkSum);
                Analytics.logEvent("event_unlock_privatevideo_page_show", params);
                unlockShown = true;
            }
        } else {
            ((FragmentAnchorVideoBinding) ((AnchorVideoFragment) fragment).binding).videoView.pause();
        }
    }

    /**
     * A successful recharge retries the coin unlock; the user only had to top up coins. Closing
     * the recharge screen does nothing.
     */
    public final RechargeCallback purchaseCallback = new RechargeCallback() {
        @Override
        public final void onRechargeResult(boolean z) {
            if (z) {
                unlockPrivateVideo();
            }
        }

        @Override
        public final void onRechargeClosed() {
        }
    };

    /**
     * The purchase call returns the video URL as a string. A non-empty string counts as success
     * and an empty one as failure with reason "no_reason". A thrown error counts as failure, with
     * its stack trace as the reason. The page itself is not redrawn here; that happens through the
     * broadcast sent on success.
     */
    public final void unlockPrivateVideo() {
        disposables.add(RxHelper.subscribe(ApiClient.getApiService().purchaseVideo(starJid, videoInfo.checkSum),
                new Consumer() {
                    @Override
                    public final void accept(Object obj) throws Exception {

                        String str = (String) obj;
                        if (!TextUtils.isEmpty(str)) {
                            //解锁成功，刷新页面
                            LBEToast.makeText(activity, R.string.successfully_unlocked, 0).show();
                            // Stores the URL on the shared info before broadcasting, so the parcel
                            // sent in the intent already carries it.
                            videoInfo.videoUrl = str;
                            Intent intent = new Intent(ACTION_PURCHASE_VIDEO_SUCCESS);
                            intent.putExtra(KEY_VIDEO_INFO, videoInfo);
                            LocalBroadcastManager.getInstance(MiApp.instance).c(intent);
                            // Refreshes the account, presumably because the coin balance changed;
                            // a null callback means the result is not awaited.
                            AccountManager.getInstance().refreshAccountInfo(null);
                            trackPaidResult("Success", "coins", "");
                        } else {
                            LBEToast.makeText(activity, R.string.purchase_failed, 0).show();
                            trackPaidResult("Failure", "coins", "no_reason");
                        }

                    }
                },
                new Consumer() {
                    @Override
                    public final void accept(Object obj) throws Exception {

                        Throwable th = (Throwable) obj;
                        LBEToast.makeText(activity, R.string.purchase_failed, 0).show();
                        trackPaidResult("Failure", "coins", Log.getStackTraceString(th));
                    }
                })
        );
    }

    private static final String ACTION_PURCHASE_VIDEO_SUCCESS = "action_purchase_video_success";
    private static final String KEY_VIDEO_INFO = "video_info";

    /**
     * Matches on checkSum so presenters showing other videos ignore the broadcast; a matching one
     * copies the unlocked URL and rebuilds the view through refreshVideo.
     */
    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), ACTION_PURCHASE_VIDEO_SUCCESS)) {
                AnchorVideoInfo info = intent.getParcelableExtra(KEY_VIDEO_INFO);
                if (info != null && TextUtils.equals(info.checkSum, videoInfo.checkSum)) {
                    videoInfo.videoUrl = info.videoUrl;
                    refreshVideo();
                }
            }
        }
    };

    /**
     * Arguments are (result, type, reason); for example ("Failure", "coins", "no_reason") logs
     * type=coins, result=Failure, reason=no_reason.
     */
    public final void trackPaidResult(String str, String str2, String str3) {
        p.b_2 params = androidx.activity.result.c_2.d("star_jid", starJid, "source", source);
        params.put("type", str2);
        params.put("result", str);
        params.put("reason", str3);
        Analytics.logEvent("event_unlock_private_video_paid_result", params);
    }

    /**
     * Needs both a non-empty URL and the visibility flag of the fragment's presenter; otherwise
     * playback is left for a later visibility change.
     */
    public final void playIfVisible() {
        if (!TextUtils.isEmpty(videoInfo.videoUrl)) {
            VideoPresent presenter = ((AnchorVideoFragment) fragment).presenter;
            if (presenter != null && presenter.visibleToUser) {
                ((FragmentAnchorVideoBinding) ((AnchorVideoFragment) fragment).binding).videoView.start();
            }
        }
    }

    /**
     * Without a URL, the locked overlay is inflated once, cached in the fragment's lockedBinding
     * and shown. With a URL, the overlay is hidden if it was ever created, and the player is
     * prepared and started.
     */
    public final void refreshVideo() {
        AnchorVideoFragment fragment = (AnchorVideoFragment) this.fragment;
        if (TextUtils.isEmpty(videoInfo.videoUrl)) {
            if (fragment.lockedBinding == null) {
                fragment.lockedBinding = (LayoutAnchorVideoLockedBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(),
                        R.layout.layout_anchor_video_locked, null, false);
                fragment.lockedBinding.coinUnlockView.setOnClickListener(fragment);
                fragment.lockedBinding.vipUnlockView.setOnClickListener(fragment);
                // The price is read from the fragment's presenter, not from this instance.
                fragment.lockedBinding.unlockPriceText.setText(fragment.getString(R.string.unlock_private_videos, fragment.presenter.videoInfo.price));
                ((FragmentAnchorVideoBinding) fragment.binding).lockedContainer.removeAllViews();
                ((FragmentAnchorVideoBinding) fragment.binding).lockedContainer.addView(fragment.lockedBinding.d);
            }
            // Runs even when the overlay already exists, so a container hidden earlier becomes
            // visible again.
            ViewUtils.setVisible(((FragmentAnchorVideoBinding) fragment.binding).lockedContainer, true);
        } else {
            if (fragment.lockedBinding != null) {
                ViewUtils.setVisible(((FragmentAnchorVideoBinding) fragment.binding).lockedContainer, false);
            }
        }

        String url = videoInfo.videoUrl;
        if (!TextUtils.isEmpty(url)) {
            // Prefer a locally stored copy of the video when it still exists
            try {
                SharedPreferences sP = MiApp.instance.getSharedPreferences("localVideo.sp", Context.MODE_PRIVATE);
                String string = sP.getString(url, "");
                if (!TextUtils.isEmpty(string)) {
                    File local = new File(string);
                    if (local.exists()) {
                        url = "file://" + string;
                    }
                }

            } catch (Exception e) {
                // Any failure in the cache lookup is only printed, and the remote URL is used.
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(url)) {
            ((FragmentAnchorVideoBinding) fragment.binding).videoView.initPlayer();
            ((FragmentAnchorVideoBinding) fragment.binding).videoView.setOnPreparedListener(fragment);
            ((FragmentAnchorVideoBinding) fragment.binding).videoView.setOnCompletionListener(fragment);
            ((FragmentAnchorVideoBinding) fragment.binding).videoView.setLooping(true);
            ((FragmentAnchorVideoBinding) fragment.binding).videoView.prepare(url);
            // playIfVisible() starts playback only under the visibility check.
            ViewUtils.setVisible(((FragmentAnchorVideoBinding) fragment.binding).videoLayout, true);
            // Playback starts only if the page is currently visible; otherwise onVisibilityChanged
            // starts it later.
            playIfVisible();
        }
    }

    /**
     * Only the first account update that reports VIP is handled; non-VIP updates leave vipChecked
     * false so a later change can still trigger it. The video is fetched again, with errors
     * ignored, unless the page was opened with source "star_video".
     */
    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        if (accountInfo != null) {
            VCProto.UserAccount ua = accountInfo.userAccount;
            if (ua != null && !vipChecked) {
                if (ua.isVip) {
                    vipChecked = true;
                    trackPaidResult("Success", "vip", "");

                    if (!TextUtils.equals(source, "star_video")) {
                        disposables.add(RxHelper.subscribe(ApiClient.getApiService().getAnchorVideo(
                                starJid), new AnchorVideoConsumer(this), new IgnoreErrorConsumer()));
                    }
                }
            }
        }
    }
}
