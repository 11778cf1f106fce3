/*
 * Click handler that only dismisses the ConfirmDialog it was built with, whatever view it is set
 * on.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

public final class ConfirmDialogCancelListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    public ConfirmDialogCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }


}
