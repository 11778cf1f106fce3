package com.galtavik.happy.module.live;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Click handler that closes the dialog and then runs the optional callback.
 */
public final class LiveDialogs$3 implements View.OnClickListener {
    final Runnable callback;
    final AlertDialog dialog;

    public LiveDialogs$3(AlertDialog dialog, Runnable runnable) {
        this.dialog = dialog;
        this.callback = runnable;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing comes first so the callback runs with the dialog already gone.
        this.dialog.dismiss();
        if (this.callback != null) {
            this.callback.run();
        }
    }
}
