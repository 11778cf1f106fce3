/*
 * Shows a tappable chat entry icon with a timed tip bubble once its configured icon image has
 * loaded, and sends taps to link or event handling depending on AppInfoManager.isAnchor(). show
 * checks canShowEntry, then waits for ActivityImageLoader to succeed before it inflates one of two
 * layouts, wires the click and move listeners, adds the root view and starts Glide; Glide's ready
 * callback plays a pop-in scale animation that ends in the breathing light. The volatile loaded
 * flag works as a shared tap cooldown: refresh and a link tap clear it, a 10-second timer sets it
 * back, and isRefreshing reports it. canAnimate lets the tip fade out at most once per successful
 * load, whether the 5-second timer or a move of the entry view triggers it.
 */
package com.galtavik.happy.module.activities.entry2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.BaseChatEntryBinding;
import com.galtavik.happy.databinding.EntryLayoutWithTextBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.ActivityImageLoader;
import com.galtavik.happy.module.activities.entry.ActivityConfig;
import com.galtavik.happy.module.activities.entry.ActivityEntry;
import com.galtavik.happy.module.activities.entry.ActivityEntryProvider;
import com.galtavik.happy.module.activities.entry.ActivityState;
import com.galtavik.happy.module.activities.items.ActivityEventItem;
import com.galtavik.happy.module.activities.items.ActivityItem;
import com.galtavik.happy.module.activities.items.ActivityLinkItem;
import com.galtavik.happy.module.activities.items.ActivityRefreshable;
import com.galtavik.happy.module.activities.view.ChatEntryView;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class ChatEntryPresenter extends ActivityEntry implements ActivityRefreshable {

    /**
     * Gate for link taps and the value of isRefreshing: true after start, after a successful image
     * load or after the 10-second resetLoaded timer, and false while a cooldown runs. Being
     * volatile, a write on one thread is seen by reads on any other.
     */
    private volatile boolean loaded;
    /**
     * Consumed by fadeOutEntry so the tip fades only once. Each successful load sets it to the
     * negation of isAnchor(), so it stays false whenever the tip bubble is not shown.
     */
    private volatile boolean canAnimate;

    /**
     * loaded starts false and stays false until start runs or an image load succeeds.
     */
    public ChatEntryPresenter(ActivityState state, ActivityConfig config) {
        super(state, config);
        loaded = false;
        canAnimate = true;
    }

    /**
     * Marks the entry as ready, then preloads the icon through the inherited loadImage when the
     * provider is enabled and its icon URL is non-empty. Unlike canStart it does not test
     * getChatEntry() for null, so it expects to run only after canStart has passed.
     */
    @Override
    public final void start() {
        loaded = true;
        if (info != null
                && info instanceof ActivityEntryProvider
                && ((ActivityEntryProvider) info).isEnabled()
                && !TextUtils.isEmpty(((ActivityEntryProvider) info).getChatEntry().icon)) {
            loadImage(((ActivityEntryProvider) info).getChatEntry().icon);
        }
    }

    /**
     * The int returned by item.isEnabled() picks the layout: 1 uses the layout with the
     * EntryLayoutWithTextBinding, 0 uses the one with the BaseChatEntryBinding, and any other
     * value shows nothing. The two branches are otherwise identical, so a change to one usually
     * has to be made in the other too.
     */
    @Override
    public final void show(final ViewGroup viewGroup, final ViewGroup containerView, Object o) {
        // The argument must be an ActivityItem, otherwise this cast throws ClassCastException
        // before anything is shown.
        final ActivityItem item = (ActivityItem) o;
        switch (item.isEnabled()) {
            case 1:
                // canShowEntry has already checked the provider type, the activity type and the
                // item type for the current role, which makes the later casts to
                // ActivityEntryProvider, RxAppCompatActivity, ActivityLinkItem and
                // ActivityEventItem valid.
                if (!canShowEntry(viewGroup, item))
                    return;
                final Activity activity = UIHelper.getActivityFromView(viewGroup);
                if (activity != null) {
                    // shown is set before the asynchronous load starts, and onFailure clears it
                    // again. A failed load therefore leaves no entry marked as shown and no view
                    // added.
                    shown = true;
                    final String imageUrl = ((ActivityEntryProvider) info).getChatEntry().icon;
                    // Nothing is inflated until this loader reports success with an ImageInfo, so
                    // the image measurements are known before the padding is applied.
                    ActivityImageLoader.loadImage(((RxAppCompatActivity) activity), imageUrl, new ActivityEntry.Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            ActivityImageLoader.ImageInfo imageInfo = (ActivityImageLoader.ImageInfo) result;
                            final ChatEntryView entryView;
                            final ViewGroup frameContainer;
                            final View entryRoot;
                            final ViewDataBinding binding;
                            final ConstraintLayout clRoot;

                            // Resetting the flags on each successful load re-arms the tip fade for
                            // non-anchors and reopens the tap gate.
                            canAnimate = !AppInfoManager.isAnchor();
                            loaded = true;
                            // attachToRoot is false, so the root is added by hand further down,
                            // after the constraint padding has been applied.
                            binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.hj, viewGroup, false);
                            new StringBuilder("onLoadSuccess:1:").append(imageInfo.aspectRatio);
                            ((EntryLayoutWithTextBinding) binding).setClickHandler(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onEntryClicked(activity, item, view);
                                }
                            });
                            entryView = ((EntryLayoutWithTextBinding) binding).entryView;
                            frameContainer = ((EntryLayoutWithTextBinding) binding).frameContainer;
                            entryRoot = ((EntryLayoutWithTextBinding) binding).entryRoot;
                            clRoot = ((EntryLayoutWithTextBinding) binding).rootLayout;


                            // The move listener receives the entry view's new x and y and places
                            // the tip container beside it. In RTL the tip goes to the left: with x
                            // = 100 and a container 200 wide, setX gets -100. Otherwise it goes to
                            // the right: with an entry 60 wide, setX gets 160. In both cases it
                            // sits 20 dp below y.
                            if (UIHelper.isRTL(activity)) {
                                entryView.setTranslationListener((x, y) ->
                                        positionEntryLeft(item, binding, frameContainer, activity, x, y));
                            } else {
                                entryView.setTranslationListener((x, y) ->
                                        positionEntryBeside(item, binding, frameContainer, entryView, activity, x, y));
                            }

                            // The listener returns false from both callbacks, so Glide still sets
                            // the image on entryView itself. onResourceReady posts the pop-in
                            // animation to the view's message queue instead of running it inside
                            // Glide's callback.
                            Glide.with(activity).load(imageUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).listener(new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    entryView.post(() -> {
                                        playBreathingAnimation(entryRoot, entryView);
                                    });
                                    return false;
                                }
                            }).into(entryView);

                            // Adjusts the constraint root from the image info and the R.id.eb view
                            // before the root is attached, so the first layout already uses the
                            // padded size.
                            ActivityImageLoader.applyConstraintPadding(imageInfo, clRoot, R.id.eb, item, entryView);

                            viewGroup.addView(entryRoot);
                            // bindView is called only after the root has joined the hierarchy, so
                            // the item always receives an attached view.
                            item.bindView(entryRoot);

                            // The tip bubble and its timed dismissal exist only for non-anchors.
                            // For anchors the icon is shown without any text.
                            if (!AppInfoManager.isAnchor()) {
                                RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
                                final ActivityEventItem eventItem = (ActivityEventItem) item;

                                final String title = ((ActivityEntryProvider) info).getChatEntry().tip;

                                TextView titleView = null;
                                ViewGroup container = null;
                                // Uses the same binding-type lookup as fadeOutEntry. If either the
                                // title view or the container cannot be found, onSuccess ends here
                                // without a tip.
                                if (binding instanceof EntryLayoutWithTextBinding) {
                                    EntryLayoutWithTextBinding b = (EntryLayoutWithTextBinding) binding;
                                    container = b.frameContainer;
                                    titleView = b.titleText;
                                } else if (binding instanceof BaseChatEntryBinding) {
                                    BaseChatEntryBinding b = (BaseChatEntryBinding) binding;
                                    container = b.frameContainer;
                                    titleView = b.titleText;
                                }

                                if (titleView == null || container == null)
                                    return;

                                titleView.setText(title);

                                container.setVisibility(View.VISIBLE);
                                // The fade-in waits 500 ms and lasts 600 ms, so the tip is fully
                                // opaque about 1.1 s after the view is added.
                                AnimatorSet fi = new AnimatorSet();
                                fi.playTogether(
                                        ObjectAnimator.ofFloat(titleView, View.ALPHA, 0, 1),
                                        ObjectAnimator.ofFloat(container, View.ALPHA, 0, 1)
                                );
                                fi.setInterpolator(new DecelerateInterpolator());
                                fi.setStartDelay(500);
                                fi.setDuration(600).start();

                                // Schedules the automatic dismissal 5 s from now, delivered on the
                                // main thread. bindUntilEvent drops it if the activity is
                                // destroyed first. Counting fadeOutEntry's 300 ms delay and 800 ms
                                // duration, the tip is gone at about 6.1 s. A failure goes to
                                // ignoreError, so the stream never reaches the Rx global error
                                // handler.
                                Observable.just("")
                                        .delay(5, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(rxActivity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                                        .subscribe(dismissEntry(eventItem, binding), (Consumer<Throwable>) throwable -> ignoreError(throwable));
                            }
                        }

                        // Reacts only to clicks whose view id is R.id.eb, and does nothing once
                        // the activity is finishing or destroyed. Anchors get a 10-second
                        // cooldown. For example, a tap at 0 s calls onLink and clears loaded, a
                        // tap at 4 s only shows the R.string.b9 toast, and resetLoaded reopens the
                        // gate at 10 s. Non-anchor taps call onEvent every time, with no cooldown.
                        private void onEntryClicked(Activity activity, ActivityItem item, View view) {
                            if (view.getId() != R.id.eb)
                                return;
                            if (((RxAppCompatActivity) activity).isDestroyed() || ((RxAppCompatActivity) activity).isFinishing()) {
                                return;
                            }
                            if (item != null) {
                                if (AppInfoManager.isAnchor()) {
                                    if (!loaded) {
                                        Toast.makeText(MiApp.getInstance(), R.string.b9, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    loaded = false;
                                    ((ActivityLinkItem) item).onLink(info.getGiftId());
                                    // This cooldown timer is bound to the activity's DESTROY
                                    // event. If the activity is destroyed first, loaded is not
                                    // reset by this timer.
                                    Observable.just("")
                                            .delay(10, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .compose(((RxAppCompatActivity) activity).<String>bindUntilEvent(ActivityEvent.DESTROY))
                                            .subscribe(resetLoaded());
                                } else {
                                    ((ActivityEventItem) item).onEvent(info.getGiftId());
                                }
                            }
                        }

                        // Leaves the view hierarchy untouched. It only clears shown.
                        @Override
                        public void onFailure(Throwable e) {
                            shown = false;
                        }
                    });
                }
                break;
            // Mirrors case 1 except that it inflates a different layout with BaseChatEntryBinding.
            // The same checks, timers and flag changes apply.
            case 0:
                if (!canShowEntry(viewGroup, item))
                    return;
                final Activity activity1 = UIHelper.getActivityFromView(viewGroup);
                if (activity1 != null) {
                    shown = true;
                    final String imageUrl1 = ((ActivityEntryProvider) info).getChatEntry().icon;
                    ActivityImageLoader.loadImage(((RxAppCompatActivity) activity1), imageUrl1, new ActivityEntry.Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            ActivityImageLoader.ImageInfo imageInfo = (ActivityImageLoader.ImageInfo) result;
                            final ChatEntryView entryView;
                            final ViewGroup frameContainer;
                            final View entryRoot;
                            final ViewDataBinding binding;
                            final ConstraintLayout clRoot;
                            canAnimate = !AppInfoManager.isAnchor();
                            loaded = true;
                            // As in case 1, the root is not attached on inflation. It is added
                            // below, after applyConstraintPadding.
                            binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.hw, viewGroup, false);
                            new StringBuilder("onLoadSuccess:1:").append(imageInfo.aspectRatio);
                            ((BaseChatEntryBinding) binding).setClickHandler(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onEntryClicked(activity1, item, view);
                                }
                            });
                            entryView = ((BaseChatEntryBinding) binding).entryView;
                            frameContainer = ((BaseChatEntryBinding) binding).frameContainer;
                            entryRoot = ((BaseChatEntryBinding) binding).entryRoot;
                            clRoot = ((BaseChatEntryBinding) binding).rootLayout;
                            // Same placement rule as case 1: left of x in RTL, right of the
                            // entry's width otherwise, always 20 dp below y.
                            if (UIHelper.isRTL(activity1)) {
                                entryView.setTranslationListener((x, y) ->
                                        positionEntryLeft(item, binding, frameContainer, activity1, x, y));
                            } else {
                                entryView.setTranslationListener((x, y) ->
                                        positionEntryBeside(item, binding, frameContainer, entryView, activity1, x, y));
                            }
                            Glide.with(activity1).load(imageUrl1).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).listener(new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    entryView.post(() -> {
                                        playBreathingAnimation(entryRoot, entryView);
                                    });
                                    return false;
                                }
                            }).into(entryView);
                            ActivityImageLoader.applyConstraintPadding(imageInfo, clRoot, R.id.eb, item, entryView);
                            viewGroup.addView(entryRoot);
                            item.bindView(entryRoot);
                            // The tip path for the base layout. The binding lookup below finds the
                            // BaseChatEntryBinding views, and the timings are the same 500 ms
                            // delay, 600 ms fade-in and 5 s dismissal.
                            if (!AppInfoManager.isAnchor()) {
                                RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity1;
                                final ActivityEventItem eventItem = (ActivityEventItem) item;
                                String title = ((ActivityEntryProvider) info).getChatEntry().tip;
                                TextView titleView = null;
                                ViewGroup container = null;
                                if (binding instanceof EntryLayoutWithTextBinding) {
                                    EntryLayoutWithTextBinding b = (EntryLayoutWithTextBinding) binding;
                                    container = b.frameContainer;
                                    titleView = b.titleText;
                                } else if (binding instanceof BaseChatEntryBinding) {
                                    BaseChatEntryBinding b = (BaseChatEntryBinding) binding;
                                    container = b.frameContainer;
                                    titleView = b.titleText;
                                }
                                if (titleView == null || container == null)
                                    return;
                                titleView.setText(title);
                                container.setVisibility(View.VISIBLE);
                                AnimatorSet fi = new AnimatorSet();
                                fi.playTogether(
                                        ObjectAnimator.ofFloat(titleView, View.ALPHA, 0, 1),
                                        ObjectAnimator.ofFloat(container, View.ALPHA, 0, 1)
                                );
                                fi.setInterpolator(new DecelerateInterpolator());
                                fi.setStartDelay(500);
                                fi.setDuration(600).start();
                                Observable.just("")
                                        .delay(5, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(rxActivity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                                        .subscribe(dismissEntry(eventItem, binding), (Consumer<Throwable>) throwable -> ignoreError(throwable));
                            }
                        }

                        // A copy of case 1's click handler. The R.id.eb filter, the finishing or
                        // destroyed check, the anchor cooldown through loaded and the non-anchor
                        // onEvent call all behave the same.
                        private void onEntryClicked(Activity activity, ActivityItem item, View view) {
                            if (view.getId() != R.id.eb)
                                return;
                            if (((RxAppCompatActivity) activity).isDestroyed() || ((RxAppCompatActivity) activity).isFinishing()) {
                                return;
                            }
                            if (item != null) {
                                if (AppInfoManager.isAnchor()) {
                                    if (!loaded) {
                                        Toast.makeText(MiApp.getInstance(), R.string.b9, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    loaded = false;
                                    ((ActivityLinkItem) item).onLink(info.getGiftId());
                                    Observable.just("")
                                            .delay(10, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .compose(((RxAppCompatActivity) activity).<String>bindUntilEvent(ActivityEvent.DESTROY))
                                            .subscribe(resetLoaded());
                                } else {
                                    ((ActivityEventItem) item).onEvent(info.getGiftId());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            shown = false;
                        }
                    });
                }
                break;
        }
    }

    /**
     * Returns false unless info is an ActivityEntryProvider, the view belongs to an
     * RxAppCompatActivity, and the item type matches the role: an ActivityLinkItem when isAnchor()
     * is true, an ActivityEventItem otherwise. show relies on this for its casts.
     */
    private boolean canShowEntry(final ViewGroup viewGroup, final ActivityItem item) {
        if (!(info instanceof ActivityEntryProvider))
            return false;
        final Activity activity = UIHelper.getActivityFromView(viewGroup);
        if (activity == null || !(activity instanceof RxAppCompatActivity))
            return false;
        if (AppInfoManager.isAnchor() && !(item instanceof ActivityLinkItem))
            return false;
        if (!AppInfoManager.isAnchor() && !(item instanceof ActivityEventItem))
            return false;
        return true;
    }

    /**
     * All conditions must hold: an enabled provider, a status of exactly 0, a non-null chat entry
     * and a non-empty icon URL. The checks are ordered so the null and type tests come before any
     * cast or field access.
     */
    @Override
    public boolean canStart() {
        return info != null
                && info instanceof ActivityEntryProvider
                && ((ActivityEntryProvider) info).isEnabled()
                && info.getStatus() == 0
                && ((ActivityEntryProvider) info).getChatEntry() != null
                && !TextUtils.isEmpty(((ActivityEntryProvider) info).getChatEntry().icon);
    }

    /**
     * Clears loaded and sets it back after 10 s on the main thread. The returned Disposable is
     * discarded, which is why CheckResult is suppressed, and this timer is not bound to any
     * activity lifecycle.
     */
    @Override
    @SuppressLint("CheckResult")
    public final void refresh() {
        loaded = false;
        Observable.just("")
                .delay(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resetLoaded());
    }

    /**
     * Returns loaded unchanged, so the result is false only during a refresh or link-tap cooldown,
     * or before start or a first successful load.
     */
    @Override
    public boolean isRefreshing() {
        return loaded;
    }

    /**
     * Besides placing the tip, the first move of the entry for a non-anchor event item also starts
     * the tip's fade-out, as long as canAnimate still allows it. After that the bubble only
     * follows the entry while it fades or stays hidden.
     */
    void positionEntryLeft(ActivityItem item, ViewDataBinding binding, ViewGroup frameContainer, Activity activity, float x, float y) {
        if (!AppInfoManager.isAnchor()) {
            if (item instanceof ActivityEventItem && canAnimate)
                fadeOutEntry(((ActivityEventItem) item), binding);
        }
        frameContainer.setX(x - frameContainer.getWidth());
        frameContainer.setY(y + AppUtils.dpToPx(activity, 20.0F));
    }

    /**
     * LTR counterpart of positionEntryLeft. It places the tip just right of the entry by adding
     * the entry view's width to x, and triggers the same one-time fade.
     */
    void positionEntryBeside(ActivityItem item, ViewDataBinding binding, ViewGroup frameContainer, ChatEntryView entryView, Activity activity, float x, float y) {
        if (!AppInfoManager.isAnchor()) {
            if (item instanceof ActivityEventItem && canAnimate)
                fadeOutEntry((ActivityEventItem) item, binding);
        }
        frameContainer.setX(x + entryView.getWidth());
        frameContainer.setY(y + AppUtils.dpToPx(activity, 20.0F));
    }

    /**
     * Resets the root scale, then centres the pivot on the entry view. For example, a view 120 px
     * wide gets pivotX 60. The view then grows from 0.1 past 1.1 back to 1 over 800 ms, and only
     * when that ends does the breathing light start. The listeners are removed at that point, so
     * the light is started only once for this AnimatorSet.
     */
    void playBreathingAnimation(View entryRoot, final ChatEntryView entryView) {
        entryRoot.setScaleX(1);
        entryRoot.setScaleY(1);
        entryView.setPivotX((entryView.getRight() - entryView.getLeft()) / 2);
        entryView.setPivotY((entryView.getBottom() - entryView.getTop()) / 2);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(entryView, View.SCALE_X, 0.1f, 1.1f, 1f)
                , ObjectAnimator.ofFloat(entryView, View.SCALE_Y, 0.1f, 1.1f, 1f)
        );
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeAllListeners();
                entryView.startBreathingLight();
            }
        });
        set.setDuration(800).start();
    }

    /**
     * Wraps fadeOutEntry as a Consumer so the 5-second Rx timer can trigger it. The emitted value
     * is ignored.
     */
    Consumer<String> dismissEntry(ActivityEventItem item, ViewDataBinding binding) {
        return new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                fadeOutEntry(item, binding);
            }
        };
    }

    /**
     * canAnimate is cleared before the views are looked up, so whichever runs first, the timer or
     * a move of the entry, wins and the other returns at once. The flag is consumed even when the
     * views are missing. The fade waits 300 ms and lasts 800 ms, then the container is set to GONE
     * on either end or cancel, so a cancelled fade still hides the tip.
     */
    private void fadeOutEntry(ActivityEventItem item, ViewDataBinding binding) {
        if (!canAnimate)
            return;
        canAnimate = false;
        TextView titleView = null;
        ViewGroup container = null;
        if (binding instanceof EntryLayoutWithTextBinding) {
            EntryLayoutWithTextBinding b = (EntryLayoutWithTextBinding) binding;
            container = b.frameContainer;
            titleView = b.titleText;
        } else if (binding instanceof BaseChatEntryBinding) {
            BaseChatEntryBinding b = (BaseChatEntryBinding) binding;
            container = b.frameContainer;
            titleView = b.titleText;
        }
        if (titleView == null || container == null)
            return;
        AnimatorSet fo = new AnimatorSet();
        fo.playTogether(
                ObjectAnimator.ofFloat(titleView, View.ALPHA, 1, 0),
                ObjectAnimator.ofFloat(container, View.ALPHA, 1, 0)
        );
        fo.setInterpolator(new DecelerateInterpolator());
        fo.setStartDelay(300);

        final ViewGroup finalContainer = container;
        fo.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fo.removeAllListeners();
                finalContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationEnd(animation);
                fo.removeAllListeners();
                finalContainer.setVisibility(View.GONE);
            }
        });
        fo.setDuration(800).start();
    }

    /**
     * Shared by refresh and the anchor tap timer. It sets loaded back to true, which ends the
     * cooldown and makes isRefreshing return true again.
     */
    private Consumer<String> resetLoaded() {
        return new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                loaded = true;
            }
        };
    }

    // Errors of the delayed title dismissal are ignored.
    private static void ignoreError(Throwable throwable) throws Exception {
    }
}
