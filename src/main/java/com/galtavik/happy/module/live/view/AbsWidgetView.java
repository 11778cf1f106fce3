/*
 * Base ConstraintLayout for panels that slide up into view and slide down out of it. Its layout is
 * inflated through data binding during construction. Subclasses give the layout id and set up
 * their views in initView, which each constructor reaches through init once binding is set.
 * showView and hideView share one routine. It fades and translates the panel over DURATION_NORMAL
 * ms, reports the start to visibilityListener and the end to an optional callback, and does
 * nothing when the panel is already in the requested state.
 */
package com.galtavik.happy.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.billing.DismissManager;
import com.galtavik.happy.module.live.StatusListener;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.ViewAnimationHelper;

public abstract class AbsWidgetView<D, T extends ViewDataBinding>
        extends ConstraintLayout implements View.OnClickListener
{
    public static final int DURATION_SHORT = 200;
    public static final int DURATION_NORMAL = 300;

    /**
     * Set in init before initView runs, so subclasses can use it there.
     */
    public T binding;
    public FragmentManager fragmentManager;
    /**
     * The show or hide animation in progress, if any; a new show or hide cancels it before
     * starting.
     */
    private AnimatorSet animatorSet;
    public ItemClickListener<D> clickListener;

    protected abstract int getLayoutId();

    protected abstract void initView();

    private boolean isVideoView = false;

    public AbsWidgetView(Context context)
    {
        super(context);
        init();
    }

    public AbsWidgetView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public AbsWidgetView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        // getLayoutId and initView run inside this class's constructor, before subclass field
        // initializers, so they must not rely on subclass fields. Passing true attaches the
        // inflated layout as a child of this view.
        binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
        initView();
    }

    public void setFragmentManager(FragmentManager fragmentManager)
    {
        this.fragmentManager = fragmentManager;
    }

    public boolean showView()
    {
        return updateViewVision(true, null, false);
    }

    public boolean showView(ResponseCallback<Boolean> onFinished)
    {
        return updateViewVision(true, onFinished, false);
    }

    public boolean hideView()
    {
        return hideView(null, false);
    }

    public boolean hideView(ResponseCallback<Boolean> onFinished)
    {
        return hideView(onFinished, false);
    }

    public boolean hideView(ResponseCallback<Boolean> onFinished, boolean isClickBlank)
    {
        return updateViewVision(false, onFinished, isClickBlank);
    }


    //动画逻辑
    private boolean updateViewVision(boolean isOpen, ResponseCallback<Boolean> onFinished, boolean isClickBlank)
    {
        // Opening animates alpha from 0 to 1 and translationY from the full height to 0, and
        // closing does the reverse. With a height of 400, opening runs 400 to 0 and closing runs 0
        // to 400.
        final float visionValue = isOpen ? 0F : 1F;
        final int offset = isOpen ? getHeight() : 0;
        final int targetVision = isOpen ? View.VISIBLE : View.GONE;
        float from = getTranslationY();
        float to = isOpen ? 0 : getHeight();
        // A panel already at translation 0 and VISIBLE returns false here without calling
        // onFinished.
        if (from == to && getVisibility() == targetVision)
        {   // 状态相同时，不执行
            return false;
        }
        // The start values are forced before animating, so an interrupted show or hide restarts
        // from the fully closed or fully open position, not from where it stopped.
        setTranslationY(offset);
        setAlpha(visionValue);
        // Cancelling an AnimatorSet also calls its listeners' onAnimationEnd, so the interrupted
        // animation's end work and onFinished still run.
        if (animatorSet != null && animatorSet.isRunning())
        {
            animatorSet.cancel();
        }
        animatorSet = ViewAnimationHelper.playTogether(
                ViewAnimationHelper.animateAlpha(this, DURATION_NORMAL, new LinearInterpolator(), null, visionValue, 1 - visionValue),
                ViewAnimationHelper.animateTranslationY(this, DURATION_NORMAL, new LinearInterpolator(), null, offset, to)
        );
        animatorSet.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                super.onAnimationStart(animation);
                if (isOpen)
                {
                    // Opening makes the panel VISIBLE at the start so it is drawn while it slides;
                    // hiding sets GONE only at the end.
                    setVisibility(View.VISIBLE);
                }
                if (visibilityListener != null)
                {
                    // The listener gets the direction, whether a blank-area click caused it, and
                    // the target translation: 0 when opening, the height when closing.
                    visibilityListener.onStateChanged(isOpen, isClickBlank, (int) to);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                if (!isOpen)
                {
                    setVisibility(View.GONE);
                    // A hide in any subclass notifies DismissManager with the same RechargeView
                    // tag.
                    DismissManager.getInstance().notifyDismiss("RechargeView");
                }
                if (onFinished != null)
                {
                    // onFinished always receives true.
                    onFinished.onResponse(true);
                }
            }
        });
        animatorSet.start();
        return true;
    }

    public void setOnItemClickListener(ItemClickListener<D> listener)
    {
        clickListener = listener;
    }

    public void setOnVisionChangeListener(StatusListener listener)
    {
        visibilityListener = listener;
    }

    public StatusListener visibilityListener;

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Only this id is handled; a click on it hides the panel with no callback.
            case R.id.a5n:
            {
                this.hideView();
            }
        }
    }

    protected void onDestroy()
    {
        // Stops any show or hide animation still running.
        ViewAnimationHelper.cancelAnimator(animatorSet);
    }

    public void isVideoView(boolean videoView)
    {
        // Only stored and returned here; nothing in this class depends on it.
        isVideoView = videoView;
    }

    public boolean isVideoView()
    {
        return isVideoView;
    }
}
