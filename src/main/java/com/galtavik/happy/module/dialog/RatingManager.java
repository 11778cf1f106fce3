/*
 * Decides when to open the app-rating screens. maybeShowRating opens the enjoy prompt on request,
 * while RatingCheck, as an Rx consumer, re-checks on each emission and opens the rating screen
 * once the delay since lastActivityTime has passed and the current activity qualifies. Both paths
 * set rateShown and store rate_showed, after which neither shows again for this instance. The
 * single instance lives in Holder, and activityRef, lastActivityTime and ratingSubscription are
 * filled in by callers.
 */
package com.galtavik.happy.module.dialog;

import android.app.Activity;
import android.content.Intent;

import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;
import com.galtavik.happy.module.live.MiVideoPhotoActivity;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.mine.MiVideoActivity;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.utility.UIHelper;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RatingManager {
    public WeakReference<MiVideoChatActivity> activityRef;
    public Disposable ratingSubscription;
    public boolean rateShown = false;
    public boolean disabled = false;
    public long lastActivityTime = 0;

    private RatingManager() {
    }

    /**
     * Returns null when there is no main info.
     */
    public static VCProto.RatingInfo getRatingInfo() {
        VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
        if (mainInfo != null) return mainInfo.ratingInfo;
        return null;
    }

    /**
     * Missing rating info does not block; e.g. 2 chats, plan 1, not an anchor and not shown yet
     * opens the prompt, while 1 chat returns early.
     */
    public final void maybeShowRating(Activity activity, int videoChatTimes, String source) {
        // 不满足显示 rating 对话框的条件时静默返回
        if (rateShown                                              // 开关判断,已经展示过
                || AppInfoManager.isAnchor()                       // 主播
                || getRatingInfo() != null && getRatingInfo().plan != 1 // 服务端禁用
                || videoChatTimes <= 1                             // 视频聊天次数不大于1
        ) {
            return;
        }

        // 展示 rating 对话框
        rateShown = true;
        ConfigPreferences.getInstance().putBoolean2("rate_showed", true);
        MiRateEnjoyActivity.start(activity, source);
    }

    public static final class Holder {
        /**
         * Created eagerly when Holder is first loaded.
         */
        public static RatingManager instance = new RatingManager();
    }

    public static final class RatingCheck implements Consumer {
        final VCProto.RatingInfo info;
        final RatingManager manager;

        public RatingCheck(RatingManager mgr, VCProto.RatingInfo ratingInfo) {
            this.manager = mgr;
            this.info = ratingInfo;
        }

        public void accept(Object obj) throws Exception {
            // activity is null when no reference is set or it has been cleared.
            MiVideoChatActivity activity = manager.activityRef != null ? manager.activityRef.get() : null;
            // delayTime is treated as seconds: 30 needs 30000 ms since lastActivityTime, measured
            // as an absolute difference.
            boolean shouldShow = Math.abs(System.currentTimeMillis() - manager.lastActivityTime) >= info.delayTime * 1000 && !manager.rateShown
//控制开关
                    && !AppInfoManager.isAnchor()
//主播不显示
                    && UIHelper.isActivityAlive(activity)
//Activity存活
                    && !(activity instanceof MiLoginActivity)
//Activity不能是登录页面
                    && !(activity instanceof MiMessageChatActivity)
//Activity不能是聊天页面
                    && !(activity instanceof MiVideoActivity)
//Activity不能是全屏视频页面
                    && !(activity instanceof MiDisplayPictureActivity)
//没有大头像查看
                    && !(activity instanceof MiVideoPhotoActivity);
//没有图片查看
            if (shouldShow) {
                // In review mode nothing is shown, but the subscription is still disposed below.
                if (!AppInfoManager.isForReview()) {
                    manager.rateShown = true;
                    ConfigPreferences.getInstance().putBoolean2("rate_showed", true);
                    activity.startActivity(new Intent(activity, MiRatingActivity.class));
                    activity.overridePendingTransition(0, 0);
                }
                // Disposing ends further checks once the conditions have held.
                UIHelper.dispose(manager.ratingSubscription);
            }
        }
    }
}
