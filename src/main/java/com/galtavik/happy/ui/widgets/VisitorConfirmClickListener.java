/*
 * Click handler for the visitor dialog's confirm control. It logs the confirm event, runs the
 * caller's listener with the tapped view, and only then dismisses the dialog, so the listener runs
 * while the dialog is still showing.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

import com.galtavik.happy.module.track.AnalyticsEvents;

public final class VisitorConfirmClickListener implements View.OnClickListener {

    final VisitorDialog dialog;
    final View.OnClickListener listener;

    public VisitorConfirmClickListener(VisitorDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override public void onClick(View v) {
        AnalyticsEvents.logEvent("event_details_visitor_dialog_confirm");
        listener.onClick(v);
        dialog.dismiss();
    }

}
