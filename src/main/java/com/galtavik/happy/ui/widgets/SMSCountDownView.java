/*
 * Shows a countdown for a reward SMS window of at most five minutes. setRewardSmsStatus first
 * disposes any running countdown and shows the initial hint. If time remains, it ticks once per
 * second on the main thread, widening the icon's horizontal padding and writing the remaining
 * mm:ss. When the ticks run out it switches to the timeout hint. showHint tells the callback
 * whether a resend is possible and logs an analytics event with the jid set through setTargetJid.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AbstractIconBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SMSCountDownView extends FrameLayout {
    /**
     * 300 seconds, the full window against which progress and remaining time are measured.
     */
    private static final int MAX_TIME = 5 * 60;//s
    private AbstractIconBinding mBinding;
    /**
     * Read once at construction. The padding on each side grows toward half of this width.
     */
    private int mScreenWidth;
    private CompositeDisposable mCompositeDisposable;
    private String mTargetJid;

    public SMSCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public SMSCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SMSCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCompositeDisposable = new CompositeDisposable();
        mScreenWidth = UIHelper.getScreenWidth(context);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.lm, this, true);
        // The view starts hidden.
        setVisibility(GONE);
    }

    public void setTargetJid(String targetJid) {
        mTargetJid = targetJid;
    }

    /**
     * 设置重发短信状态
     *
     * @param rewardSMSStatus 状态
     * @param callback        短信有效期状态 {@link ResendCallback#onResendStateChanged(boolean)}
     */
    public void setRewardSmsStatus(VCProto.RewardSMSStatus rewardSMSStatus,
                                   @Nullable ResendCallback callback) {
        // expireTime is the number of seconds left in the window, and 0 means it has already
        // expired.
        int expireTime = rewardSMSStatus.expireTime;
        int level = rewardSMSStatus.level;
        int reward = AppInfoManager.getRewardIncome(level);

        // Disposes any earlier countdown so two timers never update the same views.
        mCompositeDisposable.clear();
        showHint(expireTime == 0, level == 1, reward, callback);
        if (expireTime == 0) {
            return;
        }

        // Seconds already used. For example, expireTime 120 gives elapsedTime 180.
        int elapsedTime = MAX_TIME - expireTime;
        // Emits 0..expireTime-1, the first value immediately and then one per second, then
        // completes. The UI updates are observed on the main thread.
        mCompositeDisposable.add(Observable.intervalRange(0, expireTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        Long value = (Long) o;
                        // Computed in long arithmetic. With elapsedTime 180, value 0 and a 1080 px
                        // screen, (181 * 540) / 300 = 325, plus 1 gives 326 px per side. On the
                        // last tick the numerator reaches 300, so each side becomes 541.
                        int width = (int) (((elapsedTime + value + 1) * mScreenWidth / 2) / MAX_TIME) + 1;
                        mBinding.icon.setPadding(width, 0, width, 0);
                        // Seconds left after this tick. With elapsedTime 180, value 0 gives 119,
                        // shown as "01:59". The final tick shows "00:00".
                        int time = (int) (MAX_TIME - elapsedTime - value - 1);
                        int min = time / 60;
                        int seconds = time % 60;
                        String minutes = (min < 10 ? "0" : "") + min;
                        String secondsStr = (seconds < 10 ? "0" : "") + seconds;
                        mBinding.subtitle.setText(getContext().getString(R.string.u_, minutes + ":" +
                                secondsStr));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The window has run out, so the timeout hint is shown, using the level
                        // and reward captured when the countdown started.
                        showHint(true, rewardSMSStatus.level == 1, reward, callback);
                    }
                }));
    }

    /**
     * hintType true means the window has expired. The callback receives its negation, so canResend
     * is true only while time remains.
     */
    private void showHint(boolean hintType, boolean isFirstMsg, int reward, ResendCallback callback) {
        if (callback != null) {//重发短信状态回调
            callback.onResendStateChanged(!hintType);
        }

        // Exactly one state label is logged for each hint shown: timeout, first reply (level 1) or
        // a later round.
        String eventParam;//log event
        if (hintType) {
            eventParam = "timeout";
        } else if (isFirstMsg) {
            eventParam = "user_first_reply";
        } else {
            eventParam = "other_round_reply";
        }
        AnalyticsEvents.logRewardSmsBottomState(eventParam, mTargetJid);

        // The countdown text and progress icon are hidden once the window has expired.
        mBinding.subtitle.setVisibility(hintType ? GONE : VISIBLE);
        mBinding.icon.setVisibility(hintType ? GONE : VISIBLE);
        // The reward amount is formatted into both reply titles.
        mBinding.title.setText(hintType ? getContext().getString(R.string.uf) :
                isFirstMsg ? getContext().getString(R.string.ud, reward) :
                        getContext().getString(R.string.ue, reward));
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear, unlike dispose, leaves the container usable, so a later setRewardSmsStatus can
        // start a new countdown.
        mCompositeDisposable.clear();
        super.onDetachedFromWindow();
    }

    public interface ResendCallback {
        void onResendStateChanged(boolean canResend);
    }
}
