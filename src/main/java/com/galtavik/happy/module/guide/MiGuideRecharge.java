/*
 * A two-choice guide screen: tapping the body text just closes it, while tapping the title text
 * opens the coin purchase screen tagged "guide_dialog" and then closes it, each path logging its
 * own analytics event. Both handlers end in the overridden finish, which posts a local broadcast
 * so other parts of the app learn that the guide has ended.
 */
package com.galtavik.happy.module.guide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.TextPairBinding;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;

public class MiGuideRecharge extends MiVideoChatActivity<TextPairBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MiGuideRecharge.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.am;
    }

    @Override
    public final void initViews() {
        AnalyticsEvents.logEvent("event_guide_dialog_show");
        binding.bodyText.setOnClickListener(v -> {
            AnalyticsEvents.logEvent("event_guide_dialog_watch_more");
            finish();
        });
        binding.titleText.setOnClickListener(v -> {
            AnalyticsEvents.logEvent("event_guide_dialog_recharge");
            MiBuyCoinActivity.start(this, "guide_dialog", "guide_dialog");
            finish();
        });
    }


    /**
     * Both click handlers end here, so the broadcast goes out once per close from either button,
     * before the activity itself finishes.
     */
    @Override
    public void finish() {
        Intent intent = new Intent("com.hoogo.hoogo.ACTION_GUIDE_RECHARGE_FINISH");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        super.finish();
    }
}
