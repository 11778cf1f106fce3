package com.galtavik.happy.ui.widgets;

import android.view.View;

public final class ActionDialog$2 implements View.OnClickListener {
    final ActionDialog actionDialog;
    final View.OnClickListener listener;

    /**
     * Holds the dialog to close and the listener to call after closing.
     */
    public ActionDialog$2(ActionDialog actionDialog, View.OnClickListener onclicklistener)
    {
        this.actionDialog = actionDialog;
        listener = onclicklistener;
    }

    @Override
    public final void onClick(View v)
    {
        // Dismisses first, then forwards the click; the listener must not be null.
        actionDialog.dismiss();
        listener.onClick(v);
    }
}
