/*
 * Video chat presenter that adds a per-minute check of remaining chat time, background downloads
 * of prop animations and batched album image loading. startTimer runs a first check. Each check
 * posts a CALCULATE_DURATION message one minute later, handleMessage turns that message into the
 * next check, and destroy removes the pending message, which ends the loop. A check in the active
 * state, outside review mode, tells the view the balance is short and starts a countdown when the
 * remaining minutes fail exceedsThreshold.
 */
package com.galtavik.happy.module.live.present;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.live.view.LiveRoomView;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.gift.GiftManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;

public class TimerPresenter extends AbstractVideoChatPresenter
{
    private static final int CALCULATE_DURATION = 0x02;

    public TimerPresenter(Context context, LiveRoomView view)
    {
        super(context, view);
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // The parent sees every message first, but its return value is ignored, so this method
        // returns true only for CALCULATE_DURATION.
        super.handleMessage(msg);

        if (msg.what == CALCULATE_DURATION)
        {//计算时长，每分钟。
            // Clears any other queued tick, such as one posted by a second startTimer call, before
            // the check posts the next one, so only one tick stays pending.
            handler.removeMessages(CALCULATE_DURATION);
            checkRemainingChatTime();
            return true;
        }
        return false;
    }

    @Override
    public void checkRemainingChatTime()
    {
        if (active)
        {   // 活跃状态
            int chatTime = getRemainingChatTime();
            if (!exceedsThreshold(chatTime)
                    && !AppInfoManager.isForReview())
            {
                view.onBalanceInsufficient(chatTime);
                // chatTime is in minutes; 2 minutes left starts a 120000 ms countdown.
                view.startCountDown(TimeUnit.MINUTES.toMillis(chatTime));
            }
        }
        // Reschedules itself, so each call keeps a one-minute loop going until destroy removes
        // the message.
        updateDuration();
    }

    public final void updateDuration()
    {
        handler.sendEmptyMessageDelayed(CALCULATE_DURATION,
                TimeUnit.MINUTES.toMillis(1));
    }

    @Override
    public final void destroy()
    {
        super.destroy();
        // Runs after the parent's teardown so that no further per-minute check is delivered.
        handler.removeMessages(CALCULATE_DURATION);
    }

    @Override
    public final void startTimer()
    {
        super.startTimer();

        checkRemainingChatTime();
    }

    @Override
    public final void sendProp(VCProto.VPBProp prop, String from, String extra)
    {
        super.sendProp(prop, from, extra);
        // Gift props are skipped. Any other prop downloads its animation only when UIHelper
        // reports it missing and isDownloadable returns false.
        if (!GiftManager.isGiftProp(prop)
                    && !UIHelper.hasDownloaded(prop.animateUrl)
                    && !DownloadManager.getInstance().isDownloadable(prop.animateUrl))
        {   // 不是礼物且还没有下载下来，开始下载
            DownloadManager.getInstance().startDownload(prop.animateUrl);
        }
    }

    /**
     * Downloads every album image; the consumer gets the bitmaps that loaded once the last
     * download has ended, in the order they arrived.
     */
    public final void loadAlbumImages(List<String> urls, Consumer<List<Bitmap>> consumer)
    {
        // An empty urls list creates no targets, so the consumer is then never called.
        int[] counter = {urls.size()};
        // Every target of the batch adds to this one list, which is wrapped for synchronized
        // access.
        List<Bitmap> bitmaps = Collections.synchronizedList(new ArrayList<Bitmap>());
        for (String url : urls)
        {
            Glide.with(context).asBitmap().load(url).into(new AlbumTarget(this, counter, consumer, bitmaps, url));
        }
    }

}
