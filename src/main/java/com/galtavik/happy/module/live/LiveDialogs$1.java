package com.galtavik.happy.module.live;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galtavik.happy.module.billing.DismissManager;

/**
 * Click handler that reports the billing dialog as dismissed before closing it.
 */
public final class LiveDialogs$1 implements View.OnClickListener {
    final AlertDialog dialog;

    public LiveDialogs$1(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Listeners are told before the dialog closes, so they act before any dismiss handlers of
        // the dialog run.
        DismissManager.getInstance().notifyDismiss("LiveBillingDialog");
        this.dialog.dismiss();
    }
}
