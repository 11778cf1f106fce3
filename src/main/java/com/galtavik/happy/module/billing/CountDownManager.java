/*
 * Coordinates a reward countdown and a luck-draw prompt for registered listeners. requestReward
 * resets state and asks the server for a reward. RewardConsumer then either schedules
 * RewardRunnable, which starts a one-second interval feeding CountDownObserver, or falls back to
 * observeLuckDrawCount. A positive remaining draw count sends listeners a luck-draw start and
 * attaches a one-shot upgrade-status observer; otherwise listeners get a stop. Listener fan-out
 * uses the listeners list, which CountDownObserver also reads, and the handler runs delayed work
 * on the main thread.
 */
package com.galtavik.happy.module.billing;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.dialog.MiCountDownActivity;
import com.galtavik.happy.module.upgrade.MiUpgradeIntentService;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class CountDownManager {

    /**
     * Created lazily by getInstance.
     */
    private static CountDownManager instance;

    /**
     * Last known floating position, null until getPosition or requestReward creates it; notifyMove
     * writes into this same object.
     */
    private Point position;

    /**
     * Subscription to the pending reward request, disposed by reset before a new request starts.
     */
    private Disposable rewardDisposable;
    /**
     * Package-private so RewardConsumer can copy the reward interval from the server response into
     * it.
     */
    int interval;
    /**
     * Set by RewardRunnable; isCountDownRunning treats a non-null, undisposed value as a running
     * countdown.
     */
    Disposable countDownDisposable;
    /**
     * Main-thread handler that RewardConsumer and LuckDrawLaunchListener use to post delayed work.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True while a luck draw is available, as last reported by countDownData.
     */
    public boolean countingDown;
    /**
     * Receives the remaining luck-draw count once observeLuckDrawCount registers it; a null or
     * zero count means no draws left.
     */
    public Observer<Integer> countDownData = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (integer != null && integer > 0) {
                countingDown = true;
                notifyStartTime(CountDownView.LUCK_DRAW_TYPE);
                // A new LuckDrawLaunchListener is added on each positive update, and it removes
                // itself on its first change.
                MiUpgradeIntentService.getUpgradeStatus().observeForever(new LuckDrawLaunchListener(CountDownManager.this));
            } else {
                // no draws left, stop count down
                countingDown = false;
                notifyStopTime(true);
            }
        }
    };

    /**
     * Shared with CountDownObserver, which iterates it for onTime; every notifier skips null
     * entries.
     */
    List<CountDownListener> listeners = new ArrayList<>();

    private CountDownManager() {
    }

    /**
     * Creates the instance on the first call under a class lock, checking for null again inside
     * the lock so concurrent first callers get the same object.
     */
    public static CountDownManager getInstance() {
        if (instance == null) {
            synchronized (CountDownManager.class) {
                if (instance == null) {
                    instance = new CountDownManager();
                }
            }
        }

        return instance;
    }

    /**
     * A listener already in the list is ignored, so each listener hears an event once.
     */
    public final void addListener(CountDownListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(CountDownListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * type is a CountDownView constant: LUCK_DRAW_TYPE comes from countDownData and
     * COUNT_DOWN_TYPE from RewardRunnable.
     */
    public final void notifyStartTime(int type) {
        for (CountDownListener listener : listeners) {
            if (listener != null)
                listener.onStartTime(type);
        }
    }

    /**
     * success is passed through unchanged; both callers, reset and countDownData, pass true.
     */
    public final void notifyStopTime(boolean success) {
        for (CountDownListener listener : listeners) {
            if (listener != null)
                listener.onStopTime(success);
        }
    }

    /**
     * Stores the new coordinates as the shared position, then forwards them to every listener
     * except the one that reported the move, so the sender does not get its own move back.
     */
    public final void notifyMove(CountDownListener ignore, int dX, int dY) {
        position.x = dX;
        position.y = dY;
        for (CountDownListener listener : listeners) {
            if (listener != null && listener != ignore) {
                listener.onMove(dX, dY);
            }
        }
    }

    public interface CountDownListener {
        void onMove(int dX, int dY);

        void onStartTime(int type);

        void onStopTime(boolean success);

        void onTime(int countDown);
    }

    public final boolean isCountDownRunning() {
        return countDownDisposable != null && !countDownDisposable.isDisposed();
    }

    /**
     * Returns the stored point itself, so callers see later moves that notifyMove writes into it.
     */
    public final Point getPosition() {
        if (position == null) {
            position = createDefaultPosition();
        }
        return position;
    }

    // near the bottom right corner, or at the left edge in RTL layouts
    private static Point createDefaultPosition() {
        // For example, on a 1080 px wide screen at 3x density the 80 dp inset is 240 px, so x =
        // 1080 - 240 = 840.
        int x = AppUtils.isRtl() ? 0 : UIHelper.getScreenWidth(MiApp.getInstance()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(80);
        // y sits 204 dp (80 + 124) above the bottom of the screen.
        int y = UIHelper.getScreenHeight() - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(80 + 124);
        return new Point(x, y);
    }

    /**
     * Restarts the flow: the position returns to its default, any pending request and running
     * countdown are disposed, and listeners get a stop before the new reward request is sent.
     */
    public final void requestReward() {
        position = createDefaultPosition();
        reset();
        // Anchor accounts return here after the reset, so they never see a countdown.
        if (AppInfoManager.isAnchor()) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("rewardType", 2);
        // RewardConsumer handles the response by starting the countdown or the luck-draw
        // observation.
        rewardDisposable = RxHelper.subscribe(ApiProvider.requestReward(params), new RewardConsumer(this));
    }

    public final void showCountDownActivity(Activity activity) {
        // Nothing opens when the account is blocked or no countdown is active.
        if (AppInfoManager.isBlocked() || !isCountDownRunning()) {
            return;
        }
        // setPendingCode keeps the code only while the countdown runs, and the check above
        // guarantees that here.
        DismissManager.getInstance().setPendingCode(DismissManager.REQUEST_COUNT_DOWN);
        MiCountDownActivity.start(activity, true);
    }

    /**
     * Listeners get onStopTime(true) even when nothing was running.
     */
    public final void reset() {
        disposeAll();
        notifyStopTime(true);
    }

    private void disposeAll() {
        disposeQuietly(rewardDisposable);
        disposeQuietly(countDownDisposable);
    }

    /**
     * Skips null and already disposed subscriptions, so repeated resets have no further effect.
     */
    private static void disposeQuietly(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    /**
     * Skipped in review mode. Otherwise countDownData observes the remaining count without a
     * lifecycle owner, so it stays registered until it is removed.
     */
    public final void observeLuckDrawCount() {
        if (AppInfoManager.isForReview()) {
            return;
        }
        LuckDrawManager.getInstance().remainingCount.observeForever(countDownData);
    }

}
