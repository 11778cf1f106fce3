/*
 * Shows incoming trumpet gifts one at a time as a banner that slides across this view. While the
 * host lifecycle is started, gifts from the main-thread event bus are enqueued, and
 * TrumpetQueueHandler feeds the queue head to setGift. setGift loads the icon, fills the texts and
 * starts the outer slide. The slide pauses once at a pause point, may scroll the right container
 * through the inner animation, then resumes, and its last frame advances the queue to the next
 * gift. stop clears the queue; detaching cancels animators and pending posts.
 */
package com.galtavik.happy.module.notify;

import android.animation.ValueAnimator;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import co.weldania.core.ApiServices;
import co.weldania.core.events.EventType;
import co.weldania.core.events.Event;
import co.weldania.core.types.TrumpetGift;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ScrollableTagsBaseBinding;
import com.galtavik.happy.ui.widgets.EaseInOutCubicInterpolator;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ImageLoader;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TrumpetQueueView extends FrameLayout implements LifecycleObserver {

    ScrollableTagsBaseBinding binding;
    TrumpetQueueHandler queueHandler;
    ValueAnimator outerAnimator,innerAnimator;
    boolean rtl;
    /**
     * Guards the pause so it happens at most once per slide; setGift resets it for each new gift.
     */
    boolean hasPaused;
    Disposable disposable;

    /**
     * Delays in ms: SHORT_DELAY follows the inner scroll, and LONG_DELAY is the pause when no
     * inner scroll runs. OUTER_SPEED / 1000 scales the outer duration to one ms per dp.
     */
    private static final int SHORT_DELAY = 1000;
    private static final int LONG_DELAY = 4000;
    private static final int OUTER_SPEED = 1000;
    private static final int INNER_SPEED = 20;

    public TrumpetQueueView(Context context) {
        this(context, null);
    }

    public TrumpetQueueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrumpetQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rtl = AppUtils.isRtl();
        // Starts hidden and becomes visible only on an outer animation frame.
        setVisibility(INVISIBLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.lq, this, true);

        queueHandler = new TrumpetQueueHandler(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lifecycle events reach start and stop only when the context is a LifecycleOwner;
        // otherwise the bus subscription is not started by the lifecycle.
        if (getContext() instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) getContext();
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    public void setGift(final TrumpetGift gift) {
        ImageLoader.loadBitmap(getContext(), gift.imageUrl, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // A null bitmap or missing icon view skips this gift by advancing, the same as a
                // failed load.
                if (bitmap != null && binding.icon != null) {
                    binding.icon.setImageBitmap(bitmap);

                    setVisibility(INVISIBLE);
                    hasPaused = false;
                    binding.titleText.setText(gift.title);
                    binding.subtitleText.setText(gift.subtitle);

                    // Deferred by 10 ms, so the start position and widths are read after the new
                    // texts are set.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.rightContainer.setX(getInnerStart());
                            startOuterAnim();
                        }
                    }, 10);
                } else {
                    queueHandler.advance();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                queueHandler.advance();
            }
        });
    }

    /**
     * Slides leftContainer from one edge past the other. In LTR it runs from rootWidth down to
     * -scrollWidth; in RTL it runs from -scrollWidth up to rootWidth, eased in and out.
     */
    final void startOuterAnim() {
        outerAnimator = ValueAnimator.ofInt(getOuterStart(), getOuterEnd());
        outerAnimator.setInterpolator(new EaseInOutCubicInterpolator());
        outerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                setVisibility(VISIBLE);
                int frame = (Integer) animator.getAnimatedValue();
                binding.leftContainer.setX(frame);
                if (!hasPaused && !rtl) {
                    // Fades in from 0 at the start frame rootWidth to 1 once rootWidth - frame
                    // reaches scrollWidth. For example, with root 1000 and scroll 600, alpha is 0
                    // at 1000 and 1 at 400.
                    setAlpha((getRootWidth() - frame) * 1.f / getScrollWidth());
                } else {
                    setAlpha((getScrollWidth() + frame) * 1.f / getScrollWidth());
                }

                // When the container is as wide as the root, the inner scroll runs and resumes the
                // slide itself. Otherwise the slide waits LONG_DELAY and then resumes.
                if (reachPausePoint(frame) && !hasPaused) {
                    hasPaused = true;
                    outerAnimator.pause();
                    if (getScrollWidth() == getRootWidth()) {
                        startInnerAnim();
                    } else {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                outerAnimator.resume();
                            }
                        }, LONG_DELAY);
                    }
                }
                // The final frame equals getOuterEnd, so the gift is done and the queue moves on.
                if (frame == getOuterEnd()) {
                    queueHandler.advance();
                }
            }
        });
        // Duration in ms is the travel distance rootWidth + scrollWidth converted to dp, times
        // OUTER_SPEED / 1000.
        int duration = (int) (com.scwang.smartrefresh.layout.util.DensityUtil.px2dp((getRootWidth() + getScrollWidth())) * OUTER_SPEED / 1000f);
        outerAnimator.setDuration(duration);
        outerAnimator.start();
    }

    private int getOuterStart() {
        return rtl ? -getScrollWidth() : getRootWidth();
    }

    private int getOuterEnd() {
        return rtl ? getRootWidth() : -getScrollWidth();
    }

    /**
     * Inner positions of rightContainer inside scrollView. LTR runs from 0 to hsvWidth -
     * textWidth, which is negative when the text is wider than the scroll view; RTL runs the other
     * way.
     */
    final int getInnerStart() {
        return rtl ? getHsvWidth() - getTextWidth() : 0;
    }

    private int getInnerEnd() {
        return rtl ? 0 : getHsvWidth() - getTextWidth();
    }

    /**
     * For a full-width container, the pause comes as the frame crosses 0. Otherwise it comes at
     * the frame that centres the container, (rootWidth - scrollWidth) / 2: for example 200 in LTR
     * with root 1000 and scroll 600.
     */
    private boolean reachPausePoint(int frame) {
        if (rtl) {
            if (getScrollWidth() == getRootWidth()) {
                return frame > 0;
            } else {
                return frame > (getRootWidth() - getScrollWidth()) / 2;
            }
        } else {
            if (getScrollWidth() == getRootWidth()) {
                return frame < 0;
            } else {
                return frame < (getRootWidth() - getScrollWidth()) / 2;
            }
        }
    }

    private void startInnerAnim() {
        innerAnimator = ValueAnimator.ofInt(getInnerStart(),getInnerEnd());
        innerAnimator.setInterpolator(new LinearInterpolator());
        innerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int frame = (Integer) animator.getAnimatedValue();
                binding.rightContainer.setX(frame);
                // At the last inner frame, the outer slide resumes after SHORT_DELAY.
                if (frame == getInnerEnd()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            outerAnimator.resume();
                        }
                    }, SHORT_DELAY);
                }
            }
        });
        // Duration is the text overflow textWidth - hsvWidth converted to dp, scaled by
        // SHORT_DELAY / 20.
        int duration = (int) (com.scwang.smartrefresh.layout.util.DensityUtil.px2dp(getTextWidth() - getHsvWidth()) * SHORT_DELAY / 20f);
        innerAnimator.setDuration(duration);
        innerAnimator.start();
    }

    /**
     * The head stays queued while its gift is on show and is removed only by advance. That is why
     * a lone new item must post message 0 itself.
     */
    public void enqueue(TrumpetGift gift) {
        queueHandler.queue.add(gift);
        // Only kick off processing when the queue was empty before this item.
        if (queueHandler.queue.size() == 1) {
            queueHandler.sendEmptyMessage(0);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {

        // Trumpet events from the bus are enqueued on the main thread when they carry a gift.
        disposable = ApiServices.getEventBus().sourceOnMain()
                .filter(Event.ofTypes(EventType.Trumpet))
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event e) throws Exception {
                        TrumpetGift m = e.trumpetGift;
                        if (m != null) {
                            enqueue(m);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        // A slide already running still ends with advance, which then finds the queue empty and
        // shows nothing.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        queueHandler.queue.clear();
        queueHandler.removeMessages(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every touch keeps it from reaching the child views and sends it to this
        // view's own onTouchEvent.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending posts on the view's handler, including the delayed resumes, before both
        // animators are cancelled.
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
        if (outerAnimator != null) {
            outerAnimator.cancel();
        }
        if (innerAnimator != null){
            innerAnimator.cancel();
        }
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }

        // Matches the registration made in onAttachedToWindow.
        if (getContext() instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) getContext();
            lifecycleOwner.getLifecycle().removeObserver(this);
        }

        super.onDetachedFromWindow();
    }

    /**
     * Widths come from laid-out views, so they are 0 before the first layout pass.
     */
    private int getRootWidth() {
        return binding.getRoot().getWidth();
    }

    private int getScrollWidth() {
        return binding.leftContainer.getWidth();
    }

    private int getHsvWidth(){
        return binding.scrollView.getWidth();
    }

    private int getTextWidth(){
        return binding.rightContainer.getWidth();
    }

}
