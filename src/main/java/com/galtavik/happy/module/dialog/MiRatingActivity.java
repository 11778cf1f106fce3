/*
 * Five-star rating screen run as an activity. initViews logs a show event, wires close, submit and
 * each star, and starts an endlessly repeating 3-second animation that slides an icon across the
 * stars and lights them as a hint. Tapping a star cancels the hint, reveals submit and fixes the
 * rating. Submit logs rating + 1, opens a Play Store page for the top star or shows a toast
 * otherwise, then finishes without a transition. Back presses are ignored, and onDestroy cancels
 * the animator.
 */
package com.galtavik.happy.module.dialog;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ProfileSettingsBinding;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

public class MiRatingActivity extends MiVideoChatActivity<ProfileSettingsBinding> {
    boolean reverseLayout = false;
    /**
     * Filled in initViews; setRating needs it set first.
     */
    private ImageView[] stars;
    /**
     * Zero-based index of the chosen star, 0 to 4. Submit reports it plus one.
     */
    private int rating = 0;
    private ValueAnimator animator;

    @Override
    public final int getLayoutId() {
        return R.layout.jw;
    }

    /**
     * Stars before the index get level 1, the star at the index gets level 2 and later ones get
     * level 0. Example: rating 2 gives levels 1,1,2,0,0.
     */
    public final void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < this.stars.length; i++) {
            if (i < rating) {
                this.stars[i].setImageLevel(1);
            } else if (i == rating) {
                this.stars[i].setImageLevel(2);
            } else {
                this.stars[i].setImageLevel(0);
            }
        }
    }

    @Override
    public final void initViews() {
        AnalyticsEvents.logEvent("event_ratingn_dialog_show");
        // In right-to-left layouts the icon slides the other way, because the translation sign
        // becomes -1.
        this.reverseLayout = AppUtils.isRtl();
        this.binding.closeButton.setOnClickListener(view -> onCloseClick(view));
        this.binding.submitButton.setOnClickListener(view -> onSubmitClick(view));
        this.stars = new ImageView[]{this.binding.star1, this.binding.star2, this.binding.star3, this.binding.star4, this.binding.star5};
        for (int i = 0; i < this.stars.length; i++) {
            // Copied into a final local so each lambda keeps its own star index.
            final int index = i;
            this.stars[i].setOnClickListener(view -> onStarClick(index, view));
        }
        // Looping hint: the icon slides over the stars, lighting them up, and fades out near the end
        this.animator = ValueAnimator.ofInt(0, 190);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                int i = 1;
                if (MiRatingActivity.this.reverseLayout) {
                    i = -1;
                }
                // The icon is fully opaque below 180 and fades over the last 10 units. Example:
                // 180 gives 250, 185 gives 125 and 190 gives 0.
                if (intValue < 180) {
                    MiRatingActivity.this.binding.animatedIcon.setImageAlpha(255);
                } else {
                    MiRatingActivity.this.binding.animatedIcon.setImageAlpha((190 - intValue) * 25);
                }
                MiRatingActivity.this.binding.animatedIcon.setTranslationX(i * AppUtils.dpToPx(intValue));
                // Example: value 100 moves the icon 100 dp and gives rating 2, the third star. The
                // maximum of 190 gives 4.
                MiRatingActivity.this.setRating(intValue / 45);
            }
        });
        this.animator.setDuration(3000);
        // -1 is ValueAnimator.INFINITE; only a star tap or onDestroy stops the animation.
        this.animator.setRepeatCount(-1);
        this.animator.start();
    }

    private void onCloseClick(View view) {
        AnalyticsEvents.logEvent("event_ratingn_dialog_close");
        finish();
        overridePendingTransition(0, 0);
    }

    private void onSubmitClick(View view) {
        AnalyticsEvents.logRatingClick(this.rating + 1);
        // Rating 4 is the fifth star.
        if (this.rating == 4) {
            UIHelper.goToGpPlayStore(this, Uri.parse("market://details?id=YOUR_APP_ID"));
        } else {
            Toast.makeText(MiApp.getInstance(), R.string.t2, Toast.LENGTH_LONG).show();
        }
        finish();
        overridePendingTransition(0, 0);
    }

    private void onStarClick(int i, View view) {
        this.binding.animatedIcon.setVisibility(View.GONE);
        this.binding.hintText.setVisibility(View.GONE);
        this.binding.submitButton.setVisibility(View.VISIBLE);
        if (this.animator != null) {
            this.animator.cancel();
        }
        setRating(i);
    }

    /**
     * The empty override ignores the back button, so close or submit is needed to leave.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Cancelled here so the update listener stops touching the binding once the activity is
        // destroyed.
        if (this.animator != null) {
            this.animator.cancel();
        }
        super.onDestroy();
    }
}
