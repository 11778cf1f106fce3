/*
 * Drives the unlocking of one anchor's private video and keeps the view in step with whether it is
 * unlocked. A coin purchase goes through purchaseVideo, which vipListener also calls after a
 * successful billing result. On success the new URL is stored in videoInfo and sent out in a local
 * broadcast. A registered purchaseReceiver whose checksum matches copies the URL and refreshes the
 * view through updateVideoInfo. For a VIP account, onChange refetches the anchor's videos to pick
 * up the URL. Callers fill in public fields such as liveId and source.
 */
package com.galtavik.happy.module.live.present;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import co.weldania.core.ApiServices;
import co.weldania.core.types.AnchorVideoInfo;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.BillingCallback;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.view.ViewStateListener;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlocks an anchor's private video. videoInfo.getVideoUrl() holds the video URL, empty until purchased, and
 * videoInfo.getCheckSum() is the key compared across broadcasts and queries. videoInfo must be set before any
 * method runs.
 */
public final class VideoPurchasePresenter implements AccountInfoListener
{
    public Activity activity;
    public String liveId;
    public AnchorVideoInfo videoInfo;
    public String roomTag;
    public VCProto.UserInfo currentUser;
    public String source;
    public ViewStateListener view;
    public FragmentManager fragmentManager;
    /**
     * Each API subscription started by purchaseVideo or onChange is added here.
     */
    public Set<io.reactivex.disposables.Disposable> disposables = new HashSet<>();
    /**
     * While this is true, onChange skips all of its VIP handling; this class only reads it.
     */
    public boolean vipChecked;
    /**
     * Records whether the purchase page is on screen; trackShowOnce requires it to be true.
     */
    public boolean shown = false;
    /**
     * Keeps the page-show analytics event to at most one per presenter instance.
     */
    private boolean trackedOnce = false;
    public BillingCallback vipListener = new BillingCallback()
    {
        @Override
        public void onComplete()
        {

        }

        @Override
        public void onResult(boolean buySuccess)
        {
            // Only a successful result goes on to the purchase; a failure and onComplete do
            // nothing.
            if (buySuccess)
            {
                purchaseVideo();
            }
        }
    };
    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent != null
                    && TextUtils.equals(intent.getAction(), "action_purchase_video_success"))
            {
                AnchorVideoInfo cachePurchaseVideo = intent.getParcelableExtra("video_info");
                // Only a broadcast whose checksum matches this presenter's video is applied, so a
                // purchase of another video leaves this one unchanged.
                if (cachePurchaseVideo != null
                        && TextUtils.equals(cachePurchaseVideo.getCheckSum(), videoInfo.getCheckSum()))
                {
                    videoInfo.setVideoUrl(cachePurchaseVideo.getVideoUrl());
                    updateVideoInfo();
                }
            }
        }
    };

    public VideoPurchasePresenter(Activity activity, ViewStateListener view, FragmentManager fragmentManager,
                                  String roomTag)
    {
        this.activity = activity;
        this.view = view;
        this.fragmentManager = fragmentManager;
        this.roomTag = roomTag;

    }

    public final void updateVideoInfo()
    {
        // Passes true while the URL is empty and false once it is set.
        this.view.onVisibilityChanged(TextUtils.isEmpty(videoInfo.getVideoUrl()));
        // When the helper returns an empty path, the view is neither given a path nor opened.
        String path = LiveHelper.resolveLocalVideoPath(videoInfo.getVideoUrl());
        if (!TextUtils.isEmpty(path))
        {
            view.onSelect(path);
            showPurchaseHint();
        }
    }

    private void showPurchaseHint()
    {
        // Called after a path is selected and from setShown(true), so both routes open the view
        // only once a URL exists.
        if ( // 有用户视频，显示，否则不必显示了
                !TextUtils.isEmpty(videoInfo.getVideoUrl()))
        {
            view.onOpen();
        }
    }

    public final void purchaseVideo()
    {
        // Sends liveId and the checksum. The success consumer gets the unlocked URL as a String,
        // and an empty string is handled as a failure.
        disposables.add(
                RxHelper.subscribe(
                        ApiServices.getAnchorService().purchaseVideo(liveId, videoInfo.getCheckSum()),
                        new Consumer()
                        {
                            @Override
                            public void accept(Object o) throws Exception
                            {
                                String videoUrl = (String) o;
                                if (TextUtils.isEmpty(videoUrl))
                                {
                                    LBEToast.makeText(activity, R.string.sf, Toast.LENGTH_SHORT).show();
                                    // Failures are logged with reason coins. An empty URL logs
                                    // no_reason, while an error from the call logs its stack trace
                                    // as the message.
                                    trackPurchase("Failure", "coins", "no_reason");
                                }
                                else
                                {
                                    LBEToast.makeText(activity, R.string.vy, Toast.LENGTH_SHORT).show();
                                    // 更新
                                    videoInfo.setVideoUrl(videoUrl);
                                    // This path does not call updateVideoInfo itself; a registered
                                    // purchaseReceiver with a matching checksum, this presenter's
                                    // own included, does so when the broadcast arrives.
                                    Intent intent = new Intent("action_purchase_video_success");
                                    intent.putExtra("video_info", videoInfo);
                                    android.support.v4.content.LocalBroadcastManager.getInstance(MiApp.getInstance()).sendBroadcast(intent);
                                    // Reloads account info after the purchase, with no callback.
                                    AppInfoManager.getInstance().loadAccountInfo((ResponseCallback) null);
                                    trackPurchase("Success", "coins", "");
                                }
                            }
                        },
                        new Consumer()
                        {
                            @Override
                            public void accept(Object o) throws Exception
                            {
                                Throwable throwable = (Throwable) o;
                                LBEToast.makeText(activity, R.string.sf, Toast.LENGTH_SHORT).show();
                                trackPurchase("Failure", "coins", Log.getStackTraceString(throwable));
                            }
                        }));


    }

    /**
     * The logging call takes reason before status, the reverse of this method's order, so callers
     * pass status first.
     */
    final void trackPurchase(String status, String reason, String errorMssage)
    {
        AnalyticsEvents.logUnlockPrivateVideoPaidResult(liveId, source, reason, status, errorMssage);
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
        // Showing opens the view once unlocked and may log the page view; hiding resets the view.
        if (this.shown)
        {
            showPurchaseHint();
            trackShowOnce();
        }
        else
        {
            this.view.onReset();
        }
    }

    private void trackShowOnce()
    {
        // Logged only while shown, still locked and not yet logged. Showing, hiding and showing
        // again before purchase logs the event once.
        if (shown
                && TextUtils.isEmpty(videoInfo.getVideoUrl())
                && !trackedOnce) {
            AnalyticsEvents.logUnlockPrivateVideoPageShow(liveId, source, videoInfo.getCheckSum());
            trackedOnce = true;
        }
    }


    @Override
    public final void onChange(VCProto.AccountInfo accountInfo)
    {
        // Null account info or a null userAccount is ignored.
        if (accountInfo != null
                && accountInfo.userAccount != null)
        {
            if (!vipChecked
                    && accountInfo.userAccount.isVip)
            {
                // A VIP account is logged as a successful unlock with reason vip before any video
                // lookup.
                trackPurchase("Success", "vip", "");
                // For source star_video nothing is fetched. Otherwise the anchor's video list is
                // loaded, and the entry with the same checksum supplies the URL.
                if (!TextUtils.equals(source, "star_video"))
                {
                    disposables.add(
                            RxHelper.subscribe(ApiServices.getAnchorService().getAnchorVideo(liveId),
                                    new Consumer()
                                    {
                                        @Override
                                        public void accept(Object o) throws Exception
                                        {
                                            List videoInfos = (List) o;
                                            if (videoInfos != null
                                                    && videoInfos.size() > 0)
                                            {
                                                for (AnchorVideoInfo info : (List<AnchorVideoInfo>) videoInfos)
                                                {
                                                    // Every matching entry updates the URL and the view;
                                                    // the loop does not stop at the first match.
                                                    if (TextUtils.equals(info.getCheckSum(), videoInfo.getCheckSum()))
                                                    {
                                                        videoInfo.setVideoUrl(info.getVideoUrl());
                                                        updateVideoInfo();
                                                    }


                                                }
                                            }
                                        }
                                    },
                                    new ErrorConsumer()));
                }
            }
        }
    }


}
