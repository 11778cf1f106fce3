/*
 * Shows a support prompt whenever a screenshot is reported. It loads the image into a thumbnail,
 * slides the panel in and starts a five-second timer that slides it out again. Tapping the view
 * cancels the timer, logs, opens support and slides the panel out. At most one timer subscription
 * is held in disposable; it is disposed on each new shot, on click and on detach. initXPoint is
 * package-visible so the slide animator can record the panel's resting x.
 */
package com.galtavik.happy.module.billing.ui.support;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hoogo.hoogo.R;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.MediaObserver;
import com.galtavik.happy.utility.ScreenUtils;

import account.AccountManager;
import analytics.Analytics;
import callbacks.DefaultCallbacks;
import handle.SubscriptionHandle;
import mainthread.MainThreadScheduler;
import reactive.EventStream;
import scheduling.WorkerSchedulers;
import support.SupportLauncher;

import java.util.concurrent.TimeUnit;

public class ShowSupportView extends ConstraintLayout implements MediaObserver.ScreenShotListener {


    /**
     * Pending auto-hide timer; it is replaced on every screenshot and may be null before the first
     * one.
     */
    private SubscriptionHandle disposable;


    private ImageView ivScreenShot;

    private View clScreenShot;

    /**
     * Written by the slide animator, where 0 means no position has been recorded yet.
     */
    int initXPoint = 0;

    public ShowSupportView(Context context) {
        super(context);
        init();
    }

    public ShowSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowSupportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by every constructor; it inflates with attachToRoot true, so the layout's children
     * become children of this view before the lookups.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_show_support, this, true);
        ivScreenShot = findViewById(R.id.iv_screen_shot);
        clScreenShot = findViewById(R.id.cl_screen_shot);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the timer first keeps it from firing a second slide-out after the
                // click has already hidden the panel.
                UIHelper.dispose(disposable);
                Analytics.logEvent("event_screenshot_dialog_support_click");
                SupportLauncher.open(AccountManager.getCurrentAccount(), "", "recharge_support");
                animScreenShotView(false);

            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A timer left running would animate a view that is no longer attached.
        UIHelper.dispose(disposable);
    }

    @Override
    public void onShot(Uri uri) {
        Analytics.logEvent("event_screenshot_dialog_show");
        // Decodes the screenshot at a fixed 100 by 207 dp thumbnail size.
        RequestOptions options = new RequestOptions()
                .override(ScreenUtils.dpToPx(100), ScreenUtils.dpToPx(207));

        // Skipping the memory cache makes each load decode the uri again rather than reuse a
        // bitmap cached under the same uri.
        options = options.apply(RequestOptions.skipMemoryCacheOf(true));

        Glide.with(ivScreenShot.getContext())
                .load(uri)
                .apply(options)
                .into(ivScreenShot);

        animScreenShotView(true);

        // Disposing the old timer restarts the five-second countdown, so an earlier shot's timer
        // cannot hide a newer preview.
        UIHelper.dispose(disposable);
        // Slide the screenshot preview out again after five seconds
        disposable = EventStream.timer(5L, TimeUnit.SECONDS)
                .subscribeOn(WorkerSchedulers.BACKGROUND)
                .observeOn(MainThreadScheduler.get())
                .subscribe(aLong -> onTimeout(aLong), DefaultCallbacks.ON_ERROR, DefaultCallbacks.NO_OP);
    }

    /**
     * The timer's tick value is ignored; any tick hides the panel.
     */
    private void onTimeout(Long aLong) throws Exception {
        animScreenShotView(false);
    }

    private void animScreenShotView(boolean show) {
        View mView = clScreenShot;
        // Posting defers the slide to the view's UI-thread queue instead of running it inside the
        // caller.
        post(new ScreenShotSlideAnimator(this, mView, show));
    }
}
