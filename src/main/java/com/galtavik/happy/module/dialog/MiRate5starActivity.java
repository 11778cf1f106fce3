/*
 * Second step of the rating prompt, reached from the positive answer in MiRateEnjoyActivity. One
 * text dismisses it and the other opens the app's store listing; each click is logged and then the
 * dialog closes without a transition.
 */
package com.galtavik.happy.module.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.CaptionPairBinding;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

// 弹出后Google Play评分5颗星
public class MiRate5starActivity extends MiVideoChatActivity<CaptionPairBinding> {

    public static void start(MiVideoChatActivity activity) {
        Intent intent = new Intent(activity, MiRate5starActivity.class);
        activity.startActivity(intent);
        // Zero transitions make the dialog appear without the system animation, and each close
        // does the same.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ed;
    }

    @Override
    public final void initViews() {
        AnalyticsEvents.logEvent("event_rating_5stars_dialog_show");
        binding.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("event_rating_5stars_dialog_click_next_time");
                finish();
                overridePendingTransition(0, 0);

            }
        });
        binding.secondaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the dialog after logging, so the rating flow ends here
                // whichever one is picked.
                UIHelper.goToGpPlayStore(MiRate5starActivity.this, Uri.parse("market://details?id=com.example.chatapp"));
                AnalyticsEvents.logEvent("event_rating_5stars_dialog_click_5stars");
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Empty so the back key cannot skip the choice; one of the two texts must be tapped.
     */
    @Override
    public void onBackPressed() {

    }
}
