package com.galtavik.happy.module.live;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Click handler that closes the dialog and then runs the optional callback.
 */
public final class LiveDialogs$3 implements View.OnClickListener {
    final Runnable val$callback;
    final AlertDialog val$dialog;

    public LiveDialogs$3(AlertDialog dialog, Runnable runnable) {
        this.val$dialog = dialog;
        this.val$callback = runnable;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing comes first so the callback runs with the dialog already gone.
        this.val$dialog.dismiss();
        if (this.val$callback != null) {
            this.val$callback.run();
        }
    }
}
