/*
 * Shows a countdown in seconds that pops into view, pulses each number as it ticks and hides
 * itself at zero. start cancels any earlier timer, starts an Android CountDownTimer with a 1000 ms
 * interval by default and plays the entrance animation. Each onTick writes the seconds left and
 * replays the text pulse. onFinish writes 0, notifies the CountDownListener and sets GONE. cancel
 * stops the timer and the text pulse and fades the view out.
 */
package com.galtavik.happy.module.live.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ImageTextBinding4;
import com.galtavik.happy.utility.ViewAnimationHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class CountDownView extends FrameLayout
{
    /**
     * Default tick length in ms; it also fixes the span of each number's text animation.
     */
    private final int COUNT_DOWN_INTERVAL = 1000;
    private ImageTextBinding4 binding;
    /**
     * Built on the first tick and reused, so every tick replays the same set.
     */
    private AnimatorSet textAnimator;
    private CountDownTimer countDownTimer;
    private CountDownListener countDownListener;
    private RemainListener mRemainListener;
    /**
     * Set to true by start and to false by cancel.
     */
    private AtomicBoolean hasStart = new AtomicBoolean(false);
    /**
     * Length in ms of the entrance animation and of each step of the text animation.
     */
    private int DURATION = 300;

    public CountDownView(Context context)
    {
        super(context);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init()
    {
        // The inflated layout is attached to this FrameLayout, and binding.labelView holds the
        // number.
        binding = (ImageTextBinding4) android.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.kz, this, true);
    }

    public void start(long totalTimeMillis)
    {
        start(totalTimeMillis, COUNT_DOWN_INTERVAL);
    }

    public void start(long totalTimeMillis, long countDownInterval)
    {
        // Only one timer runs at a time; a restart cancels the previous one, so its ticks and
        // finish never fire.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        countDownTimer = createCountDown(totalTimeMillis, countDownInterval);
        countDownTimer.start();
        playCountDownAnimator();
        postCountDownStart();
        hasStart.set(true);
    }

    private void playCountDownAnimator()
    {
        // Alpha is zeroed before VISIBLE so the view does not appear at full opacity before the
        // fade-in. The whole view scales and fades in from 0 while the label scales up with an
        // overshoot.
        setAlpha(0f);
        setVisibility(View.VISIBLE);
        ViewAnimationHelper.playTogether(
                ViewAnimationHelper.animateScale(this, DURATION, new AccelerateDecelerateInterpolator(), null, 0F, 1F),
                ViewAnimationHelper.animateAlpha(this, DURATION, new AccelerateDecelerateInterpolator(), null, 0F, 1F),
                ViewAnimationHelper.animateScale(binding.labelView, DURATION, new OvershootInterpolator(), null, 0F, 1F)
        ).start();
    }

    private void playTextAnimator()
    {
        if (textAnimator == null)
        {
            AnimatorSet anim1 = ViewAnimationHelper.playTogether(
                    ViewAnimationHelper.animateScale(binding.labelView, DURATION, new OvershootInterpolator(), null, 0.4F, 1F),
                    ViewAnimationHelper.animateAlpha(binding.labelView, DURATION, new OvershootInterpolator(), null, 0.8f, 1f)
            );

            AnimatorSet anim2 = ViewAnimationHelper.playTogether(
                    ViewAnimationHelper.animateScale(binding.labelView, DURATION, new OvershootInterpolator(), null, 1F, 2F),
                    ViewAnimationHelper.animateAlpha(binding.labelView, DURATION, new OvershootInterpolator(), null, 1f, 0.3f, 0f)
            );
            // The shrink-in takes DURATION, then anim2 waits COUNT_DOWN_INTERVAL minus twice
            // DURATION before its DURATION-long grow-and-fade. The sequence fills one interval:
            // 300 + 400 + 300 = 1000 ms.
            anim2.setStartDelay(COUNT_DOWN_INTERVAL - DURATION * 2);
            textAnimator = ViewAnimationHelper.playSequentially(anim1, anim2);
        }
        // A tick that arrives while the previous pulse is still running cancels it, so the new
        // pulse starts from the beginning.
        if (textAnimator.isRunning())
        {
            textAnimator.cancel();
        }
        textAnimator.start();
    }

    private CountDownTimer createCountDown(long totalTimeMillis, long countDownInterval)
    {
        CountDownTimer countDownTimer = new CountDownTimer(totalTimeMillis, countDownInterval)
        {
            public void onTick(long millisUntilFinished)
            {
                // Rounds up, so 2999 ms left with a 1000 ms interval shows 3.
                int restSecond = (int) ((millisUntilFinished + countDownInterval - 1) / countDownInterval);
                binding.labelView.setText(String.valueOf(restSecond));
                //30秒倒计时
                if (restSecond == 30 && mRemainListener != null) {
                }
                playTextAnimator();
            }

            public void onFinish()
            {
                // For any positive time left, the rounding in onTick never gives 0, so 0 is
                // written here.
                binding.labelView.setText(String.valueOf("0"));
                playTextAnimator();
                postCountDownFinish();
                // Hidden at once, without the fade that cancel uses.
                setVisibility(View.GONE);
            }
        };
        return countDownTimer;
    }

    public void cancel()
    {
        if (textAnimator != null)
        {
            textAnimator.cancel();
        }
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        // With the timer nulled, a later start skips its cancel step.
        countDownTimer = null;
        hasStart.set(false);
        // Fades the view out, where onFinish hides it instantly.
        ViewAnimationHelper.setFadeVisibility(this, false);
    }

    private void postCountDownFinish()
    {
        // Only a finish is reported; cancel never calls the listener.
        if (countDownListener != null)
        {
            countDownListener.onCountDownFinish();
        }
    }

    private void postCountDownStart()
    {
    }


    public void setCountDownListener(CountDownListener listener)
    {
        countDownListener = listener;
    }

    public void setRemainListener(RemainListener listener)
    {
        mRemainListener = listener;
    }

    public interface CountDownListener
    {
        void onCountDownFinish();
    }

    public interface RemainListener
    {
    }
}
