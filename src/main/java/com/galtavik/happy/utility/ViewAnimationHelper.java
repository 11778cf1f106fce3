/*
 * Builds and runs property animations for views, mostly those of a live-room screen reached
 * through LiveRoomBinding. Generic factories (alpha, scale, translation, fade, slide, number,
 * wobble, entrance) mostly return unstarted Animators, and playTogether and playSequentially
 * combine them. The panel toggles compose slideViews, translateViewsY, createAlphaAnimator and
 * animateBottomViews. Where a panel has not been laid out yet, they wait for a pre-draw pass so
 * its height is known, and each toggle then calls updateFloatState. A few methods start their
 * animator themselves, such as animateTextColor, animateTextSize, createRevealAnimator and the
 * connecting-layout animators. Shared state is limited to static interpolators, the ARGB
 * evaluator, a lazily cached state animator list and ValueAnimator's global duration scale, which
 * is read and written through reflection.
 */
package com.galtavik.happy.utility;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.Property;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.LiveRoomBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.ui.widgets.circulareveal.animation.RevealHelper;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorList;

import java.lang.reflect.Field;
import java.util.List;

import io.reactivex.functions.Action;

public final class ViewAnimationHelper {


    /**
     * A single shared evaluator used by animateTextColor; it blends the start and end colors
     * channel by channel in ARGB.
     */
    public static ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Shared interpolator instances that callers can pass in without allocating new ones.
     */
    public static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final Interpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final Interpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final Interpolator linearInterpolator = new LinearInterpolator();
    /**
     * Template built on the first call to getPressAnimator below API 21; callers only ever receive
     * copies of it.
     */
    private static StateAnimatorList stateListAnimator;

    /**
     * Returns an unstarted animator whose alpha passes through the given values spread evenly over
     * the duration, for example 1, 0.8, 0; the listener is optional.
     */
    public static ObjectAnimator animateAlpha(final View view, int duration, Interpolator interpolator,
                                              Animator.AnimatorListener listener, float... values) {

        final ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, values).setDuration(duration);
        fadeAnimator.setInterpolator(interpolator);
        if (listener != null) {
            fadeAnimator.addListener(listener);
        }
        return fadeAnimator;

    }


    /**
     * Both axes are driven from the same values array, so X and Y scale stay equal; the result is
     * returned unstarted.
     */
    public static ObjectAnimator animateScale(View view, int duration, Interpolator interpolator,
                                              Animator.AnimatorListener listener, float... values) {
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, values);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, values);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder);
        scaleAnimator.setInterpolator(interpolator);
        scaleAnimator.setDuration(duration);
        if (listener != null) {
            scaleAnimator.addListener(listener);
        }
        return scaleAnimator;
    }


    /**
     * Returned unstarted. animateBottomViews passes the view's current translation as the first
     * value, so a move that is interrupted continues from where it stopped instead of jumping.
     */
    public static ObjectAnimator animateTranslationY(final View view, int duration, Interpolator interpolator, Animator.AnimatorListener listener, float... values) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values);
        translationY.setDuration(duration);
        translationY.setInterpolator(interpolator);
        if (listener != null) {
            translationY.addListener(listener);
        }
        return translationY;
    }


    /**
     * The ints are color resource ids, resolved through the application resources before
     * animating. The animator starts at once and runs linearly through the colors over the
     * duration.
     */
    public static void animateTextColor(final TextView textView, int duration, int... colors) {
        Integer color[] = new Integer[colors.length];
        for (int i = 0; i < colors.length; i++) {
            color[i] = MiApp.getInstance().getResources().getColor(colors[i]);
        }
        LinearInterpolator interpolator = new LinearInterpolator();
        ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setTextColor((Integer) animation.getAnimatedValue());
            }
        };
        // The Object[] cast spreads the Integer array into separate varargs values instead of
        // passing it as one object.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(argbEvaluator, (Object[]) color);
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.start();

    }

    public static Animator createSlideAnimator(boolean show, final View view) {
        // Uses a default distance of 600 px.
        return createSlideAnimatorWithDistance(show, view, 600);
    }

    /**
     * With show true the view moves from 0 down to dis; with show false it moves from dis back to
     * 0. For example, the default show=true moves from 0 to 600. The animator runs 300 ms and is
     * returned unstarted.
     */
    public static Animator createSlideAnimatorWithDistance(final boolean show, final View view, int dis) {
        ValueAnimator animator = ValueAnimator.ofFloat(show ? 0.0F : dis, show ? dis : 0.0F);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setTranslationY(value);
            }
        });
        animator.setDuration(300);
        return animator;
    }

    /**
     * With show true, alpha goes from 1 to 0 and the targets become GONE at the end. With show
     * false they are set VISIBLE at the start and fade from 0 to 1, which is why
     * animateScaleVisibility passes !show. The result is returned unstarted.
     */
    public static Animator createFadeAnimator(final boolean show, final View... targets) {
        ValueAnimator animator = ValueAnimator.ofFloat(show ? 1.0F : 0.0F, !show ? 1.0F : 0.0F);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                for (View target : targets) {
                    target.setAlpha(value);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (!show) {
                    for (View target : targets) {
                        target.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (show) {
                    for (View target : targets) {
                        target.setVisibility(View.GONE);
                    }
                }
                // This removes the visibility listener but not the update listener, so restarting
                // the same animator changes alpha only.
                animation.removeAllListeners();
            }
        });
        animator.setDuration(300);
        return animator;
    }

    /**
     * The start alpha is read when the animator is built, not when it starts. The view is set
     * VISIBLE at start even when the target is 0, so a fade to 0 leaves it visible but
     * transparent.
     */
    public static Animator createAlphaAnimator(final View view, float alpha) {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getAlpha(), alpha);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
        animator.setDuration(300);
        return animator;
    }

    public static void setFadeVisibility(View view, boolean show) {
        // Hides to GONE rather than INVISIBLE.
        animateVisibility(view, show, View.GONE);
    }

    /**
     * Example: with show=false and endVisibility INVISIBLE, nothing happens if the view is already
     * INVISIBLE at alpha 0. Otherwise alpha is set to 1, fades to 0 through the view's
     * ViewPropertyAnimator, and the view becomes INVISIBLE at the end.
     */
    public static void animateVisibility(final View view, final boolean show, final int endVisibility) {
        float from = show ? 0f : 1f;
        float to = show ? 1f : 0f;
        final int startVisibility = show ? View.VISIBLE : endVisibility;
        // Skips only when both visibility and alpha already match the target; matching visibility
        // alone still replays the fade.
        if (startVisibility == view.getVisibility() && view.getAlpha() == to) {
            return;
        }
        // Forcing the start alpha means a fade interrupted halfway restarts from fully opaque or
        // fully transparent.
        view.setAlpha(from);
        view.animate().alpha(to).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // startVisibility is VISIBLE when showing and endVisibility when hiding, so the
                // view ends in the requested state.
                view.setVisibility(startVisibility);
            }
        }).start();
    }


    /**
     * Neither combinator starts the set; the caller calls start().
     */
    public static AnimatorSet playTogether(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    public static AnimatorSet playSequentially(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animators);
        return set;
    }

    /**
     * Returns null when the text already shows the number, so callers must check for null before
     * starting. Otherwise the count-up and a wobble run together for 300 ms, unstarted.
     */
    public static Animator animateNumberText(TextView textView, float number) {
        if (UIHelper.getTextNumber(textView) == number) {
            return null;
        }

        return playTogether(createNumberAnimator(textView, 300, new AccelerateDecelerateInterpolator(),
                UIHelper.getTextNumber(textView), number), createWobbleAnimator(textView, 0.8f, 1.2f, 4, 300));

    }


    /**
     * With the values from animateNumberText, the scale goes 1 → 0.8 at the first quarter, holds
     * 1.2 from half to three quarters, and returns to 1. Rotation flips between -4° and +4° every
     * tenth of the duration and ends at 0.
     */
    public static Animator createWobbleAnimator(View view, float min, float max, final float maxDegree, long duration) {

        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, min),
                Keyframe.ofFloat(0.5f, max),
                Keyframe.ofFloat(0.75f, max),
                Keyframe.ofFloat(1f, 1f)
        );

        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, min),
                Keyframe.ofFloat(0.5f, max),
                Keyframe.ofFloat(0.75f, max),
                Keyframe.ofFloat(1f, 1f)
        );

        Property<View, Float> rotationProperty = View.ROTATION;

        PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofKeyframe(rotationProperty,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -maxDegree),
                Keyframe.ofFloat(0.2f, +maxDegree),
                Keyframe.ofFloat(0.3f, -maxDegree),
                Keyframe.ofFloat(0.4f, +maxDegree),
                Keyframe.ofFloat(0.5f, -maxDegree),
                Keyframe.ofFloat(0.6f, +maxDegree),
                Keyframe.ofFloat(0.7f, -maxDegree),
                Keyframe.ofFloat(0.8f, +maxDegree),
                Keyframe.ofFloat(0.9f, -maxDegree),
                Keyframe.ofFloat(1, 0)
        );

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, rotationHolder);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * The displayed text is the value cast to long, which truncates toward zero: 12.9 shows "12".
     */
    public static Animator createNumberAnimator(final TextView textView, int duration, Interpolator interpolator, float... values) {
        ValueAnimator anim = ValueAnimator.ofFloat(values);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                textView.setText(String.valueOf((long) v));
            }
        });
        anim.setInterpolator(interpolator);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * The hidden offset is the view's height plus 16 dp; for example, a height of 100 px with 16
     * dp = 48 px gives 148 px downward, and showing goes back to 0. Null views are skipped. The
     * method returns true once any non-null view is given, even if that view was already in place.
     */
    public static boolean slideViews(boolean show, View... views) {
        boolean slide = false;
        if (views != null && views.length > 0) {
            for (final View v : views) {
                if (v != null) {
                    int dis = show ? 0 : (v.getHeight() + AppUtils.dpToPx(MiApp.getInstance(), 16));
                    float fromAlpha = show ? 0f : 1f;
                    float toAlpha = show ? 1f : 0f;
                    final boolean finalShow = show;
                    // A view already at the target translation is not animated, and its alpha is
                    // left unchanged.
                    if (v.getTranslationY() != dis) {
                        v.setAlpha(fromAlpha);
                        // Alpha and translation run on the view's ViewPropertyAnimator. The
                        // listener attached with the translation makes the view VISIBLE at the
                        // start of a show and GONE at the end of a hide.
                        v.animate().alpha(toAlpha).setDuration(300).start();
                        v.animate().translationY(dis).setDuration(300).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                if (finalShow) {
                                    v.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (!finalShow) {
                                    v.setVisibility(View.GONE);
                                }
                            }
                        }).start();
                    }
                    slide = true;
                }
            }

        }
        return slide;
    }

    /**
     * Unlike slideViews, this does not check individual views for null, so each element must be
     * non-null.
     */
    public static void translateViewsY(int dis, View... views) {
        if (views != null && views.length > 0) {
            for (final View v : views) {
                v.animate().translationY(dis).setDuration(300).start();
            }
        }
    }

    // The name view is left alone for anchors and, while showing, once the gift guide has been seen.
    private static View getGuideView(LiveRoomBinding binding, boolean show) {
        // A null return here makes slideViews skip the name view, since it ignores null elements.
        if (AppInfoManager.isAnchor()) {
            return null;
        }
        if (show && !ConfigPreferences.getInstance().getBooleanDefault("video_gift_guide_has_show")) {
            return binding.nameText;
        } else if (!show) {
            return binding.nameText;
        }
        return null;
    }

    /**
     * Opening lifts the bottom views by the sticker panel's left layout height, hides the extra
     * layout and name view, and fades the content. Closing reverses all of this.
     */
    public static void toggleInputPanel(final LiveRoomBinding binding, boolean open) {
        if (open) {
            // A height of 0 means the layout has not been measured yet. The work waits for the
            // next pre-draw so the lift uses the real height instead of 0.
            if (binding.stickerView.binding.leftLayout.getHeight() == 0) {
                binding.stickerView.binding.leftLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so the work runs once; returning true
                        // lets that frame draw.
                        binding.stickerView.binding.leftLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        slideViews(false, binding.extraLayout,
                                getGuideView(binding, false));
                        // The negative height moves the views up; for example, a 400 px panel
                        // gives -400.
                        translateViewsY(-binding.stickerView
                                .binding.leftLayout.getHeight(), binding.giftBarFrame,
                                binding.priceText,
                                binding.bottomFrame);
                        createAlphaAnimator(binding.contentLayout, 0f).start();
                        return true;
                    }
                });
            } else {
                slideViews(false, binding.extraLayout,
                        getGuideView(binding, false));
                translateViewsY(-binding.stickerView
                        .binding.leftLayout.getHeight(), binding.giftBarFrame,
                        binding.priceText,
                        binding.bottomFrame);
                createAlphaAnimator(binding.contentLayout, 0f).start();
            }
        } else {
            slideViews(true, binding.extraLayout,
                    getGuideView(binding, true));
            translateViewsY(0, binding.giftBarFrame,
                    binding.priceText,
                    binding.bottomFrame);
            createAlphaAnimator(binding.contentLayout, 1f).start();
            // Only the closing path animates priceText alpha, bringing it back to 1.
            createAlphaAnimator(binding.priceText, 1f).start();
        }
        updateFloatState(binding, open);
    }

    /**
     * Floating stops while a panel is open and restarts when it closes.
     */
    private static void updateFloatState(LiveRoomBinding binding, boolean show) {
        if (show) {
            binding.floatLayout.stopFloat();
        } else {
            binding.floatLayout.startFloat();
        }
    }

    /**
     * Works the same way as toggleInputPanel, but measures the beauty panel layout.
     */
    public static void toggleBottomPanel(final LiveRoomBinding binding, boolean open) {
        if (open) {
            if (binding.beautyView.binding.beauty.panelLayout.getHeight() == 0) {
                binding.beautyView.binding.beauty.panelLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        binding.beautyView.binding.beauty.panelLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        slideViews(false, binding.extraLayout,
                                getGuideView(binding, false));
                        translateViewsY(-binding.beautyView
                                .binding.beauty.panelLayout.getHeight(), binding.giftBarFrame,
                                binding.priceText,
                                binding.bottomFrame);
                        createAlphaAnimator(binding.contentLayout, 0f).start();
                        return true;
                    }
                });
            } else {
                slideViews(false, binding.extraLayout,
                        getGuideView(binding, false));
                translateViewsY(-binding.beautyView
                        .binding.beauty.panelLayout.getHeight(), binding.giftBarFrame,
                        binding.priceText,
                        binding.bottomFrame);
                createAlphaAnimator(binding.contentLayout, 0f).start();
            }
        } else {
            slideViews(true, binding.extraLayout,
                    getGuideView(binding, true));
            translateViewsY(0, binding.giftBarFrame,
                    binding.priceText,
                    binding.bottomFrame);
            createAlphaAnimator(binding.contentLayout, 1f).start();
            createAlphaAnimator(binding.priceText, 1f).start();
        }
        updateFloatState(binding, open);
    }

    /**
     * When locked, closing leaves the upper views and content hidden and keeps the bottom views
     * pushed down, because animateBottomViews receives open || locked.
     */
    public static void toggleKeyboardPanel(final LiveRoomBinding binding, boolean open, boolean locked) {
        if (open) {
            // nameText is also passed directly, so it hides even when getGuideView returns null.
            slideViews(false, binding.extraLayout, getGuideView(binding, false), binding.nameText);
            createAlphaAnimator(binding.contentLayout, 0f).start();
        } else if (!locked) {
            slideViews(true, binding.extraLayout, getGuideView(binding, true));
            createAlphaAnimator(binding.contentLayout, 1f).start();
        }

        animateBottomViews(binding, (open || locked));
        // This receives open rather than locked, so floating resumes on close even while locked.
        updateFloatState(binding, open);
    }

    /**
     * Matches toggleKeyboardPanel except that nameText is not passed directly.
     */
    public static void toggleEmojiPanel(final LiveRoomBinding binding, boolean open, boolean locked) {

        if (open) {
            createAlphaAnimator(binding.contentLayout, 0f).start();
            slideViews(false, binding.extraLayout, getGuideView(binding, false));
        } else if (!locked) {
            createAlphaAnimator(binding.contentLayout, 1f).start();
            slideViews(true, binding.extraLayout, getGuideView(binding, true));
        }
        animateBottomViews(binding, (open || locked));
        updateFloatState(binding, open);
    }

    /**
     * Showing moves the three bottom views down from their current translation. For example, with
     * a giftBarFrame height of 150 px and 16 dp = 48 px, both giftBarFrame and priceText go to
     * 198. Hiding returns all three to 0 over 300 ms.
     */
    private static void animateBottomViews(LiveRoomBinding binding, boolean show) {
        int marginBottom = AppUtils.dpToPx(MiApp.getInstance(), 16);
        if (show) {
            playTogether(animateTranslationY(binding.giftBarFrame, 300,
                    new LinearInterpolator(), null, binding.giftBarFrame.getTranslationY(),
                    binding.giftBarFrame.getHeight() + marginBottom),
                    animateTranslationY(binding.priceText, 300,
                            new LinearInterpolator(), null, binding.priceText.getTranslationY(),
                            binding.giftBarFrame.getHeight() + marginBottom),
                    animateTranslationY(binding.bottomFrame, 300,
                            new LinearInterpolator(), null, binding.bottomFrame.getTranslationY(),
                            (binding.bottomFrame.getHeight() + marginBottom))).start();
        } else {
            playTogether(
                    animateTranslationY(binding.giftBarFrame, 300,
                            new LinearInterpolator(), null, binding.giftBarFrame.getTranslationY(),
                            0),
                    animateTranslationY(binding.priceText, 300, new LinearInterpolator(), null,
                            binding.priceText.getTranslationY(), 0),
                    animateTranslationY(binding.bottomFrame, 300, new LinearInterpolator(), null,
                            binding.bottomFrame.getTranslationY(), 0)).start();
        }
    }


    /**
     * On API 21 and above this returns null. Below that, the template is built once, with one
     * animator for the pressed and enabled state and one for an empty state set, and callers get
     * the result of copy().
     */
    public static StateAnimatorList getPressAnimator() {
        if (Build.VERSION.SDK_INT >= 21) {
            return null;
        }
        if (stateListAnimator == null) {
            stateListAnimator = new StateAnimatorList();
            Animator pressedAnimator = AnimatorInflater.loadAnimator(MiApp.getInstance(), R.animator.g);
            Animator floatingAnimator = AnimatorInflater.loadAnimator(MiApp.getInstance(), R.animator.h);
            stateListAnimator.addState(new int[]{android.R.attr.state_pressed, android.R.attr
                    .state_enabled}, pressedAnimator);
            stateListAnimator.addState(new int[]{}, floatingAnimator);
        }
        return stateListAnimator.copy();
    }

    /**
     * Showing shifts the content layout by computeOffset, hides the extra and name views and
     * pushes the bottom views down. Hiding resets all of this to 0.
     */
    public static void togglePanelOffset(final LiveRoomBinding binding, final boolean show, final int panelOffset) {

        if (show) {
            // The work is deferred while the input view's root has height 0, because computeOffset
            // subtracts that height.
            if (binding.inputView.binding.root.getHeight() == 0) {
                UIHelper.onViewPreDrawCallback(binding.inputView.binding.root, new Runnable() {
                    @Override
                    public void run() {
                        int offset = computeOffset(binding, panelOffset);
                        slideViews(false, binding.extraLayout,
                                getGuideView(binding, false));
                        translateViewsY(offset, binding.contentLayout);
                        animateBottomViews(binding, show);
                    }
                });
            } else {
                int offset = computeOffset(binding, panelOffset);
                slideViews(false, binding.extraLayout,
                        getGuideView(binding, false));
                translateViewsY(offset, binding.contentLayout);
                animateBottomViews(binding, show);
            }
        } else {
            slideViews(true, binding.extraLayout,
                    getGuideView(binding, true));
            translateViewsY(0, binding.contentLayout);
            animateBottomViews(binding, show);
        }
        updateFloatState(binding, show);
    }

    /**
     * Example: screen height 1920, content top at 1200 with height 500 gives distanceToBottom 220.
     * With panelOffset 900 and an input root of 100, keyBoardHeight is 800. If 10 dp is 30 px, the
     * result is 220 + 800 − 30 = 990.
     */
    private static int computeOffset(LiveRoomBinding binding, final int panelOffset) {
        int[] position = new int[2];
        binding.contentLayout.getLocationInWindow(position);
        int distanceToBottom = MiApp.getInstance().getResources().getDisplayMetrics().heightPixels
                - (position[1] + binding.contentLayout.getHeight());
        int keyBoardHeight = panelOffset
                - binding.inputView.binding.root.getHeight();
        return distanceToBottom + keyBoardHeight - AppUtils.dpToPx(MiApp.getInstance(), 10);
    }


    /**
     * The values are text sizes in sp; the animation starts at once and runs linearly for 300 ms.
     */
    public static void animateTextSize(final TextView textView, float... values) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(values);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * Behaves like toggleEmojiPanel without the locked case: show hides and pushes down the views,
     * and hide restores them.
     */
    public static void toggleAnimatedPanel(LiveRoomBinding binding, boolean show) {
        if (show) {
            createAlphaAnimator(binding.contentLayout, 0f).start();
            slideViews(false, binding.extraLayout, getGuideView(binding, false));
        } else {
            createAlphaAnimator(binding.contentLayout, 1f).start();
            slideViews(true, binding.extraLayout, getGuideView(binding, true));
        }
        animateBottomViews(binding, show);
        updateFloatState(binding, show);
    }

    /**
     * The view's start state is applied when the animator is built. Example with period 1000:
     * after 100 ms the view grows from 0 and rises from a third of the screen height in 800 ms
     * with overshoot. It then waits 1000 ms and shrinks, fades and moves up past its rest position
     * for 1000 ms. The set is returned unstarted.
     */
    public static Animator createEntranceAnimator(final View view, long period,
                                                  AnimatorListenerAdapter adapter) {
        AnimatorSet animatorSet = new AnimatorSet();
        float translationYFrom = AppUtils.getScreenHeight() / 3;
        // Setting these now keeps the view invisible and offset during the start delay, before the
        // first frame is drawn.
        view.setTranslationY(translationYFrom);
        view.setScaleX(0);
        view.setScaleY(0);
        ObjectAnimator entrance = ObjectAnimator
                .ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                                Keyframe.ofFloat(0f, 0),
                                Keyframe.ofFloat(1f, 1f)),
                        PropertyValuesHolder.ofKeyframe(
                                View.SCALE_Y, Keyframe.ofFloat(0f, 0), Keyframe
                                        .ofFloat(1f, 1f)), PropertyValuesHolder.ofKeyframe(
                                View.TRANSLATION_Y,
                                Keyframe.ofFloat(0f, translationYFrom),
                                Keyframe.ofFloat(1f, 0)),
                        PropertyValuesHolder.ofKeyframe(View.ALPHA,
                                Keyframe.ofFloat(0f, 0),
                                Keyframe.ofFloat(1f, 1)));
        entrance.setDuration(period * 4 / 5);
        entrance.setInterpolator(new OvershootInterpolator());
        entrance.setStartDelay(100);
        ObjectAnimator exit = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(
                        View.SCALE_X,
                        Keyframe.ofFloat(0, 1f),
                        Keyframe.ofFloat(1f, 0f)
                ),
                PropertyValuesHolder.ofKeyframe(
                        View.SCALE_Y,
                        Keyframe.ofFloat(0, 1f),
                        Keyframe.ofFloat(1f, 0f)
                ),
                PropertyValuesHolder.ofKeyframe(
                        View.TRANSLATION_Y,
                        Keyframe.ofFloat(0f, 0),
                        Keyframe.ofFloat(1f, -translationYFrom)
                ),
                PropertyValuesHolder.ofKeyframe(View.ALPHA,
                        Keyframe.ofFloat(0, 1),
                        Keyframe.ofFloat(1, 0)));
        exit.setStartDelay(1000);
        exit.setDuration(period);
        // A tension of 3 makes the exit pull back noticeably before it leaves.
        exit.setInterpolator(new AnticipateOvershootInterpolator(3));

        animatorSet.playSequentially(entrance, exit);
        if (adapter != null) {
            animatorSet.addListener(adapter);
        }
        return animatorSet;
    }

    /**
     * Accepts null, so callers can pass a field that may never have been assigned.
     */
    public static void cancelAnimator(Animator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * The avatar and action button are disabled as soon as this is built, not when it starts. The
     * old views fade out over 300 ms while resultView fades and grows in over 500 ms, so the set
     * ends after 500 ms. It is returned unstarted.
     */
    public static Animator createDismissAnimator(final LiveRoomBinding binding) {
        binding.waitingLayout.avatarView.setEnabled(false);
        binding.waitingLayout.actionButton.setEnabled(false);
        ObjectAnimator fadeBg = ViewAnimationHelper.animateAlpha(binding.waitingLayout.backgroundView,
                300, new AccelerateDecelerateInterpolator(), null, 1f, 0f);
        ObjectAnimator fadeAvatar = ViewAnimationHelper.animateAlpha(binding.waitingLayout.avatarView,
                300, new AccelerateDecelerateInterpolator(), null, 1f, 0f);

        ObjectAnimator scaleEnd = ViewAnimationHelper.animateScale(binding.waitingLayout.actionButton,
                300, new AccelerateDecelerateInterpolator(), null, 1f,
                0f);
        AnimatorSet animatorSet = ViewAnimationHelper.playTogether(fadeBg, fadeAvatar,
                animateAlpha(binding.waitingLayout.actionButton, 300, new AccelerateDecelerateInterpolator(),
                        null, 1f, 0f),
                scaleEnd,
                animateAlpha(binding.waitingLayout.resultView, 500, new AccelerateDecelerateInterpolator(), null, 0f,
                        1f),
                animateScale(binding.waitingLayout.resultView, 500, new AccelerateDecelerateInterpolator(), null, 0f, 1f)
        );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only the action button is re-enabled; the avatar stays disabled and both stay
                // invisible.
                binding.waitingLayout.actionButton.setVisibility(View.INVISIBLE);
                binding.waitingLayout.avatarView.setVisibility(View.INVISIBLE);
                binding.waitingLayout.actionButton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.waitingLayout.resultView.setVisibility(View.VISIBLE);
            }
        });
        return animatorSet;
    }

    /**
     * Returns null for a dead activity. Otherwise the reveal is centred horizontally on the avatar
     * image and vertically at 40% of the screen height. The ripple background moves to that height
     * minus half the R.dimen.bc size, and the cover fades 1 → 0.8 → 0, all over 600 ms.
     */
    public static Animator createRevealAnimator(FragmentActivity activity, final
                                                LiveRoomBinding binding) {
        if (!LiveHelper.isActivityAlive(activity)) {
            return null;
        }
        int[] location = new int[2];
        binding.avatarImage.getLocationInWindow(location);
        int endTransY =
                UIHelper.getScreenHeight(0.4f) - (int) (MiApp.getInstance().getResources().getDimensionPixelSize(R.dimen.bc) / 2
                + 0.5D);
        int cx = (int) (location[0] + binding.avatarImage.getWidth() / 2 + 0.5D);
        int cy = UIHelper.getScreenHeight(0.4f);
        ObjectAnimator hide = animateAlpha(binding.waitingLayout.coverView, 600,
                new AccelerateDecelerateInterpolator(), null, 1f, 0.8f, 0f);

        Animator reveal = RevealHelper.show(binding.waitingLayout.getRoot(),
                cx, cy,
                UIHelper.getScreenHeight(),
                AppUtils.dpToPx(MiApp.getInstance(), 60f));
        Animator translation = animateTranslationY(binding.rippleBackground, 600, new AccelerateDecelerateInterpolator(), null,
                binding.rippleBackground.getTranslationY(), endTransY);
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The cover is removed and the ripple started only once the reveal finishes.
                binding.waitingLayout.coverView.setVisibility(View.GONE);
                binding.rippleBackground.startRippleAnimation();
            }
        });
        reveal.setDuration(600);
        Animator animator = playTogether(reveal, hide,
                translation);
        // Unlike most create methods here, this starts the set itself before returning it.
        animator.start();
        return animator;
    }

    /**
     * Returns at once if the view is already in the requested state. The scale animator holds 1
     * for 300 ms, and createFadeAnimator gets !show, so show=true fades the view in and makes it
     * VISIBLE.
     */
    public static void animateScaleVisibility(View view, boolean show) {
        if (show && view.getVisibility() == View.VISIBLE) {
            return;
        } else if (!show && view.getVisibility() != View.VISIBLE) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1, 1f);
        animator.addUpdateListener(new ScaleUpdateListener(view));
        animator.setDuration(300);
        playTogether(animator, createFadeAnimator(!show, view))
                .start();
    }

    /**
     * The scroll view jumps to the bottom first. Each frame then scrolls it up 10 px and scales
     * the avatar through 1, 1.2 and 1. With two REVERSE repeats this makes three 1000 ms passes
     * after a 500 ms delay. The animator starts immediately.
     */
    public static android.animation.ValueAnimator createPulseScrollAnimator(final
                                                                            LiveRoomBinding binding,
                                                                            final Action action) {
        binding.connectingLayout.scrollView.fullScroll(View.FOCUS_DOWN);
        android.animation.ValueAnimator valueAnimator = android.animation.ValueAnimator.ofFloat(1f, 1f, 1.2f, 1f, 1f);
        valueAnimator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                if (binding.connectingLayout.avatarImage.getVisibility() != View.VISIBLE) {
                    binding.connectingLayout.avatarImage.setVisibility(View.VISIBLE);
                }
                float value = (float) animation.getAnimatedValue();
                binding.connectingLayout.avatarImage.setScaleX(value);
                binding.connectingLayout.avatarImage.setScaleY(value);
                binding.connectingLayout.scrollView.scrollBy(0, -10);
            }
        });

        valueAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // onAnimationEnd also fires after cancel(), so the action runs when the pulse
                    // is cancelled too; exceptions from it are printed, not rethrown.
                    action.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        valueAnimator.setStartDelay(500);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatMode(android.animation.ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(2);
        valueAnimator.start();
        return valueAnimator;
    }

    public static ValueAnimator createMoveYAnimator(final LiveRoomBinding binding, final Action
            action) {
        // The avatar moves from its current Y to 120 dp in 200 ms, and the action runs at the end.
        ValueAnimator animator = ValueAnimator.ofFloat(binding.connectingLayout.avatarImage.getY(), AppUtils.dpToPx(120));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.connectingLayout.avatarImage.setY(value);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    action.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        animator.setDuration(200);
        animator.start();
        return animator;
    }

    /**
     * Each 2500 ms cycle fades the thumbnail from 0.3 to 1, holds, and returns to 0.3. On every
     * repeat the next bitmap is shown, cycling through the list; the current image stays until the
     * first repeat shows index 0.
     */
    public static ValueAnimator createFrameAnimator(LiveRoomBinding binding, final List<Bitmap>
            bitmaps) {
        // A one-element array lets the listener change the counter from inside the anonymous
        // class.
        final int[] index = {0};
        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.3f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.connectingLayout.thumbImage.setAlpha(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // The modulo keeps the index in range. The list must not be empty, since a size of
                // 0 would divide by zero.
                binding.connectingLayout.thumbImage.setImageBitmap(bitmaps.get((index[0]++) % (bitmaps
                        .size())));
            }
        });

        // The animator repeats with no end, so callers must keep the returned animator and cancel
        // it.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(2500);
        animator.start();
        return animator;
    }

    // Resets the global animator duration scale to 1 when it has been switched off.
    public static void ensureDurationScale() {
        // A scale of 0 makes animators jump straight to their end; this resets it to 1. A failed
        // read returns -1, so no write is tried.
        if (getDurationScale() == 0f) {
            try {
                Field field = getDurationScaleField();
                field.setFloat(null, 1f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns -1 when the reflective read fails, which callers treat as not zero.
     */
    private static float getDurationScale() {
        try {
            return getDurationScaleField().getFloat(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private static Field getDurationScaleField() throws NoSuchFieldException {
        // This reads ValueAnimator's private static field, so the field name must exist on the
        // running platform or NoSuchFieldException is thrown.
        Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
        field.setAccessible(true);
        return field;
    }
}
