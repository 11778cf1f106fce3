/*
 * Builds a full-screen, non-cancelable dialog that shows the block title and message from
 * AppInfoManager.getBlockInfo() and, while block time remains, a countdown in hh:mm:ss that
 * updates once a second. The constructor does all the setup: it inflates the binding, makes the
 * contact view open a support chat and log an analytics event, works out the remaining seconds and
 * starts an RxJava interval whose ticks reach updateCountdown on the main thread. show() stretches
 * the window only after the dialog is shown. dismiss() stops the countdown before it hides the
 * dialog, so owners should call it rather than hiding the AlertDialog directly.
 */
package com.galtavik.happy.module.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.FourTextBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.aihelp.EventTracker;
import com.galtavik.happy.utility.AppUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class BlockDialog {
    protected AlertDialog dialog;
    protected FourTextBinding binding;
    protected Context context;
    /**
     * Subscription for the countdown ticks. It stays null when there is no block info or when the
     * remaining time was negative at construction.
     */
    private Disposable countdownDisposable;

    public BlockDialog(final Context context) {
        this.context = context;
        this.dialog = new AlertDialog.Builder(context).create();
        this.binding = (FourTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dj, null, false);
        // An empty listener still makes the view clickable, so taps on it are consumed and do
        // nothing.
        this.binding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            }
        });
        this.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String userJid = AppInfoManager.getUserJid();
                EventTracker.startChatWithSuffix(userJid, "block_dialog", "block");
                AnalyticsEvents.logAccountFrozenContactClick();
            }
        });
        VCProto.BlockInfo blockInfo = AppInfoManager.getBlockInfo();
        if (blockInfo != null) {
            this.binding.labelFour.setText(blockInfo.title);
            this.binding.labelTwo.setText(blockInfo.content);
            // Seconds left until the block ends, measured from the server time
            final long currentTimeMillis = (blockInfo.countDown + (AppInfoManager.getServerTime() / 1000)) - (AppUtils.getUtcTimeMillis() / 1000);
            // Zero or more starts the ticker. Example: countDown 90, server time 1,000,000 ms and
            // local UTC 1,005,000 ms give 90 + 1000 - 1005 = 85 seconds.
            if (currentTimeMillis >= 0) {
                // intervalRange(0, n, 0, 1 s) emits 0 to n-1, the first value at once. Timing runs
                // on the computation scheduler and the label update on the main thread.
                this.countdownDisposable = Observable.intervalRange(0, currentTimeMillis, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public final void onNext(Object obj) {
                        // Tick k shows n-k-1, so the first tick already shows one less than n. The
                        // last tick shows 0, which hides the label.
                        updateCountdown((currentTimeMillis - ((Long) obj).longValue()) - 1);
                    }

                    @Override
                    public final void onComplete() {
                        // Releases the observer once the range has emitted all its values.
                        dispose();
                    }

                    @Override
                    public final void onError(Throwable th) {
                    }
                });
            } else {
                // A negative remainder only hides the countdown label, through updateCountdown's
                // branch for zero or less.
                updateCountdown(currentTimeMillis);
            }
        }
        this.dialog.setView(this.binding.getRoot());
    }

    /**
     * Splits the seconds into two-digit hours, minutes and seconds and puts them into a string
     * resource; zero or less hides the label instead. Example: 3725 gives 5 s, then 62 min, so 2
     * min and 1 h, shown as "01:02:05".
     */
    private void updateCountdown(long remaining) {
        if (remaining <= 0) {
            this.binding.labelThree.setVisibility(View.GONE);
            return;
        }
        this.binding.labelThree.setVisibility(View.VISIBLE);
        String part;
        long seconds = remaining % 60;
        remaining /= 60;
        long minutes = remaining % 60;
        remaining /= 60;
        // Hours are clamped so the field stays two digits. Example: 400000 s gives 111 h, which
        // shows as "99:06:40".
        if (remaining > 99) {
            remaining = 99;
        }
        if (remaining < 10) {
            part = "0";
        } else {
            part = "";
        }
        String hoursText = part + remaining;
        String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        part = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        this.binding.labelThree.setText(this.context.getString(R.string.cx, new Object[]{hoursText + ":" + minutesText + ":" + part}));
    }

    public final void show() {
        try {
            if (this.dialog != null) {
                this.dialog.setCancelable(false);
                this.dialog.show();
                // The attributes are read after show(). Width and height -1 are MATCH_PARENT, so
                // the dialog fills the screen, and the padding and empty ColorDrawable remove the
                // default inset frame.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(this.dialog.getWindow().getAttributes());
                layoutParams.width = -1;
                layoutParams.height = -1;
                this.dialog.getWindow().setAttributes(layoutParams);
                this.dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Disposing first stops later ticks from writing to the label. Each step is guarded, so a
     * second call does nothing more.
     */
    public final void dismiss() {
        if (this.countdownDisposable != null && !this.countdownDisposable.isDisposed()) {
            this.countdownDisposable.dispose();
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
