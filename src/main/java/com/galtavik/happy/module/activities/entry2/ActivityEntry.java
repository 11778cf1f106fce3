/*
 * Shows the main activity entry on the host screen in one of two forms, chosen by the status of
 * the inherited info. For status 0 a full-size overlay image is shown once, tracked by
 * hasShowOnlineEntry in the shared config, and later calls show only a small floating icon. For
 * status 1 a result web page from WebEntry may be laid over that icon until hasShowBalanceEntry is
 * set. canStart checks that the URLs each form needs are present, and start passes the entry
 * images to the inherited loadImage. show and loadEntry both preload the activity page in loader
 * so that a click can reveal it, and isBlocked lets the caller detect and dismiss that page while
 * it is open.
 */
package com.galtavik.happy.module.activities.entry2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.galtavik.happy.databinding.ActivityEntryBinding;
import com.galtavik.happy.databinding.ActivityEntryOverlayBinding;
import com.galtavik.happy.module.activities.ActivityImageLoader;
import com.galtavik.happy.module.activities.entry.ActivityConfig;
import com.galtavik.happy.module.activities.entry.ActivityHost;
import com.galtavik.happy.module.activities.entry.ActivityState;
import com.galtavik.happy.module.activities.items.ActivityMarker;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

/**
 * Acts only on status 0 and 1; any other status makes canStart return false and makes show do
 * nothing.
 */
public final class ActivityEntry extends com.galtavik.happy.module.activities.entry.ActivityEntry {

    /**
     * Holds the activity page for this entry. show and loadEntry load it in the background, and
     * clicks reveal it with loader.show. It is package-visible so that WebEntry can reach it
     * through the entry manager.
     */
    WebActivityEntry loader = new WebActivityEntry();
    /**
     * Created once per entry and reused on each status-1 show until the result page has loaded.
     */
    private WebEntry webEntry;

    ActivityEntry(ActivityState activityState, ActivityConfig config) {
        super(activityState, config);
        // The same config object is shared with WebEntry, which sets hasShowBalanceEntry when its
        // page has loaded.
        webEntry = new WebEntry(config);
    }

    @Override
    public boolean isBlocked() {
        // A visible loader page is dismissed first
        boolean blocked = loader != null && loader.binding != null
                && loader.binding.getRoot() != null
                && loader.binding.getRoot().getVisibility() == View.VISIBLE;
        // A true result is returned only after release has been called on the loader, so reporting
        // the block also closes the page.
        if (blocked) {
            loader.release();
        }
        return blocked;
    }

    @Override
    public void start() {
        // Does nothing unless info is an ActivityHost that reports ready. Each non-empty URL among
        // entryIcon, entryImage and the dialog title is handed to loadImage, and empty ones are
        // skipped.
        if (info == null) {
            return;
        }
        if (!(info instanceof ActivityHost)) {
            return;
        }
        if (!((ActivityHost) info).isReady()) {
            return;
        }
        if (!TextUtils.isEmpty(((ActivityHost) info).getMainEntry().entryIcon)) {
            loadImage(((ActivityHost) info).getMainEntry().entryIcon);
        }
        if (!TextUtils.isEmpty(((ActivityHost) info).getMainEntry().entryImage)) {
            loadImage(((ActivityHost) info).getMainEntry().entryImage);
        }
        if (!TextUtils.isEmpty(info.getDialogTitleUrl())) {
            loadImage(info.getDialogTitleUrl());
        }
    }

    @Override
    public boolean canStart() {
        if (info == null) {
            return false;
        }
        if (!(info instanceof ActivityHost)) {
            return false;
        }
        if (!((ActivityHost) info).isReady()) {
            return false;
        }
        // For status 0, once the overlay has been shown the entry needs entryIcon and
        // activityPageUrl; before that it needs entryImage and activityPageUrl, which match what
        // show loads in each case. Status 1 needs a non-empty entryIcon and resultPageUrl
        // whichever way hasShowBalanceEntry is set. Example: status 0, hasShowOnlineEntry false,
        // entryImage set and activityPageUrl empty gives false.
        switch (info.getStatus()) {
            case 0:
                return (config.hasShowOnlineEntry ? (!TextUtils.isEmpty(((ActivityHost) info).getMainEntry().entryIcon) && !TextUtils.isEmpty(((ActivityHost) info).getMainEntry().activityPageUrl)) : (!TextUtils.isEmpty(((ActivityHost) info).getMainEntry().entryImage) && !TextUtils.isEmpty(((ActivityHost) info).getMainEntry().activityPageUrl)));
            case 1:
                return (config.hasShowBalanceEntry ? (!TextUtils.isEmpty(((ActivityHost) info).getMainEntry().entryIcon) && !TextUtils.isEmpty(((ActivityHost) info).getMainEntry().resultPageUrl)) : (!TextUtils.isEmpty(((ActivityHost) info).getMainEntry().entryIcon) && !TextUtils.isEmpty(((ActivityHost) info).getMainEntry().resultPageUrl)));
        }
        return false;
    }

    @Override
    public void show(ViewGroup container, ViewGroup parent, Object obj) {
        // obj is cast without a check, so it must be an ActivityMarker. info is dereferenced
        // without a null check; canStart returns false for a null info.
        ActivityMarker marker = (ActivityMarker) obj;
        switch (info.getStatus()) {
            case 0:
                if (config.hasShowOnlineEntry) {
                    loadEntry(container, parent, marker);
                } else {
                    // The flag is saved before anything loads, so later calls take the loadEntry
                    // branch whatever happens to the image and page loads below.
                    config.hasShowOnlineEntry = true;
                    ActivityConfig.save(config);
                    if (info instanceof ActivityHost) {
                        Activity activity = UIHelper.getActivityFromView(parent);
                        if (activity instanceof RxAppCompatActivity) {
                            // shown is set before the image arrives; Glide's failure callback sets
                            // it back to false.
                            shown = true;
                            final String overlayPicUrl = ((ActivityHost) info).getMainEntry().entryImage;
                            // Preloads the activity page into container now so that a click on qz
                            // can reveal it with loader.show.
                            loader.load(((ActivityHost) info).getMainEntry().activityPageUrl, container, ((ActivityHost) info).getMainEntry().getActivityPageTitle());
                            // The overlay is built only after ActivityImageLoader reports success,
                            // because that callback supplies the imageInfo used for padding; on
                            // failure no overlay is added.
                            ActivityImageLoader.loadImage((RxAppCompatActivity) activity, overlayPicUrl, new Callback<ActivityImageLoader.ImageInfo>() {
                                @Override
                                public void onSuccess(final ActivityImageLoader.ImageInfo imageInfo) {
                                    ActivityEntryOverlayBinding entryView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hh, parent, false);
                                    new StringBuilder("onLoadSuccess:1:").append(imageInfo.aspectRatio);
                                    // DiskCacheStrategy.ALL caches both the source and the
                                    // transformed image, so loading the same URL again can be
                                    // served from disk.
                                    Glide.with(activity)
                                            .load(overlayPicUrl)
                                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                            .listener(new RequestListener() {
                                                @Override
                                                public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                                    shown = false;
                                                    // Returning false lets Glide go on with its own
                                                    // failure handling on the target.
                                                    return false;
                                                }

                                                @Override
                                                public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                                    // Posting defers the animation until the view is
                                                    // laid out, so getRight and getLeft give real sizes
                                                    // for the pivot.
                                                    entryView.breathingView.post(() -> playEntryAnimation(entryView));
                                                    // Returning false lets Glide set the image on
                                                    // breathingView itself.
                                                    return false;
                                                }

                                                private void playEntryAnimation(ActivityEntryOverlayBinding entryView) {
                                                    entryView.rootView.setScaleX(1);
                                                    entryView.rootView.setScaleY(1);
                                                    // Pivots at the centre of the view. For example, a
                                                    // view from left 40 to right 240 gets pivot X 100,
                                                    // which is 200 divided by 2 in integer arithmetic.
                                                    entryView.breathingView.setPivotX((entryView.breathingView.getRight() - entryView.breathingView.getLeft()) / 2);
                                                    entryView.breathingView.setPivotY((entryView.breathingView.getBottom() - entryView.breathingView.getTop()) / 2);
                                                    AnimatorSet animatorSet = new AnimatorSet();
                                                    // Both axes grow from 10% to 120% and settle at
                                                    // 100%, over 600 ms with deceleration; this pop-in
                                                    // has no follow-up.
                                                    animatorSet.playTogether(
                                                            ObjectAnimator.ofFloat(entryView.breathingView, View.SCALE_X, 0.1F, 1.2F, 1F),
                                                            ObjectAnimator.ofFloat(entryView.breathingView, View.SCALE_Y, 0.1F, 1.2F, 1F));
                                                    animatorSet.setInterpolator(new DecelerateInterpolator());
                                                    animatorSet.setDuration(600).start();
                                                }
                                            })
                                            .into(entryView.breathingView);

                                    ActivityImageLoader.applyConstraintPadding(imageInfo, entryView.contentLayout, R.id.qz, null, null);
                                    entryView.setClickListener(view -> onEntryClick(parent, entryView, container, marker, view));
                                    // The overlay goes on top of parent's current children, and
                                    // the ingress show is logged only on this success path.
                                    parent.addView(entryView.rootView);
                                    AnalyticsEvents.logActivityIngressShow();
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    new StringBuilder("onLoadFailed:").append(throwable.toString());
                                }

                                private void onEntryClick(ViewGroup parent, ActivityEntryOverlayBinding entryView,
                                                          ViewGroup container, ActivityMarker marker, View view) {
                                    // Both handled ids remove the overlay and put the small entry
                                    // in its place. Only qz also logs the click and opens the
                                    // preloaded activity page. Clicks on other ids are ignored.
                                    switch (view.getId()) {
                                        case R.id.et:
                                            try {
                                                parent.removeView(entryView.rootView);
                                            } catch (Exception e) {
                                            }
                                            loadEntry(container, parent, marker);
                                            break;

                                        case R.id.qz:
                                            AnalyticsEvents.logActivityEntranceClick("ingress");
                                            try {
                                                parent.removeView(entryView.rootView);
                                            } catch (Exception e) {
                                            }
                                            loadEntry(container, parent, marker);
                                            // loadEntry, just above, calls loader.load again with
                                            // the same URL and title before this show reveals the
                                            // page.
                                            loader.show(((ActivityHost) info).getMainEntry().activityPageUrl,
                                                    container, ((ActivityHost) info).getMainEntry().getActivityPageTitle());
                                            break;
                                    }
                                }
                            });
                        }
                    }
                }
                break;

            case 1:
                // Once the result page has loaded, only the small entry appears.
                if (config.hasShowBalanceEntry) {
                    loadEntry(container, parent, marker);
                } else {
                    // These checks repeat the switch and the else branch. Their real job is
                    // guarding getMainEntry() against null and an empty result URL before the web page
                    // is shown.
                    if (info != null && info.getStatus() == 1
                            && config != null && !config.hasShowBalanceEntry
                            && ((ActivityHost) info).getMainEntry() != null
                            && !TextUtils.isEmpty(((ActivityHost) info).getMainEntry().resultPageUrl)) {
                        String url = ((ActivityHost) info).getMainEntry().resultPageUrl;
                        // The result page is shown on top while the small entry loads beneath it.
                        // WebEntry sets hasShowBalanceEntry once its page loads.
                        webEntry.show(url, parent);
                    }
                    // The small entry is added whether or not the result page was started above.
                    loadEntry(container, parent, marker);
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    void loadEntry(ViewGroup container, ViewGroup parent, ActivityMarker marker) {
        // Nothing happens unless info is an ActivityHost and parent belongs to an
        // RxAppCompatActivity. The activity page is preloaded into loader on every call, before
        // the icon image is known to load.
        if (!(info instanceof ActivityHost)) {
            return;
        }
        Activity activity = UIHelper.getActivityFromView(parent);
        if (!(activity instanceof RxAppCompatActivity)) {
            return;
        }
        shown = true;
        final String iconPicUrl = ((ActivityHost) info).getMainEntry().entryIcon;
        loader.load(((ActivityHost) info).getMainEntry().activityPageUrl, container, ((ActivityHost) info).getMainEntry().getActivityPageTitle());
        ActivityImageLoader.loadImage((RxAppCompatActivity) activity, iconPicUrl, new Callback<ActivityImageLoader.ImageInfo>() {
            @Override
            public void onSuccess(final ActivityImageLoader.ImageInfo imageInfo) {
                // Inflated without attaching, so the view joins parent only at the end of
                // onSuccess, after it has been configured.
                ActivityEntryBinding entryView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hi, parent, false);
                new StringBuilder("onLoadSuccess:1:").append(imageInfo.aspectRatio);
                // setBottoMovemMargin receives 48 dp converted to pixels for the current screen
                // density.
                entryView.breathingView.setBottoMovemMargin(AppUtils.dpToPx(48));
                Glide.with(activity)
                        .load(iconPicUrl)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .listener(new RequestListener() {
                            @Override
                            public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                shown = false;
                                return false;
                            }

                            @Override
                            public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                entryView.breathingView.post(() -> playEntryAnimation(entryView));
                                return false;
                            }

                            private void playEntryAnimation(ActivityEntryBinding entryView) {
                                entryView.rootView.setScaleX(1);
                                entryView.rootView.setScaleY(1);
                                entryView.breathingView.setPivotX((entryView.breathingView.getRight() - entryView.breathingView.getLeft()) / 2);
                                entryView.breathingView.setPivotY((entryView.breathingView.getBottom() - entryView.breathingView.getTop()) / 2);
                                AnimatorSet animatorSet = new AnimatorSet();
                                // Uses the same pop-in as the overlay but over 500 ms, and here
                                // the breathing light starts only after the animation ends.
                                animatorSet.playTogether(
                                        ObjectAnimator.ofFloat(entryView.breathingView, View.SCALE_X, 0.1F, 1.2F, 1F),
                                        ObjectAnimator.ofFloat(entryView.breathingView, View.SCALE_Y, 0.1F, 1.2F, 1F));
                                animatorSet.setInterpolator(new DecelerateInterpolator());
                                animatorSet.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // Removing the listeners drops this callback once it has
                                        // run.
                                        animation.removeAllListeners();
                                        entryView.breathingView.startBreathingLight();
                                    }
                                });
                                animatorSet.setDuration(500).start();
                            }
                        })
                        .into(entryView.breathingView);

                ActivityImageLoader.applyConstraintPadding(imageInfo, entryView.contentLayout, R.id.qz, null, null);
                entryView.setClickListener(view -> onSuspendClick(container, view));
                parent.addView(entryView.rootView);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            // Only the view with id qz responds. It logs a suspend click and reveals the activity
            // page preloaded in loader.
            private void onSuspendClick(ViewGroup container, View view) {
                switch (view.getId()) {
                    case R.id.qz:
                        AnalyticsEvents.logActivityEntranceClick("suspend");
                        loader.show(((ActivityHost) info).getMainEntry().activityPageUrl,
                                container, ((ActivityHost) info).getMainEntry().getActivityPageTitle());
                        break;
                }
            }
        });
    }
}
