/*
 * First step of the rating prompt. It logs where it was opened from, then sends the negative
 * answer to MiRateSuggestionActivity and the positive one to MiRate5starActivity. It closes itself
 * so only one step of the flow is on screen at a time.
 */
package com.galtavik.happy.module.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.TextPairBinding2;
import com.galtavik.happy.module.track.AnalyticsEvents;

// 弹出后，是否喜欢APP
public class MiRateEnjoyActivity extends MiVideoChatActivity<TextPairBinding2> {

    public static void start(Activity from, String source) {
        Intent intent = new Intent(from, MiRateEnjoyActivity.class);
        intent.putExtra("source", source);
        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ec;
    }

    @Override
    public final void initViews() {
        String source = getIntent().getStringExtra("source");
        // The source extra is read only for this show event and is passed on even when absent.
        AnalyticsEvents.logRatingDialogShow(source);
        binding.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiRateSuggestionActivity.start(MiRateEnjoyActivity.this);
                AnalyticsEvents.logEvent("event_rating_dialog_click_not_really");
                finish();
                overridePendingTransition(0, 0);

            }
        });
        binding.secondaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiRate5starActivity.start(MiRateEnjoyActivity.this);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Back is ignored, so the user has to answer.
     */
    @Override
    public void onBackPressed() {
    }
}
