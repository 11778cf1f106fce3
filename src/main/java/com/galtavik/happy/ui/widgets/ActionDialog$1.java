package com.galtavik.happy.ui.widgets;

import android.view.View;

/**
 * Click listener that only dismisses the dialog.
 */
public final class ActionDialog$1 implements View.OnClickListener {
    final ActionDialog actionDialog;

    public ActionDialog$1(ActionDialog actionDialog)
    {
        this.actionDialog = actionDialog;
    }

    @Override
    public final void onClick(View v)
    {
        actionDialog.dismiss();
    }
}
