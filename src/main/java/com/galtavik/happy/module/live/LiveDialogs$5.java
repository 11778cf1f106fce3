package com.galtavik.happy.module.live;

import android.app.Activity;
import android.view.View;

import com.galtavik.happy.module.billing.vip.MiBillingActivity;

/**
 * Click handler that opens the billing screen, passing the source tag "Learn_more".
 */
public final class LiveDialogs$5 implements View.OnClickListener {
    final Activity activity;

    public LiveDialogs$5(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tag is passed through as is, so renaming it changes what the billing screen
        // receives.
        MiBillingActivity.start(this.activity, "Learn_more");
    }
}
