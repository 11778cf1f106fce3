package com.galtavik.happy.module.live;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Click handler that only closes the given dialog, with no callback.
 */
public final class LiveDialogs$4 implements View.OnClickListener {
    final AlertDialog dialog;

    public LiveDialogs$4(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
